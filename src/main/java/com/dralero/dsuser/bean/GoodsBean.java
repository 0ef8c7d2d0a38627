/*
 * Holds one record of goods data (prices, images, shop, order, logistics, evaluation and service
 * attributes), mostly as strings plus a selection flag and two lists; the detail and list wrappers
 * in this package use it for their goods entries. Setters store whatever they receive, null
 * included, and getters never return null but substitute a fallback instead: an empty string for
 * most text, "0" for several price, amount, commission and type fields, "N" for the promotion,
 * collect and buyer-commission flags, and a new empty list for the two lists. No state is shared
 * and no call order is required.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class GoodsBean {
    //商品
    private String id;
    private String name;
    private String price;
    private String proportionCommission;//佣金比例
    private String maxPrice;
    private String content;
    private String coverImg;
    private String circularImgs;
    private String details;
    /**
     * A primitive, so unlike the other fields it has no null case and no fallback: it starts false
     * on each new instance and changes only through setSelect.
     */
    private boolean select = false;//是否选中
    /**
     * Held as received; a null here is hidden by getSkuList, which hands out a fresh empty list
     * instead.
     */
    private List<SkuBean> skuList;
    private String skuContent;
    private String skuId;
    private String goodsPrice;
    private String goodsName;
    private String goodsCoverImg;
    private String evaScore;
    private String evaContent;
    private String evaImgUrls;
    private String totalAmount;
    private String buyNumber;
    private String status;//状态
    private String createTime;
    private String logisticsNumber;
    private String logisticsCode;
    private String maxPriceOld;
    private String minPriceOld;
    private String goodsPriceOld;
    private String refundType;
    private String labelNames;//标签
    private String shopId;//店铺id
    private String shopName;//店铺
    private String shopAvatar;//店铺头像
    private String minPrice;
    private String servicePriceOld;
    private String servicePrice;
    private String serviceId;
    private String serviceCoverImg;
    private String serviceName;
    private String serviceTimes;
    private String serviceStatus;
    private String priceFirstOld;
    private String priceFirst;
    private String priceSecond;
    private String priceSecondOld;
    private String priceFirstUnit;
    private String priceSecondUnit;
    private String servicePriceUnit;
    private String goodsMinPrice;
    private String ifBuyerCommission;
    private String buyerProportionCommission;
    private String goodsSaleTimes;
    private String infoType;
    private String rankInfo;
    private String isReal;
    private String extImg;
    /**
     * Same null handling as skuList: getProblemList returns a new empty list while this stays
     * null.
     */
    private List<String> problemList;

    private String guaranteeContents;

    private String isCollect;
    private String collectName;
    private String collectSaleTimes;

    private String goodsImg;//商品图片

    private String collectCoverImg;
    private String jumpType;
    private String unit;//单位
    private String goodsId;
    private String promotionFlag;

    private String shopRongcloudId;
    private String type;


    public String getExtImg() {
        // Empty string rather than null when unset, like most text getters here, so callers can
        // test with isEmpty() without a null check.
        return extImg==null?"":extImg;
    }

    /**
     * Like every setter here it stores the argument unchanged, so passing null brings back the
     * getter's fallback rather than storing an empty string.
     */
    public void setExtImg(String extImg) {
        this.extImg = extImg;
    }

    public String getIsReal() {
        return isReal==null?"":isReal;
    }

    public void setIsReal(String isReal) {
        this.isReal = isReal;
    }

    /**
     * Defaults to "0" while the paired getMinPriceOld defaults to "", so an unset maximum parses
     * as zero but an unset minimum must be checked for emptiness before any numeric parse.
     */
    public String getMaxPriceOld() {
        return maxPriceOld == null ? "0" : maxPriceOld;
    }

    public void setMaxPriceOld(String maxPriceOld) {
        this.maxPriceOld = maxPriceOld;
    }

    public String getRankInfo() {
        return rankInfo == null ? "" : rankInfo;
    }

    public void setRankInfo(String rankInfo) {
        this.rankInfo = rankInfo;
    }

    /**
     * Returns "0" when unset, so a numeric parse of an absent commission ratio yields zero instead
     * of failing on null or empty text.
     */
    public String getProportionCommission() {
        return proportionCommission == null ? "0" : proportionCommission;
    }

    public void setProportionCommission(String proportionCommission) {
        this.proportionCommission = proportionCommission;
    }

    public String getInfoType() {
        return infoType == null ? "" : infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public String getShopRongcloudId() {
        return shopRongcloudId == null ? "" : shopRongcloudId;
    }

    public void setShopRongcloudId(String shopRongcloudId) {
        this.shopRongcloudId = shopRongcloudId;
    }

    /**
     * An unset type reads as "0", so callers comparing against type codes see it as that code
     * rather than as missing.
     */
    public String getType() {
        return type == null ? "0" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMinPriceOld() {
        return minPriceOld == null ? "" : minPriceOld;
    }

    public void setMinPriceOld(String minPriceOld) {
        this.minPriceOld = minPriceOld;
    }

    /**
     * The old and current first and second prices all fall back to "", not "0"; an unset
     * priceFirst passed to Double.parseDouble would throw NumberFormatException, so parse only
     * after an emptiness check.
     */
    public String getPriceFirstOld() {
        return priceFirstOld == null ? "" : priceFirstOld;
    }

    public void setPriceFirstOld(String priceFirstOld) {
        this.priceFirstOld = priceFirstOld;
    }

    public String getPriceSecondOld() {
        return priceSecondOld == null ? "" : priceSecondOld;
    }

    public void setPriceSecondOld(String priceSecondOld) {
        this.priceSecondOld = priceSecondOld;
    }

    public String getGoodsSaleTimes() {
        return goodsSaleTimes == null ? "" : goodsSaleTimes;
    }

    public void setGoodsSaleTimes(String goodsSaleTimes) {
        this.goodsSaleTimes = goodsSaleTimes;
    }

    /**
     * Service prices fall back to "" while goods prices (getPrice, getGoodsPrice, getMinPrice,
     * getMaxPrice) fall back to "0", so the two groups need different handling before formatting
     * or parsing.
     */
    public String getServicePrice() {
        return servicePrice == null ? "" : servicePrice;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getServiceCoverImg() {
        return serviceCoverImg == null ? "" : serviceCoverImg;
    }

    public void setServiceCoverImg(String serviceCoverImg) {
        this.serviceCoverImg = serviceCoverImg;
    }

    public String getServiceName() {
        return serviceName == null ? "" : serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServicePriceOld() {
        return servicePriceOld == null ? "" : servicePriceOld;
    }

    public void setServicePriceOld(String servicePriceOld) {
        this.servicePriceOld = servicePriceOld;
    }

    public String getGoodsPriceOld() {
        return goodsPriceOld == null ? "" : goodsPriceOld;
    }

    public void setGoodsPriceOld(String goodsPriceOld) {
        this.goodsPriceOld = goodsPriceOld;
    }

    /**
     * Unset reads as "0", the same fallback as getType.
     */
    public String getJumpType() {
        return jumpType == null ? "0" : jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    /**
     * Unset reads as "N", the same fallback used by getIsCollect and getIfBuyerCommission, so
     * these flags can be compared with equals without a null check.
     */
    public String getPromotionFlag() {
        return promotionFlag == null ? "N" : promotionFlag;
    }

    public void setPromotionFlag(String promotionFlag) {
        this.promotionFlag = promotionFlag;
    }

    public String getServiceStatus() {
        return serviceStatus == null ? "" : serviceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public String getServiceTimes() {
        return serviceTimes == null ? "" : serviceTimes;
    }

    public void setServiceTimes(String serviceTimes) {
        this.serviceTimes = serviceTimes;
    }

    public String getPriceSecondUnit() {
        return priceSecondUnit == null ? "" : priceSecondUnit;
    }

    public void setPriceSecondUnit(String priceSecondUnit) {
        this.priceSecondUnit = priceSecondUnit;
    }

    /**
     * Each call on an unset field builds a new ArrayList that is not stored, so items added to the
     * returned list are lost; store a list with setProblemList before filling it.
     */
    public List<String> getProblemList() {
        return problemList == null ? new ArrayList<>() : problemList;
    }

    public void setProblemList(List<String> problemList) {
        this.problemList = problemList;
    }

    /**
     * Falls back to "0" like getMinPrice; the two are separate fields set independently.
     */
    public String getGoodsMinPrice() {
        return goodsMinPrice == null ? "0" : goodsMinPrice;
    }

    public void setGoodsMinPrice(String goodsMinPrice) {
        this.goodsMinPrice = goodsMinPrice;
    }

    public String getPriceFirstUnit() {
        return priceFirstUnit == null ? "" : priceFirstUnit;
    }

    public void setPriceFirstUnit(String priceFirstUnit) {
        this.priceFirstUnit = priceFirstUnit;
    }

    public String getServicePriceUnit() {
        return servicePriceUnit == null ? "" : servicePriceUnit;
    }

    public void setServicePriceUnit(String servicePriceUnit) {
        this.servicePriceUnit = servicePriceUnit;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPriceFirst() {
        return priceFirst == null ? "" : priceFirst;
    }

    public void setPriceFirst(String priceFirst) {
        this.priceFirst = priceFirst;
    }

    public String getPriceSecond() {
        return priceSecond == null ? "" : priceSecond;
    }

    public void setPriceSecond(String priceSecond) {
        this.priceSecond = priceSecond;
    }

    public String getServiceId() {
        return serviceId == null ? "" : serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Backed by servicesTimes, declared further down, which is a separate field from serviceTimes;
     * setting one leaves the other unchanged.
     */
    public String getServicesTimes() {
        return servicesTimes == null ? "" : servicesTimes;
    }

    public void setServicesTimes(String servicesTimes) {
        this.servicesTimes = servicesTimes;
    }

    private String servicesTimes;

    public String getLabelNames() {
        return labelNames == null ? "" : labelNames;
    }

    public void setLabelNames(String labelNames) {
        this.labelNames = labelNames;
    }

    /**
     * Unset reads as "", so a status comparison on a record without a status matches only an
     * empty-string case.
     */
    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLogisticsNumber() {
        return logisticsNumber == null ? "" : logisticsNumber;
    }

    public void setLogisticsNumber(String logisticsNumber) {
        this.logisticsNumber = logisticsNumber;
    }

    public String getLogisticsCode() {
        return logisticsCode == null ? "" : logisticsCode;
    }

    public void setLogisticsCode(String logisticsCode) {
        this.logisticsCode = logisticsCode;
    }

    public String getRefundType() {
        return refundType == null ? "" : refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getGoodsImg() {
        return goodsImg == null ? "" : goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getEvaScore() {
        return evaScore == null ? "" : evaScore;
    }

    public void setEvaScore(String evaScore) {
        this.evaScore = evaScore;
    }

    public String getEvaContent() {
        return evaContent == null ? "" : evaContent;
    }

    public void setEvaContent(String evaContent) {
        this.evaContent = evaContent;
    }

    public String getEvaImgUrls() {
        return evaImgUrls == null ? "" : evaImgUrls;
    }

    public void setEvaImgUrls(String evaImgUrls) {
        this.evaImgUrls = evaImgUrls;
    }

    /**
     * Falls back to "0", whereas getBuyNumber falls back to "", so an unset total parses as zero
     * while an unset quantity must be checked before parsing.
     */
    public String getTotalAmount() {
        return totalAmount == null ? "0" : totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getBuyNumber() {
        return buyNumber == null ? "" : buyNumber;
    }

    public void setBuyNumber(String buyNumber) {
        this.buyNumber = buyNumber;
    }

    public String getGoodsCoverImg() {
        return goodsCoverImg == null ? "" : goodsCoverImg;
    }

    public void setGoodsCoverImg(String goodsCoverImg) {
        this.goodsCoverImg = goodsCoverImg;
    }

    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSkuId() {
        return skuId == null ? "" : skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getGoodsPrice() {
        return goodsPrice == null ? "0" : goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getSkuContent() {
        return skuContent == null ? "" : skuContent;
    }

    public void setSkuContent(String skuContent) {
        this.skuContent = skuContent;
    }

    /**
     * Same rule as getProblemList: when the field is null a new, unattached list comes back, so
     * additions only stick after setSkuList has stored a list.
     */
    public List<SkuBean> getSkuList() {
        return skuList == null ? new ArrayList<>() : skuList;
    }

    public void setSkuList(List<SkuBean> skuList) {
        this.skuList = skuList;
    }

    public String getIsCollect() {
        return isCollect == null ? "N" : isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * Falls back to "0" while getIfBuyerCommission falls back to "N", so a record with neither set
     * reads as flag "N" with ratio "0".
     */
    public String getBuyerProportionCommission() {
        return buyerProportionCommission == null ? "0" : buyerProportionCommission;
    }

    public void setBuyerProportionCommission(String buyerProportionCommission) {
        this.buyerProportionCommission = buyerProportionCommission;
    }

    public String getIfBuyerCommission() {
        return ifBuyerCommission == null ? "N" : ifBuyerCommission;
    }

    public void setIfBuyerCommission(String ifBuyerCommission) {
        this.ifBuyerCommission = ifBuyerCommission;
    }

    public String getCollectName() {
        return collectName == null ? "" : collectName;
    }

    public void setCollectName(String collectName) {
        this.collectName = collectName;
    }

    public String getCollectSaleTimes() {
        return collectSaleTimes == null ? "" : collectSaleTimes;
    }

    public void setCollectSaleTimes(String collectSaleTimes) {
        this.collectSaleTimes = collectSaleTimes;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getCollectCoverImg() {
        return collectCoverImg == null ? "" : collectCoverImg;
    }

    public void setCollectCoverImg(String collectCoverImg) {
        this.collectCoverImg = collectCoverImg;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMaxPrice() {
        return maxPrice == null ? "0" : maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getGuaranteeContents() {
        return guaranteeContents == null ? "" : guaranteeContents;
    }

    public void setGuaranteeContents(String guaranteeContents) {
        this.guaranteeContents = guaranteeContents;
    }

    public String getCircularImgs() {
        return circularImgs == null ? "" : circularImgs;
    }

    public void setCircularImgs(String circularImgs) {
        this.circularImgs = circularImgs;
    }

    public String getDetails() {
        return details == null ? "" : details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Falls back to "0"; for example a record with only its name set returns "0" here but "" from
     * getPriceFirst and getServicePrice.
     */
    public String getPrice() {
        return price == null ? "0" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Plain accessor with no fallback, since the boolean field cannot be null.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getShopAvatar() {
        return shopAvatar == null ? "" : shopAvatar;
    }

    public void setShopAvatar(String shopAvatar) {
        this.shopAvatar = shopAvatar;
    }

    public String getCoverImg() {
        return coverImg == null ? "" : coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    /**
     * Backed by saleTimes, a field independent of goodsSaleTimes and collectSaleTimes; each of the
     * three has its own setter and empty-string fallback.
     */
    public String getSaleTimes() {
        return saleTimes == null ? "" : saleTimes;
    }

    public void setSaleTimes(String saleTimes) {
        this.saleTimes = saleTimes;
    }

    private String saleTimes;

    /**
     * Falls back to "0" like getMaxPrice, so a record with no price range set reads as "0" to "0".
     */
    public String getMinPrice() {
        return minPrice == null ? "0" : minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getShopName() {
        return shopName == null ? "" : shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopId() {
        return shopId == null ? "" : shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

}

/*
 * Holds the client's server addresses as compile-time string constants: two base roots plus one
 * endpoint per server action, grouped by area such as login, goods, cart, addresses, coupons,
 * orders, refunds, shops, messages and promotions. Nearly every endpoint is formed by appending
 * "SomeAction/method" to HOST, so the host and context path are set in one place. The exception is
 * SHARE_URL, an absolute address on a different host that HOST does not affect. No state or call
 * order is involved: callers read a constant and pass it to their network code.
 */
package com.dralero.dsuser.net;

/**
 * Every field is implicitly public static final, so code reads entries as Urls.LOGIN or inherits
 * them unqualified by implementing the interface. Each value is a constant expression, even the
 * ones built with +, so the Java compiler copies the final string into every class that uses it.
 * After editing a value, those classes must be recompiled or they keep the old string. A few names
 * share one string: XY and PLAT_RULES, COMMIT_PIC and COMMIT_PIC_L, and SERVICE_SURE and
 * SERVICE_USE each resolve to the same endpoint. Changing one of a pair leaves the other pointing
 * at the old path.
 */
public interface Urls {

    /**
     * Root of every action endpoint below except SHARE_URL; it ends in "action/". The trailing
     * slash matters because each endpoint appends a bare path with no leading slash. For example,
     * LOGIN becomes this string followed by "CustomerAction/login", with exactly one slash between
     * "action" and "CustomerAction". Removing the trailing slash here would merge those two
     * segments in every endpoint. Changing the host, port or context path moves all of these
     * endpoints together.
     */
    String HOST = "http://203.0.113.10:8080/dssc/action/";
    /**
     * A second root on port 8081 rather than HOST's 8080, with no context path. No endpoint in
     * this interface is built on it, so changing HOST leaves it untouched and it must be edited
     * separately. Like HOST, it ends with a slash, so a relative path concatenated onto it must
     * not begin with one.
     */
    String HOST_PIC = "http://203.0.113.10:8081/";

    //获取App新版本
    String APP_VERSION = HOST+"AppVersionAction/getNewVersion";

    //用户平台规则协议及帮助信息说明
    String XY = HOST+"PublicAction/getPlayAgreementById";
    //发送验证码
    String SMS_CODE = HOST+"PublicAction/sendVerifyCode";
    //用户登陆
    String LOGIN = HOST+"CustomerAction/login";
    //用户注册
    String LOGIN_REGISTER = HOST+"CustomerAction/register";
    //用户退出
    String LOGOUT = HOST+"CustomerAction/loginOut";
    //修改登录密码
    String LOGIN_PSW = HOST+"CustomerAction/editLoginPassword";
    //修改支付密码
    String PAY_PSW = HOST+"CustomerAction/editPayPassword";
    //获取商品一级分类
    String GOODS_CATE1 = HOST+"GoodsFirstTypeAction/getList";
    //获取商品二级分类
    String GOODS_CATE2 = HOST+"GoodsSecondTypeAction/getListByPid";
    //获取商品三级分类
    String GOODS_CATE3 = HOST+"GoodsThirdTypeAction/getListByPid";
    //获取商品二级分类及其全部子分类
    String GOODS_CATEALL = HOST+"GoodsSecondTypeAction/getAllChildListByPid";
    //保存客户收货地址
    String ADDRESS_ADD = HOST+"CustomerAddressAction/add";
    //编辑客户收货地址
    String ADDRESS_EDIT = HOST+"CustomerAddressAction/edit";
    //删除客户收货地址
    String ADDRESS_DEL = HOST+"CustomerAddressAction/delete";
    //查询客户收货地址列表
    String ADDRESS_LIST = HOST+"CustomerAddressAction/getList";
    //变更默认收货地址
    String ADDRESS_MR = HOST+"CustomerAddressAction/setDefault";
    //获取默认收货地址
    String ADDRESS_GET_MR = HOST+"CustomerAddressAction/getDefault";
    //客户确认自定义订单价格
    String DZ_SET_PRICE = HOST+"CustomizedOrderAction/customerAmount";
    //添加自定义产品收货地址
    String DZ_ADD_ADDRESS = HOST+"CustomizedOrderAction/setReceiveAddress";
    //获取会员自定义订单列表
    String DZ_LIST = HOST+"CustomizedOrderAction/getListCustomer";
    //获取会员自定义订单详情
    String DZ_DETAIL = HOST+"CustomizedOrderAction/getDetailsCustomer";
    //会员基础信息查询
    String PERSON_INFO = HOST+"CustomerAction/getCustomerInfo";
    //会员昵称编辑
    String PERSON_NICK = HOST+"CustomerAction/editNickname";
    //会员头像编辑
    String PERSON_AVATAR = HOST+"CustomerAction/editAvatar";
    //会员性别编辑
    String PERSON_SEX = HOST+"CustomerAction/editSex";
    //根据商品商品id，获取商品详细信息
    String GOODS_DETAIL = HOST+"GoodsAction/getInfoById";
    //商品搜索分页查询
    String GOODS_LIST = HOST+"GoodsAction/getList";
    //会员添加商品到购物车
    String CART_ADD = HOST+"ShoppingCartAction/add";
    //删除会员购物车列表中商品
    String CART_DEL = HOST+"ShoppingCartAction/delete";
    //编辑购物车商品数量
    String CART_NUM = HOST+"ShoppingCartAction/editBuyNumber";
    //查询会员购物车列表
    String CART_LIST = HOST+"ShoppingCartAction/getListV2";
    //购物车确认商品
    String CART_SURE = HOST+"ShoppingCartAction/goodsOrderMultiGenerate";
    //获取会员收藏的商品列表/服务列表
    String COLLECT_GOODS_LIST = HOST+"GoodsServiceCollectAction/getList";
    //收藏服务/商品
    String COLLECT_GOODS = HOST+"GoodsServiceCollectAction/insert";
    //取消收藏商品/服务
    String COLLECT_GOODS_EDIT = HOST+"GoodsServiceCollectAction/delete";
    //会员退款申请
    String ORDER_REFUND_APPLY = HOST+"GoodsOrderDetailsAction/refundApply";
    //根据商品id来获取商品对应规格
    String SKU_GET_INFO = HOST+"GoodsSkuAction/getSkuInfo";
    //一级服务分类
    String SERVICE_CATE1 = HOST+"ServiceFirstTypeAction/getList";
    //二级服务分类
    String SERVICE_CATE2 = HOST+"ServiceSecondTypeAction/getListByPid";
    //会员提醒发货
    String ORDER_REMIND_SEND = HOST+"GoodsOrderAction/remindSend";
    //服务订单评价
    String SERVICE_ORDER_EVALUATE = HOST+"ServiceEvaluateAction/add";
    //查询服务订单评价
    String SERVICE_ORDER_EVALUATE_DETAIL = HOST+"ServiceEvaluateAction/getOrderEvaluate";
    //校验订单优惠券
    String CART_GET_COUPON_MONEY = HOST+"GoodsOrderAction/checkCoupon";
    //根据订单号查询可用优惠券列表
    String CART_GET_COUPON = HOST+"GoodsOrderAction/getCouponListByOrderNo";
    //营销活动列表
    String ACTIVITY_LIST = HOST+"MarketingActivityAction/getActivityList";
    //领取优惠券
    String COUPON_GET = HOST+"CustomerCouponAction/draw";
    //查询会员优惠券列表
    String COUPON_MY_LIST = HOST+"CustomerCouponAction/getList";
    //根据商品查询优惠券列表
    String COUPON_GOODS_LIST = HOST+"CouponAction/getListByGoodsId";
    //通过商家获取商家的优惠券列表
    String COUPON_SHOP_LIST = HOST+"CouponAction/getListByShopId";
    //根据服务查询优惠券列表
    String COUPON_TX_LIST = HOST+"CouponAction/getListByServiceId";
    //充值
    String MONEY_CZ = HOST+"CustomerAction/recharge";
    //提现
    String TX = HOST+"CustomerAction/withdraw";
    //查询充值记录
    String CHONG_HIS = HOST+"CustomerAccountRecordAction/getRechargeList";
    //查询提现记录
    String TX_HIS = HOST+"CustomerAccountRecordAction/getWithdrawList";
    //查询余额记录
    String YUE_HIS = HOST+"CustomerAccountRecordAction/getBalanceInfoList";
    //会员意见反馈
    String SET_FK = HOST+"CustomerFeedbackAction/insert";
    //查询会员搜索记录
    String SEARCH_HIS = HOST+"CustomerSearchAction/getList";
    //删除会员的某一条搜索记录
    String SEARCH_DEL = HOST+"CustomerSearchAction/del";
    //添加会员搜索记录
    String SEARCH_ADD = HOST+"CustomerSearchAction/add";
    //查询会员浏览历史记录
    String HIS_LIST = HOST+"GoodsServiceHistoryAction/getList";
    //保存会员足迹
    String HIS_ADD = HOST+"GoodsServiceHistoryAction/insert";
    //删除会员某商品/服务的浏览记录
    String HIS_DEL = HOST+"GoodsServiceHistoryAction/delete";
    //根据服务id获取服务详情
    String SERVICE_DETAIL = HOST+"ServiceAction/getInfoById";
    //根据商品id获取对应商品评论记录
    String GOODS_EVALUATE_LIST = HOST+"GoodsEvaluateAction/getListByGoodsId";
    //根据服务id获取服务评论记录
    String SERVICE_EVALUATE_LIST = HOST+"ServiceEvaluateAction/getListByServiceId";
    //根据条件查询服务列表
    String SERVICE_LIST = HOST+"ServiceAction/getList";
    //获取平台版本介绍
    String PLAT_DESC = HOST+"PlatIntroductionAction/getPlatInfo";
    //用户平台规则协议及帮助信息说明
    String PLAT_RULES = HOST+"PublicAction/getPlayAgreementById";
    //app下载地址
    String APP_LOAD_URL = HOST+"PublicAction/getAppDownloadAddr";
    //查询佣金记录
    String YONGJIN_LIST = HOST+"CustomerCommissionInfoAction/getList";
    //佣金提现
    String YONGJIN_TX = HOST+"CustomerAccountAction/commissionWithdraw";
    //营销活动商品列表
    String ACTIVITY_GOODS_LIST = HOST+"MarketingActivityAction/getListByActivityId";
    //获取提现服务费
    String TX_DES = HOST+"PublicAction/getReceivePromotion";
    //获取金币账户信息
    String CARD_INFO = HOST+"CustomerAccountAction/getAccountInfo";
    //保存金币账户信息
    String CARD_SAVE = HOST+"CustomerAccountAction/saveAccountInfo";
    //添加客户银行卡信息
    String CARD_BANK_ADD = HOST+"CustomerBankCardAction/add";
    //查询客户银行卡详情
    String CARD_BANK_DETAIL = HOST+"CustomerBankCardAction/findById";
    //查询客户银行卡列表
    String CARD_BANK_LIST = HOST+"CustomerBankCardAction/getList";
    //修改客户银行卡信息
    String CARD_BANK_EDIT = HOST+"CustomerBankCardAction/edit";
    //删除客户银行卡信息
    String CARD_BANK_DEL = HOST+"CustomerBankCardAction/delete";
    //会员确认或拒绝协商价格
    String DZ_IF_AGREE = HOST+"CustomizedOrderAction/modifyStatus";
    //新增自定义订单
    String DZ_CREATE = HOST+"CustomizedOrderAction/add";
    //查询首页推荐列表
    String COLLECT_GOODS_TJ_LIST = HOST+"PublicAction/getRecommendList";
    //上传图片
    String COMMIT_PIC = HOST+"UploadAction/uploadImgLarge";
    //上传大图
    String COMMIT_PIC_L = HOST+"UploadAction/uploadImgLarge";
    //上传中图
    String COMMIT_PIC_M = HOST+"UploadAction/uploadImgMiddle";
    //上传小图
    String COMMIT_PIC_S = HOST+"UploadAction/uploadImgSmall";
    //生成商品订单前计算商品实际费用
    String GOODS_MONEY = HOST+"GoodsOrderAction/getRealFreight";
    //商品订单支付
    String GOODS_PAY = HOST+"GoodsOrderAction/goodsOrderPay";
    //确认生成商品订单
    String GOODS_SURE = HOST+"GoodsOrderAction/goodsOrderGenerate";
    //查询商品订单评价
    String ORDER_EVALUATE_DETAIL = HOST+"GoodsOrderAction/getOrderEvaluate";
    //批量添加订单评论
    String ORDER_EVALUATE_ALL = HOST+"GoodsEvaluateAction/addBatch";
    //获取会员订单列表
    String ORDER_LIST = HOST+"GoodsOrderAction/getListByCustomer";
    //获取会员订单详情
    String ORDER_DETAIL = HOST+"GoodsOrderAction/getGoodsOrderDetails";
    //查询会员售后服务详情
    String SH_DETAIL = HOST+"GoodsOrderRefundAction/getDetails";
    //查询会员售后列表
    String SH_LIST = HOST+"GoodsOrderRefundAction/getListByCustomer";
    //售后填写物流信息
    String SH_WL_EDIT = HOST+"GoodsOrderRefundAction/refundOrderLogistics";
    //确认收货
    String ORDER_RECEIVE = HOST+"GoodsOrderAction/receiveConfirm";
    //查询单个订单物流信息列表
    String ORDER_LOGISTICS_LIST = HOST+"GoodsOrderAction/getLogistics";
    //物流公司编码列表
    String LOGISTICS_COMPANY_LIST = HOST+"LogisticsCompanyCodeAction/getList";
    //商品订单取消
    String ORDER_CANCEL = HOST+"GoodsOrderAction/goodsOrderCancel";
    //会员服务订单列表
    String SERVICE_ORDER_LIST = HOST+"ServiceOrderAction/getListByCustomer";
    //服务订单支付
    String SERVICE_ORDER_PAY = HOST+"ServiceOrderAction/serviceOrderPay";
    //确认生成服务订单
    String SERVICE_SURE = HOST+"ServiceOrderAction/serviceOrderGenerate";
    //暂停服务订单
    String SERVICE_STOP = HOST+"ServiceOrderAction/serviceOrderStop";
    //查询会员服务订单详情
    String SERVICE_ORDER_DETAIL = HOST+"ServiceOrderAction/getServiceOrderDetails";
    //生成服务订单
    String SERVICE_USE = HOST+"ServiceOrderAction/serviceOrderGenerate";
    //服务订单使用
    String SERVICE_ORDER_USE = HOST+"ServiceOrderAction/serviceOrderUse";
    //服务退款
    String SERVICE_ORDER_TK_APPLY = HOST+"ServiceOrderDetailsAction/refundApply";
    //查询服务订单退款信息
    String SERVICE_ORDER_TK_INFO = HOST+"ServiceOrderAction/getRefundInfo";
    //取消服务订单
    String SERVICE_ORDER_CANCEL = HOST+"ServiceOrderAction/serviceOrderCancel";
    //查询会员售后服务列表
    String SERVICE_ORDER_SH_LIST = HOST+"ServiceOrderRefundAction/getListByCustomer";
    //查询会员售后服务详情
    String SERVICE_ORDER_SH_DETAIL = HOST+"ServiceOrderRefundAction/getDetails";
    //查询入驻企业信息状态
    String SHOP_STATUS = HOST+"ShopApplyInfoAction/shopRegisterStatus";
    //查询企业类型介绍
    String SHOP_TYPE = HOST+"ShopApplyInfoAction/getShopType";
    //查询企业必要资料列表
    String SHOP_STORE_TYPE = HOST+"ShopApplyInfoAction/getStoreType";
    //入驻企业申请
    String SHOP_APPLY = HOST+"ShopApplyInfoAction/shopRegister";

    //查询客户消息信息分页列表
    String MSG_LIST = HOST+"CustomerNoticeInfoAction/getList";
    //查询客户消息详情
    String MSG_READ = HOST+"CustomerNoticeInfoAction/getDetails";
    //融云Token获取融云用户信息
    String RONG_INFO = HOST+"PublicAction/getInfoByRongcloudId";

    //服务商店铺信息查询
    String SHOP_INFO = HOST+"ShopAction/getShopCollect";
    //收藏店铺信息
    String SHOP_COLLECT_ADD = HOST+"ShopAction/insert";
    //收藏店铺列表查询
    String SHOP_COLLECT_LIST = HOST+"ShopAction/getShopCollectList";
    //店铺商品列表分页查询
    String RONG_PRO_LIST = HOST+"PublicAction/getAllGoodsOrServiceByShopId";
    //取消收藏店铺信息
    String SHOP_COLLECT_CANCEL = HOST+"ShopAction/deleteShopCollectList";

    //投诉
    String COMPLAINT = HOST+"PublicAction/addComplaintInfo";
    //添加服务问题
    String SERVICE_PROBLEM_ADD = HOST+"ServiceProblemAction/add";
    //查询服务问题列表
    String SERVICE_PROBLEM_LIST = HOST+"ServiceProblemAction/getList";
    //通过问题ID查询问题详情
    String SERVICE_PROBLEM_DETAIL = HOST+"ServiceProblemAction/getById";
    //回答服务问题
    String SERVICE_PROBLEM_ANSWER = HOST+"ServiceAnswerAction/add";
    //添加商品问题
    String GOODS_PROBLEM_ADD = HOST+"GoodsProblemAction/add";
    //查询商品问题列表
    String GOODS_PROBLEM_LIST = HOST+"GoodsProblemAction/getList";
    //通过问题ID查询问题详情
    String GOODS_PROBLEM_DETAIL = HOST+"GoodsProblemAction/getById";
    //回答商品问题
    String GOODS_PROBLEM_ANSWER = HOST+"GoodsAnswerAction/add";
    //等级推广列表
    String RANK_LIST = HOST+"RankPromotionAction/getRankList";
    //等级推广详情
    String RANK_GOODS_DETAIL = HOST+"RankPromotionAction/getDetails";
    //用户上报最新地理位置
    String SET_LONGITUDE_LATITUDE = HOST+"CustomerAction/setLongitudeAndLatitude";
    //查询场景推广活动列表
    String TG_CJ_LIST = HOST+"ScenePromotionAction/getSceneList";
    //获取场景推广活动详情
    String TG_CJ_DETAIL = HOST+"ScenePromotionAction/getDetails";
    //获取展位推广商品详情
    String TG_GOODS_DETAIL = HOST+"BoothPromotionAction/getDetails";
    //获取展位推广图片
    String TG_PICS = HOST+"BoothPromotionAction/getBoothImg";

    //评论回复
    String GOODS_EVALUATE_REPLY = HOST+"GoodsEvaluateReplyAction/add";

    //用户分享app地址
    String SHARE_URL = "http://www.app-share.example:8081/register.html";
}

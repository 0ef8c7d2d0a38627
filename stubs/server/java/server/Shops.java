// Replacement server for the app's back end: shop page, shop favourites, shop coupons, shop application and its status.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.Data.obj;
import static server.Data.pick;
import static server.Data.put;
import static server.Data.s;

final class Shops {

    static void register(Server s) {
        s.on("ShopAction/getShopCollect", Shops::shop);
        s.on("ShopAction/insert", c -> {
            String me = c.myId();
            String shopId = c.p("shopId").isEmpty() ? c.p("ids") : c.p("shopId");
            c.data.get("shops", shopId, null, "商家不存在");
            if (!collected(c.data, me, shopId)) {
                c.data.add("shopCollects", obj("customerId", me, "shopId", shopId, "createTime", Data.now()));
            }
            c.msg = "收藏成功";
            return null;
        });
        s.on("ShopAction/deleteShopCollectList", c -> {
            String ids = "," + c.p("ids") + "," + c.p("shopId") + ",";
            for (JsonObject f : c.data.where("shopCollects", "customerId", c.myId())) {
                if (ids.contains("," + s(f, "shopId") + ",")) {
                    c.data.remove("shopCollects", f);
                }
            }
            c.msg = "已取消收藏";
            return null;
        });
        s.on("CouponAction/getListByShopId", c -> coupons(c, c.p("shopId").isEmpty() ? c.p("ids") : c.p("shopId")));
        s.on("CouponAction/getListByGoodsId", c -> coupons(c, s(c.data.get("goods", c.p("goodsId"), null, "商品不存在"), "shopId")));
        s.on("CouponAction/getListByServiceId", c -> coupons(c, s(c.data.get("services", c.p("serviceId"), null, "通讯不存在"), "shopId")));
        s.on("ShopApplyInfoAction/shopRegisterStatus", c -> {
            JsonObject d = new JsonObject();
            for (JsonObject a : c.data.where("shopApplies", "customerId", c.myId())) {
                d.add("shopApplyInfo", a.deepCopy());
            }
            return d;
        });
        s.on("ShopApplyInfoAction/getShopType", c -> obj("shopTypeList", c.data.a("shopTypes").deepCopy()));
        s.on("ShopApplyInfoAction/getStoreType", c -> obj("shopStoreList", c.data.a("storeTypes").deepCopy()));
        s.on("ShopApplyInfoAction/shopRegister", Shops::apply);
        s.on("PublicAction/getAppDownloadAddr", c -> obj("url", s(c.data.st.getAsJsonObject("texts"), "merchantApk")));
    }

    private static boolean collected(Data d, String customerId, String shopId) {
        for (JsonObject f : d.where("shopCollects", "customerId", customerId)) {
            if (s(f, "shopId").equals(shopId)) {
                return true;
            }
        }
        return false;
    }

    private static JsonElement shop(Server.Call c) {
        JsonObject sh = c.data.byId("shops", c.p("shopId"));
        if (sh == null) {
            return new JsonObject();
        }
        JsonObject o = pick(sh, "id", "shopName", "avatar", "rongcloudId", "descriptionScore", "serviceScore", "logisticsScore",
                "totalSales", "shopIntro", "level", "storeTypeName", "attestationFlag", "shopTypeNames", "shopTypeIds",
                "idCardIdentification", "storeIdentification", "license");
        JsonObject me = c.meOrNull();
        put(o, "shopId", s(sh, "id"));
        put(o, "flg", me != null && collected(c.data, s(me, "id"), s(sh, "id")) ? "Y" : "N");
        put(o, "collectAmount", Data.n(sh, "collectAmount") + c.data.where("shopCollects", "shopId", s(sh, "id")).size());
        return obj("shopList", o);
    }

    private static JsonElement coupons(Server.Call c, String shopId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : c.data.all("coupons")) {
            if (s(t, "shopId").equals(shopId) && Data.n(t, "stock") > 0) {
                l.add(c.data.coupon(t, null));
            }
        }
        return obj("list", l);
    }

    private static JsonElement apply(Server.Call c) {
        String me = c.myId();
        for (JsonObject a : c.data.where("shopApplies", "customerId", me)) {
            if (!s(a, "status").equals("1")) {
                throw new Server.Fail("店铺已申请，请勿重复提交");
            }
            c.data.remove("shopApplies", a);
        }
        JsonObject a = obj("customerId", me, "status", "0", "shopName", c.need("shopName", "请输入店铺名称"),
                "shopIntro", c.need("shopIntro", "请输入店铺简介"), "createTime", Data.now());
        for (String k : new String[]{"storeTypeIds", "storeTypeNames", "shopTypeId", "shopTypeName", "serviceTypeIds",
                "serviceTypeNames", "goodsTypeIds", "goodsTypeName", "idCard", "idCardBack", "license"}) {
            put(a, k, c.p(k));
        }
        c.data.add("shopApplies", a);
        c.msg = "提交成功，请等待审核";
        return null;
    }
}

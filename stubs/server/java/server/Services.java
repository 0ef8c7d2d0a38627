// Replacement server for the app's back end: service orders (create, pay, use) and custom-made requests.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.Data.n;
import static server.Data.obj;
import static server.Data.pick;
import static server.Data.put;
import static server.Data.s;

final class Services {

    static void register(Server s) {
        s.on("ServiceOrderAction/serviceOrderGenerate", Services::generate);
        s.on("ServiceOrderAction/serviceOrderPay", Services::pay);
        s.on("ServiceOrderAction/serviceOrderUse", Services::use);
        s.on("CustomizedOrderAction/add", c -> {
            JsonObject shop = c.data.get("shops", c.p("shopId"), null, "商家不存在");
            JsonObject co = c.data.add("customOrders", obj("orderNo", c.data.orderNo(), "customerId", c.myId(),
                    "shopId", s(shop, "id"), "orderType", "1", "status", "0", "content", c.need("content", "请输入您的描述"),
                    "imgs", c.p("imgs"), "buyNumber", Math.max(1, n(c.p("buyNumber"))), "shopAmount", "0", "minutes", "60",
                    "createTime", Data.now(), "doneTime", "", "addressId", "", "receiverName", "", "receiverPhone", "",
                    "receiverAddress", "", "receiverDetails", "", "orderId", "", "priceRecordList", new JsonArray()));
            c.msg = "提交成功";
            return obj("id", s(co, "id"));
        });
        s.on("CustomizedOrderAction/getListCustomer", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject co : c.data.where("customOrders", "customerId", c.myId())) {
                l.add(custom(c.data, co));
            }
            return Data.page(c, l, "list");
        });
        s.on("CustomizedOrderAction/getDetailsCustomer", c -> custom(c.data, mine(c)));
        s.on("CustomizedOrderAction/customerAmount", c -> {
            JsonObject co = mine(c);
            if (!s(co, "status").equals("1")) {
                throw new Server.Fail("当前状态不能还价");
            }
            long amount = n(c.p("amount"));
            if (amount <= 0) {
                throw new Server.Fail("请输入您的还价");
            }
            co.getAsJsonArray("priceRecordList").add(obj("createTime", Data.now(), "price", amount, "role", "1"));
            put(co, "status", "2");
            c.msg = "还价成功，请等待商家确认";
            return null;
        });
        s.on("CustomizedOrderAction/modifyStatus", c -> {
            JsonObject co = mine(c);
            if (!s(co, "status").matches("[15]")) {
                throw new Server.Fail("当前状态不能操作");
            }
            if (c.p("status").equals("4")) {
                put(co, "status", "4");
                put(co, "doneTime", Data.now());
            } else if (s(co, "orderType").equals("0") && s(co, "addressId").isEmpty()) {
                put(co, "status", "7");
            } else {
                accept(c, co);
            }
            c.msg = "操作成功";
            return null;
        });
        s.on("CustomizedOrderAction/setReceiveAddress", c -> {
            JsonObject co = mine(c);
            Data.setAddress(co, c.data.get("addresses", c.p("addressId"), c.myId(), "地址不存在"));
            if (s(co, "status").equals("7")) {
                accept(c, co);
            }
            c.msg = "地址设置成功";
            return null;
        });
    }

    private static JsonObject mine(Server.Call c) {
        return c.data.get("customOrders", c.p("id"), c.myId(), "订单不存在");
    }

    /** A custom order as the screens read it. */
    static JsonObject custom(Data d, JsonObject co) {
        JsonObject o = pick(co, "id", "orderNo", "status", "shopId", "content", "imgs", "buyNumber", "shopAmount",
                "createTime", "doneTime", "receiverName", "receiverPhone", "receiverAddress", "receiverDetails", "priceRecordList");
        JsonObject shop = d.shop(s(co, "shopId"));
        put(o, "shopName", s(shop, "shopName"));
        put(o, "rongcloudId", s(shop, "rongcloudId"));
        put(o, "shopRongcloudId", s(shop, "rongcloudId"));
        put(o, "coverImg", s(co, "imgs").isEmpty() ? s(shop, "avatar") : s(co, "imgs").split(",")[0]);
        put(o, "totalAmount", n(co, "shopAmount") * n(co, "buyNumber"));
        put(o, "receiveAddressId", s(co, "addressId"));
        put(o, "payTime", "");
        put(o, "payType", "");
        return o;
    }

    /** The custom order behind a paid-stage goods or service order, with that order's state. */
    static JsonObject customInfo(Data d, JsonObject order) {
        JsonObject o = custom(d, d.byId("customOrders", s(order, "customId")));
        for (String k : new String[]{"id", "orderNo", "status", "createTime", "payTime", "payType", "receiverName",
                "receiverPhone", "receiverAddress", "receiverDetails"}) {
            if (order.has(k)) {
                put(o, k, s(order, k));
            }
        }
        if (order.has("addressId")) {
            put(o, "receiveAddressId", s(order, "addressId"));
        }
        return o;
    }

    /** Agreed: the custom order becomes an unpaid goods or service order. */
    private static void accept(Server.Call c, JsonObject co) {
        put(co, "status", "3");
        put(co, "doneTime", Data.now());
        String cover = s(custom(c.data, co), "coverImg");
        JsonObject o;
        if (s(co, "orderType").equals("0")) {
            List<JsonObject> lines = new ArrayList<>();
            lines.add(obj("goodsId", "", "goodsName", s(co, "content"), "goodsCoverImg", cover, "goodsPrice", s(co, "shopAmount"),
                    "skuContent", "", "buyNumber", s(co, "buyNumber")));
            o = Shopping.newOrder(c, s(co, "shopId"), lines, "", "0");
            if (!s(co, "addressId").isEmpty()) {
                Data.setAddress(o, obj("id", s(co, "addressId"), "receiverName", s(co, "receiverName"),
                        "receiverPhone", s(co, "receiverPhone"), "receiverAddress", s(co, "receiverAddress"),
                        "receiverDetails", s(co, "receiverDetails")));
            }
        } else {
            o = newOrder(c, s(co, "shopId"), "", s(co, "content"), cover, s(co, "shopAmount"), s(co, "minutes"), n(co, "buyNumber"), "");
        }
        put(o, "ifCustomMade", "Y");
        put(o, "customId", s(co, "id"));
        put(co, "orderId", s(o, "id"));
    }

    static JsonObject newOrder(Server.Call c, String shopId, String serviceId, String name, String cover, String price,
                               String minutes, long num, String recommend) {
        return c.data.add("serviceOrders", obj("orderNo", c.data.orderNo(), "customerId", c.myId(), "shopId", shopId,
                "serviceId", serviceId, "serviceName", name, "serviceCoverImg", cover, "servicePrice", price,
                "priceType", minutes, "buyNumber", num, "totalAmount", n(price) * num, "reductionAmount", "0",
                "customerCouponId", "", "totalTime", n(minutes) * num, "remainTime", "0", "status", "0", "ifCustomMade", "N",
                "customId", "", "createTime", Data.now(), "payTime", "", "payType", "", "recommendCustomerId", recommend,
                "historyList", new JsonArray()));
    }

    private static JsonElement generate(Server.Call c) {
        String id = c.p("serviceId").isEmpty() ? c.p("id") : c.p("serviceId");
        JsonObject v = c.data.get("services", id, null, "通讯不存在");
        if (s(v, "serviceStatus").equals("2")) {
            throw new Server.Fail("该通讯已下架");
        }
        boolean second = c.p("typeFlag").equals("2");
        String price = s(v, second ? "priceSecond" : "priceFirst");
        if (n(price) <= 0) {
            throw new Server.Fail("请选择套餐");
        }
        long num = Math.max(1, n(c.p("buyNumber")));
        if (num > n(c.data.st, "maxServiceBuy")) {
            throw new Server.Fail("已达购买上限");
        }
        JsonObject o = newOrder(c, s(v, "shopId"), id, s(v, "name"), s(v, "coverImg"), price,
                s(v, second ? "priceSecondUnit" : "priceFirstUnit"), num, c.p("recommendCustomerId"));
        JsonObject info = pick(o, "id", "orderNo", "serviceId", "serviceName", "serviceCoverImg", "servicePrice", "priceType",
                "buyNumber", "totalAmount", "totalTime", "shopId");
        put(info, "shopName", s(c.data.shop(s(v, "shopId")), "shopName"));
        info.add("couponList", Data.arr(c.data.usableCoupons(c.myId(), s(v, "shopId"), n(o, "totalAmount"))));
        c.msg = "订单已生成";
        return obj("id", s(o, "id"), "orderNo", s(o, "orderNo"), "orderInfo", info);
    }

    private static JsonElement pay(Server.Call c) {
        JsonObject me = c.me();
        JsonObject o = null;
        for (JsonObject so : c.data.where("serviceOrders", "customerId", s(me, "id"))) {
            if (s(so, "orderNo").equals(c.p("orderNo"))) {
                o = so;
            }
        }
        if (o == null || !s(o, "status").equals("0")) {
            throw new Server.Fail(o == null ? "订单不存在" : "订单状态已改变");
        }
        put(o, "customerCouponId", "");
        put(o, "reductionAmount", "0");
        for (JsonObject cp : c.data.usableCoupons(s(me, "id"), s(o, "shopId"), n(o, "totalAmount"))) {
            if (!c.p("customerCouponId").isEmpty() && s(cp, "id").equals(c.p("customerCouponId"))) {
                put(o, "customerCouponId", s(cp, "id"));
                put(o, "reductionAmount", s(cp, "amount"));
            }
        }
        long amount = Math.max(0, n(o, "totalAmount") - n(o, "reductionAmount"));
        switch (c.p("payType")) {
            case "0":
                c.data.payByBalance(me, c.p("payPassword"), amount, "购买通讯");
                put(o, "status", "1");
                put(o, "remainTime", s(o, "totalTime"));
                put(o, "payTime", Data.now());
                put(o, "payType", "0");
                Shopping.useCoupon(c.data, s(o, "customerCouponId"));
                c.msg = "支付成功";
                return null;
            case "1":
            case "2":
                c.msg = "请完成支付";
                return Data.payArgs(s(o, "orderNo"), amount);
            default:
                throw new Server.Fail("请选择支付方式");
        }
    }

    /** Starts a call: each use takes one bought unit of minutes; used up, the order waits for a review. */
    private static JsonElement use(Server.Call c) {
        JsonObject o = c.data.get("serviceOrders", c.p("orderId"), c.myId(), "订单不存在");
        if (!s(o, "status").equals("1") || n(o, "remainTime") <= 0) {
            throw new Server.Fail("该订单暂不能使用");
        }
        long remain = Math.max(0, n(o, "remainTime") - Math.max(1, n(o, "priceType")));
        put(o, "remainTime", remain);
        if (remain == 0) {
            put(o, "status", "2");
        }
        o.getAsJsonArray("historyList").add(obj("createTime", Data.now(), "afterTime", remain, "price", s(o, "servicePrice"), "role", "1"));
        JsonObject shop = c.data.shop(s(o, "shopId"));
        JsonObject d = obj("receiverInfo", obj("rongcloudId", s(shop, "rongcloudId"), "nickname", s(shop, "shopName"),
                "avatar", s(shop, "avatar")));
        d.addProperty("useInfoId", Integer.parseInt(c.data.id()));
        c.msg = "正在呼叫商家";
        return d;
    }
}

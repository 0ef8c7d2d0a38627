// Replacement server for the app's back end: goods and service order lists and details, cancel, remind, confirm, reviews, refunds, logistics, after-sales.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static server.Data.n;
import static server.Data.obj;
import static server.Data.pick;
import static server.Data.put;
import static server.Data.s;

final class Orders {

    static void register(Server s) {
        s.on("GoodsOrderAction/getListByCustomer", Orders::goodsList);
        s.on("GoodsOrderAction/getGoodsOrderDetails", c -> {
            JsonObject o = goodsOrder(c, c.p("id"));
            JsonObject d = obj("bean", goodsBean(c.data, o));
            if (s(o, "ifCustomMade").equals("Y")) {
                d.add("customizedInfo", Services.customInfo(c.data, o));
            }
            return d;
        });
        s.on("GoodsOrderAction/goodsOrderCancel", c -> move(c, goodsOrder(c, c.p("orderId")), "0", "-1", "订单已取消"));
        s.on("GoodsOrderAction/remindSend", c -> move(c, goodsOrder(c, c.p("id")), "1", "1", "已提醒商家尽快发货"));
        s.on("GoodsOrderAction/receiveConfirm", Orders::receiveConfirm);
        s.on("GoodsOrderAction/getLogistics", c -> {
            JsonObject l = goodsOrder(c, c.p("id")).getAsJsonObject("logistics");
            if (l == null) {
                throw new Server.Fail("暂无物流信息");
            }
            JsonObject company = company(c.data, s(l, "code"));
            return obj("logicName", s(company, "name"), "logicPhone", s(company, "phone"), "logicNumber", s(l, "number"),
                    "logicInfo", l.get("steps").deepCopy());
        });
        s.on("GoodsEvaluateAction/addBatch", Orders::reviewGoods);
        s.on("GoodsOrderAction/getOrderEvaluate", Orders::goodsReview);
        s.on("GoodsOrderDetailsAction/refundApply", Orders::applyGoodsRefund);
        s.on("GoodsOrderRefundAction/getListByCustomer", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : c.data.where("goodsRefunds", "customerId", c.myId())) {
                l.add(goodsRefund(c.data, r));
            }
            return Data.page(c, l, "list");
        });
        s.on("GoodsOrderRefundAction/getDetails", c -> obj("info",
                goodsRefund(c.data, c.data.get("goodsRefunds", c.p("id"), c.myId(), "退款不存在"))));
        s.on("GoodsOrderRefundAction/refundOrderLogistics", c -> {
            JsonObject r = c.data.get("goodsRefunds", c.p("id"), c.myId(), "退款不存在");
            if (!s(r, "status").equals("2")) {
                throw new Server.Fail("当前状态不能录入物流");
            }
            put(r, "logisticsCode", c.need("code", "请选择物流方式"));
            put(r, "logisticsNumber", c.need("number", "请填写物流单号"));
            put(r, "status", "3");
            c.msg = "物流信息已提交";
            return null;
        });
        s.on("LogisticsCompanyCodeAction/getList", c -> obj("list", c.data.a("logisticsCompanies").deepCopy()));
        s.on("ServiceOrderAction/getListByCustomer", Orders::serviceList);
        s.on("ServiceOrderAction/getServiceOrderDetails", c -> {
            JsonObject o = serviceOrder(c, c.p("id"));
            JsonObject d = obj("bean", serviceBean(c.data, o));
            if (s(o, "ifCustomMade").equals("Y")) {
                d.add("customizedInfo", Services.customInfo(c.data, o));
            }
            return d;
        });
        s.on("ServiceOrderAction/serviceOrderCancel", c -> move(c, serviceOrder(c, c.p("orderId")), "0", "-1", "订单已取消"));
        s.on("ServiceOrderAction/getRefundInfo", c -> {
            JsonObject o = serviceOrder(c, c.p("orderId"));
            JsonObject info = pick(o, "serviceCoverImg", "serviceName", "servicePrice", "priceType", "buyNumber");
            put(info, "orderTotalAmount", paid(o));
            put(info, "canRefundAmount", refundable(o));
            return obj("canRefundInfo", info);
        });
        s.on("ServiceOrderDetailsAction/refundApply", Orders::applyServiceRefund);
        s.on("ServiceOrderRefundAction/getListByCustomer", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : c.data.where("serviceRefunds", "customerId", c.myId())) {
                l.add(serviceRefund(c.data, r));
            }
            return Data.page(c, l, "list");
        });
        s.on("ServiceOrderRefundAction/getDetails", c -> obj("refundOrderInfo",
                serviceRefund(c.data, c.data.get("serviceRefunds", c.p("id"), c.myId(), "退款不存在"))));
        s.on("ServiceEvaluateAction/add", Orders::reviewService);
        s.on("ServiceEvaluateAction/getOrderEvaluate", c -> {
            JsonObject o = serviceOrder(c, c.p("id"));
            for (JsonObject r : c.data.where("serviceReviews", "orderId", s(o, "id"))) {
                JsonObject e = pick(r, "totalRate", "serviceRate", "evaluateContent", "evaluateImgs", "createTime");
                put(e, "serviceName", s(o, "serviceName"));
                put(e, "serviceCoverImg", s(o, "serviceCoverImg"));
                return obj("evaluate", e);
            }
            throw new Server.Fail("暂无评价");
        });
    }

    private static JsonObject goodsOrder(Server.Call c, String id) {
        return c.data.get("goodsOrders", id, c.myId(), "订单不存在");
    }

    private static JsonObject serviceOrder(Server.Call c, String id) {
        return c.data.get("serviceOrders", id, c.myId(), "订单不存在");
    }

    private static JsonElement move(Server.Call c, JsonObject o, String from, String to, String msg) {
        if (!s(o, "status").equals(from)) {
            throw new Server.Fail("订单状态已改变");
        }
        put(o, "status", to);
        c.msg = msg;
        return null;
    }

    private static JsonObject company(Data d, String code) {
        for (JsonObject o : d.all("logisticsCompanies")) {
            if (s(o, "code").equals(code)) {
                return o;
            }
        }
        return new JsonObject();
    }

    private static JsonObject refundOf(Data d, String detailsId) {
        for (JsonObject r : d.all("goodsRefunds")) {
            if (s(r, "detailsId").equals(detailsId)) {
                return r;
            }
        }
        return null;
    }

    /** The refund button of an order line: 0 may apply, 1 may not, 2 applying, 3 refunded, 4 refused. */
    private static String lineStatus(Data d, JsonObject o, JsonObject line) {
        JsonObject r = refundOf(d, s(line, "id"));
        if (r != null) {
            return s(r, "status").equals("4") ? "3" : s(r, "status").equals("1") ? "4" : "2";
        }
        return s(o, "status").matches("[12]") && !s(line, "goodsId").isEmpty() ? "0" : "1";
    }

    private static JsonObject goodsBean(Data d, JsonObject o) {
        JsonObject b = pick(o, "id", "orderNo", "status", "ifCustomMade", "shopId", "receiverName", "receiverPhone",
                "receiverAddress", "receiverDetails", "freightAmount", "reductionAmount", "goodsAmount", "customerCouponId",
                "createTime", "payTime", "payType");
        JsonObject shop = d.shop(s(o, "shopId"));
        put(b, "shopName", s(shop, "shopName"));
        put(b, "rongcloudId", s(shop, "rongcloudId"));
        put(b, "receiveAddressId", s(o, "addressId"));
        put(b, "addressId", s(o, "addressId"));
        put(b, "totalAmount", Data.total(o));
        put(b, "totalRealAmount", Data.total(o));
        JsonArray lines = new JsonArray();
        long sum = 0;
        for (JsonElement e : o.getAsJsonArray("details")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject l = pick(line, "id", "goodsId", "goodsName", "goodsCoverImg", "goodsPrice", "skuContent", "buyNumber");
            put(l, "totalAmount", n(line, "goodsPrice") * n(line, "buyNumber"));
            put(l, "status", lineStatus(d, o, line));
            JsonObject r = refundOf(d, s(line, "id"));
            put(l, "refundType", r == null ? "" : s(r, "refundType"));
            lines.add(l);
            sum += n(line, "buyNumber");
        }
        b.add("details", lines);
        b.add("detailsList", lines.deepCopy());
        put(b, "totalSum", sum);
        return b;
    }

    private static JsonElement goodsList(Server.Call c) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : c.data.where("goodsOrders", "customerId", c.myId())) {
            if (c.p("status").isEmpty() || s(o, "status").equals(c.p("status"))) {
                JsonObject b = goodsBean(c.data, o);
                b.remove("details");
                l.add(b);
            }
        }
        return Data.page(c, l, "list");
    }

    private static JsonElement receiveConfirm(Server.Call c) {
        JsonObject o = goodsOrder(c, c.p("id"));
        move(c, o, "2", "3", "确认收货成功");
        JsonObject recommender = c.data.byId("customers", s(o, "recommendCustomerId"));
        if (recommender != null && !s(recommender, "id").equals(c.myId())) {
            long commission = 0;
            for (JsonElement e : o.getAsJsonArray("details")) {
                JsonObject g = c.data.byId("goods", s(e.getAsJsonObject(), "goodsId"));
                if (s(g, "ifBuyerCommission").equals("Y")) {
                    commission += n(e.getAsJsonObject(), "goodsPrice") * n(e.getAsJsonObject(), "buyNumber")
                            * n(g, "buyerProportionCommission") / 100;
                }
            }
            if (commission > 0) {
                put(recommender, "commission", n(recommender, "commission") + commission);
                c.data.add("commissions", obj("customerId", s(recommender, "id"), "type", "0", "amount", commission,
                        "createTime", Data.now()));
            }
        }
        return null;
    }

    private static String rate(Server.Call c, String v) {
        return String.valueOf(Math.max(0, Math.min(5, v.isEmpty() ? 5 : n(v))));
    }

    private static JsonElement reviewGoods(Server.Call c) {
        JsonObject me = c.me();
        JsonArray contents;
        try {
            contents = JsonParser.parseString(c.p("contents")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Server.Fail("请填写评价");
        }
        JsonObject order = null;
        for (JsonObject o : c.data.where("goodsOrders", "customerId", s(me, "id"))) {
            for (JsonElement line : o.getAsJsonArray("details")) {
                for (JsonElement e : contents) {
                    if (s(line.getAsJsonObject(), "id").equals(s(e.getAsJsonObject(), "id"))) {
                        order = o;
                    }
                }
            }
        }
        if (order == null) {
            throw new Server.Fail("订单不存在");
        }
        move(c, order, "3", "4", "评价成功");
        put(order, "serviceRate", rate(c, c.p("serviceRate")));
        put(order, "totalRate", rate(c, c.p("totalRate")));
        put(order, "logisticsRate", rate(c, c.p("logisticsRate")));
        for (JsonElement line : order.getAsJsonArray("details")) {
            JsonObject l = line.getAsJsonObject();
            for (JsonElement e : contents) {
                JsonObject r = e.getAsJsonObject();
                if (s(l, "id").equals(s(r, "id"))) {
                    c.data.add("goodsReviews", obj("goodsId", s(l, "goodsId"), "orderId", s(order, "id"), "detailsId", s(l, "id"),
                            "customerId", s(me, "id"), "customerNickname", s(me, "nickname"), "customerAvatar", s(me, "avatar"),
                            "goodsName", s(l, "goodsName"), "goodsCoverImg", s(l, "goodsCoverImg"), "skuContent", s(l, "skuContent"),
                            "descriptionRate", rate(c, s(r, "descriptionRate")), "totalRate", rate(c, c.p("totalRate")),
                            "evaluateContent", s(r, "evaluateContent"), "evaluateImgs", s(r, "evaluateImgs"),
                            "createTime", Data.now(), "replyList", new JsonArray()));
                }
            }
        }
        return null;
    }

    private static JsonElement goodsReview(Server.Call c) {
        JsonObject o = goodsOrder(c, c.p("id"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : c.data.where("goodsReviews", "orderId", s(o, "id"))) {
            JsonObject e = pick(r, "goodsName", "goodsCoverImg", "descriptionRate", "evaluateContent", "evaluateImgs", "createTime");
            JsonArray replies = r.getAsJsonArray("replyList");
            if (replies.size() > 0) {
                e.add("apply", replies.get(0).deepCopy());
            }
            l.add(0, e);
        }
        return obj("serviceRate", rate(c, s(o, "serviceRate")), "totalRate", rate(c, s(o, "totalRate")),
                "logisticsRate", rate(c, s(o, "logisticsRate")), "list", l);
    }

    private static JsonElement applyGoodsRefund(Server.Call c) {
        String me = c.myId();
        JsonObject order = null;
        JsonObject line = null;
        for (JsonObject o : c.data.where("goodsOrders", "customerId", me)) {
            for (JsonElement e : o.getAsJsonArray("details")) {
                if (s(e.getAsJsonObject(), "id").equals(c.p("detailsId"))) {
                    order = o;
                    line = e.getAsJsonObject();
                }
            }
        }
        if (order == null || !lineStatus(c.data, order, line).equals("0")) {
            throw new Server.Fail(order == null ? "订单不存在" : "该商品不能申请退款");
        }
        c.data.add("goodsRefunds", obj("customerId", me, "orderId", s(order, "id"), "detailsId", s(line, "id"), "status", "0",
                "refundType", c.p("refundType").equals("1") ? "1" : "0", "refundReason", c.need("refundReason", "请输入退款原因"),
                "refundVoucher", c.p("refundVoucher"), "refuseReason", "", "refundNumber", s(line, "buyNumber"),
                "refundTotalAmount", n(line, "goodsPrice") * n(line, "buyNumber"), "refundApplyTime", Data.now(),
                "refundOrderNo", "", "refundDoneTime", "", "logisticsCode", "", "logisticsNumber", ""));
        c.msg = "退款申请已提交";
        return null;
    }

    /** A goods refund with its order line and order. */
    private static JsonObject goodsRefund(Data d, JsonObject r) {
        JsonObject o = d.byId("goodsOrders", s(r, "orderId"));
        JsonObject shop = d.shop(s(o, "shopId"));
        JsonObject info = pick(r, "id", "orderId", "detailsId", "status", "refundType", "refundReason", "refundVoucher",
                "refuseReason", "refundNumber", "refundTotalAmount", "refundApplyTime", "refundOrderNo", "refundDoneTime",
                "logisticsCode", "logisticsNumber");
        for (JsonElement e : o.getAsJsonArray("details")) {
            if (s(e.getAsJsonObject(), "id").equals(s(r, "detailsId"))) {
                for (String k : new String[]{"goodsId", "goodsName", "goodsCoverImg", "goodsPrice", "skuContent", "buyNumber"}) {
                    put(info, k, s(e.getAsJsonObject(), k));
                }
            }
        }
        for (String k : new String[]{"shopId", "orderNo", "receiverName", "receiverPhone", "receiverAddress", "receiverDetails",
                "reductionAmount", "freightAmount", "payTime", "payType"}) {
            put(info, k, s(o, k));
        }
        put(info, "shopName", s(shop, "shopName"));
        put(info, "shopRongcloudId", s(shop, "rongcloudId"));
        put(info, "totalAmount", s(r, "refundTotalAmount"));
        put(info, "totalRealAmount", Data.total(o));
        put(info, "orderTime", s(o, "createTime"));
        return info;
    }

    private static long paid(JsonObject o) {
        return Math.max(0, n(o, "totalAmount") - n(o, "reductionAmount"));
    }

    /** The paid amount in proportion to the minutes left. */
    private static long refundable(JsonObject o) {
        return n(o, "totalTime") <= 0 ? 0 : paid(o) * n(o, "remainTime") / n(o, "totalTime");
    }

    private static boolean canRefund(Data d, JsonObject o) {
        for (JsonObject r : d.where("serviceRefunds", "orderId", s(o, "id"))) {
            if (!s(r, "status").equals("1")) {
                return false;
            }
        }
        return s(o, "status").equals("1") && refundable(o) > 0;
    }

    private static JsonObject serviceBean(Data d, JsonObject o) {
        JsonObject b = pick(o, "id", "orderNo", "status", "ifCustomMade", "shopId", "remainTime", "totalTime", "customerCouponId",
                "reductionAmount", "createTime", "payTime", "payType", "historyList");
        JsonObject shop = d.shop(s(o, "shopId"));
        put(b, "shopName", s(shop, "shopName"));
        put(b, "rongcloudId", s(shop, "rongcloudId"));
        put(b, "totalAmount", s(o, "totalAmount"));
        put(b, "totalRealAmount", paid(o));
        put(b, "totalSum", s(o, "buyNumber"));
        put(b, "canRefund", canRefund(d, o) ? "Y" : "N");
        JsonObject details = pick(o, "serviceId", "serviceName", "serviceCoverImg", "servicePrice", "priceType", "buyNumber");
        b.add("details", details);
        b.add("detailsList", details.deepCopy());
        return b;
    }

    private static JsonElement serviceList(Server.Call c) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : c.data.where("serviceOrders", "customerId", c.myId())) {
            if (c.p("status").isEmpty() || s(o, "status").equals(c.p("status"))) {
                l.add(serviceBean(c.data, o));
            }
        }
        return Data.page(c, l, "serviceOrderList");
    }

    private static JsonElement applyServiceRefund(Server.Call c) {
        JsonObject o = serviceOrder(c, c.p("orderId"));
        if (!canRefund(c.data, o)) {
            throw new Server.Fail("该订单不能申请退款");
        }
        c.data.add("serviceRefunds", obj("customerId", c.myId(), "orderId", s(o, "id"), "status", "0", "refundType", "0",
                "refundReason", c.need("refundReason", "请输入退款原因"), "refundVoucher", c.p("refundVoucher"),
                "refuseReason", "", "refundNumber", s(o, "buyNumber"), "refundTotalAmount", refundable(o),
                "refundApplyTime", Data.now(), "refundOrderNo", ""));
        c.msg = "退款申请已提交";
        return null;
    }

    /** A service refund with its order. */
    private static JsonObject serviceRefund(Data d, JsonObject r) {
        JsonObject o = d.byId("serviceOrders", s(r, "orderId"));
        JsonObject shop = d.shop(s(o, "shopId"));
        JsonObject info = pick(r, "id", "orderId", "status", "refundType", "refundReason", "refundVoucher", "refuseReason",
                "refundNumber", "refundTotalAmount", "refundApplyTime", "refundOrderNo");
        for (String k : new String[]{"serviceId", "serviceName", "serviceCoverImg", "servicePrice", "priceType", "buyNumber",
                "shopId", "reductionAmount", "orderNo", "createTime", "payTime", "payType"}) {
            put(info, k, s(o, k));
        }
        info.add("historyList", o.get("historyList").deepCopy());
        put(info, "shopName", s(shop, "shopName"));
        put(info, "shopRongcloudId", s(shop, "rongcloudId"));
        put(info, "totalAmount", paid(o));
        put(info, "totalRealAmount", paid(o));
        return info;
    }

    private static JsonElement reviewService(Server.Call c) {
        JsonObject me = c.me();
        JsonObject o = serviceOrder(c, c.p("id"));
        String content = c.need("evaluateContent", "请留下您的评价吧");
        move(c, o, "2", "3", "评价成功");
        c.data.add("serviceReviews", obj("serviceId", s(o, "serviceId"), "orderId", s(o, "id"), "customerId", s(me, "id"),
                "customerNickname", s(me, "nickname"), "customerAvatar", s(me, "avatar"), "skuContent", "",
                "totalRate", rate(c, c.p("totalRate")), "serviceRate", rate(c, c.p("serviceRate")), "evaluateContent", content,
                "evaluateImgs", c.p("evaluateImgs"), "createTime", Data.now(), "replyList", new JsonArray()));
        return null;
    }
}

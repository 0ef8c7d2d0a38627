// Replacement server for the app's back end: the in-memory state and the shapes the screens read.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

final class Data {
    final JsonObject st;

    Data(JsonObject st) {
        this.st = st;
    }

    /** The state list of that name. */
    JsonArray a(String name) {
        if (!st.has(name)) {
            st.add(name, new JsonArray());
        }
        return st.getAsJsonArray(name);
    }

    List<JsonObject> all(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a(name)) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    /** Rows of the list whose key has the value, the last added first. */
    List<JsonObject> where(String name, String key, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : all(name)) {
            if (s(o, key).equals(value)) {
                l.add(0, o);
            }
        }
        return l;
    }

    JsonObject byId(String name, String id) {
        for (JsonObject o : all(name)) {
            if (s(o, "id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** The row, which must exist and, when customerId is given, belong to that customer. */
    JsonObject get(String name, String id, String customerId, String missing) {
        JsonObject o = byId(name, id);
        if (o == null || customerId != null && !s(o, "customerId").equals(customerId)) {
            throw new Server.Fail(missing);
        }
        return o;
    }

    JsonObject add(String name, JsonObject o) {
        if (!o.has("id")) {
            o.addProperty("id", id());
        }
        a(name).add(o);
        return o;
    }

    void remove(String name, JsonObject o) {
        a(name).remove(o);
    }

    String id() {
        long n = st.has("nextId") ? st.get("nextId").getAsLong() : 10000;
        st.addProperty("nextId", String.valueOf(n + 1));
        return String.valueOf(n);
    }

    String orderNo() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long n(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? 0 : Long.parseLong(v);
    }

    /** A number the client sent, "1000" or "1000.00". */
    static long n(String v) {
        try {
            return v.isEmpty() ? 0 : new BigDecimal(v).longValue();
        } catch (NumberFormatException e) {
            throw new Server.Fail("参数错误");
        }
    }

    static void put(JsonObject o, String k, Object v) {
        o.add(k, v instanceof JsonElement ? (JsonElement) v : new JsonPrimitive(v == null ? "" : String.valueOf(v)));
    }

    /** Key/value pairs to an object: numbers become strings, lists become arrays. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            put(o, (String) kv[i], v instanceof Collection ? arr((Collection<?>) v) : v);
        }
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) {
            a.add(o instanceof JsonElement ? (JsonElement) o : new JsonPrimitive(String.valueOf(o)));
        }
        return a;
    }

    /** Copies of the named keys of o. */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) {
            JsonElement e = o.get(k);
            r.add(k, e == null || e.isJsonNull() ? new JsonPrimitive("") : e.deepCopy());
        }
        return r;
    }

    /** One page of items: page from 1, limit 10 unless sent. */
    static JsonObject page(Server.Call c, List<JsonObject> items, String listName) {
        int page = (int) Math.max(1, n(c.p("page")));
        int limit = (int) (c.p("limit").isEmpty() ? 10 : Math.max(1, n(c.p("limit"))));
        int from = Math.min(items.size(), (page - 1) * limit);
        int total = Math.max(1, (items.size() + limit - 1) / limit);
        return obj(listName, items.subList(from, Math.min(items.size(), from + limit)), "totalPage", total,
                "totalCount", items.size());
    }

    /**
     * The pay arguments are fixed apart from the order number and the time. The WeChat Pay part
     * has a sign of "0" and a prepayid built from the order number, and the Alipay string carries
     * no sign at all. Real WeChat Pay and Alipay app-payment arguments are different: WeChat Pay
     * issues the prepayid, and both carry a signature computed over the fields. So a client
     * payment SDK would not complete a payment with these.
     */
    static JsonObject payArgs(String no, long amount) {
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        return obj("weixinPayArgs", obj("appid", "wx00000000000000", "partnerid", "1900000000", "prepayid", "wx" + no,
                        "noncestr", no, "timestamp", ts, "sign", "0"),
                "aliPayArgs", "app_id=2021000000000000&out_trade_no=" + no + "&total_amount=" + amount / 100.0);
    }

    /** What a goods order costs: goods plus freight less the coupon. */
    static long total(JsonObject order) {
        return Math.max(0, n(order, "goodsAmount") + n(order, "freightAmount") - n(order, "reductionAmount"));
    }

    JsonObject shop(String id) {
        JsonObject o = byId("shops", id);
        return o == null ? new JsonObject() : o;
    }

    /** Checks the MD5 pay password and takes the amount from the balance, writing a spend record. */
    void payByBalance(JsonObject me, String payPassword, long amount, String info) {
        if (s(me, "payPassword").isEmpty()) {
            throw new Server.Fail("请先设置支付密码");
        }
        if (!s(me, "payPassword").equalsIgnoreCase(payPassword)) {
            throw new Server.Fail("支付密码错误");
        }
        if (n(me, "balance") < amount) {
            throw new Server.Fail("余额不足");
        }
        put(me, "balance", n(me, "balance") - amount);
        record(s(me, "id"), "0", "0", info, amount, "");
    }

    void record(String customerId, String type, String status, String info, long amount, String channel) {
        add("records", obj("customerId", customerId, "type", type, "status", status, "info", info,
                "amount", amount, "channel", channel, "createTime", now()));
    }

    /** The customer's coupon as a Coupon: id is the customer coupon, couponId the shop's. */
    JsonObject coupon(JsonObject template, JsonObject mine) {
        JsonObject o = pick(template, "amount", "fullAmount", "useScene", "beginTime", "endTime", "shopId");
        put(o, "id", mine == null ? s(template, "id") : s(mine, "id"));
        put(o, "couponId", s(template, "id"));
        put(o, "shopName", s(shop(s(template, "shopId")), "shopName"));
        put(o, "status", mine == null ? "0" : s(mine, "status"));
        return o;
    }

    /** The customer's unused coupons of the shop that the amount reaches. */
    List<JsonObject> usableCoupons(String customerId, String shopId, long amount) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject mine : where("customerCoupons", "customerId", customerId)) {
            JsonObject t = byId("coupons", s(mine, "couponId"));
            if (t != null && s(mine, "status").equals("0") && s(t, "shopId").equals(shopId) && n(t, "fullAmount") <= amount) {
                l.add(coupon(t, mine));
            }
        }
        return l;
    }

    JsonObject address(JsonObject a) {
        JsonObject o = pick(a, "receiverName", "receiverPhone", "receiverAddress", "receiverDetails", "isDefault");
        o.addProperty("id", Integer.parseInt(s(a, "id")));
        return o;
    }

    JsonObject defaultAddress(String customerId) {
        List<JsonObject> l = where("addresses", "customerId", customerId);
        for (JsonObject a : l) {
            if (s(a, "isDefault").equals("Y")) {
                return a;
            }
        }
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** Copies the address fields onto an order. */
    static void setAddress(JsonObject order, JsonObject a) {
        put(order, "addressId", s(a, "id"));
        for (String k : new String[]{"receiverName", "receiverPhone", "receiverAddress", "receiverDetails"}) {
            put(order, k, s(a, k));
        }
    }

    JsonObject goodsItem(JsonObject g, String jumpType, String id, String rankInfo) {
        return obj("id", id, "goodsId", s(g, "id"), "goodsName", s(g, "name"), "goodsCoverImg", s(g, "coverImg"),
                "goodsPrice", s(g, "minPrice"), "goodsPriceOld", s(g, "maxPriceOld"), "saleTimes", s(g, "saleTimes"),
                "shopId", s(g, "shopId"), "shopName", s(shop(s(g, "shopId")), "shopName"), "labelNames", s(g, "labelNames"),
                "rankInfo", rankInfo, "jumpType", jumpType, "promotionFlag", jumpType.equals("0") ? "N" : "Y", "type", "0");
    }

    JsonObject serviceItem(JsonObject v, String jumpType, String id, String rankInfo) {
        return obj("id", id, "serviceId", s(v, "id"), "serviceName", s(v, "name"), "serviceCoverImg", s(v, "coverImg"),
                "servicePrice", s(v, "priceFirst"), "servicePriceUnit", s(v, "priceFirstUnit"),
                "servicesTimes", s(v, "servicesTimes"), "serviceStatus", s(v, "serviceStatus"), "shopId", s(v, "shopId"),
                "shopName", s(shop(s(v, "shopId")), "shopName"), "labelNames", s(v, "labelNames"), "rankInfo", rankInfo,
                "jumpType", jumpType, "promotionFlag", jumpType.equals("0") ? "N" : "Y", "type", "1");
    }

    JsonObject shopCard(String shopId) {
        JsonObject o = pick(shop(shopId), "shopName", "rongcloudId", "attestationFlag", "storeTypeName",
                "descriptionScore", "serviceScore", "logisticsScore", "serviceStatus");
        put(o, "shopId", shopId);
        put(o, "shopAvatar", s(shop(shopId), "avatar"));
        return o;
    }
}

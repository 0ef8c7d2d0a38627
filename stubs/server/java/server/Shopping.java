// Replacement server for the app's back end: favourites, coupon claims, SKUs, cart, addresses, checkout, freight, goods payment, Q&A.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Data.n;
import static server.Data.obj;
import static server.Data.pick;
import static server.Data.put;
import static server.Data.s;

final class Shopping {

    static void register(Server s) {
        s.on("GoodsServiceCollectAction/insert", Shopping::collect);
        s.on("GoodsServiceCollectAction/delete", c -> {
            String me = c.myId();
            for (JsonObject f : c.data.where("collects", "customerId", me)) {
                if (!c.p("goodsId").isEmpty() && s(f, "goodsId").equals(c.p("goodsId"))
                        || !c.p("serviceId").isEmpty() && s(f, "serviceId").equals(c.p("serviceId"))) {
                    c.data.remove("collects", f);
                }
            }
            c.msg = "已取消收藏";
            return null;
        });
        s.on("CustomerCouponAction/draw", Shopping::draw);
        s.on("GoodsSkuAction/getSkuInfo", c -> {
            JsonObject g = c.data.get("goods", c.p("goodsId"), null, "商品不存在");
            return obj("price", price(g, c.p("skuContent")), "stock", stock(g, c.p("skuContent")), "skuContent", c.p("skuContent"));
        });
        s.on("CustomerAddressAction/getDefault", c -> {
            JsonObject a = c.data.defaultAddress(c.myId());
            if (a != null) {
                return c.data.address(a);
            }
            JsonObject none = new JsonObject();
            none.addProperty("id", 0);
            return none;
        });
        s.on("CustomerAddressAction/getList", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : c.data.where("addresses", "customerId", c.myId())) {
                l.add(c.data.address(a));
            }
            return obj("list", l);
        });
        s.on("CustomerAddressAction/add", c -> {
            for (String[] f : ADDRESS) {
                c.need(f[0], f[1]);
            }
            return saveAddress(c, c.data.add("addresses", obj("customerId", c.myId(), "isDefault", "N")));
        });
        s.on("CustomerAddressAction/edit", c -> saveAddress(c, c.data.get("addresses", c.p("id"), c.myId(), "地址不存在")));
        s.on("CustomerAddressAction/setDefault", c -> {
            setDefault(c, c.data.get("addresses", c.p("id"), c.myId(), "地址不存在"));
            c.msg = "设置成功";
            return null;
        });
        s.on("CustomerAddressAction/delete", c -> {
            JsonObject a = c.data.get("addresses", c.p("id"), c.myId(), "地址不存在");
            c.data.remove("addresses", a);
            JsonObject next = c.data.defaultAddress(c.myId());
            if (next != null) {
                setDefault(c, next);
            }
            c.msg = "删除成功";
            return null;
        });
        s.on("ShoppingCartAction/add", Shopping::addToCart);
        s.on("ShoppingCartAction/getListV2", Shopping::cart);
        s.on("ShoppingCartAction/editBuyNumber", c -> {
            JsonObject row = c.data.get("cart", c.p("id"), c.myId(), "购物车商品不存在");
            long num = n(c.p("buyNumber"));
            if (num < 1) {
                throw new Server.Fail("最少选择一件");
            }
            if (num > stock(c.data.byId("goods", s(row, "goodsId")), s(row, "skuContent"))) {
                throw new Server.Fail("库存不足");
            }
            put(row, "buyNumber", num);
            c.msg = "修改成功";
            return null;
        });
        s.on("ShoppingCartAction/delete", c -> {
            for (String id : c.p("ids").split(",")) {
                JsonObject row = c.data.byId("cart", id.trim());
                if (row != null && s(row, "customerId").equals(c.myId())) {
                    c.data.remove("cart", row);
                }
            }
            c.msg = "删除成功";
            return null;
        });
        s.on("ShoppingCartAction/goodsOrderMultiGenerate", Shopping::cartCheckout);
        s.on("GoodsOrderAction/goodsOrderGenerate", Shopping::buyNow);
        s.on("GoodsOrderAction/getRealFreight", Shopping::freight);
        s.on("GoodsOrderAction/getCouponListByOrderNo", c -> {
            JsonObject o = orders(c, c.p("orderNo")).get(0);
            return obj("couponList", c.data.usableCoupons(c.myId(), s(o, "shopId"), n(o, "goodsAmount")));
        });
        s.on("GoodsOrderAction/checkCoupon", Shopping::checkCoupon);
        s.on("GoodsOrderAction/goodsOrderPay", Shopping::pay);
        s.on("GoodsProblemAction/add", c -> ask(c, "goodsId"));
        s.on("ServiceProblemAction/add", c -> ask(c, "serviceId"));
        s.on("GoodsProblemAction/getList", c -> questions(c, "goodsId"));
        s.on("ServiceProblemAction/getList", c -> questions(c, "serviceId"));
        s.on("GoodsProblemAction/getById", Shopping::question);
        s.on("ServiceProblemAction/getById", Shopping::question);
        s.on("GoodsAnswerAction/add", Shopping::answer);
        s.on("ServiceAnswerAction/add", Shopping::answer);
    }

    private static JsonElement collect(Server.Call c) {
        String me = c.myId();
        String key = c.p("goodsId").isEmpty() ? "serviceId" : "goodsId";
        c.data.get(key.equals("goodsId") ? "goods" : "services", c.p(key), null, key.equals("goodsId") ? "商品不存在" : "通讯不存在");
        boolean has = false;
        for (JsonObject f : c.data.where("collects", "customerId", me)) {
            has |= s(f, key).equals(c.p(key));
        }
        if (!has) {
            c.data.add("collects", obj("customerId", me, "goodsId", c.p("goodsId"), "serviceId",
                    key.equals("goodsId") ? "" : c.p(key), "createTime", Data.now()));
        }
        c.msg = "收藏成功";
        return null;
    }

    private static JsonElement draw(Server.Call c) {
        String me = c.myId();
        JsonObject t = c.data.get("coupons", c.p("couponId"), null, "优惠券不存在");
        for (JsonObject mine : c.data.where("customerCoupons", "customerId", me)) {
            if (s(mine, "couponId").equals(s(t, "id"))) {
                throw new Server.Fail("您已领取过该优惠券");
            }
        }
        if (n(t, "stock") <= 0) {
            throw new Server.Fail("优惠券已领完");
        }
        put(t, "stock", n(t, "stock") - 1);
        c.data.add("customerCoupons", obj("customerId", me, "couponId", s(t, "id"), "status", "0", "createTime", Data.now()));
        c.msg = "领取成功";
        return null;
    }

    static String price(JsonObject g, String sku) {
        JsonObject skus = g.getAsJsonObject("skus");
        return skus != null && skus.has(sku) ? s(skus.getAsJsonObject(sku), "price") : s(g, "minPrice");
    }

    static long stock(JsonObject g, String sku) {
        JsonObject skus = g.getAsJsonObject("skus");
        return skus != null && skus.has(sku) ? n(skus.getAsJsonObject(sku), "stock") : n(g, "stock");
    }

    private static void setDefault(Server.Call c, JsonObject a) {
        for (JsonObject o : c.data.where("addresses", "customerId", s(a, "customerId"))) {
            put(o, "isDefault", o == a ? "Y" : "N");
        }
    }

    private static final String[][] ADDRESS = {{"receiverName", "请输入收货人"}, {"receiverPhone", "请输入联系电话"},
            {"receiverAddress", "请选择所在地区"}, {"receiverDetails", "请输入详细地址"}};

    private static JsonElement saveAddress(Server.Call c, JsonObject a) {
        for (String[] f : ADDRESS) {
            if (!c.p(f[0]).isEmpty()) {
                put(a, f[0], c.p(f[0]));
            }
        }
        if (c.p("isDefault").equals("Y") || c.data.where("addresses", "customerId", s(a, "customerId")).size() == 1) {
            setDefault(c, a);
        }
        c.msg = "保存成功";
        return c.data.address(a);
    }

    private static JsonElement addToCart(Server.Call c) {
        String me = c.myId();
        JsonObject g = c.data.get("goods", c.p("id"), null, "商品不存在");
        long num = Math.max(1, n(c.p("buyNumber")));
        JsonObject row = null;
        for (JsonObject o : c.data.where("cart", "customerId", me)) {
            if (s(o, "goodsId").equals(s(g, "id")) && s(o, "skuContent").equals(c.p("skuContent"))) {
                row = o;
            }
        }
        long total = num + (row == null ? 0 : n(row, "buyNumber"));
        if (total > stock(g, c.p("skuContent"))) {
            throw new Server.Fail("库存不足");
        }
        if (row == null) {
            c.data.add("cart", obj("customerId", me, "goodsId", s(g, "id"), "skuContent", c.p("skuContent"), "buyNumber", total));
        } else {
            put(row, "buyNumber", total);
        }
        c.msg = "加入购物车成功";
        return null;
    }

    private static JsonObject cartLine(Data d, JsonObject row) {
        JsonObject g = d.byId("goods", s(row, "goodsId"));
        return obj("id", s(row, "id"), "goodsId", s(g, "id"), "goodsName", s(g, "name"), "goodsImg", s(g, "coverImg"),
                "goodsCoverImg", s(g, "coverImg"), "goodsPrice", price(g, s(row, "skuContent")),
                "skuContent", s(row, "skuContent"), "buyNumber", s(row, "buyNumber"));
    }

    private static JsonElement cart(Server.Call c) {
        Map<String, List<JsonObject>> byShop = new LinkedHashMap<>();
        for (JsonObject row : c.data.where("cart", "customerId", c.myId())) {
            String shopId = s(c.data.byId("goods", s(row, "goodsId")), "shopId");
            byShop.computeIfAbsent(shopId, k -> new ArrayList<>()).add(cartLine(c.data, row));
        }
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byShop.entrySet()) {
            l.add(obj("shopId", e.getKey(), "shopName", s(c.data.shop(e.getKey()), "shopName"), "shoppingCart", e.getValue()));
        }
        return obj("list", l);
    }

    /** A new unpaid goods order of one shop, sent to the default address if there is one. */
    static JsonObject newOrder(Server.Call c, String shopId, List<JsonObject> details, String recommend, String freight) {
        long amount = 0;
        for (JsonObject line : details) {
            amount += n(line, "goodsPrice") * n(line, "buyNumber");
            put(line, "id", s(line, "id").isEmpty() ? c.data.id() : s(line, "id"));
        }
        JsonObject o = obj("orderNo", c.data.orderNo(), "customerId", c.myId(), "shopId", shopId, "status", "0",
                "ifCustomMade", "N", "customId", "", "goodsAmount", amount, "freightAmount", freight, "reductionAmount", "0",
                "customerCouponId", "", "createTime", Data.now(), "payTime", "", "payType", "", "recommendCustomerId", recommend,
                "addressId", "", "receiverName", "", "receiverPhone", "", "receiverAddress", "", "receiverDetails", "", "details", details);
        JsonObject a = c.data.defaultAddress(c.myId());
        if (a != null) {
            Data.setAddress(o, a);
        }
        return c.data.add("goodsOrders", o);
    }

    private static JsonObject detailLine(JsonObject g, String sku, long num) {
        return obj("goodsId", s(g, "id"), "goodsName", s(g, "name"), "goodsCoverImg", s(g, "coverImg"),
                "goodsPrice", price(g, sku), "skuContent", sku, "buyNumber", num);
    }

    private static void withAddress(Server.Call c, JsonObject d) {
        JsonObject a = c.data.defaultAddress(c.myId());
        if (a != null) {
            d.add("defaultAddress", c.data.address(a));
        }
    }

    private static JsonElement cartCheckout(Server.Call c) {
        String me = c.myId();
        Map<String, List<JsonObject>> byShop = new LinkedHashMap<>();
        Map<String, Long> freight = new LinkedHashMap<>();
        List<JsonObject> rows = new ArrayList<>();
        for (String id : c.p("ids").split(",")) {
            JsonObject row = c.data.byId("cart", id.trim());
            if (row == null || !s(row, "customerId").equals(me)) {
                continue;
            }
            JsonObject g = c.data.byId("goods", s(row, "goodsId"));
            if (n(row, "buyNumber") > stock(g, s(row, "skuContent"))) {
                throw new Server.Fail(s(g, "name") + "库存不足");
            }
            byShop.computeIfAbsent(s(g, "shopId"), k -> new ArrayList<>()).add(detailLine(g, s(row, "skuContent"), n(row, "buyNumber")));
            freight.merge(s(g, "shopId"), n(g, "freight"), Math::max);
            rows.add(row);
        }
        for (JsonObject row : rows) {
            c.data.remove("cart", row);
        }
        if (byShop.isEmpty()) {
            throw new Server.Fail("请选择商品");
        }
        List<JsonObject> orders = new ArrayList<>();
        long total = 0;
        for (Map.Entry<String, List<JsonObject>> e : byShop.entrySet()) {
            JsonObject o = newOrder(c, e.getKey(), e.getValue(), "", String.valueOf(freight.get(e.getKey())));
            total += Data.total(o);
            List<JsonObject> lines = new ArrayList<>();
            for (JsonObject line : e.getValue()) {
                lines.add(obj("coverImg", s(line, "goodsCoverImg"), "goodsName", s(line, "goodsName"),
                        "skuContent", s(line, "skuContent"), "price", s(line, "goodsPrice"), "buyNumber", s(line, "buyNumber")));
            }
            orders.add(obj("id", s(o, "id"), "orderNo", s(o, "orderNo"), "shopId", e.getKey(),
                    "shopName", s(c.data.shop(e.getKey()), "shopName"), "freight", s(o, "freightAmount"),
                    "goodsAmount", s(o, "goodsAmount"), "reduceAmount", "0", "couponId", "", "details", lines));
        }
        JsonObject d = obj("totalAmount", total, "orderList", orders);
        withAddress(c, d);
        c.msg = "订单已生成";
        return d;
    }

    private static JsonElement buyNow(Server.Call c) {
        String me = c.myId();
        JsonObject g = c.data.get("goods", c.p("goodsId"), null, "商品不存在");
        long num = Math.max(1, n(c.p("buyNumber")));
        if (num > stock(g, c.p("skuContent"))) {
            throw new Server.Fail("库存不足");
        }
        List<JsonObject> lines = new ArrayList<>();
        lines.add(detailLine(g, c.p("skuContent"), num));
        JsonObject o = newOrder(c, s(g, "shopId"), lines, c.p("recommendCustomerId"), s(g, "freight"));
        JsonObject info = obj("id", s(o, "id"), "orderNo", s(o, "orderNo"), "shopId", s(g, "shopId"),
                "shopName", s(c.data.shop(s(g, "shopId")), "shopName"), "coverImg", s(g, "coverImg"), "goodsName", s(g, "name"),
                "skuContent", c.p("skuContent"), "price", price(g, c.p("skuContent")), "buyNumber", num,
                "freight", s(o, "freightAmount"), "goodsAmount", s(o, "goodsAmount"), "totalAmount", Data.total(o),
                "couponList", c.data.usableCoupons(me, s(g, "shopId"), n(o, "goodsAmount")));
        JsonObject d = obj("orderInfo", info);
        withAddress(c, d);
        c.msg = "订单已生成";
        return d;
    }

    /** The customer's unpaid orders named in the comma-joined orderNo. */
    static List<JsonObject> orders(Server.Call c, String orderNos) {
        String me = c.myId();
        List<JsonObject> l = new ArrayList<>();
        for (String no : orderNos.split(",")) {
            for (JsonObject o : c.data.where("goodsOrders", "customerId", me)) {
                if (s(o, "orderNo").equals(no.trim())) {
                    if (!s(o, "status").equals("0")) {
                        throw new Server.Fail("订单状态已改变");
                    }
                    l.add(o);
                }
            }
        }
        if (l.isEmpty()) {
            throw new Server.Fail("订单不存在");
        }
        return l;
    }

    private static void setAddress(Server.Call c, List<JsonObject> orders) {
        if (!c.p("addressId").isEmpty()) {
            JsonObject a = c.data.get("addresses", c.p("addressId"), c.myId(), "地址不存在");
            for (JsonObject o : orders) {
                Data.setAddress(o, a);
            }
        }
    }

    /** Freight per order; the total leaves out coupons, which the client takes off itself. */
    private static JsonElement freight(Server.Call c) {
        List<JsonObject> orders = orders(c, c.p("orderNo"));
        setAddress(c, orders);
        List<JsonObject> l = new ArrayList<>();
        long total = 0;
        for (JsonObject o : orders) {
            l.add(obj("orderNo", s(o, "orderNo"), "freight", s(o, "freightAmount")));
            total += n(o, "goodsAmount") + n(o, "freightAmount");
        }
        return obj("freightList", l, "totalAmount", total);
    }

    private static JsonElement checkCoupon(Server.Call c) {
        JsonObject o = orders(c, c.p("orderNo")).get(0);
        String id = c.p("couponId");
        put(o, "customerCouponId", "");
        put(o, "reductionAmount", "0");
        if (!id.isEmpty()) {
            for (JsonObject cp : c.data.usableCoupons(c.myId(), s(o, "shopId"), n(o, "goodsAmount"))) {
                if (s(cp, "id").equals(id) || s(cp, "couponId").equals(id)) {
                    put(o, "customerCouponId", s(cp, "id"));
                    put(o, "reductionAmount", s(cp, "amount"));
                }
            }
            if (s(o, "customerCouponId").isEmpty()) {
                throw new Server.Fail("优惠券不可用");
            }
        }
        c.msg = "已使用优惠券";
        return obj("totalAmount", Data.total(o));
    }

    private static JsonElement pay(Server.Call c) {
        JsonObject me = c.me();
        List<JsonObject> orders = orders(c, c.p("orderNo"));
        setAddress(c, orders);
        long total = 0;
        for (JsonObject o : orders) {
            if (s(o, "addressId").isEmpty()) {
                throw new Server.Fail("请先选择收货地址");
            }
            total += Data.total(o);
        }
        switch (c.p("payType")) {
            case "0":
                c.data.payByBalance(me, c.p("payPassword"), total, "购买商品");
                for (JsonObject o : orders) {
                    put(o, "status", "1");
                    put(o, "payTime", Data.now());
                    put(o, "payType", "0");
                    useCoupon(c.data, s(o, "customerCouponId"));
                }
                c.msg = "支付成功";
                return null;
            case "1":
            case "2":
                c.msg = "请完成支付";
                return Data.payArgs(s(orders.get(0), "orderNo"), total);
            default:
                throw new Server.Fail("请选择支付方式");
        }
    }

    static void useCoupon(Data d, String customerCouponId) {
        JsonObject cp = d.byId("customerCoupons", customerCouponId);
        if (cp != null) {
            put(cp, "status", "1");
        }
    }

    private static JsonElement ask(Server.Call c, String key) {
        JsonObject me = c.me();
        String target = c.p(key).isEmpty() ? c.p("id") : c.p(key);
        c.data.get(key.equals("goodsId") ? "goods" : "services", target, null, key.equals("goodsId") ? "商品不存在" : "通讯不存在");
        c.data.add("problems", obj(key, target, "customerId", s(me, "id"), "nickname", s(me, "nickname"),
                "avatar", s(me, "avatar"), "createTime", Data.now(), "reqContent", c.need("reqContent", "请输入您要咨询的问题"),
                "goodsAnswer", new JsonArray()));
        c.msg = "提问成功";
        return null;
    }

    private static JsonElement questions(Server.Call c, String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject q : c.data.where("problems", key, c.p("id").isEmpty() ? c.p(key) : c.p("id"))) {
            l.add(pick(q, "id", "reqContent", "nickname", "avatar", "createTime", "goodsAnswer"));
        }
        return obj("list", l);
    }

    private static JsonElement question(Server.Call c) {
        JsonObject q = c.data.get("problems", c.p("id"), null, "问题不存在");
        JsonObject o = pick(q, "id", "nickname", "avatar", "createTime", "goodsAnswer");
        put(o, "goodsProblem", s(q, "reqContent"));
        return obj("list", o);
    }

    private static JsonElement answer(Server.Call c) {
        JsonObject me = c.me();
        JsonObject q = c.data.get("problems", c.p("problemId"), null, "问题不存在");
        q.getAsJsonArray("goodsAnswer").add(obj("nickname", s(me, "nickname"), "avatar", s(me, "avatar"),
                "createTime", Data.now(), "respContent", c.need("respContent", "请输入您的回答")));
        c.msg = "回答成功";
        return null;
    }
}

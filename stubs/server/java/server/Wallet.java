// Replacement server for the app's back end: balance, recharge, withdraw, records, commission, payout accounts, bank cards, my coupons, favourites, history, texts.
package server;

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

final class Wallet {

    static void register(Server s) {
        s.on("CustomerAction/recharge", c -> {
            c.me();
            long amount = n(c.p("amount"));
            if (amount <= 0) {
                throw new Server.Fail("金额不得小于0");
            }
            if (!c.p("payType").matches("[01]")) {
                throw new Server.Fail("请选择支付方式");
            }
            c.msg = "请完成支付";
            return Data.payArgs(c.data.orderNo(), amount);
        });
        s.on("CustomerAction/withdraw", c -> {
            JsonObject me = c.me();
            long amount = amount(c, n(me, "balance"), "余额不足");
            if (!s(me, "payPassword").equalsIgnoreCase(c.p("payPassword")) || c.p("payPassword").isEmpty()) {
                throw new Server.Fail("支付密码错误");
            }
            put(me, "balance", n(me, "balance") - amount);
            c.data.record(s(me, "id"), "2", "0", "余额提现", amount, "");
            c.msg = "提现申请已提交";
            return null;
        });
        s.on("PublicAction/getReceivePromotion", c -> obj("str", s(c.data.st.getAsJsonObject("texts"), "receivePromotion")));
        s.on("PlatIntroductionAction/getPlatInfo", c -> obj("content", s(c.data.st.getAsJsonObject("texts"), "plat")));
        s.on("CustomerAccountRecordAction/getBalanceInfoList", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : c.data.where("records", "customerId", c.myId())) {
                l.add(pick(r, "id", "type", "info", "createTime", "amount", "status"));
            }
            return obj("list", l);
        });
        s.on("CustomerAccountRecordAction/getRechargeList", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : c.data.where("records", "customerId", c.myId())) {
                if (s(r, "type").matches("[14]")) {
                    l.add(obj("id", s(r, "id"), "type", s(r, "type").equals("4") ? "3" : s(r, "channel"),
                            "createTime", s(r, "createTime"), "amount", s(r, "amount")));
                }
            }
            return obj("list", l);
        });
        s.on("CustomerCommissionInfoAction/getList", c -> {
            JsonObject me = c.me();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : c.data.where("commissions", "customerId", s(me, "id"))) {
                l.add(pick(r, "id", "type", "createTime", "amount"));
            }
            JsonObject d = Data.page(c, l, "list");
            put(d, "commission", s(me, "commission"));
            return d;
        });
        s.on("CustomerAccountAction/commissionWithdraw", c -> {
            JsonObject me = c.me();
            long amount = amount(c, n(me, "commission"), "佣金不足");
            put(me, "commission", n(me, "commission") - amount);
            put(me, "balance", n(me, "balance") + amount);
            c.data.add("commissions", obj("customerId", s(me, "id"), "type", "1", "amount", amount, "createTime", Data.now()));
            c.data.record(s(me, "id"), "4", "1", "佣金提现到余额", amount, "");
            c.msg = "提现成功";
            return null;
        });
        s.on("CustomerAccountAction/getAccountInfo", c -> obj("info", pick(c.me(), "wx", "aliPay", "realName")));
        s.on("CustomerAccountAction/saveAccountInfo", c -> {
            JsonObject me = c.me();
            put(me, "realName", c.need("realName", "请输入姓名"));
            if (!c.p("aliPay").isEmpty()) {
                put(me, "aliPay", c.p("aliPay"));
            } else {
                put(me, "wx", c.need("wx", "请输入账号"));
            }
            c.msg = "保存成功";
            return null;
        });
        s.on("CustomerBankCardAction/getList", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : c.data.where("bankCards", "customerId", c.myId())) {
                l.add(pick(b, "id", "bankName", "bankNo", "realName"));
            }
            return obj("list", l);
        });
        s.on("CustomerBankCardAction/findById", c -> obj("info",
                pick(c.data.get("bankCards", c.p("id"), c.myId(), "银行卡不存在"), "id", "bankName", "bankNo", "realName")));
        s.on("CustomerBankCardAction/add", c -> saveCard(c, c.data.add("bankCards", obj("customerId", c.myId()))));
        s.on("CustomerBankCardAction/edit", c -> saveCard(c, c.data.get("bankCards", c.p("id"), c.myId(), "银行卡不存在")));
        s.on("CustomerBankCardAction/delete", c -> {
            c.data.remove("bankCards", c.data.get("bankCards", c.p("id"), c.myId(), "银行卡不存在"));
            c.msg = "删除成功";
            return null;
        });
        s.on("CustomerCouponAction/getList", Wallet::myCoupons);
        s.on("GoodsServiceCollectAction/getList", Wallet::favourites);
        s.on("ShopAction/getShopCollectList", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : c.data.where("shopCollects", "customerId", c.myId())) {
                JsonObject sh = c.data.shop(s(f, "shopId"));
                l.add(obj("id", s(f, "id"), "shopId", s(sh, "id"), "collectName", s(sh, "shopName"), "collecCoverImg", s(sh, "avatar"),
                        "descriptionScore", s(sh, "descriptionScore"), "serviceScore", s(sh, "serviceScore"),
                        "logisticsScore", s(sh, "logisticsScore")));
            }
            return Data.page(c, l, "list");
        });
        s.on("GoodsServiceHistoryAction/insert", c -> {
            String me = c.myId();
            String key = c.p("goodsId").isEmpty() ? "serviceId" : "goodsId";
            for (JsonObject h : c.data.where("history", "customerId", me)) {
                if (s(h, key).equals(c.p(key))) {
                    c.data.remove("history", h);
                }
            }
            c.data.add("history", obj("customerId", me, "goodsId", c.p("goodsId"),
                    "serviceId", key.equals("goodsId") ? "" : c.p("serviceId"), "createTime", Data.now()));
            return null;
        });
        s.on("GoodsServiceHistoryAction/getList", Wallet::history);
        s.on("GoodsServiceHistoryAction/delete", c -> {
            for (String id : c.p("ids").split(",")) {
                JsonObject h = c.data.byId("history", id.trim());
                if (h != null && s(h, "customerId").equals(c.myId())) {
                    c.data.remove("history", h);
                }
            }
            c.msg = "删除成功";
            return null;
        });
    }

    private static long amount(Server.Call c, long max, String tooMuch) {
        long amount = n(c.p("amount"));
        if (amount <= 0) {
            throw new Server.Fail("请输入有效提现金额");
        }
        if (amount > max) {
            throw new Server.Fail(tooMuch);
        }
        return amount;
    }

    private static JsonElement saveCard(Server.Call c, JsonObject card) {
        for (String k : new String[]{"bankName", "bankNo", "realName"}) {
            if (!c.p(k).isEmpty() || !card.has(k)) {
                put(card, k, c.p(k));
            }
        }
        if (s(card, "bankNo").isEmpty()) {
            c.data.remove("bankCards", card);
            throw new Server.Fail("请输入银行卡号");
        }
        c.msg = "保存成功";
        return obj("id", s(card, "id"));
    }

    private static JsonElement myCoupons(Server.Call c) {
        Map<String, List<JsonObject>> byShop = new LinkedHashMap<>();
        for (JsonObject mine : c.data.where("customerCoupons", "customerId", c.myId())) {
            JsonObject t = c.data.byId("coupons", s(mine, "couponId"));
            if (c.p("status").isEmpty() || s(mine, "status").equals(c.p("status"))) {
                byShop.computeIfAbsent(s(t, "shopId"), k -> new ArrayList<>()).add(c.data.coupon(t, mine));
            }
        }
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byShop.entrySet()) {
            JsonObject sh = c.data.shop(e.getKey());
            l.add(obj("shopId", e.getKey(), "shopName", s(sh, "shopName"), "avatar", s(sh, "avatar"), "couponList", e.getValue()));
        }
        return obj("list", l);
    }

    /** A favourite or history row: name, cover, sales, price and, for a service, its minutes. */
    private static JsonObject item(Data d, JsonObject row, String prefix) {
        boolean goods = !s(row, "goodsId").isEmpty();
        JsonObject o = goods ? d.byId("goods", s(row, "goodsId")) : d.byId("services", s(row, "serviceId"));
        return obj("id", s(row, "id"), "goodsId", s(row, "goodsId"), "serviceId", goods ? "" : s(row, "serviceId"),
                prefix + "Name", s(o, "name"), prefix + "CoverImg", s(o, "coverImg"),
                prefix + "SaleTimes", s(o, goods ? "saleTimes" : "servicesTimes"), "price", s(o, goods ? "minPrice" : "priceFirst"),
                "unit", goods ? "" : s(o, "priceFirstUnit"), "shopName", s(d.shop(s(o, "shopId")), "shopName"));
    }

    private static JsonElement favourites(Server.Call c) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject f : c.data.where("collects", "customerId", c.myId())) {
            l.add(item(c.data, f, "collect"));
        }
        return obj("list", l);
    }

    /** Browsing history by day, newest first; a page holds up to 10 days. */
    private static JsonElement history(Server.Call c) {
        Map<String, List<JsonObject>> byDay = new LinkedHashMap<>();
        for (JsonObject h : c.data.where("history", "customerId", c.myId())) {
            byDay.computeIfAbsent(s(h, "createTime").substring(0, 10), k -> new ArrayList<>()).add(item(c.data, h, "history"));
        }
        List<JsonObject> days = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byDay.entrySet()) {
            days.add(obj("createTime", e.getKey(), "infoList", e.getValue()));
        }
        return Data.page(c, days, "list");
    }
}

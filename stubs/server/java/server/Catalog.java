// Replacement server for the app's back end: categories, goods and service lists and details with promotions, search, rankings, booth images, activities, reviews, notices.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.ToLongFunction;

import static server.Data.obj;
import static server.Data.page;
import static server.Data.pick;
import static server.Data.put;
import static server.Data.s;

final class Catalog {

    static void register(Server s) {
        s.on("GoodsFirstTypeAction/getList", Catalog::goodsTypes);
        s.on("GoodsSecondTypeAction/getListByPid", c -> types(c, "goodsTypes2", c.p("pid")));
        s.on("GoodsThirdTypeAction/getListByPid", c -> types(c, "goodsTypes3", c.p("pid")));
        s.on("GoodsSecondTypeAction/getAllChildListByPid", Catalog::allChildren);
        s.on("ServiceFirstTypeAction/getList", c -> types(c, "serviceTypes1", null));
        s.on("ServiceSecondTypeAction/getListByPid", c -> types(c, "serviceTypes2", c.p("pid")));
        s.on("GoodsAction/getList", Catalog::goodsList);
        s.on("ServiceAction/getList", Catalog::serviceList);
        s.on("GoodsAction/getInfoById", c -> detail(c, "goods", c.p("id")));
        s.on("ServiceAction/getInfoById", c -> detail(c, "services", c.p("id")));
        s.on("ScenePromotionAction/getDetails", Catalog::promotionDetail);
        s.on("RankPromotionAction/getDetails", Catalog::promotionDetail);
        s.on("BoothPromotionAction/getDetails", c -> {
            JsonObject b = c.data.get("booths", c.p("boothPromotionId"), null, "推广不存在");
            return s(b, "type").equals("0") ? detail(c, "goods", s(b, "goodsId")) : detail(c, "services", s(b, "serviceId"));
        });
        s.on("BoothPromotionAction/getBoothImg", Catalog::boothImg);
        s.on("ScenePromotionAction/getSceneList", Catalog::sceneList);
        s.on("RankPromotionAction/getRankList", Catalog::rankList);
        s.on("MarketingActivityAction/getActivityList", Catalog::activityList);
        s.on("MarketingActivityAction/getListByActivityId", Catalog::activityItems);
        s.on("PublicAction/getRecommendList", c -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject g : sorted(c.data.all("goods"), "saleTimes", false)) {
                items.add(c.data.goodsItem(g, "0", s(g, "id"), ""));
            }
            return page(c, items, "list");
        });
        s.on("GoodsEvaluateAction/getListByGoodsId", c -> reviews(c, "goodsReviews", "goodsId"));
        s.on("ServiceEvaluateAction/getListByServiceId", c -> reviews(c, "serviceReviews", "serviceId"));
        s.on("CustomerSearchAction/add", Catalog::addSearch);
        s.on("CustomerSearchAction/getList", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : c.data.where("searches", "customerId", c.myId())) {
                if (s(o, "type").equals(c.p("type"))) {
                    l.add(pick(o, "id", "content", "type"));
                }
            }
            return obj("list", l);
        });
        s.on("CustomerSearchAction/del", c -> {
            c.data.remove("searches", c.data.get("searches", c.p("id"), c.myId(), "记录不存在"));
            c.msg = "删除成功";
            return null;
        });
        s.on("CustomerNoticeInfoAction/getList", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : c.data.where("notices", "customerId", c.myId())) {
                l.add(o.deepCopy());
            }
            return obj("list", l);
        });
        s.on("CustomerNoticeInfoAction/getDetails", c -> {
            JsonObject o = c.data.get("notices", c.p("id"), c.myId(), "消息不存在");
            put(o, "ifRead", "Y");
            return o.deepCopy();
        });
    }

    static JsonObject cate(JsonObject o) {
        return obj("id", s(o, "id"), "name", s(o, "name"), "icon", s(o, "icon"), "imgUrl", s(o, "icon"));
    }

    private static JsonElement types(Server.Call c, String list, String pid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : c.data.all(list)) {
            if (pid == null || s(o, "pid").equals(pid)) {
                l.add(cate(o));
            }
        }
        return obj("list", l);
    }

    private static JsonElement goodsTypes(Server.Call c) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : c.data.all("goodsTypes1")) {
            boolean used = c.p("shopId").isEmpty();
            for (JsonObject g : c.data.where("goods", "shopId", c.p("shopId"))) {
                used |= s(g, "type1").equals(s(t, "id"));
            }
            if (used) {
                l.add(cate(t));
            }
        }
        return obj("list", l);
    }

    private static JsonElement allChildren(Server.Call c) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : c.data.where("goodsTypes2", "pid", c.p("pid"))) {
            JsonObject t = cate(o);
            List<JsonObject> children = new ArrayList<>();
            for (JsonObject child : c.data.all("goodsTypes3")) {
                if (s(child, "pid").equals(s(o, "id"))) {
                    children.add(cate(child));
                }
            }
            t.add("childList", Data.arr(children));
            l.add(0, t);
        }
        return obj("list", l);
    }

    private static long price(String v) {
        try {
            return v.isEmpty() ? 0 : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether the row passes the shared filters: shop, name and price range (max 0 = none). */
    private static boolean passes(Server.Call c, JsonObject o, String priceKey) {
        long p = Data.n(o, priceKey);
        long max = price(c.p("maxPrice"));
        return (c.p("shopId").isEmpty() || s(o, "shopId").equals(c.p("shopId")))
                && s(o, "name").contains(c.p("searchName"))
                && p >= price(c.p("minPrice")) && (max <= 0 || p <= max);
    }

    private static boolean is(Server.Call c, JsonObject o, String param, String key) {
        return c.p(param).isEmpty() || s(o, key).equals(c.p(param));
    }

    static List<JsonObject> sorted(List<JsonObject> l, String key, boolean asc) {
        return sorted(l, o -> Data.n(o, key), asc);
    }

    static List<JsonObject> sorted(List<JsonObject> l, ToLongFunction<JsonObject> key, boolean asc) {
        List<JsonObject> r = new ArrayList<>(l);
        Comparator<JsonObject> cmp = Comparator.comparingLong(key);
        r.sort(asc ? cmp : cmp.reversed());
        return r;
    }

    private static List<JsonObject> sortBy(Server.Call c, List<JsonObject> l, String priceKey, String... keys) {
        String f = c.p("sortFiled").equals("minPrice") ? priceKey : c.p("sortFiled");
        for (String k : keys) {
            if (k.equals(f)) {
                return sorted(l, f, c.p("sort").equals("asc"));
            }
        }
        return l;
    }

    private static JsonElement goodsList(Server.Call c) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : c.data.all("goods")) {
            if (is(c, g, "firstTypeId", "type1") && is(c, g, "secondTypeId", "type2") && is(c, g, "thirdTypeId", "type3")
                    && passes(c, g, "minPrice")) {
                l.add(g);
            }
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject g : sortBy(c, l, "minPrice", "minPrice", "saleTimes")) {
            items.add(c.data.goodsItem(g, "0", s(g, "id"), ""));
        }
        return page(c, items, "list");
    }

    private static JsonElement serviceList(Server.Call c) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : c.data.all("services")) {
            if (is(c, v, "firstTypeId", "type1") && is(c, v, "secondTypeId", "type2") && is(c, v, "serviceStatus", "serviceStatus")
                    && passes(c, v, "priceFirst")) {
                l.add(v);
            }
        }
        JsonObject me = c.meOrNull();
        boolean near = c.p("sortFiled").equals("distance") && !s(me, "latitude").isEmpty();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject v : near ? sorted(l, o -> far(c.data.shop(s(o, "shopId")), me), true)
                : sortBy(c, l, "priceFirst", "priceFirst", "servicesTimes")) {
            items.add(c.data.serviceItem(v, "0", s(v, "id"), ""));
        }
        return page(c, items, "list");
    }

    /** The shop's distance in metres from the customer's last reported place, on a flat map (fine for the order). */
    private static long far(JsonObject shop, JsonObject me) {
        double lat = Double.parseDouble(s(me, "latitude"));
        double dx = (Double.parseDouble(s(shop, "longitude")) - Double.parseDouble(s(me, "longitude"))) * Math.cos(Math.toRadians(lat));
        return Math.round(Math.hypot(dx, Double.parseDouble(s(shop, "latitude")) - lat) * 111195);
    }

    private static JsonElement promotionDetail(Server.Call c) {
        return c.p("goodsId").isEmpty() ? detail(c, "services", c.p("serviceId")) : detail(c, "goods", c.p("goodsId"));
    }

    /** A goods or service detail with its shop, the shop's other items and recommendations. */
    private static JsonElement detail(Server.Call c, String list, String id) {
        boolean goods = list.equals("goods");
        JsonObject o = c.data.get(list, id, null, goods ? "商品不存在" : "通讯不存在");
        JsonObject me = c.meOrNull();
        String key = goods ? "goodsId" : "serviceId";
        JsonObject bean = o.deepCopy();
        bean.remove("skus");
        boolean collected = false;
        for (JsonObject f : c.data.all("collects")) {
            collected |= me != null && s(f, "customerId").equals(s(me, "id")) && s(f, key).equals(id);
        }
        put(bean, "isCollect", collected ? "Y" : "N");
        put(bean, "shopName", s(c.data.shop(s(o, "shopId")), "shopName"));
        put(bean, "promotionFlag", c.p("promotionFlag").isEmpty() ? "N" : c.p("promotionFlag"));
        List<String> questions = new ArrayList<>();
        for (JsonObject q : c.data.where("problems", key, id)) {
            questions.add(s(q, "reqContent"));
        }
        bean.add("problemList", Data.arr(questions));
        JsonObject shopInfo = c.data.shopCard(s(o, "shopId"));
        List<JsonObject> alliance = new ArrayList<>();
        List<JsonObject> recommend = new ArrayList<>();
        for (JsonObject other : sorted(c.data.all(list), goods ? "saleTimes" : "servicesTimes", false)) {
            boolean same = s(other, "shopId").equals(s(o, "shopId"));
            List<JsonObject> to = same ? alliance : recommend;
            if (s(other, "id").equals(id) || to.size() >= (same ? 4 : 6)) {
                continue;
            }
            to.add(goods ? obj("id", s(other, "id"), "goodsId", s(other, "id"), "goodsName", s(other, "name"),
                    "goodsCoverImg", s(other, "coverImg"), "goodsMinPrice", s(other, "minPrice"), "jumpType", "0", "promotionFlag", "N")
                    : obj("id", s(other, "id"), "goodsId", "", "name", s(other, "name"), "coverImg", s(other, "coverImg"),
                    "priceFirst", s(other, "priceFirst"), "priceFirstUnit", s(other, "priceFirstUnit"), "jumpType", "0", "promotionFlag", "N"));
        }
        JsonObject d = obj("bean", bean, "shopInfo", shopInfo, "allianceList", alliance, "recommendList", recommend);
        if (!goods && me != null) {
            for (JsonObject so : c.data.where("serviceOrders", "customerId", s(me, "id"))) {
                if (s(so, "serviceId").equals(id) && s(so, "status").equals("1") && Data.n(so, "remainTime") > 0) {
                    d.add("ifBuyed", obj("orderId", s(so, "id"), "remainTime", s(so, "remainTime")));
                }
            }
        }
        return d;
    }

    private static JsonElement boothImg(Server.Call c) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : c.data.all("booths")) {
            if (c.p("imgType").isEmpty() || s(b, "imgType").equals(c.p("imgType"))) {
                JsonObject o = pick(b, "id", "imgUrl", "type", "goodsId", "serviceId", "ifDefault");
                put(o, "boothPromotionId", s(b, "id"));
                put(o, "jumpType", "2");
                l.add(o);
            }
        }
        return obj("list", l);
    }

    private static JsonElement sceneList(Server.Call c) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject sc : c.data.where("scenes", "type", c.p("type").isEmpty() ? "0" : c.p("type"))) {
            if (s(sc, "type").equals("0")) {
                items.add(0, c.data.goodsItem(c.data.byId("goods", s(sc, "targetId")), "1", s(sc, "id"), ""));
            } else {
                items.add(0, c.data.serviceItem(c.data.byId("services", s(sc, "targetId")), "1", s(sc, "id"), ""));
            }
        }
        return page(c, items, "list");
    }

    /** All three rankings at once: rankType 1 and 2 by sales, 3 by praise (reviews rated 4 or 5). */
    private static JsonElement rankList(Server.Call c) {
        boolean byPraise = c.p("rankType").equals("3");
        List<JsonObject> goodsList = new ArrayList<>();
        for (JsonObject g : sorted(c.data.all("goods"), byPraise ? o -> praise(c, "goodsReviews", "goodsId", o)
                : o -> Data.n(o, "saleTimes"), false)) {
            goodsList.add(c.data.goodsItem(g, "3", s(g, "id"), "TOP" + (goodsList.size() + 1)));
        }
        List<JsonObject> serviceList = new ArrayList<>();
        for (JsonObject v : sorted(c.data.all("services"), byPraise ? o -> praise(c, "serviceReviews", "serviceId", o)
                : o -> Data.n(o, "servicesTimes"), false)) {
            serviceList.add(c.data.serviceItem(v, "3", s(v, "id"), "TOP" + (serviceList.size() + 1)));
        }
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject sh : sorted(c.data.all("shops"), "totalSales", false)) {
            JsonObject o = pick(sh, "id", "shopName", "avatar", "level", "serviceTimes", "totalSales");
            put(o, "shopId", s(sh, "id"));
            shops.add(o);
        }
        JsonObject d = page(c, goodsList, "goodsList");
        JsonObject v = page(c, serviceList, "serviceList");
        JsonObject sh = page(c, shops, "shopInfoList");
        d.add("serviceList", v.get("serviceList"));
        d.add("shopInfoList", sh.get("shopInfoList"));
        int total = Math.max(d.get("totalPage").getAsInt(), Math.max(v.get("totalPage").getAsInt(), sh.get("totalPage").getAsInt()));
        put(d, "totalPage", total);
        d.remove("totalCount");
        return d;
    }

    private static long praise(Server.Call c, String list, String key, JsonObject o) {
        return c.data.where(list, key, s(o, "id")).stream().filter(r -> Data.n(r, "totalRate") >= 4).count();
    }

    private static JsonElement activityList(Server.Call c) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : c.data.all("activities")) {
            l.add(obj("id", s(a, "id"), "title", s(a, "title"), "name", s(a, "title"), "icon", s(a, "icon"),
                    "imgUrl", s(a, "icon")));
        }
        return obj("list", l);
    }

    private static JsonElement activityItems(Server.Call c) {
        JsonObject a = c.data.get("activities", c.p("id"), null, "活动不存在");
        String type = c.p("type");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("goodsIds")) {
            JsonObject g = c.data.byId("goods", e.getAsString());
            if (!type.equals("1") && (c.p("typeId").isEmpty() || s(g, "type1").equals(c.p("typeId")))) {
                items.add(c.data.goodsItem(g, "0", s(g, "id"), ""));
            }
        }
        for (JsonElement e : a.getAsJsonArray("serviceIds")) {
            JsonObject v = c.data.byId("services", e.getAsString());
            if (!type.equals("0") && (c.p("typeId").isEmpty() || s(v, "type1").equals(c.p("typeId")))) {
                items.add(c.data.serviceItem(v, "0", s(v, "id"), ""));
            }
        }
        JsonObject d = page(c, items, "list");
        put(d, "activityImg", s(a, "activityImg"));
        d.add("typeList", a.get("typeList").deepCopy());
        return d;
    }

    private static JsonElement reviews(Server.Call c, String list, String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : c.data.where(list, key, c.p(key))) {
            l.add(pick(r, "id", "customerAvatar", "customerNickname", "createTime", "evaluateContent", "evaluateImgs",
                    "skuContent", "totalRate", "replyList"));
        }
        return page(c, l, "list");
    }

    private static JsonElement addSearch(Server.Call c) {
        String me = c.myId();
        String content = c.p("content");
        if (!content.isEmpty()) {
            for (JsonObject o : c.data.where("searches", "customerId", me)) {
                if (s(o, "content").equals(content) && s(o, "type").equals(c.p("type"))) {
                    c.data.remove("searches", o);
                }
            }
            c.data.add("searches", obj("customerId", me, "content", content, "type", c.p("type")));
        }
        return null;
    }
}

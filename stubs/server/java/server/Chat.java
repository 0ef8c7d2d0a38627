// Replacement server for the app's back end: chat partner lookup, a shop's goods and services for product cards, complaints.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.Data.obj;
import static server.Data.s;

final class Chat {

    static void register(Server s) {
        s.on("PublicAction/getInfoByRongcloudId", Chat::info);
        s.on("PublicAction/getAllGoodsOrServiceByShopId", c -> {
            List<JsonObject> l = new ArrayList<>();
            boolean goods = !c.p("type").equals("1");
            for (JsonObject o : c.data.where(goods ? "goods" : "services", "shopId", c.p("shopId"))) {
                l.add(0, goods ? obj("id", s(o, "id"), "name", s(o, "name"), "coverImg", s(o, "coverImg"), "minPrice", s(o, "minPrice"))
                        : obj("id", s(o, "id"), "name", s(o, "name"), "coverImg", s(o, "coverImg"),
                        "priceFirst", s(o, "priceFirst"), "priceFirstUnit", s(o, "priceFirstUnit")));
            }
            return Data.page(c, l, "list");
        });
        s.on("PublicAction/addComplaintInfo", c -> {
            JsonObject o = obj("customerId", c.myId(), "createTime", Data.now());
            for (String k : c.params.keySet()) {
                Data.put(o, k.equals("id") ? "targetId" : k, c.p(k));
            }
            c.data.add("complaints", o);
            c.msg = "投诉已提交";
            return null;
        });
    }

    /** type 0 is a shop (id = shopId), 1 a customer. */
    private static JsonElement info(Server.Call c) {
        String id = c.p("rongcloudId");
        for (JsonObject sh : c.data.all("shops")) {
            if (s(sh, "rongcloudId").equals(id)) {
                return obj("type", "0", "id", s(sh, "id"), "nickname", s(sh, "shopName"), "avatar", s(sh, "avatar"));
            }
        }
        for (JsonObject cu : c.data.all("customers")) {
            if (s(cu, "rongcloudId").equals(id)) {
                return obj("type", "1", "id", s(cu, "id"), "nickname", s(cu, "nickname"), "avatar", s(cu, "avatar"));
            }
        }
        throw new Server.Fail("用户不存在");
    }
}

// Replacement server for the app's back end: register, log in and out, passwords, profile, version, feedback, agreements, location.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.Data.n;
import static server.Data.obj;
import static server.Data.put;
import static server.Data.s;

final class Account {

    static void register(Server s) {
        s.on("PublicAction/sendVerifyCode", Account::sendVerifyCode);
        s.on("CustomerAction/register", Account::registerCustomer);
        s.on("CustomerAction/login", Account::login);
        s.on("CustomerAction/loginOut", c -> {
            c.logout();
            c.msg = "已退出登录";
            return null;
        });
        s.on("CustomerAction/editLoginPassword", Account::editLoginPassword);
        s.on("CustomerAction/editPayPassword", Account::editPayPassword);
        s.on("CustomerAction/getCustomerInfo", Account::getCustomerInfo);
        s.on("CustomerAction/editNickname", c -> edit(c, "nickname", c.need("nickname", "请输入昵称")));
        s.on("CustomerAction/editSex", c -> edit(c, "sex", c.p("sex").matches("[012]") ? c.p("sex") : "2"));
        s.on("CustomerAction/editAvatar", c -> edit(c, "avatar", c.need("avatar", "请上传头像")));
        s.on("CustomerAction/setLongitudeAndLatitude", c -> {
            edit(c, "longitude", c.p("longitude"));
            return edit(c, "latitude", c.p("latitude"));
        });
        s.on("AppVersionAction/getNewVersion", c -> obj("info", c.data.st.get("version").deepCopy()));
        s.on("CustomerFeedbackAction/insert", c -> {
            c.data.add("feedback", obj("customerId", c.myId(), "content", c.need("content", "请输入反馈内容"), "createTime", Data.now()));
            c.msg = "感谢您的反馈";
            return null;
        });
        s.on("PublicAction/getPlayAgreementById", c -> {
            String text = s(c.data.st.getAsJsonObject("texts"), c.p("id"));
            if (text.isEmpty()) {
                throw new Server.Fail("内容不存在");
            }
            return obj("content", text);
        });
    }

    private static JsonObject byPhone(Server.Call c, String phone) {
        for (JsonObject o : c.data.all("customers")) {
            if (s(o, "phone").equals(phone)) {
                return o;
            }
        }
        return null;
    }

    private static JsonElement sendVerifyCode(Server.Call c) {
        String phone = c.need("phone", "请输入手机号");
        String type = c.p("type");
        if (type.equals("0") && byPhone(c, phone) != null) {
            throw new Server.Fail("该手机号已注册");
        }
        if (!type.equals("0") && byPhone(c, phone) == null) {
            throw new Server.Fail("该手机号未注册");
        }
        String code = String.format("%06d", c.s.random.nextInt(1000000));
        c.s.codes.put(phone + ":" + type, code);
        // No text message goes out: the code is only printed on this server's console, where a
        // tester reads it.
        System.out.println("SMS code for " + phone + " (type " + type + "): " + code);
        c.msg = "验证码已发送";
        return null;
    }

    /** Checks the two passwords and the code, which is then used up. */
    private static void check(Server.Call c, String phone, String type, String pwd, String pwd2) {
        if (pwd.isEmpty() || !pwd.equals(c.p(pwd2))) {
            throw new Server.Fail("两次输入的密码不一致");
        }
        String key = phone + ":" + type;
        if (c.p("verifyCode").isEmpty() || !c.p("verifyCode").equals(c.s.codes.get(key))) {
            throw new Server.Fail("验证码错误");
        }
        c.s.codes.remove(key);
    }

    private static JsonElement registerCustomer(Server.Call c) {
        String phone = c.need("phone", "请输入手机号");
        if (byPhone(c, phone) != null) {
            throw new Server.Fail("该手机号已注册");
        }
        check(c, phone, "0", c.p("loginPassword"), "reLoginPassword");
        JsonObject o = c.data.add("customers", obj("phone", phone, "loginPassword", c.p("loginPassword"),
                "payPassword", "", "nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)), "avatar", "",
                "sex", "2", "balance", "0", "commission", "0", "wx", "", "aliPay", "", "realName", ""));
        put(o, "rongcloudId", "u" + s(o, "id"));
        c.msg = "注册成功";
        return null;
    }

    private static JsonElement login(Server.Call c) {
        JsonObject o = byPhone(c, c.p("loginName"));
        if (o == null || !s(o, "loginPassword").equalsIgnoreCase(c.p("password"))) {
            throw new Server.Fail("账号或密码错误");
        }
        c.login(s(o, "id"));
        c.msg = "登录成功";
        return obj("rongcloudToken", "token-" + s(o, "rongcloudId"), "userId", s(o, "id"), "pushAlias", "u" + s(o, "id"));
    }

    private static JsonElement editLoginPassword(Server.Call c) {
        JsonObject o = byPhone(c, c.need("phone", "请输入手机号"));
        if (o == null) {
            throw new Server.Fail("该手机号未注册");
        }
        check(c, c.p("phone"), "1", c.p("loginPassword"), "reLoginPassword");
        put(o, "loginPassword", c.p("loginPassword"));
        c.msg = "密码修改成功";
        return null;
    }

    private static JsonElement editPayPassword(Server.Call c) {
        JsonObject o = byPhone(c, c.need("phone", "请输入手机号"));
        if (o == null) {
            throw new Server.Fail("该手机号未注册");
        }
        check(c, c.p("phone"), "2", c.p("payPassword"), "rePayPassword");
        put(o, "payPassword", c.p("payPassword"));
        c.msg = "支付密码设置成功";
        return null;
    }

    private static JsonElement edit(Server.Call c, String key, String value) {
        put(c.me(), key, value);
        c.msg = "修改成功";
        return null;
    }

    private static JsonElement getCustomerInfo(Server.Call c) {
        JsonObject me = c.me();
        String id = s(me, "id");
        Data d = c.data;
        int[] goods = new int[5];
        for (JsonObject o : d.where("goodsOrders", "customerId", id)) {
            int st = (int) n(o, "status");
            if (st >= 0 && st < 4) {
                goods[st]++;
            }
        }
        for (JsonObject o : d.where("goodsRefunds", "customerId", id)) {
            if (!s(o, "status").equals("4")) {
                goods[4]++;
            }
        }
        int[] service = new int[4];
        for (JsonObject o : d.where("serviceOrders", "customerId", id)) {
            int st = (int) n(o, "status");
            if (st >= 0 && st < 3) {
                service[st]++;
            }
        }
        for (JsonObject o : d.where("customOrders", "customerId", id)) {
            if (s(o, "status").matches("[01257]")) {
                service[3]++;
            }
        }
        c.msg = "获取成功";
        return obj("info", Data.pick(me, "id", "phone", "nickname", "avatar", "sex", "balance", "commission", "payPassword"),
                "serviceMaxBuyNumber", s(d.st, "maxServiceBuy"),
                "goodsOrderNumbers", obj("waitPayNumbers", goods[0], "waitSendNumbers", goods[1],
                        "waitReceiveNumbers", goods[2], "waitEvaluateNumbers", goods[3], "refundOrderNumbers", goods[4]),
                "serviceOrderNumbers", obj("waitPayNumbers", service[0], "waitUseNumbers", service[1],
                        "waitEvaluateNumbers", service[2], "customizedOrderNumbers", service[3]));
    }
}

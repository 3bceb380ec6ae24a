package com.raltalor.cloud.stub;

import com.google.gson.JsonObject;

/**
 * Accounts and sign-in of the stub backend (see StubServer): users come from the seed data.
 */
final class AccountApi {

    static void register(StubServer server) {
        server.route("register/login.jspx", call -> {
            JsonObject user = server.findUser("loginname", String.valueOf(call.params.get("loginname")));
            if (user == null || !user.get("password").getAsString().equals(call.params.get("password"))) {
                return server.result("0", "用户名或密码错误", null);
            }
            StubServer.Reply reply = server.result("1", "登录成功", StubServer.list(user.getAsJsonObject("info")));
            reply.headers.put("Set-Cookie", "JSESSIONID=" + server.openSession(user) + "; Path=/");
            return reply;
        });
        server.route("register/addAgronomists.jspx", call -> {
            String phone = call.params.get("phonenNmber");
            if (server.findUser("loginname", phone) != null) {
                return server.result("0", "该手机号已注册", null);
            }
            server.data.getAsJsonArray("users").add(newUser(phone, call.params.get("passWord")));
            return server.result("1", "注册成功", null);
        });
        server.route("register/changePwd.jspx", call -> {
            JsonObject user = server.findUser("loginname", String.valueOf(call.params.get("phonenumber")));
            if (user == null) {
                return server.result("0", "该手机号未注册", null);
            }
            user.addProperty("password", call.params.get("password"));
            return server.result("1", "修改成功", null);
        });
    }

    /** A user who signed up with a phone number: a pilot, not yet certified. */
    private static JsonObject newUser(String phone, String password) {
        JsonObject info = new JsonObject();
        info.addProperty("name", phone);
        info.addProperty("phonenNmber", phone);
        info.addProperty("rolecode", "3");
        info.addProperty("certificationStatus", "2");
        info.addProperty("headImg", "");
        info.addProperty("imgUrlTop", "http://localhost:18765/files");
        JsonObject user = new JsonObject();
        user.addProperty("loginname", phone);
        user.addProperty("password", password);
        user.add("info", info);
        return user;
    }
}

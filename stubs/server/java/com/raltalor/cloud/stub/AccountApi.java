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
    }
}

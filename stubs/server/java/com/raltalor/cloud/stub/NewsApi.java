package com.raltalor.cloud.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

/**
 * News of the home tab (part of the stub backend, see StubServer): newest first, paged by date.
 */
final class NewsApi {

    static void register(StubServer server) {
        server.route("exptech/appnews/getAppNews.jspx", call -> {
            if (call.user == null) {
                return server.notSignedIn();
            }
            String before = call.params.getOrDefault("createDate", "");
            int length = Integer.parseInt(call.params.getOrDefault("length", "10"));
            JsonArray page = new JsonArray();
            for (JsonElement item : server.data.getAsJsonArray("news")) {
                String date = item.getAsJsonObject().get("date").getAsString();
                if (page.size() < length && (before.isEmpty() || date.compareTo(before) < 0)) {
                    page.add(item);
                }
            }
            return server.result("1", "", page);
        });
    }
}

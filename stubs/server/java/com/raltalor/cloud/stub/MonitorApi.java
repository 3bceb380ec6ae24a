package com.raltalor.cloud.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Fleet monitoring (part of the stub backend, a stand-in, see StubServer), with the map's outside
 * weather service: the fleet's live state, today's routes and the flow calibration, and the weather
 * API. Boxes (names, types, team) are the seed's "boxes", read at request time; each box's live
 * state and today's route are kept under "monitorBoxes" by box number, the weather table under
 * "monitorWeather". The fields' villages for reverse geocoding are in "districts" (PersonalApi
 * answers AMap's regeo).
 */
final class MonitorApi {

    static void register(StubServer server) {
        server.route("location/uavJK/queryAllUavList.jspx", call -> {
            if (call.user == null) {
                return server.notSignedIn();
            }
            JsonArray flying = new JsonArray();
            JsonArray today = new JsonArray();
            int all = 0;
            for (JsonElement e : server.data.getAsJsonArray("boxes")) {
                JsonObject box = e.getAsJsonObject();
                if (!inFleet(call.user, box)) {
                    continue;
                }
                all++;
                JsonObject live = live(server, box);
                if (live == null) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.add("boxno", box.get("boxno"));
                item.add("boxname", box.get("boxname"));
                item.add("boxBigType", box.get("boxBigType"));
                if (live.get("working").getAsBoolean()) {
                    item.add("lat", live.get("lat"));
                    item.add("lon", live.get("lon"));
                    item.add("alarmdesc", live.get("alarmdesc"));
                    flying.add(item);
                } else if (hasRoute(live)) {
                    today.add(item);
                }
            }
            JsonObject result = new JsonObject();
            result.add("flightList", flying);
            result.add("todayList", today);
            result.addProperty("allCount", all);
            result.addProperty("useCount", flying.size());
            result.addProperty("todayCount", today.size());
            result.addProperty("xianzhiCount", all - flying.size() - today.size());
            return server.json(answer("1", "", result));
        });
        StubServer.Route route = call -> {
            if (call.user == null) {
                return server.notSignedIn();
            }
            JsonObject box = box(server, call.params.get("boxno"));
            if (box == null) {
                return server.json(answer("0", "设备不存在", new JsonObject()));
            }
            JsonObject live = live(server, box);
            JsonObject result = new JsonObject();
            JsonArray mapbase = new JsonArray();
            result.add("mapbase", mapbase);
            result.add("plantask", live == null ? new JsonArray() : live.get("plantask"));
            result.add("plantaskfalse", live == null ? new JsonArray() : live.get("plantaskfalse"));
            if (live != null) {
                JsonObject now = new JsonObject();
                for (String key : new String[] {"flydate", "startDate", "endDate", "totalArea", "totalAreas",
                        "totalLine", "speed", "workDate", "spray", "totaltraffic", "areaspray", "height", "avgspeed",
                        "voltageFlag", "voltage"}) {
                    now.add(key, live.get(key));
                }
                now.add("boxno", box.get("boxno"));
                now.add("boxname", box.get("boxname"));
                now.addProperty("boxBigType", "2".equals(box.get("boxBigType").getAsString()) ? "农机" : "无人机");
                now.add("boxType", box.get("type"));
                now.add("organizationname", box.get("organizationname"));
                now.add("uavnumber", box.get("uavNumber"));
                now.add("uavuser", box.get("uavUserName"));
                mapbase.add(now);
            }
            return server.json(answer("1", "", result));
        };
        server.route("location/uavJK/queryUavRealRoute.jspx", route);
        server.route("location/uavJK/queryUavRealRouteNJ.jspx", route);
        server.route("exptech/assetsTeam/getCalibration.jspx", call -> {
            if (call.user == null) {
                return server.notSignedIn();
            }
            JsonObject box = box(server, call.params.get("boxNo"));
            String calibration = call.params.getOrDefault("calibration", "");
            if (box == null) {
                return server.result("0", "设备不存在", null);
            }
            try {
                Double.parseDouble(calibration);
            } catch (NumberFormatException e) {
                return server.result("0", "流量系数有误", null);
            }
            box.addProperty("calibration", calibration);
            return server.result("1", "提交成功", null);
        });

        // The weather of a city or district by its name.
        server.route("wthrcdn.etouch.cn/weather_mini", call -> {
            String city = call.params.getOrDefault("city", "");
            JsonElement weather = server.data.getAsJsonObject("monitorWeather").get(city);
            JsonObject body = new JsonObject();
            if (weather == null) {
                body.addProperty("desc", "invilad-citykey");
                body.addProperty("status", 1002);
            } else {
                JsonObject data = weather.deepCopy().getAsJsonObject();
                data.addProperty("city", city);
                body.add("data", data);
                body.addProperty("status", 1000);
                body.addProperty("desc", "OK");
            }
            return server.json(body);
        });
    }

    /** A box of the fleet the user watches: his own team's, or the team he flies for. */
    private static boolean inFleet(JsonObject user, JsonObject box) {
        String team = box.has("teamPhone") ? box.get("teamPhone").getAsString() : "";
        return team.equals(user.get("loginname").getAsString())
                || user.has("team") && team.equals(user.get("team").getAsString());
    }

    private static JsonObject box(StubServer server, String boxno) {
        for (JsonElement e : server.data.getAsJsonArray("boxes")) {
            if (e.getAsJsonObject().get("boxno").getAsString().equals(boxno)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The box's live state and today's route; null for a box that has not reported today. */
    private static JsonObject live(StubServer server, JsonObject box) {
        JsonElement live = server.data.getAsJsonObject("monitorBoxes").get(box.get("boxno").getAsString());
        return live == null ? null : live.getAsJsonObject();
    }

    private static boolean hasRoute(JsonObject live) {
        return live.getAsJsonArray("plantask").size() > 0 || live.getAsJsonArray("plantaskfalse").size() > 0;
    }

    private static JsonObject answer(String resCode, String resDesc, JsonObject result) {
        JsonObject body = new JsonObject();
        body.addProperty("resCode", resCode);
        body.addProperty("resDesc", resDesc);
        body.add("result", result);
        return body;
    }
}

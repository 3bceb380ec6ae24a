package com.raltalor.cloud.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Team management of the stub backend (part of the stand-in, see StubServer): a team's boxes, UAVs
 * and pilots, pilots' join requests ("joinRequests": state "0" waiting, "1" accepted, "2" refused),
 * a pilot's own team, and users' saved QR codes ("userQrCodes"). A team is named by its leader's
 * loginname: boxes and UAVs carry it as teamPhone, a pilot as "team".
 */
final class ManageApi {

    static void register(StubServer server) {
        ManageApi api = new ManageApi(server);
        String team = "exptech/assetsTeam/";
        server.route(team + "getBoxList.jspx", call -> api.signedIn(call, () -> api.pageReply(call,
                api.ofTeam("boxes", api.teamOf(call.user)), null)));
        server.route(team + "updateBoxName.jspx", call -> api.boxChange(call, "boxname", call.params.get("boxName")));
        server.route(team + "updateSpray.jspx", call -> api.boxChange(call, "spray", call.params.get("spray")));
        server.route(team + "getBoxSj.jspx", call -> api.boxChange(call, "isUpgrade", "1"));
        server.route(team + "allocateBox.jspx", call -> api.signedIn(call, () -> {
            JsonObject pilot = api.pilotOf(call.user, call.params.get("uavUserId"));
            if (pilot == null) {
                return api.done(false, "机手不存在");
            }
            JsonObject box = api.boxOf(call);
            if (box != null) {
                box.addProperty("uavUserId", pilot.get("loginname").getAsString());
                box.addProperty("uavUserName", pilot.getAsJsonObject("info").get("name").getAsString());
            }
            return api.done(box != null, "机箱不存在");
        }));
        server.route(team + "allocateUav.jspx", call -> api.signedIn(call, () -> {
            JsonObject uav = api.find(api.ofTeam("uavs", api.teamOf(call.user)), "id", call.params.get("uavId"));
            if (uav == null) {
                return api.done(false, "农机不存在");
            }
            JsonObject box = api.boxOf(call);
            if (box != null) {
                api.renameOnBoxes(uav.get("uavNumber").getAsString(), "");
                box.add("uavNumber", uav.get("uavNumber"));
            }
            return api.done(box != null, "机箱不存在");
        }));
        server.route(team + "getUavUserList.jspx", call -> api.signedIn(call, () -> {
            List<JsonObject> pilots = new ArrayList<JsonObject>();
            for (JsonObject user : api.pilots(api.teamOf(call.user))) {
                pilots.add(api.flyerInfo(user));
            }
            return api.pageReply(call, pilots, null);
        }));
        server.route(team + "getUavList.jspx", call -> api.signedIn(call, () -> {
            List<JsonObject> uavs = new ArrayList<JsonObject>();
            for (JsonObject uav : api.ofTeam("uavs", api.teamOf(call.user))) {
                uavs.add(OrdersApi.uav(uav));
            }
            return api.pageReply(call, uavs, "machineInfoList");
        }));
        server.route(team + "rejectAffiliated.jspx", call -> api.signedIn(call, () -> {
            JsonObject pilot = api.pilotOf(call.user, call.params.get("uavUserId"));
            if (pilot != null) {
                for (JsonObject box : api.ofTeam("boxes", api.teamOf(call.user))) {
                    if (api.is(box, "uavUserId", api.name(pilot))) {
                        box.addProperty("uavUserId", "");
                        box.addProperty("uavUserName", "");
                    }
                }
                pilot.remove("team");
                pilot.remove("teamDate");
                pilot.remove("uavUserStatus");
            }
            return api.done(pilot != null, "机手不存在");
        }));
        server.route(team + "getAffiliatedList.jspx", call -> api.signedIn(call, () -> {
            List<JsonObject> requests = new ArrayList<JsonObject>();
            for (JsonObject request : api.list("joinRequests")) {
                if (api.is(request, "teamPhone", api.teamOf(call.user)) && api.is(request, "state", "0")) {
                    JsonObject pilot = server.findUser("loginname", request.get("pilotPhone").getAsString());
                    JsonObject row = new JsonObject();
                    row.add("id", request.get("id"));
                    row.add("name", pilot.getAsJsonObject("info").get("name"));
                    row.add("phoneNumber", request.get("pilotPhone"));
                    row.add("createDate", request.get("createDate"));
                    requests.add(row);
                }
            }
            return api.pageReply(call, requests, "flyerGKInfoList");
        }));
        server.route(team + "updateAffiliated.jspx", call -> api.signedIn(call, () -> {
            String isAgreed = call.params.get("isAgreed");
            JsonObject request = api.find(api.list("joinRequests"), "id", call.params.get("affiliatedId"));
            if (request == null || !api.is(request, "teamPhone", api.teamOf(call.user))
                    || !api.is(request, "state", "0")) {
                return api.done(false, "申请不存在或已处理");
            }
            if ("2".equals(isAgreed)) {
                JsonObject pilot = server.findUser("loginname", request.get("pilotPhone").getAsString());
                pilot.addProperty("team", api.teamOf(call.user));
                pilot.addProperty("teamDate", now());
                pilot.addProperty("uavUserStatus", "0");
                request.addProperty("state", "1");
            } else if ("1".equals(isAgreed)) {
                request.addProperty("state", "2");
            } else {
                return api.done(false, "参数错误");
            }
            return api.done(true, "");
        }));
        server.route(team + "getUavUserOrg.jspx", call -> api.signedIn(call,
                () -> server.result("1", "", StubServer.list(api.orgOf(call.user)))));
        server.route(team + "cancelAffiliated.jspx", call -> api.signedIn(call, () -> {
            JsonObject request = api.find(api.list("joinRequests"), "id", call.params.get("id"));
            boolean mine = request != null && api.is(request, "pilotPhone", api.name(call.user))
                    && api.is(request, "state", "0");
            if (mine) {
                server.data.getAsJsonArray("joinRequests").remove(request);
            }
            return api.done(mine, "申请不存在或已处理");
        }));
        server.route(team + "cancelUavUser.jspx", call -> api.signedIn(call, () -> {
            boolean member = call.user.has("team") && !api.is(call.user, "uavUserStatus", "1");
            if (member) {
                call.user.addProperty("uavUserStatus", "1");
            }
            return api.done(member, "您不是飞防队成员或已申请退出");
        }));

        String uav = "exptech/uavFly/";
        server.route(uav + "addUav.jspx", call -> api.signedIn(call, () -> {
            JsonObject row = new JsonObject();
            row.addProperty("id", api.nextId("uavs"));
            for (String field : new String[] {"uavNumber", "uavType", "vendor", "parameter", "remark"}) {
                row.addProperty(field, call.params.getOrDefault(field, ""));
            }
            row.addProperty("createDate", now());
            row.addProperty("teamPhone", api.teamOf(call.user));
            server.data.getAsJsonArray("uavs").add(row);
            return api.done(true, "");
        }));
        server.route(uav + "updateUav.jspx", call -> api.signedIn(call, () -> {
            JsonObject row = api.find(api.ofTeam("uavs", api.teamOf(call.user)), "id", call.params.get("id"));
            if (row != null) {
                api.renameOnBoxes(row.get("uavNumber").getAsString(), call.params.get("uavNumber"));
                row.addProperty("uavNumber", call.params.get("uavNumber"));
            }
            return api.done(row != null, "农机不存在");
        }));
        server.route(uav + "deleteUav.jspx", call -> api.signedIn(call, () -> {
            JsonObject row = api.find(api.ofTeam("uavs", api.teamOf(call.user)), "id", call.params.get("id"));
            if (row != null) {
                api.renameOnBoxes(row.get("uavNumber").getAsString(), "");
                server.data.getAsJsonArray("uavs").remove(row);
            }
            return api.done(row != null, "农机不存在");
        }));

        String qr = "exptech/authen/plantOrder/";
        server.route(qr + "getUserQrCodeList.jspx", call -> api.signedIn(call, () -> {
            List<JsonObject> codes = new ArrayList<JsonObject>();
            for (JsonObject code : api.list("userQrCodes")) {
                if (api.is(code, "userPhone", api.name(call.user))) {
                    codes.add(code);
                }
            }
            return api.pageReply(call, codes, null);
        }));
        server.route(qr + "saveUserQrCode.jspx", call -> api.signedIn(call, () -> {
            JsonArray sent = JsonParser.parseString(call.params.getOrDefault("qrCodeList", "[]")).getAsJsonArray();
            for (JsonElement item : sent) {
                JsonObject code = new JsonObject();
                code.addProperty("id", api.nextId("userQrCodes"));
                code.add("content", item.getAsJsonObject().get("content"));
                code.addProperty("createDate", now());
                code.addProperty("userPhone", api.name(call.user));
                server.data.getAsJsonArray("userQrCodes").add(code);
            }
            return api.done(sent.size() > 0, "没有二维码");
        }));
        server.route(qr + "deleteUserQrCode.jspx", call -> api.signedIn(call, () -> {
            JsonArray sent = JsonParser.parseString(call.params.getOrDefault("qrCodeList", "[]")).getAsJsonArray();
            List<JsonObject> found = new ArrayList<JsonObject>();
            for (JsonElement item : sent) {
                JsonObject code = api.find(api.list("userQrCodes"), "id", item.getAsJsonObject().get("id").getAsString());
                if (code == null || !api.is(code, "userPhone", api.name(call.user))) {
                    return api.done(false, "二维码不存在");
                }
                found.add(code);
            }
            for (JsonObject code : found) {
                server.data.getAsJsonArray("userQrCodes").remove(code);
            }
            return api.done(!found.isEmpty(), "没有二维码");
        }));
    }

    private final StubServer server;

    private ManageApi(StubServer server) {
        this.server = server;
    }

    interface Answer {
        StubServer.Reply get();
    }

    StubServer.Reply signedIn(StubServer.Call call, Answer answer) {
        return call.user == null ? server.notSignedIn() : answer.get();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    String name(JsonObject user) {
        return user.get("loginname").getAsString();
    }

    /** The team a user works in: a pilot's leader, or the user (a team leader or company) itself. */
    String teamOf(JsonObject user) {
        if ("3".equals(user.getAsJsonObject("info").get("rolecode").getAsString())) {
            return user.has("team") ? user.get("team").getAsString() : "";
        }
        return name(user);
    }

    boolean is(JsonObject row, String field, String value) {
        return row.has(field) && row.get(field).getAsString().equals(value);
    }

    List<JsonObject> list(String key) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        JsonArray array = server.data.getAsJsonArray(key);
        if (array == null) {
            array = new JsonArray();
            server.data.add(key, array);
        }
        for (JsonElement e : array) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    List<JsonObject> ofTeam(String key, String team) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject row : list(key)) {
            if (is(row, "teamPhone", team)) {
                rows.add(row);
            }
        }
        return rows;
    }

    JsonObject find(List<JsonObject> rows, String field, String value) {
        for (JsonObject row : rows) {
            if (is(row, field, String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    String nextId(String key) {
        int max = 0;
        for (JsonObject row : list(key)) {
            try {
                max = Math.max(max, Integer.parseInt(row.get("id").getAsString()));
            } catch (NumberFormatException e) {
                // ids that are not numbers do not count
            }
        }
        return String.valueOf(max + 1);
    }

    List<JsonObject> pilots(String team) {
        List<JsonObject> pilots = new ArrayList<JsonObject>();
        for (JsonObject user : list("users")) {
            if (is(user, "team", team)) {
                pilots.add(user);
            }
        }
        return pilots;
    }

    /** A pilot of the caller's team by loginname (the FlyerInfo id), or null. */
    JsonObject pilotOf(JsonObject caller, String id) {
        return find(pilots(teamOf(caller)), "loginname", id);
    }

    JsonObject boxOf(StubServer.Call call) {
        return find(ofTeam("boxes", teamOf(call.user)), "id", call.params.get("boxId"));
    }

    StubServer.Reply boxChange(StubServer.Call call, String field, String value) {
        return signedIn(call, () -> {
            JsonObject box = boxOf(call);
            if (box != null) {
                box.addProperty(field, value);
            }
            return done(box != null, "机箱不存在");
        });
    }

    void renameOnBoxes(String uavNumber, String to) {
        for (JsonObject box : list("boxes")) {
            if (is(box, "uavNumber", uavNumber)) {
                box.addProperty("uavNumber", to);
            }
        }
    }

    JsonObject flyerInfo(JsonObject user) {
        JsonObject info = user.getAsJsonObject("info");
        JsonObject flyer = new JsonObject();
        flyer.add("id", user.get("loginname"));
        flyer.add("name", info.get("name"));
        flyer.add("gender", info.get("gender"));
        flyer.add("idcard", info.get("certificationNumber"));
        flyer.add("phonenumber", info.get("phonenNmber"));
        flyer.add("address", info.get("address"));
        flyer.addProperty("createDate", user.has("teamDate") ? user.get("teamDate").getAsString() : "");
        flyer.addProperty("uavUserStatus", user.has("uavUserStatus") ? user.get("uavUserStatus").getAsString() : "0");
        return flyer;
    }

    /** A pilot's link to a team (OrgConInfo): member, leaving, applied, refused, or none (flag "0"). */
    JsonObject orgOf(JsonObject user) {
        JsonObject org = new JsonObject();
        JsonObject latest = null;
        for (JsonObject request : list("joinRequests")) {
            if (is(request, "pilotPhone", name(user)) && (latest == null
                    || request.get("createDate").getAsString().compareTo(latest.get("createDate").getAsString()) >= 0)) {
                latest = request;
            }
        }
        String team;
        if (user.has("team")) {
            team = user.get("team").getAsString();
            org.addProperty("status", "0");
            org.addProperty("uavUserStatus", user.has("uavUserStatus") ? user.get("uavUserStatus").getAsString() : "0");
        } else if (latest != null && !is(latest, "state", "1")) {
            team = latest.get("teamPhone").getAsString();
            org.add("id", latest.get("id"));
            org.addProperty("status", "1");
            org.addProperty("isAgreed", is(latest, "state", "2") ? "1" : "");
            org.add("createDate", latest.get("createDate"));
        } else {
            org.addProperty("flag", "0");
            return org;
        }
        JsonObject leader = server.findUser("loginname", team).getAsJsonObject("info");
        org.addProperty("flag", "1");
        org.add("uavUserId", user.get("loginname"));
        org.addProperty("organizationid", team);
        org.add("certificationName", leader.get("certificationName"));
        org.add("certificationNumber", leader.get("certificationNumber"));
        org.add("phonenNmber", leader.get("phonenNmber"));
        return org;
    }

    /**
     * One page of rows, newest first: with createDate "" (or none) the newest, otherwise those
     * older than it; length rows, or all when no length is sent. The list goes under result.datas,
     * and under listKey for the screens that read {status, msg, listKey}; data holds the same
     * envelope as a JSON object for the order screens.
     */
    StubServer.Reply pageReply(StubServer.Call call, List<JsonObject> rows, String listKey) {
        String before = call.params.getOrDefault("createDate", "");
        int length = Integer.parseInt(call.params.getOrDefault("length", String.valueOf(Integer.MAX_VALUE)));
        List<JsonObject> sorted = new ArrayList<JsonObject>(rows);
        sorted.sort((a, b) -> b.get("createDate").getAsString().compareTo(a.get("createDate").getAsString()));
        JsonArray page = new JsonArray();
        for (JsonObject row : sorted) {
            if (page.size() < length && (before.isEmpty() || row.get("createDate").getAsString().compareTo(before) < 0)) {
                page.add(row);
            }
        }
        JsonObject body = envelope(true, "");
        body.getAsJsonObject("result").add("datas", page);
        if (listKey != null) {
            body.add(listKey, page);
        }
        JsonObject data = new JsonObject();
        data.addProperty("resultCode", "10000");
        data.add("result", body.get("result"));
        body.add("data", data);
        return server.json(body);
    }

    /** The answer to an operation, with the keys of both kinds of screens (resCode and status). */
    StubServer.Reply done(boolean ok, String failure) {
        return server.json(envelope(ok, ok ? "" : failure));
    }

    static JsonObject envelope(boolean ok, String desc) {
        JsonObject body = new JsonObject();
        body.addProperty("resCode", ok ? "1" : "0");
        body.addProperty("resDesc", desc);
        body.addProperty("status", ok ? "1" : "0");
        body.addProperty("msg", desc);
        body.addProperty("resultCode", ok ? "10000" : "0");
        body.addProperty("errorCode", ok ? 0 : 1);
        body.add("result", new JsonObject());
        return body;
    }
}

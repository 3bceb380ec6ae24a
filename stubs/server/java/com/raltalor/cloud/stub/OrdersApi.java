package com.raltalor.cloud.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders of spraying teams (part of the stub backend, a stand-in, see StubServer). Orders come
 * from seed-orders.json. An order's "team" is the loginname of the team leader or company that
 * took it ("" while it is open to all teams); "bids" holds the prices teams offered; "flyers" are
 * the pilots dispatched to it, each with the status of their task ("1" pending, "0" done) and the
 * pesticide QR codes they linked; "uavs" are the ids of the UAVs sent. Status: 0 open, 1 bid
 * awaiting the orderer, 2 awaiting dispatch, 3 in progress, 4 completed, 5 cancelled, 6 rejected.
 */
public final class OrdersApi {

    /** Fields of an order that are the service's own bookkeeping, not part of what it shows. */
    private static final String[] STATE = {"team", "bids", "flyers", "uavs", "evaluation", "complaint",
            "formulationId", "merchantIds"};

    private OrdersApi() {
    }

    static void register(StubServer server) {
        server.route("exptech/team/plantOrder/getPlantOrderLists.jspx", call -> teamList(server, call));
        server.route("exptech/team/plantOrder/getPlantOrderList.jspx", call -> teamList(server, call));
        server.route("exptech/team/plantOrder/plantOrderDetails.jspx", call -> {
            String team = leader(call);
            JsonObject order = order(server, call);
            if (team == null) {
                return server.notSignedIn();
            }
            if (order == null || !(team.equals(text(order, "team")) || "0".equals(text(order, "orderStatus")))) {
                return server.json(body("0", "订单不存在"));
            }
            return detail(server, order, call.user);
        });
        server.route("exptech/team/plantOrder/getAcceptRejectOrder.jspx", call -> {
            String team = leader(call);
            JsonObject order = order(server, call);
            String status = call.params.getOrDefault("orderStatus", "");
            if (team == null) {
                return server.notSignedIn();
            }
            if (order == null) {
                return server.json(body("0", "订单不存在"));
            }
            boolean open = "0".equals(text(order, "orderStatus")) && "".equals(text(order, "team"))
                    && "0".equals(text(order, "isBuyType")) && (status.equals("2") || status.equals("6"));
            boolean ours = "2".equals(text(order, "orderStatus")) && team.equals(text(order, "team")) && status.equals("6");
            if (!open && !ours) {
                return server.json(body("0", "订单状态已变更"));
            }
            order.addProperty("orderStatus", status);
            order.addProperty("team", team);
            return server.json(body("1", "操作成功"));
        });
        server.route("exptech/team/plantOrder/addUserOrder.jspx", call -> {
            String team = leader(call);
            JsonObject order = order(server, call);
            if (team == null) {
                return server.notSignedIn();
            }
            if (order == null || !"0".equals(text(order, "orderStatus")) || !"".equals(text(order, "team"))
                    || "0".equals(text(order, "isBuyType"))) {
                return server.json(body("0", "该订单不能抢单"));
            }
            double price;
            try {
                price = Double.parseDouble(call.params.getOrDefault("price", ""));
            } catch (NumberFormatException e) {
                price = 0;
            }
            if (price <= 0) {
                return server.json(body("0", "报价有误"));
            }
            JsonObject bid = new JsonObject();
            bid.addProperty("team", team);
            bid.addProperty("price", call.params.get("price"));
            bid.addProperty("isDrug", call.params.getOrDefault("isDrug", ""));
            order.add("bids", StubServer.list(bid));
            order.addProperty("orderStatus", "1");
            order.addProperty("team", team);
            return server.json(body("1", "抢单成功"));
        });
        server.route("exptech/team/plantOrder/cancelPlantOrder.jspx", call -> {
            String team = leader(call);
            JsonObject order = order(server, call);
            if (team == null) {
                return server.notSignedIn();
            }
            if (order == null || !team.equals(text(order, "team")) || "0".equals(text(order, "isBuyType"))
                    || !("1".equals(text(order, "orderStatus")) || "2".equals(text(order, "orderStatus")))) {
                return server.json(body("0", "该订单不能取消"));
            }
            order.remove("bids");
            order.addProperty("orderStatus", "0");
            order.addProperty("team", "");
            return server.json(body("1", "取消成功"));
        });
        server.route("exptech/team/plantOrder/getSendOrder.jspx", call -> {
            String team = leader(call);
            JsonObject order = order(server, call);
            if (team == null) {
                return server.json(tell(body("0", "登录已失效，请重新登录"), "1004", null));
            }
            if (order == null) {
                return server.json(tell(body("0", "订单不存在"), "700", null));
            }
            List<JsonObject> flyers = teamFlyers(server, team, call.params.get("uavUserList"));
            List<String> uavs = teamUavs(server, team, call.params.get("uavList"));
            if (!team.equals(text(order, "team")) || !"2".equals(text(order, "orderStatus"))
                    || !"0".equals(text(order, "isPayment")) || flyers == null || flyers.isEmpty()
                    || uavs == null || uavs.isEmpty()) {
                return server.json(tell(body("0", "不能分派该订单"), "500", null));
            }
            JsonArray assigned = new JsonArray();
            for (JsonObject flyer : flyers) {
                assigned.add(task(flyer));
            }
            order.add("flyers", assigned);
            order.add("uavs", strings(uavs));
            order.addProperty("orderStatus", "3");
            return server.json(tell(body("1", "分派成功"), "10000", null));
        });
        server.route("exptech/team/plantOrder/getAddUavUser.jspx", call -> {
            String team = leader(call);
            JsonObject order = order(server, call);
            if (team == null) {
                return server.json(tell(body("0", "登录已失效，请重新登录"), "1004", null));
            }
            if (order == null) {
                return server.json(tell(body("0", "订单不存在"), "700", null));
            }
            List<JsonObject> flyers = teamFlyers(server, team, call.params.get("uavUserList"));
            if (!running(order, team) || flyers == null || flyers.isEmpty()) {
                return server.json(tell(body("0", "不能添加机手"), "500", null));
            }
            JsonArray assigned = order.getAsJsonArray("flyers");
            for (JsonObject flyer : flyers) {
                if (task(order, text(flyer, "id")) == null) {
                    assigned.add(task(flyer));
                }
            }
            return server.json(tell(body("1", "添加成功"), "10000", null));
        });
        server.route("exptech/team/plantOrder/getAddUav.jspx", call -> {
            String team = leader(call);
            JsonObject order = order(server, call);
            if (team == null) {
                return server.notSignedIn();
            }
            List<String> uavs = teamUavs(server, team, call.params.get("uavList"));
            if (order == null || !running(order, team) || uavs == null || uavs.isEmpty()) {
                return server.json(body("0", "不能添加农机"));
            }
            JsonArray sent = order.getAsJsonArray("uavs");
            for (String id : uavs) {
                if (!sent.contains(new JsonPrimitive(id))) {
                    sent.add(id);
                }
            }
            return server.json(body("1", "添加成功"));
        });
        server.route("exptech/assetsTeam/getUavUserOrderList.jspx", call -> {
            String team = leader(call);
            JsonObject order = order(server, call);
            if (team == null) {
                return server.notSignedIn();
            }
            if (order == null || !team.equals(text(order, "team"))) {
                return server.json(body("0", "订单不存在"));
            }
            JsonArray flyers = new JsonArray();
            for (JsonElement e : array(order, "flyers")) {
                JsonObject user = server.findUser("loginname", text(e.getAsJsonObject(), "id"));
                JsonObject flyer = flyer(user);
                flyer.addProperty("isFinish", text(e.getAsJsonObject(), "taskStatus"));
                flyers.add(flyer);
            }
            JsonArray uavs = new JsonArray();
            for (JsonElement id : array(order, "uavs")) {
                for (JsonElement e : server.data.getAsJsonArray("uavs")) {
                    if (id.getAsString().equals(text(e.getAsJsonObject(), "id"))) {
                        uavs.add(uav(e.getAsJsonObject()));
                    }
                }
            }
            JsonObject body = body("1", "");
            body.getAsJsonObject("result").add("datas", flyers);
            body.getAsJsonObject("result").add("uavOrderList", uavs);
            return server.json(body);
        });
        server.route("exptech/team/plantOrder/getIsFinish.jspx", call -> {
            String team = leader(call);
            JsonObject order = order(server, call);
            if (team == null) {
                return server.notSignedIn();
            }
            if (order == null || !running(order, team)) {
                return server.json(body("0", "订单不在作业中"));
            }
            boolean done = false;
            for (JsonElement e : array(order, "flyers")) {
                done |= "0".equals(text(e.getAsJsonObject(), "taskStatus"));
            }
            if (!done) {
                return server.json(body("0", "尚无机手完成作业"));
            }
            order.addProperty("orderStatus", "4");
            return server.json(body("1", "订单已完成"));
        });
        server.route("exptech/plantOrder/getEvaluation.jspx", call -> {
            JsonObject order = order(server, call);
            if (call.user == null) {
                return server.json(tell(body("0", "登录已失效，请重新登录"), "1004", null));
            }
            if (order == null || !order.has("evaluation")) {
                return server.json(tell(body("0", "暂无评价"), "700", null));
            }
            return server.json(tell(body("1", ""), "10000", StubServer.list(order.get("evaluation"))));
        });
        server.route("exptech/plantOrder/getComplaint.jspx", call -> {
            JsonObject order = order(server, call);
            if (call.user == null) {
                return server.notSignedIn();
            }
            if (order == null || !order.has("complaint")) {
                return server.json(body("0", "暂无申诉"));
            }
            return server.json(list(body("1", ""), StubServer.list(order.get("complaint"))));
        });
        server.route("exptech/merchant/drugpricesOrderList.jspx", call -> {
            JsonObject order = byNumber(server, call.params.get("plantOrderNum"));
            if (call.user == null) {
                return server.notSignedIn();
            }
            if (order == null) {
                return server.json(body("0", "订单不存在"));
            }
            JsonArray datas = new JsonArray();
            for (JsonElement e : server.data.getAsJsonArray("formulations")) {
                if (text(e.getAsJsonObject(), "id").equals(text(order, "formulationId"))) {
                    datas.add(e);
                }
            }
            return server.json(list(body("1", ""), datas));
        });
        server.route("exptech/merchant/dosepricesOrderList.jspx", call -> {
            JsonObject order = byNumber(server, call.params.get("plantOrderNum"));
            if (call.user == null) {
                return server.notSignedIn();
            }
            if (order == null) {
                return server.json(body("0", "订单不存在"));
            }
            JsonArray datas = new JsonArray();
            for (JsonElement e : server.data.getAsJsonArray("merchants")) {
                if (array(order, "merchantIds").contains(e.getAsJsonObject().get("id"))) {
                    datas.add(e);
                }
            }
            return server.json(list(body("1", ""), datas));
        });
        TasksApi.register(server);
    }

    /** A copy of the order with this id as the stub holds it now (null if none). */
    public static JsonObject order(StubServer server, String plantOrderId) {
        return copy(server, "orders", "plantOrderId", plantOrderId);
    }

    /** A copy of the flight record with this id as the stub holds it now (null if none). */
    public static JsonObject flight(StubServer server, String id) {
        return copy(server, "flights", "id", id);
    }

    private static JsonObject copy(StubServer server, String list, String field, String value) {
        synchronized (server) {
            for (JsonElement e : array(server.data, list)) {
                if (value.equals(text(e.getAsJsonObject(), field))) {
                    return e.getAsJsonObject().deepCopy();
                }
            }
            return null;
        }
    }

    /** The orders tab: open orders (status 0, with the team's rejected and cancelled ones) or the team's orders in one status. */
    private static StubServer.Reply teamList(StubServer server, StubServer.Call call) {
        String team = leader(call);
        if (team == null) {
            return server.notSignedIn();
        }
        String status = call.params.getOrDefault("orderStatus", "");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonElement e : server.data.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            String is = text(order, "orderStatus");
            boolean ours = team.equals(text(order, "team"));
            if (status.equals("0") ? (is.equals("0") && (ours || "".equals(text(order, "team")))
                    || ours && (is.equals("5") || is.equals("6")))
                    : ours && is.equals(status)) {
                rows.add(view(server, order, call.user));
            }
        }
        return server.json(list(body("1", ""), page(rows, call)));
    }

    /** Newest first; rows older than the createDate cursor ("" = from the newest), at most length. */
    static JsonArray page(List<JsonObject> rows, StubServer.Call call) {
        String before = call.params.getOrDefault("createDate", "");
        int length = Integer.parseInt(call.params.getOrDefault("length", "10"));
        rows.sort((a, b) -> text(b, "createDate").compareTo(text(a, "createDate")));
        JsonArray page = new JsonArray();
        for (JsonObject row : rows) {
            if (page.size() < length && (before.isEmpty() || text(row, "createDate").compareTo(before) < 0)) {
                page.add(row);
            }
        }
        return page;
    }

    /** The order as the given user sees it: its fields and the flags of their task, tracks, evaluation and complaint. */
    static JsonObject view(StubServer server, JsonObject order, JsonObject user) {
        JsonObject view = order.deepCopy();
        for (String key : STATE) {
            view.remove(key);
        }
        JsonObject task = task(order, id(user));
        view.addProperty("taskStatus", task == null ? "" : text(task, "taskStatus"));
        view.addProperty("isQrCode", task != null && task.getAsJsonArray("qrCodes").size() > 0 ? "0" : "1");
        view.addProperty("isPositionFile", tracked(server, order) ? "0" : "1");
        view.addProperty("isEvaluation", order.has("evaluation") ? "0" : "1");
        view.addProperty("isAppeal", order.has("complaint") ? "0" : "1");
        return view;
    }

    /** The detail reply, readable as result.datas[0], as result itself and as data. */
    static StubServer.Reply detail(StubServer server, JsonObject order, JsonObject user) {
        JsonObject detail = view(server, order, user);
        JsonObject body = body("1", "");
        JsonObject result = detail.deepCopy();
        result.add("datas", StubServer.list(detail));
        body.add("result", result);
        body.add("data", detail);
        return server.json(body);
    }

    /** Whether flight records of the team's boxes are bound to this order. */
    static boolean tracked(StubServer server, JsonObject order) {
        for (JsonElement e : array(server.data, "flights")) {
            if (text(order, "plantOrderId").equals(text(e.getAsJsonObject(), "plantOrderId"))) {
                return true;
            }
        }
        return false;
    }

    /** A reply of any of the app's envelopes: resCode/resDesc, errorCode/errorMessage, message. */
    static JsonObject body(String resCode, String resDesc) {
        JsonObject body = new JsonObject();
        body.addProperty("resCode", resCode);
        body.addProperty("resDesc", resDesc);
        body.addProperty("errorCode", "1".equals(resCode) ? 0 : 1);
        body.addProperty("errorMessage", resDesc);
        body.addProperty("message", resDesc);
        body.add("result", new JsonObject());
        return body;
    }

    static JsonObject list(JsonObject body, JsonArray datas) {
        body.getAsJsonObject("result").add("datas", datas);
        return body;
    }

    /** Adds the inner reply that some screens read again from "data": {resultCode, result: {datas}}. */
    static JsonObject tell(JsonObject body, String resultCode, JsonArray datas) {
        JsonObject data = new JsonObject();
        data.addProperty("resultCode", resultCode);
        data.addProperty("resDesc", text(body, "resDesc"));
        JsonObject result = new JsonObject();
        if (datas != null) {
            result.add("datas", datas);
        }
        data.add("result", result);
        body.addProperty("resultCode", resultCode);
        body.add("data", data);
        return body;
    }

    /** The loginname of the signed-in team leader or company; null for anyone else. */
    static String leader(StubServer.Call call) {
        if (call.user == null) {
            return null;
        }
        String role = text(call.user.getAsJsonObject("info"), "rolecode");
        return role.equals("1") || role.equals("2") ? text(call.user, "loginname") : null;
    }

    static JsonObject order(StubServer server, StubServer.Call call) {
        String id = call.params.get("plantOrderId");
        for (JsonElement e : server.data.getAsJsonArray("orders")) {
            if (text(e.getAsJsonObject(), "plantOrderId").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject byNumber(StubServer server, String plantOrderNum) {
        for (JsonElement e : server.data.getAsJsonArray("orders")) {
            if (text(e.getAsJsonObject(), "plantOrderNum").equals(plantOrderNum)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean running(JsonObject order, String team) {
        return team.equals(text(order, "team")) && "3".equals(text(order, "orderStatus"));
    }

    /** The task of this pilot on the order (null if they have none). */
    static JsonObject task(JsonObject order, String pilot) {
        for (JsonElement e : array(order, "flyers")) {
            if (text(e.getAsJsonObject(), "id").equals(pilot)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new pending task for a pilot. */
    static JsonObject task(JsonObject flyer) {
        JsonObject task = new JsonObject();
        task.addProperty("id", text(flyer, "id"));
        task.addProperty("taskStatus", "1");
        task.add("qrCodes", new JsonArray());
        return task;
    }

    /** The team's pilots named by a posted list [{"id": ...}]; null if one is not of the team. */
    static List<JsonObject> teamFlyers(StubServer server, String team, String posted) {
        List<JsonObject> flyers = new ArrayList<JsonObject>();
        for (String id : ids(posted)) {
            JsonObject user = server.findUser("loginname", id);
            if (user == null || !team.equals(text(user, "team"))) {
                return null;
            }
            flyers.add(flyer(user));
        }
        return flyers;
    }

    /** The ids of the team's UAVs named by a posted list [{"id": ...}]; null if one is not of the team. */
    static List<String> teamUavs(StubServer server, String team, String posted) {
        List<String> uavs = new ArrayList<String>();
        for (String id : ids(posted)) {
            boolean ours = false;
            for (JsonElement e : server.data.getAsJsonArray("uavs")) {
                ours |= id.equals(text(e.getAsJsonObject(), "id")) && team.equals(text(e.getAsJsonObject(), "teamPhone"));
            }
            if (!ours) {
                return null;
            }
            uavs.add(id);
        }
        return uavs;
    }

    /** The ids of a posted JSON list, either ["id", ...] or [{"id": ...}, ...]. */
    static List<String> ids(String posted) {
        List<String> ids = new ArrayList<String>();
        if (posted == null || posted.isEmpty()) {
            return ids;
        }
        for (JsonElement e : JsonParser.parseString(posted).getAsJsonArray()) {
            ids.add(e.isJsonObject() ? text(e.getAsJsonObject(), "id") : e.getAsString());
        }
        return ids;
    }

    /** A pilot as the app's FlyerInfo reads it; the id is the pilot's loginname. */
    static JsonObject flyer(JsonObject user) {
        JsonObject info = user.getAsJsonObject("info");
        JsonObject flyer = new JsonObject();
        flyer.addProperty("id", id(user));
        flyer.addProperty("name", text(info, "name"));
        flyer.addProperty("gender", text(info, "gender"));
        flyer.addProperty("phonenumber", text(user, "loginname"));
        flyer.addProperty("idcard", text(info, "certificationNumber"));
        flyer.addProperty("address", text(info, "address"));
        flyer.addProperty("uavUserStatus", "0");
        return flyer;
    }

    /** A UAV as the app's UavInfo reads it. */
    static JsonObject uav(JsonObject record) {
        JsonObject uav = record.deepCopy();
        uav.addProperty("name", text(record, "uavNumber"));
        return uav;
    }

    static String id(JsonObject user) {
        return text(user, "loginname");
    }

    static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    static JsonArray array(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}

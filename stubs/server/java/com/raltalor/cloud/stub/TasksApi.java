package com.raltalor.cloud.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static com.raltalor.cloud.stub.OrdersApi.array;
import static com.raltalor.cloud.stub.OrdersApi.body;
import static com.raltalor.cloud.stub.OrdersApi.list;
import static com.raltalor.cloud.stub.OrdersApi.text;

/**
 * Tasks of pilots (part of the stub backend, a stand-in, see StubServer and OrdersApi): a pilot's
 * task is their entry in an order's "flyers", with the pesticide QR codes they linked. Flight
 * records of the team's boxes ("flights" in seed-orders.json) are bound to an order through their
 * plantOrderId.
 */
final class TasksApi {

    private TasksApi() {
    }

    static void register(StubServer server) {
        server.route("exptech/authen/plantOrder/getPlantOrderList.jspx", call -> {
            if (call.user == null) {
                return server.notSignedIn();
            }
            String status = call.params.getOrDefault("taskStatus", "");
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonElement e : server.data.getAsJsonArray("orders")) {
                JsonObject task = OrdersApi.task(e.getAsJsonObject(), OrdersApi.id(call.user));
                if (task != null && status.equals(text(task, "taskStatus"))) {
                    rows.add(OrdersApi.view(server, e.getAsJsonObject(), call.user));
                }
            }
            return server.json(list(body("1", ""), OrdersApi.page(rows, call)));
        });
        server.route("exptech/authen/plantOrder/plantOrderDetails.jspx", call -> {
            JsonObject order = OrdersApi.order(server, call);
            if (call.user == null) {
                return server.notSignedIn();
            }
            if (order == null || OrdersApi.task(order, OrdersApi.id(call.user)) == null) {
                return server.json(body("0", "任务不存在"));
            }
            return OrdersApi.detail(server, order, call.user);
        });
        server.route("exptech/authen/plantOrder/getQrCodeList.jspx", call -> {
            JsonObject order = OrdersApi.order(server, call);
            if (call.user == null) {
                return server.notSignedIn();
            }
            if (order == null) {
                return server.json(body("0", "订单不存在"));
            }
            // a pilot sees their own codes, the team that took the order those of all its pilots
            JsonObject own = OrdersApi.task(order, OrdersApi.id(call.user));
            boolean team = text(call.user, "loginname").equals(text(order, "team"));
            if (own == null && !team) {
                return server.json(body("0", "订单不存在"));
            }
            JsonArray codes = new JsonArray();
            for (JsonElement e : array(order, "flyers")) {
                if (team || e == own) {
                    codes.addAll(e.getAsJsonObject().getAsJsonArray("qrCodes"));
                }
            }
            return server.json(list(body("1", ""), codes));
        });
        server.route("exptech/authen/plantOrder/getQrCode.jspx", call -> {
            JsonObject order = OrdersApi.order(server, call);
            if (call.user == null) {
                return server.notSignedIn();
            }
            JsonObject task = order == null ? null : OrdersApi.task(order, OrdersApi.id(call.user));
            if (task == null || !"1".equals(text(task, "taskStatus"))) {
                return server.json(body("0", "任务不存在或已完成"));
            }
            String posted = call.params.getOrDefault("qrCodeList", "");
            JsonArray codes = posted.isEmpty() ? new JsonArray() : JsonParser.parseString(posted).getAsJsonArray();
            if (codes.size() == 0) {
                return server.json(body("0", "请扫码后再上传数据"));
            }
            int n = 0;
            for (JsonElement e : codes) {
                JsonObject code = e.getAsJsonObject();
                code.addProperty("id", text(order, "plantOrderId") + "-" + OrdersApi.id(call.user) + "-" + (++n));
                code.addProperty("uavUserName", text(call.user.getAsJsonObject("info"), "name"));
            }
            task.add("qrCodes", codes);
            return server.json(body("1", "提交成功"));
        });
        server.route("exptech/authen/plantOrder/getTaskStatus.jspx", call -> {
            JsonObject order = OrdersApi.order(server, call);
            if (call.user == null) {
                return server.notSignedIn();
            }
            JsonObject task = order == null ? null : OrdersApi.task(order, OrdersApi.id(call.user));
            if (task == null || !"1".equals(text(task, "taskStatus")) || !"3".equals(text(order, "orderStatus"))) {
                return server.json(body("0", "任务不存在或已完成"));
            }
            if (task.getAsJsonArray("qrCodes").size() == 0 || !OrdersApi.tracked(server, order)) {
                return server.json(body("0", "请先扫码并绑定轨迹"));
            }
            task.addProperty("taskStatus", "0");
            return server.json(body("1", "任务已完成"));
        });
        server.route("location/uavJK/findAllUavList.jspx", call -> {
            if (call.user == null) {
                return server.notSignedIn();
            }
            JsonArray boxes = new JsonArray();
            for (JsonObject box : boxes(server, call.user)) {
                JsonObject item = new JsonObject();
                item.addProperty("boxno", text(box, "boxno"));
                item.addProperty("boxname", text(box, "boxname"));
                boxes.add(item);
            }
            JsonObject body = body("1", "");
            body.getAsJsonObject("result").add("uvaList", boxes);
            return server.json(body);
        });
        // the flight records of the team's boxes, for binding them to a task and for the history search
        StubServer.Route flights = call -> {
            if (call.user == null) {
                return server.notSignedIn();
            }
            String from = call.params.getOrDefault("flyDate", "");
            String to = call.params.getOrDefault("flyDateEnd", "");
            String box = call.params.getOrDefault("boxno", "");
            String order = call.params.getOrDefault("plantOrderId", "");
            int number = Integer.parseInt(call.params.getOrDefault("number", "0"));
            int length = Integer.parseInt(call.params.getOrDefault("length", "10"));
            List<JsonObject> ours = boxes(server, call.user);
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonElement e : array(server.data, "flights")) {
                JsonObject flight = e.getAsJsonObject();
                String day = text(flight, "flydate").substring(0, 10);
                // the device filter names a box by its number or, as the app sends it, by its name
                boolean shown = box.isEmpty() || box.equals(text(flight, "boxno")) || box.equals(text(flight, "boxname"));
                if (shown && own(ours, flight) && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                    JsonObject row = HistoryApi.row(flight);
                    // only records bound to the asked order carry its id: the app shows them chosen
                    row.addProperty("plantOrderId", order.equals(text(flight, "plantOrderId")) ? order : "");
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> text(b, "flydate").compareTo(text(a, "flydate")));
            JsonArray page = new JsonArray();
            for (int i = number; i < rows.size() && page.size() < length; i++) {
                page.add(rows.get(i));
            }
            return server.json(list(body("1", ""), page));
        };
        server.route("exptech/assetsTeam/queryhisfly.jspx", flights);
        server.route("location/uavJK/queryhisfly.jspx", flights);
        server.route("exptech/assetsTeam/addOrderBoxList.jspx", call -> {
            JsonObject order = OrdersApi.order(server, call);
            if (call.user == null) {
                return server.notSignedIn();
            }
            if (order == null || OrdersApi.task(order, OrdersApi.id(call.user)) == null) {
                return server.json(body("0", "任务不存在"));
            }
            List<JsonObject> ours = boxes(server, call.user);
            List<JsonObject> chosen = new ArrayList<JsonObject>();
            for (String id : OrdersApi.ids(call.params.get("boxHistory"))) {
                for (JsonElement e : array(server.data, "flights")) {
                    if (id.equals(text(e.getAsJsonObject(), "id")) && own(ours, e.getAsJsonObject())) {
                        chosen.add(e.getAsJsonObject());
                    }
                }
            }
            if (chosen.isEmpty()) {
                return server.json(body("0", "请选择轨迹"));
            }
            for (JsonObject flight : chosen) {
                flight.addProperty("plantOrderId", text(order, "plantOrderId"));
            }
            return server.json(body("1", "绑定成功"));
        });
        // today's devices of a task: the posted boxes [{"boxNo": ...}] of the team are kept on the order
        server.route("exptech/assetsTeam/addPreOrderBoxList.jspx", call -> {
            JsonObject order = OrdersApi.order(server, call);
            if (call.user == null) {
                return server.notSignedIn();
            }
            if (order == null || OrdersApi.task(order, OrdersApi.id(call.user)) == null) {
                return server.json(body("0", "任务不存在"));
            }
            JsonArray chosen = new JsonArray();
            for (JsonElement e : JsonParser.parseString(call.params.getOrDefault("boxList", "[]")).getAsJsonArray()) {
                String boxNo = text(e.getAsJsonObject(), "boxNo");
                for (JsonObject box : boxes(server, call.user)) {
                    if (boxNo.equals(text(box, "boxno")) && !chosen.contains(box.get("boxno"))) {
                        chosen.add(boxNo);
                    }
                }
            }
            if (chosen.size() == 0) {
                return server.json(body("0", "请选择设备"));
            }
            order.add("preOrderBoxes", chosen);
            return server.json(body("1", "提交成功"));
        });
    }

    /** The boxes of the user's team (a pilot's leader's team, or the leader's own). */
    static List<JsonObject> boxes(StubServer server, JsonObject user) {
        String team = "3".equals(text(user.getAsJsonObject("info"), "rolecode")) ? text(user, "team") : text(user, "loginname");
        List<JsonObject> boxes = new ArrayList<JsonObject>();
        for (JsonElement e : array(server.data, "boxes")) {
            if (!team.isEmpty() && team.equals(text(e.getAsJsonObject(), "teamPhone"))) {
                boxes.add(e.getAsJsonObject());
            }
        }
        return boxes;
    }

    static boolean own(List<JsonObject> boxes, JsonObject flight) {
        for (JsonObject box : boxes) {
            if (text(box, "boxno").equals(text(flight, "boxno"))) {
                return true;
            }
        }
        return false;
    }
}

package com.raltalor.cloud.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.raltalor.cloud.stub.OrdersApi.array;
import static com.raltalor.cloud.stub.OrdersApi.body;
import static com.raltalor.cloud.stub.OrdersApi.list;
import static com.raltalor.cloud.stub.OrdersApi.text;

/**
 * Track history and the order map (part of the stub backend, a stand-in, see StubServer). A flight
 * record ("flights" in seed-orders.json) keeps its route points, the sprayed ("plantask") and the
 * other ("plantaskfalse") segments, which the playback reads by the record's filepath. The history
 * search is TasksApi's query of flight records. An order's tracks are the records bound to it
 * (plantOrderId); the boxes working on an order are the boxes of its UAVs (uavNumber) that are out
 * working now, where the fleet monitor's live state ("monitorBoxes") places them.
 */
final class HistoryApi {

    private HistoryApi() {
    }

    static void register(StubServer server) {
        StubServer.Route route = call -> {
            if (call.user == null) {
                return server.notSignedIn();
            }
            String file = call.params.getOrDefault("filePath", "");
            List<JsonObject> ours = TasksApi.boxes(server, call.user);
            for (JsonElement e : array(server.data, "flights")) {
                JsonObject flight = e.getAsJsonObject();
                if (file.equals(text(flight, "filepath")) && TasksApi.own(ours, flight)) {
                    JsonObject body = body("1", "");
                    body.getAsJsonObject("result").add("plantask", array(flight, "plantask").deepCopy());
                    body.getAsJsonObject("result").add("plantaskfalse", array(flight, "plantaskfalse").deepCopy());
                    return server.json(body);
                }
            }
            return server.json(body("0", "轨迹文件不存在"));
        };
        server.route("location/uavJK/gethisroute.jspx", route);
        server.route("location/uavJK/gethisrouteNJ.jspx", route);
        server.route("exptech/plantOrder/queryhisfly.jspx", call -> {
            if (call.user == null) {
                return server.notSignedIn();
            }
            JsonObject order = OrdersApi.order(server, call);
            if (order == null || !sees(order, call.user)) {
                return server.json(body("0", "订单不存在"));
            }
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonElement e : array(server.data, "flights")) {
                if (text(order, "plantOrderId").equals(text(e.getAsJsonObject(), "plantOrderId"))) {
                    rows.add(row(e.getAsJsonObject()));
                }
            }
            rows.sort((a, b) -> text(b, "flydate").compareTo(text(a, "flydate")));
            JsonArray datas = new JsonArray();
            rows.forEach(datas::add);
            return server.json(list(body("1", ""), datas));
        });
        server.route("exptech/plantOrder/queryfly.jspx", call -> {
            if (call.user == null) {
                return server.notSignedIn();
            }
            JsonObject order = OrdersApi.order(server, call);
            if (order == null || !sees(order, call.user)) {
                return server.json(body("0", "订单不存在"));
            }
            JsonArray datas = new JsonArray();
            for (JsonElement id : array(order, "uavs")) {
                JsonObject uav = server.record("uavs", "id", id.getAsString());
                JsonObject box = uav == null ? null : server.record("boxes", "uavNumber", text(uav, "uavNumber"));
                JsonElement live = box == null ? null : server.data.getAsJsonObject("monitorBoxes").get(text(box, "boxno"));
                if (live != null && live.getAsJsonObject().get("working").getAsBoolean()) {
                    JsonObject item = new JsonObject();
                    item.add("boxno", box.get("boxno"));
                    item.add("boxname", box.get("boxname"));
                    item.add("boxBigType", box.get("boxBigType"));
                    item.add("lat", live.getAsJsonObject().get("lat"));
                    item.add("lon", live.getAsJsonObject().get("lon"));
                    datas.add(item);
                }
            }
            return server.json(list(body("1", ""), datas));
        });
    }

    /** A flight record as the track lists show it: without its route points. */
    static JsonObject row(JsonObject flight) {
        JsonObject row = flight.deepCopy();
        row.remove("plantask");
        row.remove("plantaskfalse");
        return row;
    }

    /** Whether the user may look at the order: the leader of the team that took it, or one of its pilots. */
    private static boolean sees(JsonObject order, JsonObject user) {
        return text(order, "team").equals(OrdersApi.id(user)) && !text(order, "team").isEmpty()
                || OrdersApi.task(order, OrdersApi.id(user)) != null;
    }
}

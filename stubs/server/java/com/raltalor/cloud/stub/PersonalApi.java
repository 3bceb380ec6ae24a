package com.raltalor.cloud.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The personal tab's endpoints of the stub backend (see StubServer): the signed-in user's profile,
 * avatar and certification, payout accounts, joining a flyer team, feedback and the device's
 * location; also the AMap reverse-geocoding API the address picker calls, answered from a small
 * table of districts in the seed data (the nearest one to the point asked for).
 */
final class PersonalApi {

    static void register(StubServer server) {
        server.route("register/loginInfo.jspx", call -> call.user == null ? server.notSignedIn()
                : server.result("1", "", info(call)));
        server.route("register/changeGender.jspx", call -> {
            if (call.user == null) {
                return server.notSignedIn();
            }
            String gender = call.params.getOrDefault("gender", "");
            if (!gender.equals("男") && !gender.equals("女")) {
                return server.result("0", "性别有误", null);
            }
            info(call).addProperty("gender", gender);
            return server.result("1", "修改成功", null);
        });
        server.route("register/updateNickName.jspx", call -> {
            if (call.user == null) {
                return server.notSignedIn();
            }
            String name = call.params.getOrDefault("nickName", "").trim();
            if (name.isEmpty()) {
                return server.result("0", "名字不能为空", null);
            }
            info(call).addProperty("name", name);
            return server.result("1", "修改成功", null);
        });
        server.route("exptech/register/updateAddress.jspx", call -> {
            if (call.user == null) {
                return server.notSignedIn();
            }
            for (String key : new String[] {"province", "city", "country", "address"}) {
                info(call).addProperty(key, call.params.getOrDefault(key, ""));
            }
            return server.result("1", "修改成功", null);
        });
        server.route("register/updateImg.jspx", call -> {
            if (call.user == null) {
                return server.notSignedIn();
            }
            List<JsonObject> files = upload(server, call);
            if (files.isEmpty()) {
                return server.result("0", "请选择图片", null);
            }
            info(call).addProperty("headImg", files.get(0).get("name").getAsString());
            return server.result("1", "修改成功", null);
        });
        server.route("register/addAuthentication.jspx", call -> {
            if (call.user == null) {
                return server.notSignedIn();
            }
            List<JsonObject> files = upload(server, call);
            JsonObject info = info(call);
            String type = call.params.getOrDefault("certificationType", "");
            String name = call.params.getOrDefault("certificationName", "").trim();
            String number = call.params.getOrDefault("certificationNumber", "").trim();
            if ("1".equals(text(info, "certificationStatus"))) {
                return server.result("0", "认证审核中，请勿重复提交", null);
            }
            if (!type.equals("0") && !type.equals("1") || name.isEmpty() || number.isEmpty() || files.isEmpty()) {
                return server.result("0", "认证信息不完整", null);
            }
            String time = now();
            JsonArray images = new JsonArray();
            files.forEach(file -> images.add(file.get("name").getAsString()));
            info.addProperty("certificationStatus", "1");
            info.addProperty("certificationType", type);
            info.addProperty("certificationName", name);
            info.addProperty("certificationNumber", number);
            info.addProperty("certificationTime", time);
            info.addProperty("certificationRemark", "");
            info.add("certificationImages", images);
            return server.result("1", "提交成功", new JsonPrimitive(time));
        });

        server.route("exptech/bank/getBank.jspx", call -> {
            if (call.user == null) {
                return server.notSignedIn();
            }
            JsonArray mine = new JsonArray();
            for (JsonObject bank : banks(server, call)) {
                JsonObject card = bank.deepCopy();
                card.remove("owner");
                mine.add(card);
            }
            return server.result("1", "", mine);
        });
        server.route("exptech/bank/addBank.jspx", call -> {
            if (call.user == null) {
                return server.notSignedIn();
            }
            String type = call.params.getOrDefault("accountType", "");
            String account = call.params.getOrDefault("account", "").trim();
            String name = call.params.getOrDefault("accountName", "").trim();
            String bankName = call.params.getOrDefault("openAccountBank", "").trim();
            if (!type.matches("[012]") || account.isEmpty() || name.isEmpty() || type.equals("2") && bankName.isEmpty()) {
                return server.result("0", "账户信息不完整", null);
            }
            JsonObject bank = new JsonObject();
            bank.addProperty("id", nextId(array(server, "banks")));
            bank.addProperty("owner", phone(call));
            bank.addProperty("isPrimaryAccount", call.params.getOrDefault("isPrimaryAccount", "1"));
            bank.addProperty("accountType", type);
            bank.addProperty("account", account);
            bank.addProperty("accountName", name);
            bank.addProperty("openAccountBank", type.equals("2") ? bankName : "");
            array(server, "banks").add(bank);
            return server.result("1", "提交成功", null);
        });
        server.route("exptech/bank/deleteBank.jspx", call -> {
            if (call.user == null) {
                return server.notSignedIn();
            }
            JsonObject bank = bank(server, call);
            if (bank == null) {
                return server.result("0", "账户不存在", null);
            }
            array(server, "banks").remove(bank);
            return server.result("1", "删除成功", null);
        });
        server.route("exptech/bank/specifiedBank.jspx", call -> {
            if (call.user == null) {
                return server.notSignedIn();
            }
            JsonObject chosen = bank(server, call);
            if (chosen == null) {
                return server.result("0", "账户不存在", null);
            }
            for (JsonObject bank : banks(server, call)) {
                bank.addProperty("isPrimaryAccount", bank == chosen ? "0" : "1");
            }
            return server.result("1", "设置成功", null);
        });

        server.route("exptech/assetsTeam/getAffiliated.jspx", call -> {
            if (call.user == null) {
                return server.notSignedIn();
            }
            JsonObject team = team(server, call.params.getOrDefault("phoneNumber", ""));
            if (team == null) {
                return server.result("0", "未查询到该飞防队", null);
            }
            JsonObject info = team.getAsJsonObject("info");
            JsonObject found = new JsonObject();
            found.addProperty("name", text(info, "certificationName"));
            found.addProperty("idCard", text(info, "certificationNumber"));
            found.addProperty("phoneNumber", text(info, "phonenNmber"));
            return server.result("1", "", StubServer.list(found));
        });
        server.route("exptech/assetsTeam/addAffiliated.jspx", call -> {
            if (call.user == null) {
                return server.notSignedIn();
            }
            JsonObject team = team(server, call.params.getOrDefault("phoneNumber", ""));
            if (team == null) {
                return server.result("0", "未查询到该飞防队", null);
            }
            if (!"3".equals(text(info(call), "rolecode"))) {
                return server.result("0", "只有飞手可以加入飞防队", null);
            }
            if (call.user.has("team")) {
                return server.result("0", "您已加入飞防队", null);
            }
            JsonArray requests = array(server, "joinRequests");
            for (JsonElement e : requests) {
                JsonObject request = e.getAsJsonObject();
                if (phone(call).equals(text(request, "pilotPhone")) && "0".equals(text(request, "state"))) {
                    return server.result("0", "您已提交加入申请，请等待审核", null);
                }
            }
            JsonObject request = new JsonObject();
            request.addProperty("id", nextId(requests));
            request.addProperty("pilotPhone", phone(call));
            request.addProperty("teamPhone", team.get("loginname").getAsString());
            request.addProperty("state", "0");
            request.addProperty("createDate", now());
            requests.add(request);
            return server.result("1", "提交成功", null);
        });

        server.route("common/personalCenter/opinion.jspx", call -> {
            if (call.user == null) {
                return server.notSignedIn();
            }
            String content = call.params.getOrDefault("content", "").trim();
            if (content.isEmpty()) {
                return server.result("0", "意见不能为空", null);
            }
            JsonObject opinion = new JsonObject();
            opinion.addProperty("phone", phone(call));
            opinion.addProperty("content", content);
            opinion.addProperty("createDate", now());
            array(server, "opinions").add(opinion);
            return server.result("1", "提交成功", null);
        });
        server.route("exptech/bank/saveCoordinate.jspx", call -> {
            if (call.user == null) {
                return server.notSignedIn();
            }
            JsonObject fix = new JsonObject();
            try {
                fix.addProperty("longitude", Double.parseDouble(call.params.get("longitude")));
                fix.addProperty("latitude", Double.parseDouble(call.params.get("latitude")));
            } catch (RuntimeException e) {
                return server.result("0", "坐标有误", null);
            }
            fix.addProperty("phone", phone(call));
            fix.addProperty("createDate", now());
            array(server, "coordinates").add(fix);
            return server.result("1", "写入成功", null);
        });

        // The key parameter is never read here, unlike AMap's regeo, which refuses a request
        // without a valid key.
        server.route("restapi.amap.com/v3/geocode/regeo", call -> regeo(server, call));
    }

    /**
     * AMap's reverse geocoding: the place of the table nearest to location=lon,lat (districts of
     * the address picker, villages of the fleet's fields), with its POIs for extensions=all.
     */
    private static StubServer.Reply regeo(StubServer server, StubServer.Call call) {
        JsonObject body = new JsonObject();
        double lon;
        double lat;
        try {
            // A batch request, with several points joined by "|", fails to parse here and gets
            // INVALID_PARAMS, whereas AMap answers batch=true with a regeocodes list.
            String[] point = call.params.get("location").split(",");
            lon = Double.parseDouble(point[0]);
            lat = Double.parseDouble(point[1]);
        } catch (RuntimeException e) {
            body.addProperty("status", "0");
            body.addProperty("info", "INVALID_PARAMS");
            body.addProperty("infocode", "20000");
            return server.json(body);
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : server.data.getAsJsonArray("districts")) {
            JsonObject district = e.getAsJsonObject();
            double dx = district.get("lon").getAsDouble() - lon;
            double dy = district.get("lat").getAsDouble() - lat;
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                nearest = district;
            }
        }
        // Only province, city, district and township are filled in here, while AMap's
        // addressComponent also carries fields such as adcode, citycode and streetNumber, which
        // are absent here.
        JsonObject component = new JsonObject();
        component.add("province", nearest.get("province"));
        component.add("city", nearest.get("city"));
        component.add("district", nearest.get("district"));
        component.add("township", nearest.get("township"));
        JsonObject regeocode = new JsonObject();
        String city = nearest.get("city").isJsonArray() ? "" : nearest.get("city").getAsString();
        regeocode.addProperty("formatted_address", nearest.has("formatted_address") ? text(nearest, "formatted_address")
                : text(nearest, "province") + city + text(nearest, "district"));
        regeocode.add("addressComponent", component);
        if ("all".equals(call.params.get("extensions"))) {
            // The POIs are taken as the table row holds them, with no radius or type filter,
            // unlike AMap, which limits them by its radius and poitype parameters.
            regeocode.add("pois", nearest.get("pois"));
        }
        body.addProperty("status", "1");
        body.addProperty("info", "OK");
        body.addProperty("infocode", "10000");
        body.add("regeocode", regeocode);
        return server.json(body);
    }

    /**
     * Reads a multipart body: its text fields go to call.params, its files are stored (served
     * under files/ at the users' imgUrlTop) and returned as {name, type}.
     */
    private static List<JsonObject> upload(StubServer server, StubServer.Call call) {
        List<JsonObject> files = new ArrayList<JsonObject>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(call.type));
        if (!String.valueOf(call.type).startsWith("multipart/form-data") || !boundary.find()) {
            return files;
        }
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + boundary.group(1)))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.endsWith("\r\n")) {
                continue;
            }
            String headers = part.substring(0, head);
            byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (!filename.find()) {
                call.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                continue;
            }
            String id = nextId(array(server, "uploads"));
            String stored = phone(call) + "-" + id + "-" + filename.group(1);
            Matcher type = Pattern.compile("(?i)Content-Type: *(\\S+)").matcher(headers);
            JsonObject file = new JsonObject();
            file.addProperty("name", stored);
            file.addProperty("id", id);
            file.addProperty("type", type.find() ? type.group(1) : "application/octet-stream");
            file.addProperty("bytes", Base64.getEncoder().encodeToString(content));
            array(server, "uploads").add(file);
            server.route("files/" + stored, get -> {
                for (JsonElement e : array(server, "uploads")) {
                    if (stored.equals(text(e.getAsJsonObject(), "name"))) {
                        return StubServer.Reply.of(text(e.getAsJsonObject(), "type"),
                                Base64.getDecoder().decode(text(e.getAsJsonObject(), "bytes")));
                    }
                }
                StubServer.Reply gone = StubServer.Reply.of("text/plain", new byte[0]);
                gone.status = 404;
                return gone;
            });
            files.add(file);
        }
        return files;
    }

    private static JsonObject info(StubServer.Call call) {
        return call.user.getAsJsonObject("info");
    }

    private static String phone(StubServer.Call call) {
        return call.user.get("loginname").getAsString();
    }

    /** A team leader (role 1) by phone number, or null. */
    private static JsonObject team(StubServer server, String phone) {
        JsonObject user = server.findUser("loginname", phone);
        return user != null && "1".equals(text(user.getAsJsonObject("info"), "rolecode")) ? user : null;
    }

    private static List<JsonObject> banks(StubServer server, StubServer.Call call) {
        List<JsonObject> mine = new ArrayList<JsonObject>();
        for (JsonElement e : array(server, "banks")) {
            if (phone(call).equals(text(e.getAsJsonObject(), "owner"))) {
                mine.add(e.getAsJsonObject());
            }
        }
        return mine;
    }

    /** The signed-in user's account named by the id parameter, or null. */
    private static JsonObject bank(StubServer server, StubServer.Call call) {
        for (JsonObject bank : banks(server, call)) {
            if (text(bank, "id").equals(call.params.get("id"))) {
                return bank;
            }
        }
        return null;
    }

    private static JsonArray array(StubServer server, String key) {
        if (!server.data.has(key)) {
            server.data.add(key, new JsonArray());
        }
        return server.data.getAsJsonArray(key);
    }

    private static String nextId(JsonArray records) {
        int max = 0;
        for (JsonElement e : records) {
            try {
                max = Math.max(max, Integer.parseInt(text(e.getAsJsonObject(), "id")));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers do not count
            }
        }
        return String.valueOf(max + 1);
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? "" : value.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

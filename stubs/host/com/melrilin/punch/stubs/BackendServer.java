// Stand-in for the app's backend (the hosts in ApiUrls), which can't be had here: every ApiUrls path
// over HTTP on this machine, state kept in memory, each request's sign checked with the given key.
package com.melrilin.punch.stubs;

import com.google.gson.Gson;
import com.melrilin.punch.app.model.rest.BaseResponse;
import com.melrilin.punch.app.utils.HashUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BackendServer {
    public static final int BAD_SIGN = 1001;
    public static final int UNKNOWN_USER = 1002;
    public static final int BAD_REQUEST = 1003;
    public static final int SHORT_BALANCE = 1004;
    public static final int WITHDRAW_COST = 3000; // coins
    public static final List<String> PATHS = Arrays.asList(
            "/app_login/api/v1/register", "/app_login/api/v1/report", "/app_login/api/v1/bind",
            "/app_login/api/v1/user_info", "/app_login/api/v1/save_user_data", "/app_login/api/v1/cancel",
            "/app_login/api/v1/get_user_data", "/mission/api/v1/submit", "/mission/api/v1/get_today_coins",
            "/mission/api/v1/multiply", "/invitation/api/v1/get_invitation_records",
            "/withdraw/api/v1/get_info", "/withdraw/api/v1/request_wxpay_withdraw");

    public final String signKey;
    // The records file: one invitation a line, tab-separated columns inviter user id, invitee,
    // day (yyyy-MM-dd), coins; lines starting with # are skipped.
    public final List<String[]> invitations = new ArrayList<>();
    public final Map<String, User> users = new HashMap<>();
    public final List<String> reports = Collections.synchronizedList(new ArrayList<>());
    public final Gson gson = new Gson();
    public HttpServer server;
    public int lastUserId = 0;

    public static class User {
        public String id;
        public String deviceId;
        public int coins;
        public String bindType;
        public String bindCode;
        public String appId;
        public final Map<String, Integer> dayCoins = new HashMap<>();
        public final Map<String, Integer> records = new HashMap<>();
        public final Map<String, String> data = new HashMap<>();
    }

    // A business error: answered with its code and message.
    public static class Refused extends RuntimeException {
        public final int code;

        public Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public BackendServer(String signKey, String recordsFile) throws IOException {
        this.signKey = signKey;
        for (String line : Files.readAllLines(Paths.get(recordsFile), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) invitations.add(line.split("\t"));
        }
    }

    // Arguments: PORT SIGN_KEY RECORDS_FILE.
    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args[1], args[2]);
        System.out.println("BackendServer on http://127.0.0.1:" + backend.start(Integer.parseInt(args[0])));
    }

    // Listens on 127.0.0.1 (port 0: a free one); returns the bound port.
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        for (String path : PATHS) server.createContext(path, this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, Object> reply;
        try {
            Object data = answer(path.substring(path.lastIndexOf('/') + 1),
                    parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            reply = map("code", BaseResponse.SUCCESS_CODE, "msg", "ok", "data", data);
        } catch (Refused e) {
            reply = map("code", e.code, "msg", e.getMessage());
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // The data of a successful reply to a path's last segment; a business error is thrown as Refused.
    public Object answer(String name, Map<String, String> p) {
        if (!sign(p).equals(p.get("sign"))) throw new Refused(BAD_SIGN, "bad sign");
        if (name.equals("register")) {
            String deviceId = p.get("device_id");
            if (deviceId == null) throw new Refused(BAD_REQUEST, "no device_id");
            for (User user : users.values()) {
                if (user.deviceId.equals(deviceId)) return userData(user);
            }
            User user = new User();
            user.id = "" + (++lastUserId);
            user.deviceId = deviceId;
            user.coins = number(p, "initial_coin", 0);
            users.put(user.id, user);
            return userData(user);
        }
        User user = p.get("user_id") == null ? null : users.get(p.get("user_id"));
        if (user == null) throw new Refused(UNKNOWN_USER, "unknown user");
        String today = LocalDate.now().toString();
        switch (name) {
            case "report":
                reports.add(user.id);
                return null;
            case "user_info":
                return userData(user);
            case "save_user_data":
                user.data.put(p.get("key"), p.get("value"));
                return null;
            case "get_user_data":
                return map("value", user.data.get(p.get("key")));
            case "cancel":
                users.remove(user.id);
                return null;
            case "bind":
                user.bindType = p.get("bind_type");
                user.bindCode = p.get("bind_code");
                user.appId = p.get("app_id");
                return userData(user);
            case "submit": {
                int bonus = number(p, "bonus", 0);
                String recordId = "" + (user.records.size() + 1);
                user.records.put(recordId, bonus);
                credit(user, today, bonus);
                return map("record_id", recordId, "coins", bonus, "total_coins", user.coins);
            }
            case "multiply": {
                Integer coins = user.records.get(p.get("record_id"));
                if (coins == null) throw new Refused(BAD_REQUEST, "unknown record");
                int multiple = number(p, "multiple", 0);
                if (multiple < 1) throw new Refused(BAD_REQUEST, "bad multiple");
                int extra = coins * (multiple - 1);
                user.records.put(p.get("record_id"), coins * multiple);
                credit(user, today, extra);
                return map("coins", extra, "total_coins", user.coins);
            }
            case "get_today_coins":
                return map("today_coins", user.dayCoins.getOrDefault(today, 0), "total_coins", user.coins);
            case "get_invitation_records": {
                List<Map<String, Object>> records = new ArrayList<>();
                int total = 0;
                for (String[] r : invitations) {
                    if (!r[0].equals(user.id) || p.containsKey("day") && !r[2].equals(p.get("day"))) continue;
                    total += Integer.parseInt(r[3]);
                    records.add(map("invitee", r[1], "day", r[2], "coins", Integer.parseInt(r[3])));
                }
                Map<String, Object> data = map("count", records.size(), "total_coins", total);
                if ("1".equals(p.get("with_detail"))) data.put("records", records);
                return data;
            }
            case "get_info":
                return map("total_coins", user.coins, "cost", WITHDRAW_COST);
            case "request_wxpay_withdraw":
                if (user.coins < WITHDRAW_COST) {
                    throw new Refused(SHORT_BALANCE, "balance " + user.coins + " is short of " + WITHDRAW_COST);
                }
                user.coins -= WITHDRAW_COST;
                return map("total_coins", user.coins);
            default:
                throw new Refused(BAD_REQUEST, "no such path");
        }
    }

    // As RestApiManager.buildSignature: MD5 of key + the sorted non-empty k=v pairs joined by '&'.
    public String sign(Map<String, String> p) {
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            if (e.getKey().equals("sign") || e.getValue().isEmpty()) continue;
            s.append(s.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
        }
        return HashUtils.hash(signKey + s);
    }

    public static void credit(User user, String day, int coins) {
        user.coins += coins;
        user.dayCoins.merge(day, coins, Integer::sum);
    }

    public static Map<String, Object> userData(User user) {
        return map("id", user.id, "device_id", user.deviceId);
    }

    public static int number(Map<String, String> p, String key, int def) {
        try {
            return p.containsKey(key) ? Integer.parseInt(p.get(key)) : def;
        } catch (NumberFormatException e) {
            throw new Refused(BAD_REQUEST, "bad " + key);
        }
    }

    public static Map<String, String> parse(String form) {
        Map<String, String> p = new HashMap<>();
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!pair.isEmpty()) p.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
        return p;
    }

    public static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}

/*
 * Stand-in for the game's account server (http://account.example:8080/AccountServer/*.json), which
 * this machine cannot reach. It listens on 127.0.0.1:8080; tests and the example reach it under
 * the code's own URLs through the hosts file stubs/hosts. Accounts are kept in memory.
 */
package com.fendedex.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Checks each request's signature (MD5 hex of the app key, the non-empty parameter values in key
 * order, and ts) and answers {"code":1000,"codeValue":"CODE_SUCCESS","data":{...}} or another code
 * with its codeValue. anonymity gives each device id one guest unid; bindingaccount binds an
 * account id, pwd and email to that device's unid; signup makes a new account; signin, editpwd and
 * forgetpwd check the pwd, the old pwd and the email. Account data carries unid, accountid, email
 * and pwd. Any other endpoint answers 1000 with its parameters as data.
 */
public class AccountServer {
    private final String appId;
    private final String appKey;
    private final HttpServer server;
    private final Map<String, String> guests = new HashMap<>();
    private final Map<String, Map<String, String>> accounts = new HashMap<>();
    private int lastUnid = 100000;

    private AccountServer(String appId, String appKey) throws IOException {
        this.appId = appId;
        this.appKey = appKey;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        server.createContext("/AccountServer/", this::handle);
        server.start();
    }

    public static AccountServer start(String appId, String appKey) throws IOException {
        return new AccountServer(appId, appKey);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new TreeMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) {
                params.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                        URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
            }
        }
        String path = exchange.getRequestURI().getPath();
        String endpoint = path.substring("/AccountServer/".length()).replace(".json", "");
        byte[] reply;
        synchronized (this) {
            reply = answer(endpoint, params).toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private JsonObject answer(String endpoint, Map<String, String> params) {
        if (!appId.equals(params.get("appid")) || !sign(params).equals(params.get("sign"))) {
            return reply(1001, "CODE_SIGN_ERROR", null);
        }
        Map<String, String> account = accounts.get(params.get("accountid"));
        switch (endpoint) {
            case "anonymity":
                if (!has(params, "deviceid")) {
                    return reply(1002, "CODE_PARAM_ERROR", null);
                }
                return reply(1000, "CODE_SUCCESS", Map.of("unid", guestUnid(params.get("deviceid"))));
            case "bindingaccount":
            case "signup":
                if (!has(params, "accountid", "pwd", "email")
                        || endpoint.equals("bindingaccount") && !has(params, "deviceid")) {
                    return reply(1002, "CODE_PARAM_ERROR", null);
                }
                if (account != null) {
                    return reply(1003, "CODE_ACCOUNT_EXIST", null);
                }
                account = new HashMap<>();
                account.put("unid", endpoint.equals("signup") ? newUnid() : guestUnid(params.get("deviceid")));
                account.put("accountid", params.get("accountid"));
                account.put("email", params.get("email"));
                account.put("pwd", params.get("pwd"));
                accounts.put(params.get("accountid"), account);
                return reply(1000, "CODE_SUCCESS", account);
            case "signin":
            case "editpwd":
            case "forgetpwd":
                if (account == null) {
                    return reply(1004, "CODE_ACCOUNT_NOT_EXIST", null);
                }
                if (endpoint.equals("forgetpwd") && !account.get("email").equals(params.get("email"))) {
                    return reply(1006, "CODE_EMAIL_ERROR", null);
                }
                String pwd = params.get(endpoint.equals("signin") ? "pwd" : "opwd");
                if (!endpoint.equals("forgetpwd") && !account.get("pwd").equals(pwd)) {
                    return reply(1005, "CODE_PWD_ERROR", null);
                }
                if (endpoint.equals("editpwd")) {
                    if (!has(params, "npwd")) {
                        return reply(1002, "CODE_PARAM_ERROR", null);
                    }
                    account.put("pwd", params.get("npwd"));
                }
                return reply(1000, "CODE_SUCCESS", account);
            default:
                return reply(1000, "CODE_SUCCESS", params);
        }
    }

    private static boolean has(Map<String, String> params, String... names) {
        for (String name : names) {
            if (!params.containsKey(name)) {
                return false;
            }
        }
        return true;
    }

    private String guestUnid(String deviceId) {
        return guests.computeIfAbsent(deviceId, id -> newUnid());
    }

    private String newUnid() {
        return String.valueOf(++lastUnid);
    }

    private static JsonObject reply(int code, String codeValue, Map<String, String> data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("codeValue", codeValue);
        if (data != null) {
            reply.add("data", new Gson().toJsonTree(data));
        }
        return reply;
    }

    private String sign(Map<String, String> params) {
        StringBuilder signed = new StringBuilder(appKey);
        for (Map.Entry<String, String> param : params.entrySet()) {
            String name = param.getKey();
            if (!name.equals("appid") && !name.equals("ts") && !name.equals("sign")) {
                signed.append(param.getValue());
            }
        }
        signed.append(params.get("ts"));
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

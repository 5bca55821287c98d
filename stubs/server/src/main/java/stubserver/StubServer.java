/*
 * Stand-in for the app's backend server (the real one can't be had). A small working server on the JDK's
 * com.sun.net.httpserver with Gson, on 127.0.0.1: state in memory, seeded from seed.json; each path the app calls
 * answers {"code","msg","data"} computed from that state and the request. It also takes the OSS PutObject uploads
 * (path-style PUT) and serves them back, and serves the images its seed data names and the agreement pages.
 * Run alone: java -cp <classes>:gson-2.8.9.jar stubserver.StubServer [port]
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final long CODE_LIFE_MS = 5 * 60 * 1000L;

    /** One path of the app's API. */
    interface Handler {
        Reply handle(Req r);
    }

    /** A computed answer: the envelope's code, msg and data. */
    static final class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** A refusal: answered as {"code":code,"msg":msg,"data":null} with HTTP status http. */
    static final class Fail extends RuntimeException {
        final int code;
        int http = 200;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail http(int status) {
            http = status;
            return this;
        }
    }

    /** The request body with its common fields, and the user its user_token names. */
    static final class Req {
        final StubServer s;
        final JsonObject body;
        final String ip;

        Req(StubServer s, JsonObject body, String ip) {
            this.s = s;
            this.body = body;
            this.ip = ip;
        }

        String str(String key) {
            return s(body, key).trim();
        }

        int num(String key, int def) {
            try {
                return new BigDecimal(str(key)).intValue();
            } catch (NumberFormatException e) {
                return def;
            }
        }

        JsonObject user() {
            JsonObject u = s.userByToken(str("user_token"));
            if (u == null) {
                throw new Fail(401, "请先登录");
            }
            return u;
        }

        /** The page of list that the body's page (from 1) and limit ask for. */
        JsonArray page(List<? extends JsonElement> list, int defLimit) {
            int limit = Math.max(1, num("limit", defLimit));
            int from = (Math.max(1, num("page", 1)) - 1) * limit;
            JsonArray out = new JsonArray();
            for (int i = from; i < Math.min(list.size(), from + limit); i++) {
                out.add(list.get(i));
            }
            return out;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private int lastId = 1000;

    final JsonObject seed;
    final List<JsonObject> users = new ArrayList<>();
    final Shop shop;

    private StubServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            seed = JsonParser.parseString(text.replace("{base}", baseUrl)).getAsJsonObject();
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            users.add(fillUser(e.getAsJsonObject()));
        }
        new Accounts(this);
        shop = new Shop(this);
        new Info(this);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start on port " + port, e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last verification code made for this phone number (as the app sent it), or null. */
    public String lastCode(String cellphone) {
        return lastCodes.get(cellphone);
    }

    /** Keeps bytes at a path as an OSS PutObject does, to be served back on GET (the seed's media files). */
    void putObject(String path, byte[] bytes) {
        objects.put(path, bytes);
    }

    /**
     * The shop's back office: makes an order for the user as the seed's orders are made (entry: {order_status,
     * days_ago, lines:[{gid, goods_speci, goods_num}], express:[parcels]}) and answers its order_id.
     */
    public synchronized String addOrder(String phone, String entry) {
        JsonObject e = JsonParser.parseString(entry).getAsJsonObject();
        e.addProperty("uid", i(userByPhone(phone), "uid"));
        return s(shop.seedOrder(e), "order_id");
    }

    public static void main(String[] a) {
        StubServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 0);
        System.out.println("Stub server listening at " + s.baseUrl());
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            Handler h = routes.get(path);
            String html = "GET".equals(method) && path.matches("/page/\\w+\\.html") ? page(path) : null;
            if ("POST".equals(method) && h != null) {
                api(ex, path, h);
            } else if ("PUT".equals(method)) {
                byte[] bytes = ex.getRequestBody().readAllBytes();
                // The body is stored under its path as sent, and every request header is ignored:
                // OSS PutObject keeps the Content-Type and any x-oss-meta-* headers sent with the
                // upload and checks a Content-MD5 header when one is present, while this stub
                // keeps no metadata and checks no digest.
                objects.put(path, bytes);
                ex.getResponseHeaders().set("ETag", "\"" + md5(bytes) + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", Integer.toHexString(nextId()));
                ex.sendResponseHeaders(200, -1);
            } else if ("GET".equals(method) && objects.containsKey(path)) {
                // The Content-Type here comes only from the path's extension through contentType,
                // so an upload at a path ending in .png is always answered as image/png and one
                // with no known extension as application/octet-stream, whereas OSS answers a GET
                // with the Content-Type that was stored when the object was put.
                send(ex, 200, contentType(path), objects.get(path));
            } else if ("GET".equals(method) && path.matches("/img/[\\w.-]+\\.png")) {
                send(ex, 200, "image/png", images.computeIfAbsent(path, StubServer::png));
            } else if (html != null) {
                send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private void api(HttpExchange ex, String path, Handler h) throws IOException {
        JsonObject env = new JsonObject();
        int status = 200;
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        synchronized (this) {
            try {
                JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                Reply r = h.handle(new Req(this, body, ex.getRemoteAddress().getAddress().getHostAddress()));
                env.addProperty("code", r.code);
                env.addProperty("msg", r.msg);
                env.add("data", r.data instanceof JsonElement ? (JsonElement) r.data : GSON.toJsonTree(r.data));
            } catch (Fail f) {
                env.addProperty("code", f.code);
                env.addProperty("msg", f.getMessage());
                env.add("data", JsonNull.INSTANCE);
                status = f.http;
            } catch (RuntimeException e) {
                System.err.println("[stub server] " + path + " " + text + ": " + e);
                env.addProperty("code", 400);
                env.addProperty("msg", "请求参数错误");
                env.add("data", JsonNull.INSTANCE);
            }
        }
        send(ex, status, "application/json;charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".jpeg") || p.endsWith(".jpg")) {
            return "image/jpeg";
        }
        if (p.endsWith(".png")) {
            return "image/png";
        }
        return p.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    private String page(String path) {
        String name = path.substring("/page/".length(), path.length() - ".html".length());
        JsonObject p = obj(seed.getAsJsonObject("pages"), name);
        if (p == null) {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + s(p, "title") + "</title></head><body><h2>" + s(p, "title") + "</h2>" + s(p, "body")
                + "</body></html>";
    }

    /** A small PNG in one colour that follows from the image's name. */
    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.9f));
        g.fillRect(0, 0, 240, 240);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ users, codes, ids

    synchronized int nextId() {
        return ++lastId;
    }

    String randomCode(String alphabet, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    JsonObject userByToken(String token) {
        return token.isEmpty() ? null : find(users, "token", token);
    }

    JsonObject userByPhone(String phone) {
        return find(users, "phone", phone);
    }

    JsonObject userById(int uid) {
        return find(users, "uid", String.valueOf(uid));
    }

    /** Fills the fields a user keeps that its seed entry or the register call left out. */
    JsonObject fillUser(JsonObject u) {
        if (!u.has("uid")) {
            u.addProperty("uid", nextId());
        }
        String phone = s(u, "phone");
        String area = phone.matches("(852|853|886)\\d{7,}") ? phone.substring(0, 3) : phone.startsWith("86") ? "86" : "";
        u.addProperty("area_code", area);
        u.addProperty("cellphone", phone.substring(area.length()));
        defaults(u, "password", "", "token", "", "trans_password", "", "nick_name", "用户" + phone.substring(Math.max(0, phone.length() - 4)),
                "header_img_url", baseUrl + "/img/avatar_" + s(u, "uid") + ".png", "sex", 3, "user_level", 1,
                "create_date", now(), "balance", "0.00", "integral", 0, "recommender", 0, "exclusive_used", 0,
                "tag_img", "", "imei", "");
        if (!u.has("invitation_code")) {
            String code;
            do {
                code = randomCode("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6);
            } while (find(users, "invitation_code", code) != null);
            u.addProperty("invitation_code", code);
        }
        for (String list : new String[]{"addresses", "cart", "messages", "trades", "points", "follows", "news_marks"}) {
            if (!u.has(list)) {
                u.add(list, new JsonArray());
            }
        }
        for (JsonElement m : u.getAsJsonArray("messages")) {
            fillMessage(u, m.getAsJsonObject());
        }
        for (JsonElement a : u.getAsJsonArray("addresses")) {
            defaults(a.getAsJsonObject(), "id", nextId(), "tower_id", "", "tower_name", "", "tags", 0, "is_default", 0);
        }
        return u;
    }

    /** Makes a code for the phone and type, keeps it and prints it: the SMS stand-in. */
    String makeCode(String phone, int type) {
        String code = randomCode("0123456789", 6);
        codes.put(phone + "/" + type, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFE_MS)});
        lastCodes.put(phone, code);
        System.out.println("[SMS stand-in] to " + phone + " (verify_type " + type + "): " + code);
        return code;
    }

    /** Checks a code for the phone and type; a code that matches is used up. */
    void takeCode(String phone, int type, String code) {
        String[] c = codes.get(phone + "/" + type);
        if (c == null || !c[0].equals(code) || Long.parseLong(c[1]) < System.currentTimeMillis()) {
            throw new Fail(400, "验证码错误或已过期");
        }
        codes.remove(phone + "/" + type);
    }

    private void fillMessage(JsonObject u, JsonObject m) {
        defaults(m, "message_id", nextId(), "uid", i(u, "uid"), "is_top", 0, "is_push", 1, "status", 1,
                "is_new", 1, "create_time", (int) (System.currentTimeMillis() / 1000), "create_date", now());
    }

    void message(JsonObject u, int type, String title, String content) {
        JsonObject m = obj("messages_type", type, "messages_title", title, "messages_content", content);
        u.getAsJsonArray("messages").add(m);
        fillMessage(u, m);
    }

    /** Books a balance movement (trade_type 1 income, 2 spending) and records it in the user's transactions. */
    void trade(JsonObject u, int type, String title, BigDecimal fee, String bmethod) {
        BigDecimal balance = dec(u, "balance");
        u.addProperty("balance", money(type == 1 ? balance.add(fee) : balance.subtract(fee)));
        u.getAsJsonArray("trades").add(obj("trade_id", nextId(), "bmethod", bmethod, "trade_type", type,
                "total_fee", money(fee), "trade_title", title, "trade_no", "T" + System.currentTimeMillis() + nextId(),
                "create_date", now()));
    }

    /** Books integral points (positive credit, negative debit) in the user's ledger. */
    void points(JsonObject u, int delta, String info) {
        if (delta == 0) {
            return;
        }
        u.addProperty("integral", i(u, "integral") + delta);
        u.getAsJsonArray("points").add(obj("info", info, "create_date", now(), "type_integral", delta > 0 ? 1 : 2,
                "integral", String.valueOf(Math.abs(delta)), "is_frozen", 0));
    }

    // ------------------------------------------------------------------ JSON helpers

    static Reply ok(Object data) {
        return new Reply(200, "成功", data);
    }

    static Reply ok(String msg, Object data) {
        return new Reply(200, msg, data);
    }

    /** A JSON object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            o.add((String) kv[k], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    /** Puts each key, value pair that o does not have yet. */
    static void defaults(JsonObject o, Object... kv) {
        JsonObject d = obj(kv);
        for (String k : d.keySet()) {
            if (!o.has(k)) {
                o.add(k, d.get(k));
            }
        }
    }

    /** A copy of the named members of o that it has. */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) {
                out.add(k, o.get(k));
            }
        }
        return out;
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** The non-blank, trimmed items of a comma-separated list. */
    static JsonArray csv(String text) {
        JsonArray a = new JsonArray();
        for (String item : text.split(",")) {
            if (!item.isBlank()) {
                a.add(item.trim());
            }
        }
        return a;
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) {
            a.forEach(e -> out.add(e.getAsJsonObject()));
        }
        return out;
    }

    /** The first object of the list whose member key reads as value. */
    static JsonObject find(Iterable<?> list, String key, String value) {
        for (Object e : list) {
            JsonObject o = ((JsonElement) e).getAsJsonObject();
            if (value.equals(s(o, key))) {
                return o;
            }
        }
        return null;
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonObject() ? null : e.getAsJsonObject();
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || s(o, key).isEmpty() ? 0 : e.getAsInt();
    }

    static BigDecimal dec(JsonObject o, String key) {
        return s(o, key).isEmpty() ? BigDecimal.ZERO : new BigDecimal(s(o, key));
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return date(System.currentTimeMillis());
    }

    static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }
}

// Stands in for the ELRIVIK backend, which can't be had: the SERVER_URL API (sdk-test.example/api/) and the
// ad host publisher-api-mini.example (mini-adx-kbl, union-sdk-pv, union-sdk-effect), as ApiService.kt calls them.
// Answers come from a JSON data file (see data.json); the sign header is checked as SignInterceptor computes it.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

    /**
     * Store and key password of standin.p12 (alias "standin", RSA 2048, CN=publisher-api-mini.example, SAN
     * publisher-api-mini.example, sdk-test.example, static.example, 127.0.0.1). Its certificate is
     * src/main/res/raw/kbl_sdk_mock_api_key.pem.
     */
    public static final String KEYSTORE_PASSWORD = "standin-pass";
    static final String OK = "00000", OK_AD = "000000", NO_AD = "-1", PARAM = "A0400", SIGN = "A9999";
    /** The POST endpoints, as paths below the base URL (the ad ones are also served at the root). */
    public static final List<String> ENDPOINTS = List.of("ad/setting", "ad/template", "v1/statistics",
            "mini-adx-kbl", "union-sdk-pv", "union-sdk-effect", "v1/commodity/recommend", "v1/commodity/detail",
            "v1/commodity/relate", "v1/commodity/subscribe", "v1/commodity/acquire_subsidy", "v1/anchor/live_commodity",
            "v1/anchor/discount_commodity", "v1/anchor/history_commodity", "v1/live/flow", "v1/live/detail",
            "v1/live/barrage", "v1/calendar/category", "v1/calendar/card", "v1/anchor/detail");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final HttpsServer https;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String partnerId, partnerKey;
    private final JsonObject data;
    private final Map<String, Integer> subscribed = new ConcurrentHashMap<>();
    private final Map<String, List<String>> recorded = new ConcurrentHashMap<>();
    private final Map<String, String> failures = new ConcurrentHashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final AtomicLong traces = new AtomicLong();

    /** A refusal answered as the error envelope with {@code code} and {@code message}. */
    private static final class Refusal extends RuntimeException {
        final String code;
        Refusal(String code, String message) { super(message); this.code = code; }
    }

    private StandInServer(Path dataFile, String partnerId, String partnerKey, int port, int httpsPort, Path keystore)
            throws Exception {
        this.partnerId = String.valueOf(partnerId); // as SignInterceptor's string template renders it
        this.partnerKey = partnerKey;
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        // Every {{base}} in the data file becomes this server's own loopback HTTP address, so
        // links in the answers lead back here rather than to the hosts this server stands in for.
        String text = Files.readString(dataFile).replace("{{base}}", "http://127.0.0.1:" + httpPort() + "/");
        JsonObject raw = JsonParser.parseString(text).getAsJsonObject();
        data = resolve(raw, raw, 0).getAsJsonObject();

        char[] password = KEYSTORE_PASSWORD.toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) { ks.load(in, password); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress(adHostAddress(loopback), httpsPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", ex -> handle(ex, s == https));
            s.setExecutor(pool);
            s.start();
        }
    }

    /** Where the ad host's fixed name resolves on this machine (jdk.net.hosts.file), else 127.0.0.1. */
    private static InetAddress adHostAddress(InetAddress loopback) {
        try {
            InetAddress a = InetAddress.getByName("publisher-api-mini.example");
            return a.isLoopbackAddress() ? a : loopback;
        } catch (IOException e) {
            return loopback;
        }
    }

    /** Starts on free loopback ports. A null partnerKey turns the sign check off (for a host's withHeadInterceptor). */
    public static StandInServer start(Path dataFile, String partnerId, String partnerKey) throws Exception {
        return start(dataFile, partnerId, partnerKey, 0, 0, null);
    }

    /** keystore null: standin.p12 next to the data file, else stubs/server/standin.p12 under the working directory. */
    public static StandInServer start(Path dataFile, String partnerId, String partnerKey, int port, int httpsPort,
                                      Path keystore) throws Exception {
        if (keystore == null) {
            Path parent = dataFile.toAbsolutePath().getParent();
            keystore = parent != null && Files.exists(parent.resolve("standin.p12"))
                    ? parent.resolve("standin.p12") : Paths.get("stubs", "server", "standin.p12");
        }
        return new StandInServer(dataFile, partnerId, partnerKey, port, httpsPort, keystore);
    }

    /** Base URL for ELRIVIKConfig.setServerUrl, e.g. "http://127.0.0.1:41234/api/". */
    public String url() { return "http://127.0.0.1:" + httpPort() + "/api/"; }

    /** The same API over HTTPS with the self-signed certificate. */
    public String httpsUrl() { return "https://127.0.0.1:" + httpsPort() + "/api/"; }

    public int httpPort() { return http.getAddress().getPort(); }

    public int httpsPort() { return https.getAddress().getPort(); }

    /**
     * What the server received and accepted, in order: for an endpoint path without "api/" (e.g. "v1/statistics",
     * "v1/commodity/subscribe", "union-sdk-pv", "union-sdk-effect", "mini-adx-kbl") the request bodies; for
     * "monitor" the request URIs of GET /monitor/...; for "cookie" the Cookie headers received.
     */
    public List<String> recorded(String kind) {
        return new ArrayList<>(recorded.getOrDefault(kind, Collections.emptyList()));
    }

    /** The next request to this endpoint path (e.g. "v1/commodity/recommend") is answered as a parameter error with this message. */
    public void failNext(String path, String message) {
        failures.put(path, message);
    }

    private void record(String kind, String value) {
        recorded.computeIfAbsent(kind, k -> new CopyOnWriteArrayList<>()).add(value);
    }

    private void handle(HttpExchange ex, boolean secure) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "").replaceFirst("^api/", "");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        String result;
        try {
            if (cookie != null) record("cookie", cookie);
            if (path.startsWith("img/") && path.endsWith(".png")) {
                result = send(ex, 200, "image/png", images.computeIfAbsent(path, StandInServer::png));
            } else if (path.startsWith("page/")) {
                JsonElement page = data.getAsJsonObject("pages").get(path.substring(5));
                result = page == null ? send(ex, 404, "text/plain", new byte[0])
                        : send(ex, 200, "text/html; charset=utf-8", page.getAsString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("monitor/")) {
                record("monitor", ex.getRequestURI().toString());
                result = send(ex, 200, "text/plain", new byte[0]);
            } else if (!ENDPOINTS.contains(path)) {
                result = send(ex, 404, "text/plain", new byte[0]);
            } else {
                if (cookie == null || !cookie.contains("sid=")) {
                    ex.getResponseHeaders().add("Set-Cookie", "sid=" + UUID.randomUUID() + "; Path=/; Max-Age=86400");
                }
                JsonObject answer;
                try {
                    checkSign(ex, body);
                    String failure = failures.remove(path);
                    if (failure != null) throw new Refusal(PARAM, failure);
                    JsonObject req = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                    answer = route(path, req);
                    record(path, body);
                } catch (Refusal r) {
                    answer = envelope(r.code, r.getMessage(), null);
                } catch (RuntimeException e) {
                    answer = envelope(PARAM, "参数错误: " + e, null);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
                result = answer.get("code").getAsString() + " " + answer.get("message").getAsString();
            }
        } catch (RuntimeException e) {
            result = "failed: " + e;
            send(ex, 500, "text/plain", new byte[0]);
        }
        System.out.println((secure ? "https " : "http ") + ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + result);
    }

    private static String send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
        ex.close();
        return String.valueOf(status);
    }

    /**
     * SignInterceptor sends sign = hmacSha1Hex(bodyText + timestampMs + partnerId, partnerKey) and
     * token = Base64(sign + timestampMs + partnerId); the timestamp is taken from the token.
     */
    private void checkSign(HttpExchange ex, String body) {
        if (partnerKey == null) return;
        String sign = ex.getRequestHeaders().getFirst("sign"), token = ex.getRequestHeaders().getFirst("token");
        if (sign == null || token == null) throw new Refusal(SIGN, "签名错误: 缺少 sign 或 token");
        String decoded;
        try {
            decoded = new String(Base64.getMimeDecoder().decode(token.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new Refusal(SIGN, "签名错误: token 无法解码");
        }
        String ts = decoded.startsWith(sign) && decoded.endsWith(partnerId) && decoded.length() >= sign.length() + partnerId.length()
                ? decoded.substring(sign.length(), decoded.length() - partnerId.length()) : "";
        if (!ts.matches("\\d+")) throw new Refusal(SIGN, "签名错误: token 与 sign 或合作方不符");
        // A request without a body is signed over "null"; Retrofit's empty POST body over "".
        if (!sign.equals(hmacSha1Hex(body + ts + partnerId)) && !(body.isEmpty() && sign.equals(hmacSha1Hex("null" + ts + partnerId)))) {
            throw new Refusal(SIGN, "签名错误");
        }
    }

    private String hmacSha1Hex(String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(partnerKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(content.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject route(String path, JsonObject req) {
        switch (path) {
            case "ad/setting": return ok(data.get("adSetting"));
            case "ad/template": return ok(pick("adTemplates", str(req, "page"), "page"));
            case "v1/statistics":
            case "union-sdk-pv":
            case "union-sdk-effect": return envelope(path.startsWith("v1") ? OK : OK_AD, "", status("已记录"));
            case "mini-adx-kbl": return adx(req);
            case "v1/commodity/recommend": {
                JsonObject rec = data.getAsJsonObject("recommend");
                JsonArray cards = rec.getAsJsonArray("cards"), all = new JsonArray();
                for (int i = 0; i < rec.get("total").getAsInt(); i++) all.add(cards.get(i % cards.size()));
                return ok(pager(all, req));
            }
            case "v1/commodity/detail": return ok(commodity(str(req, "commodityId")));
            case "v1/commodity/relate": {
                commodity(str(req, "commodityId"));
                JsonArray list = new JsonArray();
                JsonElement ids = data.getAsJsonObject("relates").get(str(req, "commodityId"));
                if (ids != null) for (JsonElement id : ids.getAsJsonArray()) list.add(commodity(id.getAsString()));
                return ok(pager(list, req));
            }
            case "v1/commodity/subscribe": {
                String id = str(req, "commodityId");
                commodity(id);
                boolean on = "1".equals(str(req, "status"));
                subscribed.put(id, on ? 1 : 0);
                return ok(status(on ? "订阅成功" : "已取消订阅"));
            }
            case "v1/commodity/acquire_subsidy": return ok(pick("subsidies", str(req, "commodityId"), "commodityId"));
            case "v1/anchor/live_commodity":
                return ok(pager(anchorCards(req, c -> num(c, "liveStatus") == 1 || num(c, "liveStatus") == 2), req));
            case "v1/anchor/discount_commodity":
                return ok(pager(anchorCards(req, c -> num(c, "coupon") > 0 || num(c, "subsidy") > 0), req));
            case "v1/anchor/history_commodity": {
                JsonArray cards = anchorCards(req, c -> true);
                String filter = req.has("filterType") ? str(req, "filterType") : "0";
                List<JsonElement> list = new ArrayList<>(cards.asList());
                if (!filter.equals("0")) {
                    String key = filter.equals("1") ? "sold" : "price";
                    list.sort(Comparator.comparingDouble(c -> num(c.getAsJsonObject(), key)));
                    if ("1".equals(req.has("sortType") ? str(req, "sortType") : "0")) Collections.reverse(list);
                }
                JsonArray sorted = new JsonArray();
                list.forEach(sorted::add);
                return ok(pager(sorted, req));
            }
            case "v1/live/flow": {
                JsonArray cards = pick("liveFlows", str(req, "liveId"), "liveId").getAsJsonArray();
                String id = req.has("commodityId") ? str(req, "commodityId") : "";
                List<JsonElement> list = new ArrayList<>(cards.asList());
                list.sort(Comparator.comparingInt(c -> id.equals(text(c.getAsJsonObject(), "commodityId")) ? 0 : 1));
                JsonArray ordered = new JsonArray();
                list.forEach(ordered::add);
                return ok(pager(ordered, req));
            }
            case "v1/live/detail": return ok(pick("lives", str(req, "liveId"), "liveId"));
            case "v1/live/barrage": {
                JsonObject b = new JsonObject();
                b.add("list", pick("barrages", str(req, "topicId"), "topicId"));
                return ok(b);
            }
            case "v1/calendar/category": return ok(pager(data.getAsJsonArray("calendarCategories"), req));
            case "v1/calendar/card": {
                String group = str(req, "category"), key = group + ":" + str(req, "subCategory");
                boolean known = false;
                for (JsonElement g : data.getAsJsonArray("calendarCategories")) known |= text(g.getAsJsonObject(), "id").equals(group);
                if (!known) throw new Refusal(PARAM, "参数错误: 未知 category " + group);
                JsonElement cards = data.getAsJsonObject("calendarCards").get(key);
                return ok(pager(cards == null ? new JsonArray() : cards.getAsJsonArray(), req));
            }
            case "v1/anchor/detail": return ok(pick("anchors", str(req, "anchorId"), "anchorId"));
            default: throw new IllegalStateException("no route for " + path);
        }
    }

    private JsonObject adx(JsonObject req) {
        String slot = req.has("slot_id") ? str(req, "slot_id")
                : str(req.getAsJsonArray("imps").get(0).getAsJsonObject(), "slot_id");
        JsonElement fill = data.getAsJsonObject("adx").get(slot);
        if (fill == null) return envelope(NO_AD, "无广告填充: " + slot, null);
        JsonObject ad = fill.deepCopy().getAsJsonObject();
        ad.addProperty("id", req.has("id") ? str(req, "id") : "");
        ad.addProperty("bidid", UUID.randomUUID().toString());
        return envelope(OK_AD, "", ad);
    }

    private JsonObject commodity(String id) {
        return pick("commodities", id, "commodityId").getAsJsonObject();
    }

    private JsonArray anchorCards(JsonObject req, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement c : pick("anchorCommodities", str(req, "anchorId"), "anchorId").getAsJsonArray()) {
            if (keep.test(c.getAsJsonObject())) out.add(c);
        }
        return out;
    }

    /** A copy of data[section][id], or the parameter error the app maps (A0400). */
    private JsonElement pick(String section, String id, String name) {
        JsonElement e = data.getAsJsonObject(section).get(id);
        if (e == null) throw new Refusal(PARAM, "参数错误: 未知 " + name + " " + id);
        return e.deepCopy();
    }

    /** {"list": all[offset, offset+size), "offset", "size"}; a page past the end is an empty list. */
    private JsonObject pager(JsonArray all, JsonObject req) {
        int offset = req.has("offset") ? Integer.parseInt(str(req, "offset")) : 0;
        int size = req.has("size") ? Integer.parseInt(str(req, "size")) : all.size();
        JsonArray list = new JsonArray();
        for (int i = Math.max(offset, 0); i < Math.min(all.size(), offset + size); i++) list.add(all.get(i).deepCopy());
        JsonObject p = new JsonObject();
        p.add("list", list);
        p.addProperty("offset", offset);
        p.addProperty("size", size);
        return p;
    }

    private JsonObject ok(JsonElement data) {
        return envelope(OK, "", data);
    }

    private JsonObject envelope(String code, String message, JsonElement data) {
        if (data != null) applySubscribed(data);
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("traceId", "t-" + traces.incrementAndGet());
        o.addProperty("success", OK.equals(code) || OK_AD.equals(code));
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    /** Sets "subscribe" on every object of the answer that carries one, from the subscribe calls so far. */
    private void applySubscribed(JsonElement e) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(this::applySubscribed);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        Integer state = o.has("subscribe") && o.has("commodityId") ? subscribed.get(text(o, "commodityId")) : null;
        if (state != null) o.addProperty("subscribe", state);
        o.entrySet().forEach(en -> applySubscribed(en.getValue()));
    }

    private static JsonObject status(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", message);
        return o;
    }

    private static String str(JsonObject req, String key) {
        JsonElement e = req.get(key);
        if (e == null || !e.isJsonPrimitive()) throw new Refusal(PARAM, "参数错误: 缺少 " + key);
        return e.getAsJsonPrimitive().isNumber() ? String.valueOf(e.getAsNumber().longValue()) : e.getAsString();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : str(o, key);
    }

    private static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? 0 : e.getAsDouble();
    }

    /** Replaces "$ref:a.b" strings and {"$ref": "a.b", ...} objects by copies of those elements of the data file. */
    private static JsonElement resolve(JsonElement e, JsonObject root, int depth) {
        if (depth > 32) throw new IllegalStateException("data file: $ref loop");
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("$ref:")) {
            return resolve(lookup(root, e.getAsString().substring(5)), root, depth + 1);
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(resolve(x, root, depth));
            return out;
        }
        if (!e.isJsonObject()) return e;
        JsonObject src = e.getAsJsonObject();
        JsonObject out = src.has("$ref")
                ? resolve(lookup(root, src.get("$ref").getAsString()), root, depth + 1).getAsJsonObject() : new JsonObject();
        for (Map.Entry<String, JsonElement> en : src.entrySet()) {
            if (!en.getKey().equals("$ref")) out.add(en.getKey(), resolve(en.getValue(), root, depth));
        }
        return out;
    }

    private static JsonElement lookup(JsonObject root, String path) {
        JsonElement e = root;
        for (String part : path.split("\\.")) {
            e = e == null ? null : e.isJsonObject() ? e.getAsJsonObject().get(part)
                    : e.isJsonArray() ? e.getAsJsonArray().get(Integer.parseInt(part)) : null;
        }
        if (e == null) throw new IllegalArgumentException("data file: no element " + path);
        return e;
    }

    /** A plain PNG in a colour taken from the name; "...-WxH.png" gives that size (at most 2000), else 64x64. */
    private static byte[] png(String name) {
        // Every image served is a generated single-colour placeholder; the colour comes from the
        // name's hash, so the same name always gives the same picture.
        Matcher m = Pattern.compile("-(\\d+)x(\\d+)\\.png$").matcher(name);
        boolean sized = m.find();
        int w = sized ? Math.min(Integer.parseInt(m.group(1)), 2000) : 64, h = sized ? Math.min(Integer.parseInt(m.group(2)), 2000) : 64;
        BufferedImage img = new BufferedImage(Math.max(w, 1), Math.max(h, 1), BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) img.getRaster().getDataBuffer()).getData(), 0x808080 | (name.hashCode() & 0x7f7f7f));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * java stubs.server.StandInServer [--port 8080] [--https-port 8443] [--data stubs/server/data.json]
     * [--partner-id ID] [--partner-key KEY] [--keystore stubs/server/standin.p12]
     * Without --partner-key the sign is not checked.
     */
    public static void main(String[] args) throws Exception {
        int port = 8080, httpsPort = 8443;
        Path dataFile = Paths.get("stubs", "server", "data.json"), keystore = null;
        String id = "", key = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--https-port": httpsPort = Integer.parseInt(args[i + 1]); break;
                case "--data": dataFile = Paths.get(args[i + 1]); break;
                case "--partner-id": id = args[i + 1]; break;
                case "--partner-key": key = args[i + 1]; break;
                case "--keystore": keystore = Paths.get(args[i + 1]); break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        StandInServer s = start(dataFile, id, key, port, httpsPort, keystore);
        System.out.println("stand-in server: " + s.url() + " and " + s.httpsUrl()
                + (key == null ? " (sign not checked)" : " (partner " + id + ")"));
    }
}

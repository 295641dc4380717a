/* Stand-in for the app's API server, which can't be had: answers every ApiService route on loopback
 * from an in-memory store seeded by seed.json (read from the class path), and serves short generated
 * audio files, cover images and one placeholder video (video.mp4, class path) for the URLs it hands
 * out. Replies are {code, msg, data}: code 200 on success, 400 bad request, 401 not signed in, 404
 * not found. A request with encrypt=1 gets its reply as Base64 AES/ECB/PKCS5Padding text under the
 * first 16 bytes of SHA-256(seed aesKey).
 * Test-only code: the app never references it. Standalone: java stubserver.StubServer [port]. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Each request enters handle: media/ and img/ paths get generated or class-path bytes, and every
 * other path has its query and form body merged into one map, after which, under the server's
 * lock, the shared fields p and base are set and answer dispatches on the path, so helpers such as
 * str, user and ringOut read the current request from those fields. A Fail thrown at any depth
 * becomes the reply's code and msg. Users, codes, searches and feedback live only in memory, while
 * seedList copies each seed array into a new list, so filter and sortedDesc leave seed order
 * intact.
 */
public final class StubServer {
    private static final int OK = 200, BAD = 400, LOGIN = 401, MISSING = 404;

    private final HttpServer http;
    private final JsonObject seed;
    private final Map<String, JsonObject> users = new HashMap<>();      // by token
    private final Map<String, String> codes = new HashMap<>();          // verify code by mobile
    private final Map<String, Integer> searches = new HashMap<>();      // search count by keyword
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Random random = new Random();
    private int nextUser = 10001;
    // the request being answered (answers run one at a time)
    private Map<String, String> p;
    private String base;

    private StubServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(StubServer.class.getResourceAsStream("/seed.json"), UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        List<JsonElement> words = seed.getAsJsonArray("hotWords").asList();
        for (int i = 0; i < words.size(); i++) searches.put(words.get(i).getAsString(), words.size() - i);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("media/video")) send(ex, "video/mp4", StubServer.class.getResourceAsStream("/video.mp4").readAllBytes());
            else if (path.startsWith("media/")) send(ex, "audio/wav", wav(path));
            else if (path.startsWith("img/")) send(ex, "image/png", png(path));
            else {
                Map<String, String> params = params(ex);
                JsonObject reply = new JsonObject();
                try {
                    JsonElement data;
                    synchronized (this) {
                        p = params;
                        base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
                        data = answer(path);
                    }
                    reply.addProperty("code", OK);
                    reply.addProperty("msg", "success");
                    reply.add("data", data);
                } catch (Fail f) {
                    reply.addProperty("code", f.code);
                    reply.addProperty("msg", f.getMessage());
                }
                byte[] json = reply.toString().getBytes(UTF_8);
                send(ex, "application/json; charset=utf-8", "1".equals(params.get("encrypt")) ? encrypt(json) : json);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private JsonElement answer(String path) {
        switch (path) {
            case "ring/list": {
                String id = str("id"), keyword = searched();
                return page(filter(seedList("rings"), r -> (id.isEmpty() || id.equals(str(r, "category"))) && matches(r, keyword, "title", "singer", "aword")), this::ringOut);
            }
            case "ring/category": return listOf(seedList("categories"), c -> named(c, "name", "cat"));
            case "ring/info": return ringOut(find("rings", str("id"), "铃声不存在"));
            case "ring/recommend": {
                String id = str("id");
                String category = id.isEmpty() ? "" : str(find("rings", id, "铃声不存在"), "category");
                List<JsonObject> rings = filter(seedList("rings"), r -> !str(r, "id").equals(id) && (category.isEmpty() || category.equals(str(r, "category"))));
                return page(sortedDesc(rings, "listencount"), this::ringOut);
            }
            case "rank/home": {
                JsonArray ranks = new JsonArray();
                for (JsonObject rank : seedList("rankTypes")) ranks.add(rankOut(rank, num("pageSize", 3)));
                return ranks;
            }
            case "rank/rings": return rankOut(rankType(), num("pageSize", 20));
            case "rank/ringsPage": return page(ranked(rankType()), this::ringOut);
            case "rank/videos": return page(sortedDesc(seedList("videos"), "playCount"), this::videoOut);
            case "search/hotWords": {
                List<String> words = new ArrayList<>(searches.keySet());
                words.sort(Comparator.comparing((String w) -> -searches.get(w)).thenComparing(w -> w));
                JsonArray list = new JsonArray();
                words.stream().limit(num("pageSize", 10)).forEach(list::add);
                return object("list", list);
            }
            case "singer/list": {
                String keyword = searched();
                return slice(filter(seedList("singers"), s -> matches(s, keyword, "name")), s -> {
                    JsonObject o = named(s, "name", "singer");
                    o.addProperty("count", filter(seedList("rings"), r -> str(r, "singer").equals(str(s, "name"))).size());
                    return o;
                });
            }
            case "scene/list": return slice(seedList("scenes"), s -> named(s, "name", "scene"));
            case "scene/info": return page(ringsOf(find("scenes", str("id"), "场景不存在")), this::ringOut);
            case "banner/list": return listOf(seedList("banners"), b -> bannerOut(b, "title"));
            case "theme/banner": return listOf(seedList("themes"), t -> bannerOut(t, "name"));
            case "theme/list": return listOf(seedList("themes"), t -> {
                JsonObject o = named(t, "name", "theme");
                o.add("categoryId", t.get("categoryId"));
                return o;
            });
            case "language/list": return listOf(seedList("languages"), l -> l);
            case "video/category": return listOf(seedList("videoCategories"), c -> named(c, "name", "vcat"));
            case "video/list": {
                String id = str("id"), keyword = searched();
                return page(filter(seedList("videos"), v -> (id.isEmpty() || id.equals(str(v, "category"))) && matches(v, keyword, "title")), this::videoOut);
            }
            case "video/info": return videoOut(find("videos", str("id"), "视频不存在"));
            case "login/tourist": return loginOut(newUser(true));
            case "login/mobile": {
                String mobile = str("mobile");
                checkCode(mobile);
                codes.remove(mobile);
                JsonObject user = findUser("mobile", mobile);
                if (user == null) {
                    user = newUser(false);
                    user.addProperty("mobile", mobile);
                }
                return loginOut(user);
            }
            case "login/wechat": {
                if (str("code").isEmpty()) throw new Fail(BAD, "微信授权失败");
                String openId = "wx" + str("code");
                JsonObject user = findUser("wechat", openId);
                if (user == null) {
                    user = newUser(false);
                    user.addProperty("wechat", openId);
                }
                return loginOut(user);
            }
            case "center/sendVerifyCode": {
                String mobile = str("mobile");
                if (!mobile.matches("1\\d{10}")) throw new Fail(BAD, "手机号格式错误");
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(mobile, code);
                JsonObject o = object("mobile", mobile);
                o.addProperty("code", code);
                return o;
            }
            case "center/checkVerifyCode":
                checkCode(str("mobile"));
                return object("mobile", str("mobile"));
            case "center/checkMobileStatus": {
                JsonObject user = findUser("mobile", str("mobile"));
                JsonObject o = new JsonObject();
                o.addProperty("is_register", user == null ? 0 : 1);
                o.addProperty("has_password", user == null || str(user, "password").isEmpty() ? 0 : 1);
                return o;
            }
            case "center/info": return centerOut(user());
            case "center/updateInfo": {
                JsonObject user = user();
                for (String key : new String[] {"nickname", "head_img_url", "gender", "birth", "constellation"}) {
                    if (p.containsKey(key)) user.addProperty(key, p.get(key));
                }
                return centerOut(user);
            }
            case "center/updatePassword": {
                JsonObject user = user();
                String old = str("oldPassword"), password = str("newPassword");
                if (password.isEmpty()) throw new Fail(BAD, "请输入新密码");
                if (!password.equals(str("confirmPassword"))) throw new Fail(BAD, "两次输入的密码不一致");
                if (!old.isEmpty() && !old.equals(str(user, "password"))) throw new Fail(BAD, "原密码错误");
                user.addProperty("password", password);
                return object("has_password", 1);
            }
            case "center/feedback": {
                if (str("content").isBlank()) throw new Fail(BAD, "请输入反馈内容");
                JsonObject item = object("content", str("content"));
                item.addProperty("contact", str("contact"));
                JsonObject user = users.get(str("token"));
                item.addProperty("userId", user == null ? "" : str(user, "id"));
                feedback.add(item);
                return object("id", feedback.size());
            }
            case "center/unregister": {
                JsonObject user = user();
                users.remove(str(user, "token"));
                return object("id", str(user, "id"));
            }
            case "oss/putObjectSts": {
                JsonObject user = user();
                long now = System.currentTimeMillis();
                JsonObject o = object("bucket", "avatar");
                o.addProperty("objectKey", "avatar/" + str(user, "id") + "/" + now + ".png");
                o.addProperty("accessKeyId", "sts-" + str(user, "id") + "-" + now);
                o.addProperty("expiration", now / 1000 + 900);
                return o;
            }
            case "vip/info": {
                JsonObject user = user();
                // no payment can be made here, so no user ever has a membership end date
                JsonObject o = object("is_member", str(user, "expire_time").isEmpty() ? 0 : 1);
                o.addProperty("expire_time", str(user, "expire_time"));
                return o;
            }
            case "vip/list": return map(seedList("vipPlans"), v -> v);
            case "collect/list": {
                JsonObject user = user();
                boolean video = "2".equals(str("type"));
                List<JsonObject> items = new ArrayList<>();
                for (JsonElement id : user.getAsJsonArray(video ? "videoCollects" : "collects")) items.add(find(video ? "videos" : "rings", id.getAsString(), ""));
                JsonObject page = page(items, video ? this::videoOut : this::ringOut);
                if (video) page.add("videos", page.remove("data"));
                return page;
            }
            case "collect/ring": {
                JsonObject user = user();
                boolean video = "2".equals(str("type")), add = !"2".equals(str("isCollect"));
                JsonObject item = find(video ? "videos" : "rings", str("id"), video ? "视频不存在" : "铃声不存在");
                boolean changed = mark(user.getAsJsonArray(video ? "videoCollects" : "collects"), str("id"), add);
                if (video && changed) item.addProperty("collectCount", item.get("collectCount").getAsInt() + (add ? 1 : -1));
                JsonObject o = object("id", str("id"));
                o.addProperty("isCollect", add ? 1 : 2);
                return o;
            }
            case "usually/list": return page(ringsOf(user().getAsJsonArray("usually")), this::usuallyOut);
            case "usually/set": {
                JsonObject user = user();
                find("rings", str("id"), "铃声不存在");
                boolean add = !"2".equals(str("isUsually"));
                mark(user.getAsJsonArray("usually"), str("id"), add);
                JsonObject o = object("id", str("id"));
                o.addProperty("isUsually", add ? 1 : 2);
                return o;
            }
            case "ringSheet/mine": return map(listOf(user().getAsJsonArray("sheets")), this::sheetOut);
            case "ringSheet/list": return slice(seedList("sheets"), this::sheetOut);
            case "ringSheet/save": {
                JsonArray sheets = user().getAsJsonArray("sheets");
                if (str("title").isBlank()) throw new Fail(BAD, "请输入铃单名称");
                JsonObject sheet = str("id").isEmpty() ? null : byId(sheets, str("id"));
                if (sheet == null) {
                    if (!str("id").isEmpty()) throw new Fail(MISSING, "铃单不存在");
                    sheet = object("id", "b" + UUID.randomUUID());
                    sheet.add("rings", new JsonArray());
                    sheets.add(sheet);
                }
                sheet.addProperty("title", str("title").trim());
                return sheetOut(sheet);
            }
            case "ringSheet/info": {
                JsonObject user = users.get(str("token"));
                JsonObject sheet = user == null ? null : byId(user.getAsJsonArray("sheets"), str("id"));
                return page(ringsOf(sheet != null ? sheet : find("sheets", str("id"), "铃单不存在")), this::ringOut);
            }
            case "ringSheet/delete": {
                JsonArray sheets = user().getAsJsonArray("sheets");
                JsonObject sheet = byId(sheets, str("id"));
                if (sheet == null) throw new Fail(MISSING, "铃单不存在");
                sheets.remove(sheet);
                return object("id", str("id"));
            }
            case "ringSheet/addItem": {
                JsonObject sheet = byId(user().getAsJsonArray("sheets"), str("id"));
                if (sheet == null) throw new Fail(MISSING, "铃单不存在");
                find("rings", str("ringId"), "铃声不存在");
                mark(sheet.getAsJsonArray("rings"), str("ringId"), true);
                return sheetOut(sheet);
            }
            case "ringSheet/deleteItem": {
                JsonObject sheet = byId(user().getAsJsonArray("sheets"), str("id"));
                if (sheet == null || !mark(sheet.getAsJsonArray("rings"), str("ringId"), false)) throw new Fail(MISSING, "铃单中没有这首铃声");
                return sheetOut(sheet);
            }
            default: throw new Fail(MISSING, "no such api: " + path);
        }
    }

    // ---- request ----

    private String str(String key) {
        return p.getOrDefault(key, "");
    }

    private int num(String key, int fallback) {
        try {
            return str(key).isEmpty() ? fallback : Integer.parseInt(str(key));
        } catch (NumberFormatException e) {
            throw new Fail(BAD, key + " 不是数字");
        }
    }

    /** The keyword of a search, counted for the hot words. */
    private String searched() {
        String keyword = str("keyword").trim();
        if (!keyword.isEmpty()) searches.merge(keyword, 1, Integer::sum);
        return keyword;
    }

    private JsonObject user() {
        JsonObject user = users.get(str("token"));
        if (user == null) throw new Fail(LOGIN, "请先登录");
        return user;
    }

    private void checkCode(String mobile) {
        if (mobile.isEmpty() || !str("code").equals(codes.get(mobile))) throw new Fail(BAD, "验证码错误");
    }

    // ---- store ----

    private JsonObject newUser(boolean tourist) {
        String id = String.valueOf(nextUser++);
        JsonObject user = object("id", id);
        user.addProperty("token", UUID.randomUUID().toString());
        user.addProperty("nickname", (tourist ? "游客" : "用户") + id);
        user.addProperty("is_tourist", tourist ? 1 : 0);
        for (String list : new String[] {"collects", "videoCollects", "usually", "sheets"}) user.add(list, new JsonArray());
        int n = 0;
        for (JsonObject sheet : seedList("userSheets")) {
            JsonObject copy = sheet.deepCopy();
            copy.addProperty("id", "b" + id + "_" + ++n);
            user.getAsJsonArray("sheets").add(copy);
        }
        users.put(str(user, "token"), user);
        return user;
    }

    private JsonObject findUser(String key, String value) {
        for (JsonObject user : users.values()) if (!value.isEmpty() && value.equals(str(user, key))) return user;
        return null;
    }

    private List<JsonObject> seedList(String key) {
        return listOf(seed.getAsJsonArray(key));
    }

    private JsonObject find(String key, String id, String missing) {
        JsonObject found = byId(seed.getAsJsonArray(key), id);
        if (found == null) throw new Fail(MISSING, missing);
        return found;
    }

    private static JsonObject byId(JsonArray items, String id) {
        for (JsonObject item : listOf(items)) if (str(item, "id").equals(id)) return item;
        return null;
    }

    /** Puts id first in (add) or takes it out of (remove) a list of ids; says whether it changed. */
    private static boolean mark(JsonArray ids, String id, boolean add) {
        boolean had = ids.remove(new JsonPrimitive(id));
        if (!add) return had;
        JsonArray rest = ids.deepCopy();
        while (!ids.isEmpty()) ids.remove(0);
        ids.add(id);
        ids.addAll(rest);
        return !had;
    }

    private List<JsonObject> ringsOf(JsonObject holder) {
        return ringsOf(holder.getAsJsonArray("rings"));
    }

    private List<JsonObject> ringsOf(JsonArray ids) {
        List<JsonObject> rings = new ArrayList<>();
        for (JsonElement id : ids) rings.add(find("rings", id.getAsString(), ""));
        return rings;
    }

    private JsonObject rankType() {
        String type = !str("rankType").isEmpty() ? str("rankType") : !str("id").isEmpty() ? str("id") : str("type");
        for (JsonObject rank : seedList("rankTypes")) if (str(rank, "type").equals(type)) return rank;
        throw new Fail(MISSING, "榜单不存在");
    }

    /** The rings of a ranking: its categories (none = all), most played (or newest) first. */
    private List<JsonObject> ranked(JsonObject rank) {
        JsonArray categories = rank.getAsJsonArray("categories");
        List<JsonObject> rings = filter(seedList("rings"), r -> categories.isEmpty() || categories.contains(r.get("category")));
        return sortedDesc(rings, "new".equals(str(rank, "sort")) ? "id" : "listencount");
    }

    // ---- replies ----

    private JsonObject page(List<JsonObject> items, Function<JsonObject, JsonElement> out) {
        JsonObject page = new JsonObject();
        page.add("data", slice(items, out));
        page.addProperty("total", items.size());
        return page;
    }

    private JsonArray slice(List<JsonObject> items, Function<JsonObject, JsonElement> out) {
        int page = Math.max(1, num("page", 1)), size = Math.max(1, num("pageSize", 20));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) data.add(out.apply(items.get(i)));
        return data;
    }

    private JsonObject ringOut(JsonObject ring) {
        String id = str(ring, "id");
        JsonObject o = new JsonObject();
        for (String key : new String[] {"id", "title", "singer", "duration", "listencount", "aword"}) o.addProperty(key, str(ring, key));
        o.addProperty("imgurl", base + "img/ring" + id + ".png");
        o.addProperty("audiourl", base + "media/ring" + id + ".wav");
        JsonObject user = users.get(str("token"));
        o.addProperty("isCollect", user != null && user.getAsJsonArray("collects").contains(new JsonPrimitive(id)) ? "1" : "0");
        return o;
    }

    private JsonObject usuallyOut(JsonObject ring) {
        JsonObject o = object("id", str(ring, "id"));
        o.addProperty("title", str(ring, "title"));
        o.addProperty("singer", str(ring, "singer"));
        o.addProperty("duration", str(ring, "duration"));
        o.addProperty("listenCount", str(ring, "listencount"));
        o.addProperty("desc", str(ring, "aword"));
        o.addProperty("imgUrl", base + "img/ring" + str(ring, "id") + ".png");
        o.addProperty("audioUrl", base + "media/ring" + str(ring, "id") + ".wav");
        return o;
    }

    private JsonObject videoOut(JsonObject video) {
        String id = str(video, "id");
        JsonObject o = object("id", id);
        o.addProperty("title", str(video, "title"));
        o.addProperty("coverImgUrl", base + "img/video" + id + ".png");
        o.addProperty("videoUrl", base + "media/video" + id + ".mp4");
        o.addProperty("collectCount", str(video, "collectCount"));
        o.addProperty("playCount", str(video, "playCount"));
        JsonObject user = users.get(str("token"));
        o.addProperty("isCollect", user != null && user.getAsJsonArray("videoCollects").contains(new JsonPrimitive(id)) ? "1" : "0");
        return o;
    }

    private JsonObject rankOut(JsonObject rank, int count) {
        List<JsonObject> rings = ranked(rank);
        JsonObject o = object("type", rank.get("type").getAsInt());
        o.addProperty("type_name", str(rank, "type_name"));
        o.addProperty("imgurl", rings.isEmpty() ? "" : base + "img/ring" + str(rings.get(0), "id") + ".png");
        JsonArray list = new JsonArray();
        rings.stream().limit(count).forEach(r -> list.add(ringOut(r)));
        o.add("list", list);
        return o;
    }

    private JsonObject sheetOut(JsonObject sheet) {
        JsonArray rings = sheet.getAsJsonArray("rings");
        JsonObject o = object("id", str(sheet, "id"));
        o.addProperty("title", str(sheet, "title"));
        o.addProperty("count", rings.size());
        if (!rings.isEmpty()) o.addProperty("headUrl", base + "img/ring" + rings.get(0).getAsString() + ".png");
        return o;
    }

    private JsonObject bannerOut(JsonObject item, String titleKey) {
        JsonObject o = object("id", item.get("id").getAsInt());
        o.addProperty("title", str(item, titleKey));
        o.addProperty("imgurl", base + "img/banner" + str(item, "id") + ".png");
        o.add("categoryId", item.get("categoryId"));
        return o;
    }

    /** id, name and a cover image of a category-like item. */
    private JsonObject named(JsonObject item, String nameKey, String image) {
        JsonObject o = new JsonObject();
        o.add("id", item.get("id"));
        o.addProperty("name", str(item, nameKey));
        o.addProperty("imgurl", base + "img/" + image + str(item, "id") + ".png");
        return o;
    }

    private JsonObject loginOut(JsonObject user) {
        JsonObject o = new JsonObject();
        for (String key : new String[] {"id", "token", "nickname", "head_img_url", "mobile"}) o.addProperty(key, str(user, key));
        o.add("is_tourist", user.get("is_tourist"));
        return o;
    }

    private JsonObject centerOut(JsonObject user) {
        JsonObject info = new JsonObject();
        for (String key : new String[] {"id", "nickname", "head_img_url", "gender", "mobile", "birth", "constellation"}) info.addProperty(key, str(user, key));
        JsonObject o = new JsonObject();
        o.add("userInfo", info);
        o.addProperty("ringCollectCounts", String.valueOf(user.getAsJsonArray("collects").size()));
        o.addProperty("videoCollectCounts", String.valueOf(user.getAsJsonArray("videoCollects").size()));
        return o;
    }

    // ---- helpers ----

    private static String str(JsonObject o, String key) {
        JsonElement value = o.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject object(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Number) o.addProperty(key, (Number) value);
        else if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else o.addProperty(key, (String) value);
        return o;
    }

    private static List<JsonObject> listOf(JsonArray items) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement item : items) list.add(item.getAsJsonObject());
        return list;
    }

    private static JsonArray map(List<JsonObject> items, Function<JsonObject, JsonElement> out) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) array.add(out.apply(item));
        return array;
    }

    /** {list: [...]} */
    private static JsonObject listOf(List<JsonObject> items, Function<JsonObject, JsonElement> out) {
        JsonObject o = new JsonObject();
        o.add("list", map(items, out));
        return o;
    }

    private static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> keep) {
        items.removeIf(keep.negate());
        return items;
    }

    private static List<JsonObject> sortedDesc(List<JsonObject> items, String key) {
        items.sort(Comparator.comparingLong((JsonObject o) -> o.get(key).getAsLong()).reversed());
        return items;
    }

    private static boolean matches(JsonObject item, String keyword, String... keys) {
        if (keyword.isEmpty()) return true;
        for (String key : keys) if (str(item, key).contains(keyword)) return true;
        return false;
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) params.put(URLDecoder.decode(part.substring(0, eq), UTF_8), URLDecoder.decode(part.substring(eq + 1), UTF_8));
        }
        return params;
    }

    private byte[] encrypt(byte[] json) throws Exception {
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(str(seed, "aesKey").getBytes(UTF_8)), 16);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return Base64.getEncoder().encode(cipher.doFinal(json));
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
    }

    /** One second of a sine tone (8 kHz, 8-bit mono WAV) whose pitch follows the name. */
    private static byte[] wav(String name) {
        int rate = 8000;
        double pitch = 330 + Math.floorMod(name.hashCode(), 8) * 55;
        ByteBuffer b = ByteBuffer.allocate(44 + rate).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(UTF_8)).putInt(36 + rate).put("WAVEfmt ".getBytes(UTF_8)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(UTF_8)).putInt(rate);
        for (int i = 0; i < rate; i++) b.put((byte) (128 + 100 * Math.sin(2 * Math.PI * pitch * i / rate)));
        return b.array();
    }

    /** A 64x64 PNG in one colour that follows the name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB(Math.floorMod(name.hashCode(), 360) / 360f, 0.5f, 0.9f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}

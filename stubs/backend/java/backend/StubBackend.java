/*
 * Serves every host on one handler. It strips the port from the Host header, consumes any one-shot
 * stall or broken match, and merges query and form parameters, except for cloud.example, whose
 * body is not parsed as a form. It then picks an answer under the class lock and writes a
 * JsonObject as JSON, a String as HTML or byte[] as PNG. A null answer becomes a 404.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's servers, which cannot be reached here: the config servers
 * (service-a/service-b.example), the cloud-function host (cloud.example), the content, account,
 * news and SMS APIs (content, account, api, news-api, sms-api.example) and the web pages the app
 * opens (policy, academy, guide.example). It listens on 127.0.0.1:80 and, for https (api, account,
 * content, sms-api, cloud.example and the config servers; the certificate names them), on 443,
 * tells hosts apart by the Host header, and answers each call the app makes from the seed
 * in backend-data.json plus what the calls change in memory (users, tokens, posts, replies, lauds,
 * collects, SMS codes). SMS codes are not sent: they are printed here and kept for lastSmsCode.
 * Seed: users 13800000000/123456 and 13900000000/654321; app ids app_services_01 and app_web_01
 * (service-a, state 1 and 0), app_laowang_01 (service-b); cloud functions app_bmob_01 (code 1)
 * and app_bmob_web (code 0). Run alone, as root, after mvn test-compile:
 * java -cp target/test-classes:$HOME/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar backend.StubBackend
 */
public class StubBackend {

    /** Page size of the lists the app asks for without a perpage. */
    private static final int PAGE = 3;
    private static boolean started;
    private static JsonObject seed, db;
    /** Lauds and collects as "kind|id|userId": post, vlaud, vcollect, article. */
    private static final Set<String> marks = new HashSet<>();
    private static final Map<String, String> sms = new HashMap<>();
    private static final Random random = new Random();
    private static byte[] png;
    /** Part of a url (host, path, query) whose next request is held past the app's 10 s timeout. */
    private static String stalled;
    /** Part of a url (host, path, query) whose next request gets an HTML error page, and its status. */
    private static String broken;
    private static int brokenStatus;

    public static synchronized void start() {
        if (started) return;
        try {
            seed = JsonParser.parseReader(new InputStreamReader(open("backend-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
            reset();
            BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
            image.setRGB(0, 0, 0x90A4AE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            png = out.toByteArray();

            char[] pw = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(open("api.example.p12"), pw);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pw);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);

            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            http.setExecutor(Executors.newCachedThreadPool());
            https.setExecutor(Executors.newCachedThreadPool());
            http.createContext("/", StubBackend::handle);
            https.createContext("/", StubBackend::handle);
            http.start();
            https.start();
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in backend did not start", e);
        }
    }

    /** Back to the seed: users, tokens, posts, replies, lauds, collects; no SMS codes. */
    public static synchronized void reset() {
        db = seed.deepCopy();
        marks.clear();
        for (JsonElement m : db.getAsJsonArray("marks")) marks.add(m.getAsString());
        sms.clear();
        stalled = null;
        broken = null;
    }

    public static synchronized void stallNext(String urlPart) {
        stalled = urlPart;
    }

    public static synchronized void breakNext(String urlPart, int status) {
        broken = urlPart;
        brokenStatus = status;
    }

    public static synchronized String lastSmsCode(String phone) {
        return sms.get(phone);
    }

    public static void main(String[] args) {
        start();
        System.out.println("[backend] listening on 127.0.0.1:80 and 127.0.0.1:443");
    }

    private static InputStream open(String name) {
        return StubBackend.class.getResourceAsStream("/" + name);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "").toLowerCase(Locale.ROOT);
            String path = ex.getRequestURI().getPath();
            String url = host + ex.getRequestURI();
            boolean stall, broke;
            synchronized (StubBackend.class) {
                stall = stalled != null && url.contains(stalled);
                if (stall) stalled = null;
                broke = broken != null && url.contains(broken);
                if (broke) broken = null;
            }
            if (stall) {
                try {
                    Thread.sleep(30000);
                } catch (InterruptedException e) {
                    return;
                }
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = ex.getRequestBody().read(b)) > 0; ) buf.write(b, 0, n);
            String body = new String(buf.toByteArray(), StandardCharsets.UTF_8);
            Map<String, String> p = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            if (!host.equals("cloud.example")) form(body, p);

            Object out;
            synchronized (StubBackend.class) {
                // Calls that carry a password are served over https only.
                boolean plain = !(ex instanceof HttpsExchange) && (p.containsKey("pwd") || p.containsKey("password"));
                out = broke ? "<html><body>服务维护中</body></html>" : plain ? null : route(host, path, p);
            }
            int status = broke ? brokenStatus : 200;
            String type = "application/json; charset=utf-8";
            if (out == null) {
                System.out.println("[backend] no answer for " + ex.getRequestMethod() + " " + host + path + " " + p);
                status = 404;
                out = host.equals("cloud.example") ? answer(101, null, null) : answer(404, "接口不存在", null);
                if (host.equals("cloud.example")) ((JsonObject) out).addProperty("error", "function not found");
            }
            if (out instanceof byte[]) {
                type = "image/png";
                b = (byte[]) out;
            } else {
                if (out instanceof String) type = "text/html; charset=utf-8";
                b = out.toString().getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, b.length);
            ex.getResponseBody().write(b);
        } finally {
            ex.close();
        }
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    /** The answer to one call: a JsonObject, a String page, PNG bytes, or null for an unknown call. */
    private static Object route(String host, String path, Map<String, String> p) {
        String service = String.valueOf(p.get("service"));
        boolean api = path.equals("/api/") || path.equals("/api/public/");
        switch (host) {
            case "service-a.example":
            case "service-b.example":
                if (!path.equals("/index.php/Admin/interface/get")) return null;
                JsonObject app = db.getAsJsonObject("config").getAsJsonObject(host).getAsJsonObject(String.valueOf(p.get("appid")));
                return app == null ? answer(400, "应用不存在", null) : answer(200, "成功", app);
            case "cloud.example":
                return path.startsWith("/1/functions/") ? db.getAsJsonObject("functions").get(path.substring(13)) : null;
            case "content.example":
                if (path.startsWith("/img/")) return png;
                if (path.equals("/index.php/home/user/retrieve")) return retrieve(p);
                return api ? content(service, p) : null;
            case "account.example":
                return account(path, p);
            case "api.example":
                if (path.equals("/api/Sms/sendSms")) return sendRegisterCode(p.get("mobile"));
                if (path.equals("/api/Sms/registered")) return register(p);
                if (api && service.equals("App.Mixed_Jinse.Zx")) {
                    JsonObject data = new JsonObject();
                    data.add("list", page("home", "channel", p.get("channel"), p));
                    return answer(200, null, data);
                }
                return api && service.equals("App.Mixed_Cnfol.Article") ? article(p.get("url")) : null;
            case "news-api.example":
                return api && service.equals("App.Mixed_Jinse.Article") ? article(p.get("url")) : null;
            case "sms-api.example":
                if (!api || !service.equals("App.User_User.Sms")) return null;
                if (userByPhone(p.get("phone")) == null) return answer(400, "该手机号未注册", null);
                sendCode(p.get("phone"));
                return answer(200, "验证码已发送", null);
            case "policy.example":
            case "academy.example":
            case "guide.example":
                return "<html><head><meta charset=\"utf-8\"><title>" + host + "</title></head><body><p>" + path + "</p></body></html>";
            default:
                return null;
        }
    }

    private static Object content(String service, Map<String, String> p) {
        JsonObject user = user(p);
        String uid = user == null ? null : str(user, "id");
        switch (service) {
            case "App.Mixed_Cnfol.Zx":
                return answer(200, "成功", page("hot", "channel", p.get("channel"), p));
            case "App.Mixed_Cnfol.Yh":
                return answer(200, "成功", page("bank", "channel", p.get("channel"), p));
            case "App.Mixed_Cnfol.Kx":
                return answer(200, "成功", page("fast", null, null, p));
            case "App.Mixed_Cnfol.Hq":
                p.put("perpage", "1000");
                return answer(200, "成功", page("market", "channel", p.get("channel"), p));
            case "App.Mixed_Cnfol.Sp":
                if (p.get("url") == null) return answer(200, "成功", page("forex", "channel", p.get("channel"), p));
                JsonObject video = find("forex", "url", p.get("url"));
                if (video == null) return answer(404, "视频不存在", null);
                JsonObject mp4 = new JsonObject();
                mp4.add("mp4", video.get("mp4"));
                return answer(200, "成功", mp4);
            case "App.Reptilian_Cnoil.Get_list":
                return answer(200, "成功", page("school", "channel", p.get("channel"), p));
            case "App.Mixed_Fx678.Get_list": {
                JsonArray list = page("videos", "channel", p.get("channel"), p);
                for (JsonElement e : list) {
                    JsonObject v = e.getAsJsonObject();
                    // 0 means done, 1 not done
                    v.addProperty("is_collect", marks.contains("vcollect|" + str(v, "id") + "|" + uid) ? 0 : 1);
                    v.addProperty("is_laud", marks.contains("vlaud|" + str(v, "id") + "|" + uid) ? 0 : 1);
                }
                JsonArray data = new JsonArray();
                if (list.size() > 0) {
                    JsonObject one = new JsonObject();
                    one.add("list", list);
                    data.add(one);
                }
                return answer(200, "成功", data);
            }
        }
        if (!service.startsWith("App.Comment_") && !service.startsWith("App.Mixed_Fx678.")) return null;
        if (user == null) return answer(401, "请先登录", null);
        switch (service) {
            case "App.Mixed_Fx678.Laud":
            case "App.Mixed_Fx678.Collect": {
                JsonObject v = find("videos", "id", p.get("commentId"));
                if (v == null) return answer(404, "视频不存在", null);
                boolean laud = service.endsWith("Laud");
                String count = laud ? "laud_num" : "collect_num";
                boolean added = toggle((laud ? "vlaud|" : "vcollect|") + str(v, "id") + "|" + uid);
                v.addProperty(count, String.valueOf(Integer.parseInt(str(v, count)) + (added ? 1 : -1)));
                // Laud: 0 added, 1 removed. Collect: 1 added, 0 removed.
                return answer(200, "成功", added == laud ? 0 : 1);
            }
            case "App.Comment_CURD.New_laud": {
                JsonObject post = find("posts", "id", p.get("commentid"));
                if (post == null) return answer(404, "帖子不存在", null);
                boolean added = toggle("post|" + str(post, "id") + "|" + uid);
                post.addProperty("laud", post.get("laud").getAsInt() + (added ? 1 : -1));
                return answer(200, "成功", added ? 0 : 1);
            }
            case "App.Comment_CURD.Add": {
                String text = p.get("content");
                if (text == null || text.trim().isEmpty()) return answer(400, "内容不能为空", null);
                JsonObject post = new JsonObject();
                post.addProperty("id", nextId("posts"));
                post.addProperty("user_id", uid);
                post.addProperty("user", str(user, "name"));
                post.addProperty("content", text);
                post.addProperty("time", now());
                post.addProperty("type", str(user, "type"));
                post.addProperty("laud", 0);
                post.addProperty("reply_num", 0);
                prepend("posts", post);
                return answer(200, "发表成功", 1);
            }
            case "App.Comment_CURD.Delete": {
                JsonObject post = find("posts", "id", p.get("id"));
                if (post == null) return answer(404, "帖子不存在", null);
                if (!str(post, "user_id").equals(uid)) return answer(403, "只能删除自己的帖子", null);
                db.getAsJsonArray("posts").remove(post);
                for (Iterator<JsonElement> it = db.getAsJsonArray("replies").iterator(); it.hasNext(); ) {
                    if (str(it.next().getAsJsonObject(), "fid").equals(str(post, "id"))) it.remove();
                }
                return answer(200, "删除成功", 1);
            }
            case "App.Comment_CollectCURD.Is_collect":
                return answer(200, "成功", marks.contains("article|" + p.get("title") + "|" + uid) ? 1 : 0);
            case "App.Comment_CollectCURD.Add":
                boolean added = marks.add("article|" + p.get("title") + "|" + uid);
                return answer(200, added ? "收藏成功" : "已经收藏", added ? 1 : 0);
            default:
                return null;
        }
    }

    private static Object account(String path, Map<String, String> p) {
        if (path.equals("/api/user/login")) {
            JsonObject u = userByPhone(p.get("phone"));
            if (u == null) return answer(400, "用户不存在", "");
            if (!str(u, "pwd").equals(p.get("pwd"))) return answer(400, "密码错误", null);
            if (!u.has("token")) u.addProperty("token", "token-" + Long.toHexString(random.nextLong()));
            JsonObject data = new JsonObject();
            for (String k : new String[]{"id", "name", "phone", "token", "type"}) data.add(k, u.get(k));
            return answer(200, "登录成功", data);
        }
        if (path.equals("/api/market/whcjhq")) {
            JsonObject o = answer(200, "成功", db.getAsJsonArray("stocks").deepCopy());
            o.addProperty("code", "200");
            return o;
        }
        if (!path.equals("/stock/deal/money") && !path.equals("/api/comment/getrepall")
                && !path.equals("/api/comment/getall") && !path.equals("/api/mixed/add")) return null;
        JsonObject user = user(p);
        if (user == null) return answer(401, "请先登录", null);
        String uid = str(user, "id");
        switch (path) {
            case "/stock/deal/money":
                JsonObject money = new JsonObject();
                money.add("balance", user.get("balance"));
                money.add("profit", user.get("profit"));
                return answer(200, "成功", money);
            case "/api/comment/getall":
                JsonArray posts = page("posts", null, null, p);
                for (JsonElement e : posts) {
                    JsonObject post = e.getAsJsonObject();
                    post.addProperty("islaud", marks.contains("post|" + str(post, "id") + "|" + uid) ? 1 : 0);
                }
                return answer(200, "成功", posts);
            case "/api/comment/getrepall":
                return answer(200, "成功", page("replies", "fid", p.get("commentid"), p));
            default: {
                JsonObject post = find("posts", "id", p.get("fid"));
                String text = p.get("content");
                if (post == null) return answer(404, "帖子不存在", null);
                if (text == null || text.trim().isEmpty()) return answer(400, "内容不能为空", null);
                JsonObject reply = new JsonObject();
                reply.addProperty("id", nextId("replies"));
                reply.addProperty("fid", str(post, "id"));
                reply.addProperty("user", str(user, "name"));
                reply.addProperty("content", text);
                reply.addProperty("time", now());
                prepend("replies", reply);
                post.addProperty("reply_num", post.get("reply_num").getAsInt() + 1);
                return answer(200, "回复成功", "1");
            }
        }
    }

    private static JsonObject sendRegisterCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) return answer(400, "手机号格式不正确", null);
        if (userByPhone(phone) != null) return answer(400, "该手机号已注册", null);
        sendCode(phone);
        return answer(200, "验证码已发送", null);
    }

    private static JsonObject register(Map<String, String> p) {
        String phone = p.get("mobile");
        if (phone == null || userByPhone(phone) != null) return answer(400, "该手机号已注册", null);
        if (p.get("code") == null || !p.get("code").equals(sms.get(phone))) return answer(400, "验证码错误", null);
        if (p.get("password") == null || p.get("password").isEmpty()) return answer(400, "请输入密码", null);
        sms.remove(phone);
        JsonObject u = new JsonObject();
        u.addProperty("id", nextId("users"));
        u.addProperty("phone", phone);
        u.addProperty("pwd", p.get("password"));
        u.addProperty("name", "用户" + phone.substring(7));
        u.addProperty("type", "1");
        u.addProperty("balance", "100000.00");
        u.addProperty("profit", 0);
        db.getAsJsonArray("users").add(u);
        return answer(200, "注册成功", null);
    }

    /** Password reset with the code that sms-api.example sent. */
    private static JsonObject retrieve(Map<String, String> p) {
        JsonObject u = userByPhone(p.get("phone"));
        if (u == null) return answer(400, "该手机号未注册", null);
        String code = sms.get(str(u, "phone"));
        if (code == null || !code.equals(p.get("code"))) return answer(400, "验证码错误", null);
        if (p.get("password") == null || p.get("password").isEmpty()) return answer(400, "请输入密码", null);
        sms.remove(str(u, "phone"));
        u.addProperty("pwd", p.get("password"));
        return answer(200, "密码修改成功", null);
    }

    private static void sendCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        sms.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
    }

    /** The article body for a url the lists name, with its title on top. */
    private static JsonObject article(String url) {
        for (String list : new String[]{"hot", "bank", "school", "home"}) {
            for (JsonElement e : db.getAsJsonArray(list)) {
                JsonObject r = e.getAsJsonObject();
                JsonObject x = r.has("extra") ? r.getAsJsonObject("extra") : r;
                String u = str(x, "topic_url") + str(x, "Url") + str(x, "url");
                if (url != null && (u.equals(url) || u.endsWith("url=" + url))) {
                    return answer(200, "成功", "<h3>" + str(r, "title") + str(r, "Title") + "</h3>" + db.get("article").getAsString());
                }
            }
        }
        return answer(404, "文章不存在", null);
    }

    /** One page of a list, the rows whose key equals value (all rows when key is null), copied. */
    private static JsonArray page(String list, String key, String value, Map<String, String> p) {
        int page = Math.max(1, num(p.get("page"), 1));
        int size = num(p.get("perpage"), PAGE);
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement e : db.getAsJsonArray(list)) {
            if (key != null && !str(e.getAsJsonObject(), key).equals(value)) continue;
            if (i++ >= (page - 1) * size && out.size() < size) out.add(e.deepCopy());
        }
        return out;
    }

    private static JsonObject answer(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        if (msg != null) o.addProperty("msg", msg);
        if (data instanceof JsonElement) o.add("data", (JsonElement) data);
        else if (data instanceof Number) o.addProperty("data", (Number) data);
        else if (data != null) o.addProperty("data", data.toString());
        return o;
    }

    private static JsonObject user(Map<String, String> p) {
        return p.get("token") == null ? null : find("users", "token", p.get("token"));
    }

    private static JsonObject userByPhone(String phone) {
        return find("users", "phone", phone);
    }

    private static JsonObject find(String list, String key, String value) {
        for (JsonElement e : db.getAsJsonArray(list)) {
            if (value != null && str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Adds the row at the top of the list (newest first). */
    private static JsonObject prepend(String list, JsonObject row) {
        JsonArray rows = new JsonArray();
        rows.add(row);
        rows.addAll(db.getAsJsonArray(list));
        db.add(list, rows);
        return row;
    }

    private static boolean toggle(String mark) {
        return marks.add(mark) || !marks.remove(mark);
    }

    private static int nextId(String list) {
        int max = 0;
        for (JsonElement e : db.getAsJsonArray(list)) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}

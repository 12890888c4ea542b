// Stand-in for the app's backend at http://<host>:8080/CaptainEnglish/ (not reachable): a small
// in-memory server on the JDK's HttpServer that loads its content from backend/data.json.
// SMS codes are printed to stdout instead of being sent; tests read them with lastCode().
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public final class Backend {
    static final String PREFIX = "/CaptainEnglish/";
    static final String BASE = "http://api.example:8080" + PREFIX;
    static final int GROUP = 3, HOT_PAGE = 5, NOTICE_PAGE = 10, TEST_SIZE = 5;
    static final String[] USER_FIELDS = {"token", "mobile", "nickname", "headportrait", "wechatnumber", "mailbox",
            "school", "enrolmenttime", "effectivedate", "effectivestate", "integral", "learningplanState"};

    /** An account; tests may read and change its fields. */
    public static class Account {
        public String mobile, password = "", token = "", nickname = "", headportrait = "", wechatnumber = "",
                mailbox = "", school = "", enrolmenttime = "", effectivedate = "", effectivestate = "0",
                learningplanState = "0", signedOn = "";
        public int integral;
        public Plan plan;
        public Set<String> collection = new LinkedHashSet<>(), likes = new HashSet<>(), read = new HashSet<>();
        public Map<String, Integer> daily = new TreeMap<>(); // yyyy-MM-dd -> sentences learned that day
        int resetStep; // forgotten password: 1 after the code, 2 after the profile check
    }

    /** A learning plan: the level's sentences in the chosen order, served in groups. */
    public static class Plan {
        public String levelname, learntime;
        public List<String> sids = new ArrayList<>();
        public int group = -1; // start index of the group served last
        public int learned;
    }

    /** An order; only test code marks one paid (field paid). */
    public static class Order {
        public String orderid, mobile, ordername, orderprice, ordertime, paymentmethod;
        public boolean paid;
    }

    /** A refusal: answered as {code, msg}. */
    static class Refuse extends RuntimeException {
        final int code;

        Refuse(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static HttpServer server;
    private static JSONObject data;
    private static final Map<String, JSONObject> sentences = new LinkedHashMap<>();
    private static final Map<String, Account> users = new LinkedHashMap<>();
    private static final Map<String, Account> tokens = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    public static final List<Order> orders = new ArrayList<>();
    private static final Random random = new Random();

    private Backend() {
    }

    /** Starts the server once on 127.0.0.1:8080 (daemon threads). */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        server.createContext(PREFIX, Backend::handle);
        // the dispatcher thread takes its daemon state from the thread that starts it
        Thread t = new Thread(server::start);
        t.setDaemon(true);
        t.start();
        t.join();
        System.out.println("[backend] listening on http://127.0.0.1:8080" + PREFIX);
    }

    public static synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    public static synchronized Account user(String mobile) {
        return users.get(mobile);
    }

    /** The data file's content as served (tests may change it until the next reset). */
    public static synchronized JSONObject data() {
        return data;
    }

    /** Drops all accounts, tokens, codes, orders and uploads, and reloads the data file. */
    public static synchronized void reset() throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("data.json")) {
            data = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        }
        sentences.clear();
        users.clear();
        tokens.clear();
        codes.clear();
        files.clear();
        orders.clear();
        JSONObject levels = data.getJSONObject("sentences");
        for (String level : levels.keySet()) {
            JSONArray list = levels.getJSONArray(level);
            for (int i = 0; i < list.size(); i++) {
                JSONObject s = list.getJSONObject(i);
                String sid = level + (i + 1);
                s.put("sid", sid);
                s.put("levelname", level);
                s.put("voice", BASE + "files/voice/" + sid + ".mp3");
                s.put("errorwordvoice", BASE + "files/voice/" + sid + "e.mp3");
                sentences.put(sid, s);
            }
        }
        JSONArray hot = data.getJSONArray("hotspots");
        for (int i = 0; i < hot.size(); i++) {
            JSONObject h = hot.getJSONObject(i);
            h.put("hid", String.valueOf(i + 1));
            h.put("watchNumber", 0);
            h.put("pictureurl", BASE + "files/picture/hot" + (i + 1) + ".png");
            files.put("picture/hot" + (i + 1) + ".png", Media.png(0x0CAAF3 + i * 0x203010));
        }
        JSONArray notices = data.getJSONArray("notices");
        for (int i = 0; i < notices.size(); i++) {
            notices.getJSONObject(i).put("nid", String.valueOf(i + 1));
        }
        for (JSONObject u : data.getJSONArray("users").toJavaList(JSONObject.class)) {
            Account a = new Account();
            for (String f : u.keySet()) {
                set(a, f, u.getString(f));
            }
            users.put(a.mobile, a);
        }
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(PREFIX.length());
        Object answer;
        try {
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            synchronized (Backend.class) {
                Map<String, String> p = new HashMap<>();
                form(ex.getRequestURI().getRawQuery(), p);
                if (type != null && type.startsWith("multipart/")) {
                    Media.multipart(body, type, p);
                } else {
                    form(new String(body, StandardCharsets.UTF_8), p);
                }
                answer = route(path, p);
            }
        } catch (Refuse r) {
            answer = reply(r.code, r.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = reply(500, "服务器错误");
        }
        String type = "text/plain; charset=utf-8";
        byte[] out;
        if (answer instanceof byte[]) {
            out = (byte[]) answer;
            type = path.endsWith(".mp3") ? "audio/mpeg" : path.endsWith(".png") ? "image/png" : "image/jpeg";
        } else if (answer instanceof JSONObject) {
            out = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        } else if (answer != null) {
            out = answer.toString().getBytes(StandardCharsets.UTF_8);
            if (path.endsWith(".html")) {
                type = "text/html; charset=utf-8";
            }
        } else {
            out = "not found".getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(answer == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static Object route(String path, Map<String, String> p) {
        String mobile = p.get("mobile");
        Account a;
        switch (path) {
            // accounts
            case "userInfoController/send_sms":
                if ("B".equals(p.get("sort")) && !users.containsKey(mobile)) {
                    return reply(403, "手机号未注册");
                }
                if ("A".equals(p.get("sort")) && users.containsKey(mobile)) {
                    return reply(410, "该手机号已注册");
                }
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(mobile, code);
                System.out.println("[backend] SMS code for " + mobile + ": " + code);
                return ok(null);
            case "userInfoController/VerifyLogin":
                a = registered(mobile);
                checkCode(mobile, p.get("verify"));
                return login(a);
            case "userInfoController/PasswordLogin":
                a = registered(mobile);
                if (!a.password.equals(p.get("password"))) {
                    return reply(401, "密码错误");
                }
                return login(a);
            case "userInfoController/InsertUserinfoEntityVerify":
            case "userInfoController/InsertUserinfoEntity":
                if (users.containsKey(mobile)) {
                    return reply(410, "该手机号已注册");
                }
                checkCode(mobile, p.get("verify"));
                if (path.endsWith("Verify")) {
                    return ok(null);
                }
                a = new Account();
                a.mobile = mobile;
                a.password = password(p.get("password"));
                users.put(mobile, a);
                return login(a);
            case "userInfoController/updateUserinfoEntity":
                a = token(p);
                for (String f : new String[]{"nickname", "mailbox", "school", "enrolmenttime", "wechatnumber", "headportrait"}) {
                    if (p.containsKey(f)) {
                        set(a, f, p.get(f));
                    }
                }
                return ok(userData(a));
            case "userInfoController/updateUserinfoEntityPassWord":
                a = token(p);
                if (!a.password.equals(p.get("oldpassword"))) {
                    return reply(401, "原密码错误");
                }
                a.password = password(p.get("newpassword"));
                return ok(null);
            case "userInfoController/UpdataPassWordVerify":
                a = registered(mobile);
                checkCode(mobile, p.get("verify"));
                a.resetStep = 1;
                return ok(null);
            case "userInfoController/UpdataPassWordInfo": {
                a = registered(mobile);
                if (a.resetStep < 1) {
                    return reply(401, "请先验证手机号");
                }
                int matches = 0;
                for (String f : new String[]{"nickname", "mailbox", "enrolmenttime", "wechatnumber"}) {
                    String given = p.get(f);
                    if (given != null && !given.isEmpty() && given.equals(get(a, f))) {
                        matches++;
                    }
                }
                if (matches < 2) {
                    return reply(401, "信息验证失败");
                }
                a.resetStep = 2;
                return ok(null);
            }
            case "userInfoController/UpdataPassWord":
                a = registered(mobile);
                if (a.resetStep < 2) {
                    return reply(401, "请先完成身份验证");
                }
                a.password = password(p.get("password"));
                a.resetStep = 0;
                return ok(null);
            case "uploadController/headportraitUpload": {
                String name = p.get("myfiles");
                if (name == null) {
                    return reply(400, "未收到图片");
                }
                return BASE + "files/" + name;
            }
            case "sentenceController/ShowByTokenUserinfoEntity":
                return ok(userData(token(p)));
            // sentences and plans
            case "sentenceController/GetLeavelSentenceEntityList": {
                JSONObject r = ok(sentenceList(level(p.get("levelname")), tokens.get(p.get("token"))));
                r.put("pageCount", 1);
                return r;
            }
            case "sentenceController/GetCollectionSentenceEntityList": {
                a = token(p);
                if (a.collection.isEmpty()) {
                    return reply(404, "暂无收藏句子");
                }
                JSONObject r = ok(sentenceList(new ArrayList<>(a.collection), a));
                r.put("pageCount", 1);
                return r;
            }
            case "sentenceController/SetCollectionEntity":
                a = token(p);
                if (!sentences.containsKey(p.get("sid"))) {
                    return reply(404, "句子不存在");
                }
                if (!a.collection.remove(p.get("sid"))) {
                    a.collection.add(p.get("sid"));
                    return reply(200, "收藏成功");
                }
                return reply(200, "已取消收藏");
            case "sentenceController/AddLearningplanEntity": {
                a = token(p);
                Plan plan = new Plan();
                plan.levelname = p.get("levelname");
                plan.learntime = LocalDate.now().toString();
                plan.sids = level(plan.levelname);
                if ("1".equals(p.get("sort"))) { // 0 in order, 1 reversed, 2 random
                    Collections.reverse(plan.sids);
                } else if ("2".equals(p.get("sort"))) {
                    Collections.shuffle(plan.sids, random);
                }
                a.plan = plan;
                a.learningplanState = "1";
                return ok(planData(plan));
            }
            case "sentenceController/GetLearningplanEntity":
                return ok(planData(plan(token(p))));
            case "sentenceController/GetSentenceEntityList": {
                a = token(p);
                Plan plan = plan(a);
                if ("1".equals(p.get("state")) || plan.group < 0) {
                    int next = plan.group < 0 ? 0 : plan.group + GROUP;
                    if (next >= plan.sids.size()) {
                        return reply(502, "学习计划已完成");
                    }
                    plan.group = next;
                    int n = Math.min(GROUP, plan.sids.size() - next);
                    plan.learned = next + n;
                    String today = LocalDate.now().toString();
                    Integer before = a.daily.get(today);
                    a.daily.put(today, (before == null ? 0 : before) + n);
                }
                return ok(sentenceList(plan.sids.subList(plan.group, Math.min(plan.group + GROUP, plan.sids.size())), a));
            }
            case "sentenceController/AnalogueTest": {
                a = tokens.get(p.get("token"));
                boolean mine = "A".equals(p.get("type"));
                List<String> pool = mine ? (a == null ? new ArrayList<String>() : new ArrayList<>(a.collection))
                        : level(p.get("type"));
                if (pool.isEmpty()) {
                    return reply(404, mine ? "暂无收藏句子，请先收藏" : "暂无测试题目");
                }
                Collections.shuffle(pool, random);
                return ok(sentenceList(pool.subList(0, Math.min(TEST_SIZE, pool.size())), a));
            }
            case "sentenceController/GetLearnStatistics": {
                a = token(p);
                Plan plan = plan(a);
                JSONArray days = new JSONArray();
                for (LocalDate d = LocalDate.parse(plan.learntime); !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
                    Integer n = a.daily.get(d.toString());
                    days.add(obj("datetime", d.toString(), "number", n == null ? 0 : n));
                }
                JSONObject r = ok(days);
                r.put("learningplan", planData(plan));
                return r;
            }
            // hot topics and notices
            case "otherController/GetHotspotEntityList": {
                JSONArray hot = data.getJSONArray("hotspots"), page = new JSONArray();
                for (JSONObject h : page(hot, p.get("pagesize"), HOT_PAGE)) {
                    page.add(obj("hid", h.get("hid"), "pictureurl", h.get("pictureurl"), "title", h.get("title"),
                            "releasetime", h.get("releasetime"), "watchNumber", h.get("watchNumber")));
                }
                JSONObject r = ok(page);
                r.put("pageCount", (hot.size() + HOT_PAGE - 1) / HOT_PAGE);
                return r;
            }
            case "otherController/GetHotspotEntity": {
                a = token(p);
                JSONObject h = hotspot(p.get("hid"));
                h.put("watchNumber", h.getIntValue("watchNumber") + 1);
                JSONArray labels = new JSONArray();
                for (Object l : h.getJSONArray("labels")) {
                    labels.add(obj("labelname", l));
                }
                int likes = 0;
                for (Account u : users.values()) {
                    likes += u.likes.contains(h.getString("hid")) ? 1 : 0;
                }
                return ok(obj("hid", h.get("hid"), "title", h.get("title"), "releasetime", h.get("releasetime"),
                        "releasepeople", h.get("releasepeople"), "labelEntity", labels, "content", h.get("content"),
                        "pictureurl", h.get("pictureurl"), "watchNumber", h.get("watchNumber"), "likeNumber", likes,
                        "likeState", a.likes.contains(h.getString("hid")) ? 1 : 0));
            }
            case "otherController/SetLikesnumberEntity": {
                a = token(p);
                String hid = hotspot(p.get("hid")).getString("hid");
                if (!a.likes.remove(hid)) {
                    a.likes.add(hid);
                }
                return ok(null);
            }
            case "otherController/GetNoticemessageEntityList": {
                a = token(p);
                JSONArray notices = data.getJSONArray("notices"), page = new JSONArray();
                for (JSONObject n : page(notices, p.get("pagesize"), NOTICE_PAGE)) {
                    JSONObject item = n.clone();
                    item.put("watchState", a.read.contains(n.getString("nid")) ? 1 : 0);
                    page.add(item);
                }
                JSONObject r = ok(page);
                r.put("pageCount", (notices.size() + NOTICE_PAGE - 1) / NOTICE_PAGE);
                return r;
            }
            // sign-in, version, meals and orders
            case "otherController/getAppVersion":
                return ok(data.getJSONObject("version"));
            case "otherController/AddSigninEntity":
                a = token(p);
                if (LocalDate.now().toString().equals(a.signedOn)) {
                    return reply(220, "今天已签到");
                }
                a.signedOn = LocalDate.now().toString();
                a.integral++;
                return ok(obj("integral", String.valueOf(a.integral)));
            case "otherController/GetEffectivedateEntityList":
                return ok(data.getJSONArray("meals"));
            case "otherController/GetOrderEntityList": {
                a = token(p);
                JSONArray list = new JSONArray();
                for (int i = orders.size() - 1; i >= 0; i--) {
                    Order o = orders.get(i);
                    if (o.paid && o.mobile.equals(a.mobile)) {
                        list.add(obj("paymentmethod", o.paymentmethod, "ordername", o.ordername, "orderid", o.orderid,
                                "ordertime", o.ordertime, "orderprice", o.orderprice));
                    }
                }
                return ok(list);
            }
            case "wxpayController/pay":
            case "alipayController/pay": {
                a = token(p);
                JSONObject meal = null;
                for (JSONObject m : data.getJSONArray("meals").toJavaList(JSONObject.class)) {
                    if (m.getString("id").equals(p.get("ordersourceid"))) {
                        meal = m;
                    }
                }
                if (meal == null) {
                    return reply(404, "套餐不存在");
                }
                Order o = new Order();
                o.orderid = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (orders.size() + 1000);
                o.mobile = a.mobile;
                o.ordername = meal.getString("name");
                o.orderprice = meal.getString("price");
                o.ordertime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                boolean wx = path.startsWith("wx");
                o.paymentmethod = wx ? "B" : "A";
                orders.add(o);
                if (wx) {
                    String nonce = UUID.randomUUID().toString().replace("-", "");
                    return ok(obj("orderid", o.orderid, "prepayid", "wx" + o.orderid, "noncestr", nonce,
                            "sign", Media.md5("prepayid=wx" + o.orderid + "&noncestr=" + nonce)));
                }
                return ok("out_trade_no=" + o.orderid + "&subject=" + o.ordername + "&total_amount=" + o.orderprice);
            }
            // pages
            case "CopyrightEntity.html":
                return ok(obj("content", "本应用内容受版权保护，未经许可不得转载。"));
            case "Userprotocol.html":
                return Media.page("用户协议", "<p>使用本应用即表示您同意遵守本协议。</p><p>您的手机号仅用于登录和找回密码。</p>");
            case "Noticemessage.html": {
                a = token(p);
                for (JSONObject n : data.getJSONArray("notices").toJavaList(JSONObject.class)) {
                    if (n.getString("nid").equals(p.get("nid"))) {
                        a.read.add(n.getString("nid"));
                        return Media.page(n.getString("title"), "<p>" + n.getString("messagetime") + "</p><p>"
                                + n.getString("content") + "</p>");
                    }
                }
                return null;
            }
            case "signin.html":
                a = token(p);
                return Media.page("每日签到", "<p>" + a.nickname + " 今天已打卡学习，当前积分 " + a.integral + "。</p>");
            case "learn.html": {
                a = token(p);
                String text = a.plan == null ? "尚未制定学习计划。"
                        : "已学习 " + a.plan.learned + " / " + a.plan.sids.size() + " 句。";
                return Media.page("学习成果", "<p>" + a.nickname + " " + text + "</p>");
            }
            default:
                if (path.startsWith("files/voice/") && path.endsWith(".mp3")) {
                    return Media.voice();
                }
                return path.startsWith("files/") ? files.get(path.substring("files/".length())) : null;
        }
    }

    /** Stores an uploaded picture and answers the name it is served under (below files/). */
    static String store(String filename, byte[] bytes) {
        String ext = filename.contains(".") ? filename.substring(filename.lastIndexOf('.')) : ".jpg";
        String name = "picture/upload" + (files.size() + 1) + ext;
        files.put(name, bytes);
        return name;
    }

    // ---- helpers ----

    static JSONObject ok(Object data) {
        JSONObject r = reply(200, "成功");
        if (data != null) {
            r.put("data", data);
        }
        return r;
    }

    static JSONObject reply(int code, String msg) {
        return obj("code", code, "msg", msg);
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static Account registered(String mobile) {
        Account a = users.get(mobile);
        if (a == null) {
            throw new Refuse(403, "手机号未注册");
        }
        return a;
    }

    static Account token(Map<String, String> p) {
        Account a = tokens.get(p.get("token"));
        if (a == null) {
            throw new Refuse(401, "登录已失效，请重新登录");
        }
        return a;
    }

    static void checkCode(String mobile, String code) {
        if (code == null || !code.equals(codes.get(mobile))) {
            throw new Refuse(401, "验证码错误");
        }
    }

    static String password(String password) {
        if (password == null || password.isEmpty()) {
            throw new Refuse(400, "请输入密码");
        }
        return password;
    }

    static Plan plan(Account a) {
        if (a.plan == null) {
            throw new Refuse(404, "暂无学习计划");
        }
        return a.plan;
    }

    static JSONObject login(Account a) {
        a.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(a.token, a);
        return ok(userData(a));
    }

    static JSONObject userData(Account a) {
        JSONObject d = new JSONObject(true);
        for (String f : USER_FIELDS) {
            d.put(f, get(a, f));
        }
        return d;
    }

    static String get(Account a, String field) {
        try {
            return String.valueOf(Account.class.getField(field).get(a));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(field, e);
        }
    }

    static void set(Account a, String field, String value) {
        try {
            if (field.equals("integral")) {
                a.integral = Integer.parseInt(value);
            } else {
                Account.class.getField(field).set(a, value == null ? "" : value);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(field, e);
        }
    }

    static List<String> level(String levelname) {
        List<String> sids = new ArrayList<>();
        for (JSONObject s : sentences.values()) {
            if (s.getString("levelname").equals(levelname)) {
                sids.add(s.getString("sid"));
            }
        }
        if (sids.isEmpty()) {
            throw new Refuse(404, "暂无该等级的句子");
        }
        return sids;
    }

    static JSONArray sentenceList(List<String> sids, Account a) {
        JSONArray list = new JSONArray();
        for (String sid : sids) {
            JSONObject s = sentences.get(sid).clone();
            s.put("collectionstate", a != null && a.collection.contains(sid) ? "1" : "0");
            list.add(s);
        }
        return list;
    }

    static JSONObject planData(Plan plan) {
        return obj("levelname", plan.levelname, "learntime", plan.learntime,
                "learnedNumber", String.valueOf(plan.learned), "learnTotalNumber", String.valueOf(plan.sids.size()));
    }

    static JSONObject hotspot(String hid) {
        for (JSONObject h : data.getJSONArray("hotspots").toJavaList(JSONObject.class)) {
            if (h.getString("hid").equals(hid)) {
                return h;
            }
        }
        throw new Refuse(404, "热点不存在");
    }

    /** One page (numbered from 1) of a list. */
    static List<JSONObject> page(JSONArray all, String number, int size) {
        int from = (number == null || number.isEmpty() ? 0 : Integer.parseInt(number) - 1) * size;
        List<JSONObject> list = all.toJavaList(JSONObject.class);
        return list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()));
    }

    static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        try {
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}

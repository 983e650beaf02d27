// Stands in for the ERP backend (https://erp.example/qyerp/, the server behind com.td.erp.http.Api),
// a server that can't be had here. A small HTTP server on 127.0.0.1 with an in-memory store loaded
// from a plain JSON data file (erp-data.json from stubs/server/resources, replaceable); every path
// the app calls does that call's work on the store and answers {"code","msg","data"} as the app's
// beans parse it.
package stubs.erp;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * The ERP backend stand-in. {@link #start()} loads the default data file, {@link #start(Path)} or
 * {@link #start(Reader)} another one; {@link #baseUrl()} is what the app's "baseUrl" setting takes;
 * {@link #stop()} ends it. The caller of each request is the user named by the userId header.
 */
public class ErpServer {
    private static final Gson GSON = new Gson();
    private final HttpServer http;
    /** The store: named JSON collections (users, friends, teams, ...) as loaded from the data file. */
    private final JsonObject db;
    private final Map<String, Handler> routes = new HashMap<>();
    private int seq = 1000;

    /** One path's work: returns the answer's data, or throws Refused. */
    interface Handler {
        Object handle(Req r);
    }

    /** An input the server turns down: answered with this code and msg. */
    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A success answer whose msg the app shows, with its data. */
    static class Answer {
        final String msg;
        final Object data;

        Answer(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** One request: the caller from the userId header and the form fields or JSON body. */
    static class Req {
        String userId;
        Map<String, String> form = new HashMap<>();
        JsonObject json = new JsonObject();

        /** A field from the form or the JSON body, as text; null when absent. */
        String p(String key) {
            if (form.containsKey(key)) {
                return form.get(key);
            }
            JsonElement e = json.get(key);
            if (e == null || e.isJsonNull()) {
                return null;
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** A required, non-empty field. */
        String need(String key, String msg) {
            String v = p(key);
            if (v == null || v.trim().isEmpty()) {
                throw new Refused(400, msg);
            }
            return v.trim();
        }
    }

    public static ErpServer start() throws IOException {
        return start(new InputStreamReader(ErpServer.class.getResourceAsStream("/erp-data.json"), StandardCharsets.UTF_8));
    }

    public static ErpServer start(Path dataFile) throws IOException {
        return start(Files.newBufferedReader(dataFile, StandardCharsets.UTF_8));
    }

    public static ErpServer start(Reader data) throws IOException {
        return start(data, 0);
    }

    public static ErpServer start(Reader data, int port) throws IOException {
        try {
            return new ErpServer(new JsonParser().parse(data).getAsJsonObject(), port);
        } finally {
            data.close();
        }
    }

    /** The address the app's "baseUrl" setting takes, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Runs the stand-in until killed: {@code ErpServer [data.json] [port]}. */
    public static void main(String[] args) throws IOException {
        ErpServer s = args.length > 0
                ? start(Files.newBufferedReader(Paths.get(args[0]), StandardCharsets.UTF_8), args.length > 1 ? Integer.parseInt(args[1]) : 0)
                : start();
        System.out.println("ERP stand-in at " + s.baseUrl());
    }

    private ErpServer(JsonObject db, int port) throws IOException {
        this.db = db;
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Handler h = routes.get(path);
        if (h == null) {
            send(ex, 404, "{\"code\":404,\"msg\":\"Not Found\"}");
            return;
        }
        Req r = new Req();
        r.userId = ex.getRequestHeaders().getFirst("userId");
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            r.json = new JsonParser().parse(body).getAsJsonObject();
        } else if (!body.isEmpty()) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                r.form.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }
        JsonObject answer = new JsonObject();
        try {
            Object data = h.handle(r);
            answer.addProperty("code", 200);
            answer.addProperty("msg", data instanceof Answer ? ((Answer) data).msg : data instanceof String ? (String) data : "操作成功");
            answer.add("data", GSON.toJsonTree(data instanceof Answer ? ((Answer) data).data : data));
        } catch (Refused e) {
            answer.addProperty("code", e.code);
            answer.addProperty("msg", e.getMessage());
        }
        send(ex, 200, answer.toString());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- store helpers

    private JsonArray col(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> all(String name, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : col(name)) {
            if (keep.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject first(String name, Predicate<JsonObject> keep) {
        List<JsonObject> list = all(name, keep);
        return list.isEmpty() ? null : list.get(0);
    }

    private JsonObject byId(String name, String id) {
        return id == null ? null : first(name, o -> id.equals(s(o, "id")));
    }

    private JsonObject need(String name, String id, String msg) {
        JsonObject o = byId(name, id);
        if (o == null) {
            throw new Refused(400, msg);
        }
        return o;
    }

    private JsonObject add(String name, JsonObject o) {
        col(name).add(o);
        return o;
    }

    private void remove(String name, Predicate<JsonObject> drop) {
        JsonArray a = col(name);
        for (int i = a.size() - 1; i >= 0; i--) {
            if (drop.test(a.get(i).getAsJsonObject())) {
                a.remove(i);
            }
        }
    }

    /** A new id with the prefix, unused in that collection. */
    private String newId(String name, String prefix) {
        String id;
        do {
            id = prefix + (++seq);
        } while (byId(name, id) != null);
        return id;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int n(JsonObject o, String k) {
        return toInt(s(o, k), 0);
    }

    private static int toInt(String v, int dflt) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    /** A JSON object from key, value pairs. */
    private static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** One page (1-based) of the list; a missing or bad size gives the whole list. */
    private static <T> List<T> page(List<T> list, String pageSize, String page) {
        int size = toInt(pageSize == null ? "" : pageSize, 0);
        if (size <= 0) {
            return list;
        }
        int from = (Math.max(toInt(page == null ? "" : page, 1), 1) - 1) * size;
        return from >= list.size() ? new ArrayList<T>() : list.subList(from, Math.min(list.size(), from + size));
    }

    private static boolean has(JsonObject o, String k, String value) {
        for (JsonElement e : o.has(k) ? o.getAsJsonArray(k) : new JsonArray()) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- domain helpers

    /** The caller, named by the userId header. */
    private JsonObject me(Req r) {
        JsonObject u = byId("users", r.userId);
        if (u == null) {
            throw new Refused(401, "用户未登录");
        }
        return u;
    }

    private JsonObject user(String id) {
        return need("users", id, "用户不存在");
    }

    private JsonObject friendship(String owner, String friend) {
        return first("friends", f -> s(f, "user_id").equals(owner) && s(f, "friend_id").equals(friend));
    }

    /** The name the owner of a friendship sees: the remark, else the friend's user name. */
    private String shownName(JsonObject f) {
        String remark = s(f, "remark");
        return remark.isEmpty() ? s(byId("users", s(f, "friend_id")), "user_name") : remark;
    }

    private boolean colleagues(JsonObject a, JsonObject b) {
        return !s(a, "comp_id").isEmpty() && s(a, "comp_id").equals(s(b, "comp_id"));
    }

    /** Makes a and b friends both ways (kept as they are when already friends). */
    private void befriend(String a, String b, String remarkOfB, String shopId) {
        String[][] sides = {{a, b, remarkOfB}, {b, a, ""}};
        for (String[] side : sides) {
            if (friendship(side[0], side[1]) == null) {
                JsonObject group = first("friendGroups", g -> s(g, "user_id").equals(side[0]));
                add("friends", o("id", newId("friends", "f"), "user_id", side[0], "friend_id", side[1],
                        "remark", side[2] == null ? "" : side[2], "is_top", "0", "is_trouble", "1",
                        "group_id", s(group, "id"), "shop_id", shopId));
            }
        }
    }

    private JsonObject team(String id) {
        return need("teams", id, "群组不存在");
    }

    private static JsonObject member(JsonObject team, String userId) {
        for (JsonElement e : team.getAsJsonArray("members")) {
            if (s(e.getAsJsonObject(), "user_id").equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** 2 owner, 1 administrator, 0 member, -1 not in the team. */
    private static int role(JsonObject team, String userId) {
        JsonObject m = member(team, userId);
        return m == null ? -1 : s(team, "owner_id").equals(userId) ? 2 : n(m, "is_admin") == 1 ? 1 : 0;
    }

    private static JsonObject myMember(JsonObject team, JsonObject me) {
        JsonObject m = member(team, s(me, "id"));
        if (m == null) {
            throw new Refused(400, "您不在该群组中");
        }
        return m;
    }

    private static void needRole(JsonObject team, JsonObject me, int least) {
        if (role(team, s(me, "id")) < least) {
            throw new Refused(403, least == 2 ? "只有群主可以操作" : "只有群主或管理员可以操作");
        }
    }

    private static void addMember(JsonObject team, String userId) {
        if (member(team, userId) == null) {
            team.getAsJsonArray("members").add(o("user_id", userId, "nick_name", "", "is_admin", 0, "forbid", 0, "is_top", 0, "message_free", 0));
        }
    }

    private static void touch(JsonObject team) {
        team.addProperty("gmt_modified", now());
    }

    /** 1 when the caller may chat with the other user (optionally met in a team), else 0. */
    private int ableToChat(JsonObject me, JsonObject other, String teamId) {
        if (friendship(s(me, "id"), s(other, "id")) != null || colleagues(me, other)) {
            return 1;
        }
        JsonObject team = teamId == null || teamId.isEmpty() ? null : byId("teams", teamId);
        if (team != null && role(team, s(me, "id")) >= 0 && role(team, s(other, "id")) >= 0) {
            return n(team, "is_allow_private") == 0 && role(team, s(me, "id")) < 1 && role(team, s(other, "id")) < 1 ? 0 : 1;
        }
        return 0;
    }

    /** The people the caller may put in a team of this type: friends, and for type 0 colleagues too. */
    private List<JsonObject> candidates(JsonObject me, String teamType) {
        Map<String, JsonObject> people = new LinkedHashMap<>();
        for (JsonObject f : all("friends", f -> s(f, "user_id").equals(s(me, "id")))) {
            people.put(s(f, "friend_id"), o("friendId", s(f, "friend_id"), "friendNickName", shownName(f),
                    "pic_url", s(byId("users", s(f, "friend_id")), "pic_url"), "pinyin", s(byId("users", s(f, "friend_id")), "pinyin")));
        }
        if ("0".equals(teamType)) {
            for (JsonObject u : all("users", u -> colleagues(me, u) && !s(u, "id").equals(s(me, "id")))) {
                if (!people.containsKey(s(u, "id"))) {
                    people.put(s(u, "id"), o("friendId", s(u, "id"), "friendNickName", s(u, "user_name"), "pic_url", s(u, "pic_url"), "pinyin", s(u, "pinyin")));
                }
            }
        }
        return new ArrayList<>(people.values());
    }

    /** People sorted into sections titled by the first letter of their pinyin ("#" for none). */
    private static List<JsonObject> byLetter(List<JsonObject> people) {
        Map<String, JsonArray> sections = new TreeMap<>();
        people.sort(Comparator.comparing(p -> s(p, "pinyin")));
        for (JsonObject p : people) {
            String py = s(p, "pinyin").toUpperCase();
            String letter = !py.isEmpty() && Character.isLetter(py.charAt(0)) ? py.substring(0, 1) : "#";
            p.remove("pinyin");
            sections.computeIfAbsent(letter, k -> new JsonArray()).add(p);
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : sections.entrySet()) {
            list.add(o("title", e.getKey(), "list", e.getValue()));
        }
        return list;
    }

    private static boolean matches(String keyword, String... texts) {
        for (String t : texts) {
            if (t.toLowerCase().contains(keyword.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /** Search hits of one type (1 friends, 5 colleagues, 4 teams, 6 text collections) for the keyword. */
    private List<JsonObject> search(JsonObject me, String keyword, int type) {
        List<JsonObject> hits = new ArrayList<>();
        String myId = s(me, "id");
        if (type == 1) {
            for (JsonObject f : all("friends", f -> s(f, "user_id").equals(myId))) {
                JsonObject u = byId("users", s(f, "friend_id"));
                if (matches(keyword, shownName(f), s(u, "user_name"), s(u, "pinyin"), s(u, "phone"))) {
                    hits.add(o("type", 1, "id", s(u, "id"), "name", shownName(f), "number", s(u, "phone"), "pic_url", s(u, "pic_url")));
                }
            }
        } else if (type == 5) {
            for (JsonObject u : all("users", u -> colleagues(me, u) && !s(u, "id").equals(myId))) {
                if (matches(keyword, s(u, "user_name"), s(u, "pinyin"), s(u, "phone"))) {
                    hits.add(o("type", 5, "id", s(u, "id"), "name", s(u, "user_name"), "number", s(u, "phone"), "pic_url", s(u, "pic_url")));
                }
            }
        } else if (type == 4) {
            for (JsonObject t : all("teams", t -> role(t, myId) >= 0)) {
                if (matches(keyword, s(t, "im_team_name"))) {
                    hits.add(o("type", 4, "id", s(t, "id"), "name", s(t, "im_team_name"), "pic_url", s(t, "pic_url")));
                }
            }
        } else if (type == 6) {
            for (JsonObject c : all("collections", c -> s(c, "user_id").equals(myId) && n(c, "type") != 3)) {
                if (matches(keyword, s(c, "content"))) {
                    hits.add(o("type", 6, "id", s(c, "id"), "text", s(c, "content"), "from_contact", s(byId("users", s(c, "friend_id")), "user_name")));
                }
            }
        }
        return hits;
    }

    /** Team row of a member list: who, their name in the team and their role. */
    private JsonObject memberRow(JsonObject team, JsonObject m) {
        JsonObject u = byId("users", s(m, "user_id"));
        String nick = s(m, "nick_name");
        return o("user_id", s(u, "id"), "user_name", s(u, "user_name"), "nick_name", nick.isEmpty() ? s(u, "user_name") : nick,
                "pic_url", s(u, "pic_url"), "type", role(team, s(u, "id")), "forbid", n(m, "forbid"));
    }

    /** Users in the department and all departments under it. */
    private List<JsonObject> staffUnder(String deptId) {
        List<JsonObject> staff = all("users", u -> s(u, "dept_id").equals(deptId));
        for (JsonObject sub : all("departments", d -> s(d, "parent_id").equals(deptId))) {
            staff.addAll(staffUnder(s(sub, "id")));
        }
        return staff;
    }

    private static JsonArray people(List<JsonObject> users, boolean typed) {
        JsonArray a = new JsonArray();
        for (JsonObject u : users) {
            JsonObject p = o("id", s(u, "id"), "label", s(u, "user_name"), "picUrl", s(u, "pic_url"));
            if (typed) {
                p.addProperty("type", "5");
            }
            a.add(p);
        }
        return a;
    }

    /** Text notices as the notice lists show them, newest first unless orderBy asks for asc. */
    private List<JsonObject> notices(List<JsonObject> rows, Req r) {
        boolean asc = r.p("orderBy") != null && r.p("orderBy").toLowerCase().contains("asc");
        rows.sort(Comparator.comparing(x -> s(x, "gmt_create")));
        if (!asc) {
            Collections.reverse(rows);
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject x : page(rows, r.p("pageSize"), r.p("page"))) {
            String text = s(x, "content");
            list.add(o("id", s(x, "id"), "title", s(x, "title"), "content", text,
                    "subContent", text.length() > 100 ? text.substring(0, 100) : text, "gmt_create", s(x, "gmt_create")));
        }
        return list;
    }

    // ---------------------------------------------------------------- the paths

    private void on(String path, Handler h) {
        routes.put(path, h);
    }

    private void routes() {
        // ---- friend groups and friends
        on("app/im/imGroup/getGroupList", r -> {
            String myId = s(me(r), "id");
            List<JsonObject> mine = all("friends", f -> s(f, "user_id").equals(myId));
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject g : all("friendGroups", g -> s(g, "user_id").equals(myId))) {
                groups.add(o("groupId", s(g, "id"), "groupName", s(g, "groupName"), "data", new JsonArray()));
            }
            JsonObject ungrouped = o("groupId", "", "groupName", "未分组", "data", new JsonArray());
            for (JsonObject f : mine) {
                JsonObject u = byId("users", s(f, "friend_id"));
                JsonObject row = o("id", s(f, "id"), "friendId", s(u, "id"), "friendNickName", shownName(f),
                        "pic_url", s(u, "pic_url"), "msg", s(u, "signature"), "shopId", s(f, "shop_id"));
                JsonObject group = ungrouped;
                for (JsonObject g : groups) {
                    if (s(g, "groupId").equals(s(f, "group_id"))) {
                        group = g;
                    }
                }
                group.getAsJsonArray("data").add(row);
            }
            if (ungrouped.getAsJsonArray("data").size() > 0) {
                groups.add(ungrouped);
            }
            return groups;
        });
        on("app/im/imGroup/queryMyGroup", r -> {
            String myId = s(me(r), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : all("friendGroups", g -> s(g, "user_id").equals(myId))) {
                int count = all("friends", f -> s(f, "user_id").equals(myId) && s(f, "group_id").equals(s(g, "id"))).size();
                list.add(o("id", s(g, "id"), "groupName", s(g, "groupName"), "count", count));
            }
            return list;
        });
        on("app/im/imGroup/addMyGroup", r -> {
            String myId = s(me(r), "id");
            String name = r.need("groupName", "分组名称不能为空");
            if (first("friendGroups", g -> s(g, "user_id").equals(myId) && s(g, "groupName").equals(name)) != null) {
                throw new Refused(400, "分组已存在");
            }
            return add("friendGroups", o("id", newId("friendGroups", "g"), "user_id", myId, "groupName", name));
        });
        on("app/im/imGroup/saveMyGroup", r -> {
            JsonObject g = myGroup(me(r), r.p("groupId"));
            g.addProperty("groupName", r.need("groupName", "分组名称不能为空"));
            return g;
        });
        on("app/im/imGroup/deleteMyGroup", r -> {
            JsonObject me = me(r);
            JsonObject g = myGroup(me, r.p("groupId"));
            remove("friendGroups", x -> x == g);
            for (JsonObject f : all("friends", f -> s(f, "user_id").equals(s(me, "id")) && s(f, "group_id").equals(s(g, "id")))) {
                f.addProperty("group_id", "");
            }
            return "删除成功";
        });
        on("app/im/imGroup/getChangeableGroupList", r -> {
            JsonObject f = myFriendship(me(r), r.p("friendShipId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : all("friendGroups", g -> s(g, "user_id").equals(s(f, "user_id")) && !s(g, "id").equals(s(f, "group_id")))) {
                list.add(o("id", s(g, "id"), "groupName", s(g, "groupName")));
            }
            return list;
        });
        on("app/im/imGroup/moveFriendsToList", r -> {
            JsonObject me = me(r);
            JsonObject g = myGroup(me, r.p("groupId"));
            JsonElement ids = r.json.has("friendShipId") ? r.json.get("friendShipId") : new JsonPrimitive(r.need("friendShipId", "请选择好友"));
            List<JsonObject> moved = new ArrayList<>();
            for (JsonElement id : ids.isJsonArray() ? ids.getAsJsonArray() : singleton(ids)) {
                moved.add(myFriendship(me, id.getAsString()));
            }
            for (JsonObject f : moved) {
                f.addProperty("group_id", s(g, "id"));
            }
            return "移动成功";
        });
        on("app/im/imFriend/addEmpWithAddressBook", r -> {
            JsonObject me = me(r);
            JsonObject other = user(r.need("friendId", "用户不存在"));
            if (other == me) {
                throw new Refused(400, "不能添加自己为好友");
            }
            befriend(s(me, "id"), s(other, "id"), r.p("friendNickName"), "");
            return s(friendship(s(me, "id"), s(other, "id")), "id");
        });
        on("app/im/imFriend/addEmpWithOrder", r -> {
            JsonObject me = me(r);
            JsonObject other = user(r.need("userId", "用户不存在"));
            if (other == me) {
                throw new Refused(400, "不能添加自己为好友");
            }
            String shop = s(other, "comp_id").isEmpty() ? s(me, "comp_id") : s(other, "comp_id");
            befriend(s(me, "id"), s(other, "id"), r.p("nickName"), shop);
            return s(friendship(s(me, "id"), s(other, "id")), "id");
        });
        on("app/im/imFriend/updateImFriend", r -> {
            JsonObject f = myFriendship(me(r), r.p("id"));
            if (r.p("friendNickName") != null) {
                f.addProperty("remark", r.need("friendNickName", "备注名不能为空"));
            }
            if (r.p("isTrouble") != null) {
                f.addProperty("is_trouble", r.p("isTrouble"));
            }
            if (r.p("isTop") != null) {
                f.addProperty("is_top", r.p("isTop"));
            }
            return "修改成功";
        });
        on("app/im/imFriend/updateImFriendByFriendIdAndUserId", r -> {
            JsonObject f = friendship(s(me(r), "id"), r.p("friendId"));
            if (f == null) {
                throw new Refused(400, "该用户不是您的好友");
            }
            f.addProperty("is_top", r.need("isTop", "请选择是否置顶"));
            return "修改成功";
        });
        on("app/im/imFriend/deleteByFriendId", r -> {
            String myId = s(me(r), "id");
            String other = r.p("id");
            if (friendship(myId, other) == null) {
                throw new Refused(400, "该用户不是您的好友");
            }
            remove("friends", f -> s(f, "user_id").equals(myId) && s(f, "friend_id").equals(other)
                    || s(f, "user_id").equals(other) && s(f, "friend_id").equals(myId));
            return "删除成功";
        });
        on("app/im/imFriend/myFriendMsg", r -> {
            JsonObject me = me(r);
            JsonObject u = user(r.p("friendId"));
            JsonObject f = friendship(s(me, "id"), s(u, "id"));
            JsonObject comp = byId("companies", s(u, "comp_id"));
            JsonObject shop = byId("companies", r.p("shopId"));
            JsonObject dept = byId("departments", s(u, "dept_id"));
            JsonObject team = byId("teams", r.p("imTeamId"));
            boolean self = u == me;
            boolean canOut = team != null && !self && role(team, s(u, "id")) >= 0 && role(team, s(me, "id")) > Math.max(role(team, s(u, "id")), 0);
            return o("friend_id", s(u, "id"), "emp_id", comp == null ? "" : s(u, "id"), "user_name", s(u, "user_name"),
                    "pic_url", s(u, "pic_url"), "email", s(u, "email"), "signature", s(u, "signature"),
                    "birthday", s(u, "birthday"), "hometown", s(u, "hometown"),
                    "isEmp", comp != null, "comp_name", s(comp, "name"), "dept_name", s(dept, "name"),
                    "show_price", s(shop != null ? shop : comp, "show_price"),
                    "isFriend", f != null, "remark", f == null ? s(u, "user_name") : shownName(f),
                    "friendShipId", s(f, "id"), "im_friend_id", s(f, "id"),
                    "is_top", f == null ? "0" : s(f, "is_top"), "is_trouble", f == null ? "1" : s(f, "is_trouble"),
                    "group_name", s(byId("friendGroups", s(f, "group_id")), "groupName"),
                    "can_make_friend", f != null || self ? 0 : 1, "is_able_out_the_user", canOut ? "1" : "0");
        });
        on("app/im/imFriend/isAbleChat", r -> ableToChat(me(r), user(r.p("firendId")), r.p("imTeamId")));
        on("app/im/imFriend/isAbleChatAndVoice", r -> {
            JsonObject me = me(r);
            JsonObject other = user(r.p("firendId"));
            int chat = ableToChat(me, other, null);
            return o("isAbleChat", chat, "isAbleVoice", chat == 1 && friendship(s(me, "id"), s(other, "id")) != null ? 1 : 0);
        });
        on("app/im/imFriend/selectMyfriendList", r -> byLetter(candidates(me(r), r.p("teamType"))));

        // ---- applications
        on("app/im/imApply/addImApply", r -> {
            JsonObject me = me(r);
            String target = r.need("beApplyId", "请选择申请对象");
            if ("1".equals(r.p("type"))) {
                JsonObject team = team(target);
                if (role(team, s(me, "id")) >= 0) {
                    throw new Refused(400, "您已在该群组中");
                }
                return joinOrApply(team, s(me, "id"), s(me, "id"));
            }
            JsonObject other = user(target);
            if (other == me) {
                throw new Refused(400, "不能添加自己为好友");
            }
            if (friendship(s(me, "id"), target) != null) {
                throw new Refused(400, "对方已是您的好友");
            }
            remove("friendApplies", a -> s(a, "applicant_id").equals(s(me, "id")) && s(a, "be_applied_id").equals(target) && n(a, "STATUS") == 0);
            return add("friendApplies", o("id", newId("friendApplies", "a"), "type", 0, "applicant_id", s(me, "id"),
                    "be_applied_id", target, "STATUS", 0, "apply_time", now()));
        });
        on("app/im/imFriendApply/selectMyBeAppliedList", r -> {
            String myId = s(me(r), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : all("friendApplies", a -> s(a, "be_applied_id").equals(myId))) {
                JsonObject u = byId("users", s(a, "applicant_id"));
                list.add(o("id", s(a, "id"), "applicant_id", s(a, "applicant_id"), "be_applied_id", myId,
                        "user_name", s(u, "user_name"), "pic_url", s(u, "pic_url"), "STATUS", n(a, "STATUS"), "apply_time", s(a, "apply_time")));
            }
            Collections.reverse(list);
            return list;
        });
        on("app/im/imFriendApply/auditFriendApply", r -> {
            JsonObject me = me(r);
            JsonObject a = need("friendApplies", r.p("id"), "申请不存在");
            if (!s(a, "be_applied_id").equals(s(me, "id"))) {
                throw new Refused(403, "这不是发给您的申请");
            }
            if (n(a, "STATUS") != 0) {
                throw new Refused(400, "该申请已处理");
            }
            boolean agree = "1".equals(r.need("status", "请选择同意或拒绝"));
            a.addProperty("STATUS", agree ? 1 : 2);
            a.addProperty("audit_time", now());
            if (agree) {
                befriend(s(me, "id"), s(a, "applicant_id"), r.p("friendNickName"), "");
            }
            return agree ? "已同意" : "已拒绝";
        });
        on("app/im/imApply/getGroupAuditList", r -> {
            String myId = s(me(r), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : all("teamApplies", a -> byId("teams", s(a, "im_team_id")) != null && role(byId("teams", s(a, "im_team_id")), myId) >= 1)) {
                JsonObject u = byId("users", s(a, "user_id"));
                String inviter = s(a, "inviter_id").equals(s(u, "id")) ? "" : s(byId("users", s(a, "inviter_id")), "user_name");
                list.add(o("id", s(a, "id"), "im_team_id", s(a, "im_team_id"), "im_team_name", s(byId("teams", s(a, "im_team_id")), "im_team_name"),
                        "user_id", s(u, "id"), "user_name", s(u, "user_name"), "pic_url", s(u, "pic_url"),
                        "remark", inviter.isEmpty() ? s(a, "remark") : inviter + "邀请", "state", n(a, "state"), "gmt_create", s(a, "gmt_create")));
            }
            Collections.reverse(list);
            return list;
        });
        on("app/im/imApply/auditGroupMember", r -> {
            JsonObject a = need("teamApplies", r.p("id"), "申请不存在");
            JsonObject team = team(s(a, "im_team_id"));
            needRole(team, me(r), 1);
            if (n(a, "state") != 0) {
                throw new Refused(400, "该申请已处理");
            }
            boolean agree = "1".equals(r.need("state", "请选择同意或拒绝"));
            a.addProperty("state", agree ? 1 : 2);
            if (agree) {
                addMember(team, s(a, "user_id"));
                touch(team);
            }
            return agree ? "已同意" : "已拒绝";
        });

        // ---- company invitations (customers)
        on("app/imCompany/getInviteCompanyList", r -> {
            String myId = s(me(r), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : all("companyInvites", x -> s(x, "user_id").equals(myId))) {
                JsonObject comp = byId("companies", s(x, "comp_id"));
                list.add(o("id", s(x, "id"), "title", s(comp, "name"), "name", s(byId("users", s(x, "inviter_id")), "user_name"),
                        "shopName", s(comp, "shop_name"), "pic", s(comp, "logo"), "audit", n(x, "audit")));
            }
            Collections.reverse(list);
            return list;
        });
        on("app/imCompany/auditCompany", r -> {
            JsonObject me = me(r);
            JsonObject x = need("companyInvites", r.p("id"), "邀请不存在");
            if (!s(x, "user_id").equals(s(me, "id"))) {
                throw new Refused(400, "邀请不存在");
            }
            if (n(x, "audit") != 0) {
                throw new Refused(400, "该邀请已处理");
            }
            if (!"1".equals(r.p("audit"))) {
                throw new Refused(400, "请选择同意");
            }
            JsonObject comp = need("companies", s(x, "comp_id"), "企业不存在");
            x.addProperty("audit", 1);
            if (!has(comp, "customers", s(me, "id"))) {
                if (!comp.has("customers")) {
                    comp.add("customers", new JsonArray());
                }
                comp.getAsJsonArray("customers").add(s(me, "id"));
            }
            befriend(s(me, "id"), s(x, "inviter_id"), "", s(comp, "id"));
            return "已同意";
        });
        on("app/imCompany/addCustomerToCompany", r -> {
            JsonObject me = me(r);
            JsonObject comp = byId("companies", s(me, "comp_id"));
            if (comp == null) {
                throw new Refused(400, "您还没有加入企业");
            }
            if (!"1".equals(r.p("type"))) {
                throw new Refused(400, "不支持的邀请类型");
            }
            JsonObject other = user(r.p("userId"));
            if (other == me || colleagues(me, other)) {
                throw new Refused(400, "对方已是本企业成员");
            }
            if (has(comp, "customers", s(other, "id"))) {
                throw new Refused(400, "对方已是本企业客户");
            }
            if (first("companyInvites", x -> s(x, "comp_id").equals(s(comp, "id")) && s(x, "user_id").equals(s(other, "id")) && n(x, "audit") == 0) != null) {
                throw new Refused(400, "已邀请过对方，请等待对方同意");
            }
            add("companyInvites", o("id", newId("companyInvites", "ci"), "comp_id", s(comp, "id"), "inviter_id", s(me, "id"),
                    "user_id", s(other, "id"), "audit", 0, "gmt_create", now()));
            return "邀请成功";
        });

        // ---- teams
        on("app/im/imTeam/createImTeam", r -> {
            JsonObject me = me(r);
            JsonArray picked = r.json.has("userList") ? r.json.getAsJsonArray("userList") : new JsonArray();
            if (picked.size() == 0) {
                throw new Refused(400, "请选择加入的好友");
            }
            JsonObject team = o("id", newId("teams", "t"), "im_team_name", "", "owner_id", s(me, "id"),
                    "im_team_type", toInt(r.p("teamType") == null ? "" : r.p("teamType"), 0), "enter_way", 0, "search_way", 0,
                    "is_banned_post", 0, "is_allow_private", 1, "pic_url", "", "gmt_create", now(), "gmt_modified", now(), "members", new JsonArray());
            addMember(team, s(me, "id"));
            List<String> names = new ArrayList<>();
            names.add(s(me, "user_name"));
            for (JsonElement p : picked) {
                JsonObject u = user(s(p.getAsJsonObject(), "friendId"));
                if (member(team, s(u, "id")) == null) {
                    addMember(team, s(u, "id"));
                    names.add(s(u, "user_name"));
                }
            }
            String name = String.join("、", names.subList(0, Math.min(3, names.size())));
            team.addProperty("im_team_name", names.size() > 3 ? name + "等" : name);
            add("teams", team);
            return o("id", s(team, "id"), "imTeamName", s(team, "im_team_name"));
        });
        on("app/im/imApply/pullMorePeople", r -> {
            JsonObject me = me(r);
            JsonObject team = team(r.p("teamId"));
            myMember(team, me);
            JsonArray picked = r.json.has("list") ? r.json.getAsJsonArray("list") : new JsonArray();
            if (picked.size() == 0) {
                throw new Refused(400, "请选择加入的好友");
            }
            List<JsonObject> users = new ArrayList<>();
            for (JsonElement p : picked) {
                users.add(user(s(p.getAsJsonObject(), "friendId")));
            }
            String msg = "添加成功";
            for (JsonObject u : users) {
                if (role(team, s(u, "id")) < 0 && !"添加成功".equals(joinOrApply(team, s(u, "id"), s(me, "id")))) {
                    msg = "已提交申请，等待群主审核";
                }
            }
            touch(team);
            return msg;
        });
        on("app/im/imTeam/selectMyTeam", r -> {
            String myId = s(me(r), "id");
            // The caller's teams under their kind, named as the create-group dialog names them.
            Map<String, JsonArray> kinds = new TreeMap<>();
            for (JsonObject t : all("teams", t -> role(t, myId) >= 0)) {
                kinds.computeIfAbsent(n(t, "im_team_type") == 1 ? "个人群聊" : "企业群聊", k -> new JsonArray())
                        .add(o("id", s(t, "id"), "imTeamName", s(t, "im_team_name"), "pic_url", s(t, "pic_url")));
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, JsonArray> e : kinds.entrySet()) {
                list.add(o("title", e.getKey(), "list", e.getValue()));
            }
            return list;
        });
        on("app/im/imTeam/selectTeamDetail", r -> {
            JsonObject me = me(r);
            JsonObject team = team(r.p("teamId"));
            JsonObject mine = myMember(team, me);
            JsonArray users = new JsonArray();
            for (JsonElement m : team.getAsJsonArray("members")) {
                users.add(memberRow(team, m.getAsJsonObject()));
            }
            return o("id", s(team, "id"), "im_team_name", s(team, "im_team_name"), "im_team_type", n(team, "im_team_type"),
                    "type", role(team, s(me, "id")), "nick_name", s(mine, "nick_name").isEmpty() ? s(me, "user_name") : s(mine, "nick_name"),
                    "teamUserList", users, "is_top", n(mine, "is_top"), "is_no_disturbing", n(mine, "message_free"),
                    "is_allow_private", n(team, "is_allow_private"), "is_banned_post", n(team, "is_banned_post"),
                    "enter_way", n(team, "enter_way"), "pic_url", s(team, "pic_url"),
                    "gmt_create", s(team, "gmt_create"), "gmt_modified", s(team, "gmt_modified"));
        });
        on("app/im/imTeam/forbidSendMsgForGroup", r -> {
            JsonObject team = team(r.p("groupId"));
            needRole(team, me(r), 1);
            team.addProperty("is_banned_post", "1".equals(r.p("forbid")) ? 1 : 0);
            touch(team);
            return "设置成功";
        });
        on("app/im/imTeam/banPrimateChat", r -> {
            JsonObject team = team(r.p("id"));
            needRole(team, me(r), 1);
            team.addProperty("is_allow_private", "1".equals(r.p("forbid")) ? 0 : 1);
            touch(team);
            return "设置成功";
        });
        on("app/im/imTeam/forbidSendMsgForUser", r -> {
            JsonObject team = team(r.p("groupId"));
            needRole(team, me(r), 1);
            JsonObject m = member(team, r.p("userId"));
            if (m == null) {
                throw new Refused(400, "该用户不在群组中");
            }
            m.addProperty("forbid", "1".equals(r.p("forbid")) ? 1 : 0);
            return "设置成功";
        });
        on("app/im/imTeam/dismissGroup", r -> {
            JsonObject team = team(r.p("teamId"));
            needRole(team, me(r), 2);
            String id = s(team, "id");
            remove("teams", t -> t == team);
            remove("teamNotices", x -> s(x, "im_team_id").equals(id));
            remove("teamPics", x -> s(x, "im_team_id").equals(id));
            remove("teamApplies", x -> s(x, "im_team_id").equals(id));
            return "解散成功";
        });
        on("app/im/imTeam/quitTeam", r -> {
            JsonObject me = me(r);
            JsonObject team = team(r.p("teamId"));
            myMember(team, me);
            if (role(team, s(me, "id")) == 2) {
                throw new Refused(400, "群主不能退出群组，请解散该群");
            }
            team.getAsJsonArray("members").remove(member(team, s(me, "id")));
            touch(team);
            return "退出成功";
        });
        on("app/im/imTeam/outTeam", r -> {
            JsonObject me = me(r);
            JsonObject team = team(r.p("teamId"));
            String out = r.p("userId");
            if (role(team, out) < 0) {
                throw new Refused(400, "该用户不在群组中");
            }
            if (role(team, s(me, "id")) <= Math.max(role(team, out), 0)) {
                throw new Refused(403, "您没有权限移除该成员");
            }
            team.getAsJsonArray("members").remove(member(team, out));
            touch(team);
            return "移除成功";
        });
        on("app/im/imTeam/getOtherUserNotInTeam", r -> {
            JsonObject team = team(r.p("teamId"));
            List<JsonObject> people = candidates(me(r), r.p("teamType"));
            people.removeIf(p -> role(team, s(p, "friendId")) >= 0);
            return byLetter(people);
        });
        on("app/im/imTeam/messageFree", r -> {
            myMember(team(r.p("teamId")), me(r)).addProperty("message_free", "1".equals(r.p("type")) ? 1 : 0);
            return "设置成功";
        });
        on("app/im/imTeam/setGroupTop", r -> {
            myMember(team(r.p("teamId")), me(r)).addProperty("is_top", "1".equals(r.p("isTop")) ? 1 : 0);
            return "设置成功";
        });
        on("app/im/imTeam/isMeInTheTeam", r -> {
            JsonObject team = byId("teams", r.p("teamId"));
            return team != null && role(team, s(me(r), "id")) >= 0 ? 1 : 0;
        });
        on("app/im/imTeam/editImTeamEnterWay", r -> {
            JsonObject team = team(r.p("id"));
            needRole(team, me(r), 1);
            team.addProperty("enter_way", "1".equals(r.p("enterWay")) ? 1 : 0);
            touch(team);
            return "设置成功";
        });
        on("app/im/imTeam/alterTeamName", r -> {
            JsonObject team = team(r.p("teamId"));
            needRole(team, me(r), 2);
            team.addProperty("im_team_name", r.need("teamName", "群名称不能为空"));
            touch(team);
            return o("id", s(team, "id"), "im_team_name", s(team, "im_team_name"));
        });
        on("app/im/imTeamUser/updateHerdNikeName", r -> {
            JsonObject me = me(r);
            JsonObject m = myMember(team(r.p("imTeamId")), me);
            m.addProperty("nick_name", r.need("userName", "群昵称不能为空"));
            return o("nick_name", s(m, "nick_name"));
        });
        on("app/im/imTeam/getTeamPic", r -> {
            JsonObject team = team(r.p("teamId"));
            myMember(team, me(r));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : all("teamPics", p -> s(p, "im_team_id").equals(s(team, "id")))) {
                list.add(o("id", s(p, "id"), "file_url", s(p, "file_url"), "gmt_create", s(p, "gmt_create")));
            }
            return list;
        });
        on("app/im/imTeam/getSearchWay", r -> {
            JsonObject team = team(r.p("id"));
            myMember(team, me(r));
            return o("id", s(team, "id"), "search_way", n(team, "search_way"));
        });
        on("app/im/imTeam/editImTeamSearchWay", r -> {
            JsonObject team = team(r.p("id"));
            needRole(team, me(r), 1);
            team.addProperty("search_way", toInt(r.need("searchWay", "请选择查找方式"), 0));
            touch(team);
            return "设置成功";
        });
        on("app/im/imTeam/checkAdministrator", r -> {
            JsonObject team = team(r.p("teamId"));
            myMember(team, me(r));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement m : team.getAsJsonArray("members")) {
                if (role(team, s(m.getAsJsonObject(), "user_id")) == 1) {
                    list.add(memberRow(team, m.getAsJsonObject()));
                }
            }
            return list;
        });
        on("app/im/imTeamUser/getMemberList", r -> {
            JsonObject team = team(r.p("imTeamId"));
            myMember(team, me(r));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement m : team.getAsJsonArray("members")) {
                if (role(team, s(m.getAsJsonObject(), "user_id")) == 0) {
                    list.add(memberRow(team, m.getAsJsonObject()));
                }
            }
            return list;
        });
        on("app/im/imTeamUser/insertAdministrator", r -> setAdmins(r, 1));
        on("app/im/imTeamUser/deleteAdministrator", r -> setAdmins(r, 0));

        // ---- team notices
        on("app/im/imTeamNotice/getTeamNoticeList", r -> {
            JsonObject team = team(r.p("imTeamId"));
            myMember(team, me(r));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : all("teamNotices", x -> s(x, "im_team_id").equals(s(team, "id")))) {
                JsonObject u = byId("users", s(x, "user_id"));
                list.add(o("id", s(x, "id"), "im_team_id", s(team, "id"), "title", s(x, "title"), "content", s(x, "content"),
                        "user_id", s(u, "id"), "user_name", s(u, "user_name"), "pic_url", s(u, "pic_url"), "gmt_create", s(x, "gmt_create")));
            }
            Collections.reverse(list);
            return page(list, r.p("pageSize"), r.p("page"));
        });
        on("app/im/imTeam/sendBroadcast", r -> {
            JsonObject me = me(r);
            JsonObject team = team(r.p("imTeamId"));
            needRole(team, me, 1);
            return add("teamNotices", o("id", newId("teamNotices", "n"), "im_team_id", s(team, "id"), "user_id", s(me, "id"),
                    "title", r.p("title") == null ? "" : r.p("title"), "content", r.need("content", "公告内容不能为空"), "gmt_create", now()));
        });

        // ---- collections, quick messages
        on("app/im/collect/addCollect", r -> {
            JsonObject me = me(r);
            return add("collections", o("id", newId("collections", "col"), "user_id", s(me, "id"), "friend_id", r.p("friendId") == null ? "" : r.p("friendId"),
                    "type", toInt(r.need("type", "收藏类型不能为空"), 0), "content", r.need("content", "收藏内容不能为空"), "gmtCreate", now()));
        });
        on("app/im/collect/getCollectList", r -> {
            String myId = s(me(r), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : all("collections", c -> s(c, "user_id").equals(myId))) {
                list.add(o("id", s(c, "id"), "type", n(c, "type"), "content", s(c, "content"), "gmtCreate", s(c, "gmtCreate"),
                        "friendId", s(c, "friend_id"), "friendName", s(byId("users", s(c, "friend_id")), "user_name")));
            }
            list.sort(Comparator.comparing((JsonObject c) -> s(c, "gmtCreate")).reversed());
            return page(list, r.p("pageSize"), r.p("page"));
        });
        on("app/im/collect/deleteCollect", r -> {
            String myId = s(me(r), "id");
            JsonObject c = need("collections", r.p("id"), "收藏不存在");
            if (!s(c, "user_id").equals(myId)) {
                throw new Refused(400, "收藏不存在");
            }
            remove("collections", x -> x == c);
            return "删除成功";
        });
        on("app/im/swiftMsg/getListByMap", r -> {
            JsonObject me = me(r);
            String type = "0".equals(r.p("type")) ? "0" : "1";
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : all("swiftMsgs", m -> s(m, "type").equals(type) && swiftMsgIsMine(m, me))) {
                list.add(o("id", s(m, "id"), "msg", s(m, "msg"), "type", s(m, "type")));
            }
            return list;
        });
        on("app/im/swiftMsg/addSwiftMsg", r -> {
            JsonObject me = me(r);
            String type = "0".equals(r.p("type")) ? "0" : "1";
            if (type.equals("0") && s(me, "comp_id").isEmpty()) {
                throw new Refused(400, "您还没有加入企业");
            }
            return add("swiftMsgs", o("id", newId("swiftMsgs", "s"), "type", type, "user_id", s(me, "id"),
                    "comp_id", type.equals("0") ? s(me, "comp_id") : "", "msg", r.need("msg", "消息内容不能为空")));
        });
        on("app/im/swiftMsg/updateSwiftMsg", r -> {
            JsonObject m = mySwiftMsg(me(r), r.p("id"));
            m.addProperty("msg", r.need("msg", "消息内容不能为空"));
            return m;
        });
        on("app/im/swiftMsg/deleteSwiftMsgById", r -> {
            JsonObject m = mySwiftMsg(me(r), r.p("id"));
            remove("swiftMsgs", x -> x == m);
            return "删除成功";
        });

        // ---- notices
        on("tenant/renderingcomp/personnel/notice/getLocalNoticeList", r -> {
            String comp = s(me(r), "comp_id");
            return notices(all("shopNotices", x -> !comp.isEmpty() && s(x, "comp_id").equals(comp)), r);
        });
        on("backstage/content/noticeMgt/getMySysMsg", r -> {
            me(r);
            return notices(all("systemNotices", x -> true), r);
        });
        on("tenant/sensitiveWord/getNotifyList", r -> {
            String comp = s(me(r), "comp_id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : all("sensitiveNotices", x -> !comp.isEmpty() && s(x, "comp_id").equals(comp))) {
                JsonObject sender = byId("users", s(x, "sender_id"));
                list.add(o("id", s(x, "id"), "pic_url", s(sender, "pic_url"), "name", s(sender, "user_name"), "keyword", s(x, "keyword"),
                        "receiver_name", s(byId("users", s(x, "receiver_id")), "user_name"), "triggering_time", s(x, "triggering_time")));
            }
            list.sort(Comparator.comparing((JsonObject x) -> s(x, "triggering_time")).reversed());
            return page(list, r.p("pageSize"), r.p("page"));
        });
        on("tenant/renderingcomp/order/erpOrder/getMessageWithWork", r -> {
            String myId = s(me(r), "id");
            return notices(all("workNotices", x -> s(x, "user_id").equals(myId)), r);
        });

        // ---- people, organisation, permissions, search, scan, version
        on("common/org/qyerpUser/selectQyerpUserById", r -> {
            JsonObject u = user(r.p("id"));
            return o("id", s(u, "id"), "userName", s(u, "user_name"), "picUrl", s(u, "pic_url"), "phoneNumber", s(u, "phone"));
        });
        on("common/org/permission/hasPermission", r -> has(me(r), "permissions", r.need("permissionCode", "权限编码不能为空")));
        on("common/org/org/getAppOrg", r -> {
            JsonObject me = me(r);
            List<JsonObject> tree = new ArrayList<>();
            JsonObject comp = byId("companies", s(me, "comp_id"));
            if (comp == null) {
                return tree;
            }
            JsonArray level2 = new JsonArray();
            for (JsonObject top : all("departments", d -> s(d, "comp_id").equals(s(comp, "id")) && s(d, "parent_id").isEmpty())) {
                JsonArray level3 = people(all("users", u -> s(u, "dept_id").equals(s(top, "id"))), true);
                for (JsonObject sub : all("departments", d -> s(d, "parent_id").equals(s(top, "id")))) {
                    JsonArray level4 = new JsonArray();
                    List<JsonObject> direct = all("users", u -> s(u, "dept_id").equals(s(sub, "id")));
                    if (!direct.isEmpty()) {
                        level4.add(o("label", "", "children", people(direct, false)));
                    }
                    for (JsonObject leaf : all("departments", d -> s(d, "parent_id").equals(s(sub, "id")))) {
                        level4.add(o("label", s(leaf, "name"), "children", people(staffUnder(s(leaf, "id")), false)));
                    }
                    level3.add(o("id", s(sub, "id"), "label", s(sub, "name"), "picUrl", "", "type", "3", "children", level4));
                }
                level2.add(o("id", s(top, "id"), "label", s(top, "name"), "children", level3));
            }
            tree.add(o("id", s(comp, "id"), "label", s(comp, "name"), "children", level2));
            return tree;
        });
        on("app/msg/search/hybirdSearch", r -> {
            JsonObject me = me(r);
            String keyword = r.p("msg") == null ? "" : r.p("msg").trim();
            int type = toInt(r.p("type") == null ? "" : r.p("type"), 0);
            if (keyword.isEmpty()) {
                return new ArrayList<JsonObject>();
            }
            if (type != 0) {
                return search(me, keyword, type);
            }
            List<JsonObject> groups = new ArrayList<>();
            String[] names = {"联系人", "企业成员", "群聊", "备忘录"};
            int[] types = {1, 5, 4, 6};
            for (int i = 0; i < types.length; i++) {
                List<JsonObject> hits = search(me, keyword, types[i]);
                if (!hits.isEmpty()) {
                    groups.add(o("name", names[i], "type", types[i], "list", hits));
                }
            }
            return groups;
        });
        on("common/auth/QRCode/verifiedByQRCode", r -> {
            me(r);
            String code = r.need("QRCode", "二维码内容为空");
            JsonObject q = first("qrCodes", x -> s(x, "code").equals(code));
            if (q == null || q.has("used") && q.get("used").getAsBoolean()) {
                throw new Refused(400, "二维码无效或已过期");
            }
            if (q.has("used")) {
                q.addProperty("used", true);
            }
            return new Answer(s(q, "msg").isEmpty() ? "扫码成功" : s(q, "msg"), o("type", n(q, "type"), "attach", s(q, "attach")));
        });
        on("app/im/imUpdate/alterEdition", r -> {
            JsonObject v = db.getAsJsonObject("version");
            boolean newer = v != null && n(v, "buildNumber") > toInt(r.p("buildNumber") == null ? "" : r.p("buildNumber"), 0)
                    && (s(v, "platform").isEmpty() || s(v, "platform").equals(r.p("platform")));
            return o("state", newer ? 1 : 0, "link", newer ? s(v, "link") : "", "edition", s(v, "edition"), "buildNumber", n(v, "buildNumber"));
        });
    }

    // ---------------------------------------------------------------- helpers of single paths

    private JsonObject myGroup(JsonObject me, String id) {
        JsonObject g = byId("friendGroups", id);
        if (g == null || !s(g, "user_id").equals(s(me, "id"))) {
            throw new Refused(400, "分组不存在");
        }
        return g;
    }

    private JsonObject myFriendship(JsonObject me, String id) {
        JsonObject f = byId("friends", id);
        if (f == null || !s(f, "user_id").equals(s(me, "id"))) {
            throw new Refused(400, "好友关系不存在");
        }
        return f;
    }

    private static JsonArray singleton(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** Puts the user in the team when its enter way lets them in (or an owner/admin invites), else files an application. */
    private String joinOrApply(JsonObject team, String userId, String inviterId) {
        if (n(team, "enter_way") == 0 || role(team, inviterId) >= 1) {
            addMember(team, userId);
            return "添加成功";
        }
        remove("teamApplies", a -> s(a, "im_team_id").equals(s(team, "id")) && s(a, "user_id").equals(userId) && n(a, "state") == 0);
        add("teamApplies", o("id", newId("teamApplies", "ta"), "im_team_id", s(team, "id"), "user_id", userId,
                "inviter_id", inviterId, "state", 0, "gmt_create", now()));
        return "已提交申请，等待群主审核";
    }

    private boolean swiftMsgIsMine(JsonObject m, JsonObject me) {
        return s(m, "type").equals("0") ? !s(me, "comp_id").isEmpty() && s(m, "comp_id").equals(s(me, "comp_id")) : s(m, "user_id").equals(s(me, "id"));
    }

    private JsonObject mySwiftMsg(JsonObject me, String id) {
        JsonObject m = byId("swiftMsgs", id);
        if (m == null || !swiftMsgIsMine(m, me)) {
            throw new Refused(400, "快捷消息不存在");
        }
        return m;
    }

    /** Makes (1) or unmakes (0) administrators of a team: owner only; body imTeamId + userId or userIds. */
    private Object setAdmins(Req r, int admin) {
        JsonObject team = team(r.p("imTeamId"));
        needRole(team, me(r), 2);
        JsonElement ids = r.json.has("userIds") ? r.json.get("userIds") : new JsonPrimitive(r.need("userId", "请选择成员"));
        List<JsonObject> members = new ArrayList<>();
        for (JsonElement id : ids.isJsonArray() ? ids.getAsJsonArray() : singleton(ids)) {
            JsonObject m = member(team, id.getAsString());
            if (m == null || s(team, "owner_id").equals(id.getAsString())) {
                throw new Refused(400, "该用户不是群成员");
            }
            members.add(m);
        }
        for (JsonObject m : members) {
            m.addProperty("is_admin", admin);
        }
        touch(team);
        return admin == 1 ? "设置成功" : "取消成功";
    }
}

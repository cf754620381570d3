// Stand-in for the app's backend server: the state it keeps (users, tokens, coins, VIP, relations, calls,
// orders, tasks, sign-ins, wheel draws, messages, uploads) and the rules behind every REST endpoint. Replies
// are plain maps and lists in the shapes the app's Gson beans read. The catalogue comes from catalog.json.
package com.chat.cora.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Base64;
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

/**
 * Endpoint methods take a Req, whose s, i and bool read the JSON body before the query string, and
 * either return maps and lists for the reply or throw Fail with a business code. After
 * registration, the balance changes only through credit, which records a coin entry and pushes a
 * gold-change event; charge refuses with 1008 when the balance is short. Calls are billed lazily:
 * bill charges each started minute since connectAt and runs from connect, available and endCall,
 * and it ends the call through finish when the balance cannot cover the next minute. Type-4
 * matches and aibMix give the call the id of a play record in the records map, so vcProcess and an
 * aiv refuse can find that call by record id. Events counted by progress mark catalogue tasks
 * finished and add wheel draws, which drawTask and draw later redeem.
 */
class State {
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    static final String GOOGLE_TOKEN = "local-google-token:";

    /** A business error: answered as {"code":code,"msg":msg,"data":null} with HTTP 200. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One REST request: query values, JSON body, the signed-in user (or null) and the {name} path part. */
    static class Req {
        final Map<String, String> q = new HashMap<>();
        JsonObject b = new JsonObject();
        User u;
        String name;

        /** A body value, else a query value, else "". */
        String s(String k) {
            if (b.has(k) && !b.get(k).isJsonNull()) return b.get(k).getAsString();
            return q.getOrDefault(k, "");
        }

        int i(String k) {
            String v = s(k);
            return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        }

        boolean bool(String k) {
            return Boolean.parseBoolean(s(k));
        }
    }

    static class User {
        int id, countryId, registerUpdate = 1, matchTimes, callCards, msgCards, draws, loginTimes, vipSignDays, levelSignDays;
        String token, imToken, account, nickname, avatar, gender = "1", birthday = "946684800000", firebaseToken = "";
        String matchDay = "", vipSignDay = "", levelSignDay = "", lastLogin = "";
        long balance, exp, dndExpire, createdAt = now();
        boolean enableNotify, bindGoogle;
        Double lat, lng;
        final Set<Integer> follows = new LinkedHashSet<>(), blocks = new LinkedHashSet<>(), whatsApp = new HashSet<>();
        final Set<Integer> greeted = new HashSet<>(), visitors = new LinkedHashSet<>();
        final Set<String> unlocked = new HashSet<>(), weekly = new HashSet<>();
        final Map<String, Integer> counts = new HashMap<>(), tasks = new HashMap<>();
        final List<Map<String, Object>> coins = new ArrayList<>(), vips = new ArrayList<>(), rewards = new ArrayList<>();
        final List<Map<String, Object>> spins = new ArrayList<>(), reports = new ArrayList<>();
    }

    static class Host {
        final JsonObject c;
        final int id;
        boolean online;
        final Map<Integer, Integer> gifts = new TreeMap<>(), tags = new TreeMap<>();

        Host(JsonObject c) {
            this.c = c;
            id = c.get("id").getAsInt();
            online = c.has("online") && c.get("online").getAsBoolean();
        }
    }

    static class Call {
        int id, type, sub, paid, reason, stat;
        User u;
        Host h;
        String channel, state = "calling";
        long price, charged, gift, createdAt = now(), connectAt, endAt;
        boolean free, scored, invited;

        boolean live() {
            return state.equals("calling") || state.equals("accepted");
        }
    }

    static class Order {
        String id, path, channel, out = "", receipt = "";
        User u;
        JsonObject g;
        int anchor, stat = 1;
        long createdAt = now();
    }

    static class Msg {
        String uid, sender, target, type, content;
        long sentTime;
        boolean delivered;
    }

    final JsonObject cat, cfg;
    final CoraServer srv;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>(), imTokens = new HashMap<>(), accounts = new HashMap<>();
    final Map<Integer, Host> hosts = new LinkedHashMap<>();
    final Map<Integer, Call> calls = new LinkedHashMap<>();
    final Map<Integer, Map<String, Object>> records = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Set<String> receipts = new HashSet<>();
    final List<Msg> messages = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<String> log = new ArrayList<>();
    final Random random = new Random();
    int nextId = 1000, nextUser = 200000;
    /** How matches are dispatched (see match); 1 unless the operator sets another. */
    int matchDispatch = 1;
    /** The hosts tried in each match group. */
    final Map<Integer, Set<Integer>> groups = new HashMap<>();

    State(JsonObject catalog, CoraServer srv) {
        cat = catalog;
        cfg = catalog.getAsJsonObject("config");
        this.srv = srv;
        for (JsonElement e : arr("hosts")) {
            Host h = new Host(e.getAsJsonObject());
            hosts.put(h.id, h);
        }
    }

    // ---- small helpers ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String today() {
        return LocalDate.now().toString();
    }

    JsonArray arr(String key) {
        return cat.getAsJsonArray(key);
    }

    static String str(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsString() : "";
    }

    static int num(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsInt() : 0;
    }

    int cfgInt(String k) {
        return num(cfg, k);
    }

    JsonObject find(String list, String key, String value) {
        for (JsonElement e : arr(list))
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One page of a list: cursor is the start index as text, "finish" once nothing follows. */
    static Map<String, Object> page(List<?> all, Req r, Object... extra) {
        int from = r.s("cursor").matches("\\d+") ? Integer.parseInt(r.s("cursor")) : 0;
        int size = r.i("size") > 0 ? r.i("size") : 10;
        int to = Math.min(all.size(), from + size);
        Map<String, Object> map = m("list", new ArrayList<>(all.subList(Math.min(from, to), to)),
                "cursor", to >= all.size() ? "finish" : String.valueOf(to));
        map.putAll(m(extra));
        return map;
    }

    /** page/size paging (1-based pages) of the wheel records. */
    static List<?> pageNo(List<?> all, Req r) {
        int size = r.i("size") > 0 ? r.i("size") : 10, from = Math.max(0, r.i("page") - 1) * size;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(all.size(), from + size)));
    }

    void note(String line) {
        log.add(now() + " " + line);
    }

    // ---- users, tokens, coins ----

    User user(String token) {
        return token == null ? null : tokens.get(token);
    }

    User newUser(String account) {
        User u = new User();
        u.id = ++nextUser;
        u.account = account;
        u.nickname = "User" + u.id;
        u.avatar = arr("avatars_male").get(0).getAsString();
        u.countryId = cat.get("default_country_id").getAsInt();
        u.balance = cfgInt("userRegisterReward");
        u.imToken = "im-" + u.id + "-" + UUID.randomUUID();
        users.put(u.id, u);
        imTokens.put(u.imToken, u);
        if (account != null) accounts.put(account, u);
        note("user " + u.id + " created for " + account);
        return u;
    }

    Object login(Req r) {
        int type = r.i("auth_type");
        String account;
        if (type == 4) {
            account = "google:" + googleAccount(r.s("auth_token"));
        } else if (type == 1) {
            String device = !r.s("deviceID").isEmpty() ? r.s("deviceID") : r.s("auth_id");
            account = device.isEmpty() ? null : "device:" + device;
        } else {
            throw new Fail(400, "unknown auth_type");
        }
        User u = account == null ? null : accounts.get(account);
        if (u == null) {
            u = newUser(account);
            u.bindGoogle = type == 4;
            if (type == 4) u.nickname = account.substring(7).replaceAll("@.*", "");
            if (r.i("gender") > 0) u.gender = String.valueOf(r.i("gender"));
            if (r.i("country_id") > 0) u.countryId = r.i("country_id");
        }
        if (u.token != null) tokens.remove(u.token);
        u.token = "tk-" + u.id + "-" + UUID.randomUUID();
        tokens.put(u.token, u);
        if (!today().equals(u.lastLogin)) {
            u.lastLogin = today();
            progress(u, "login");
        }
        u.loginTimes++;
        return dataUser(u);
    }

    static String googleAccount(String token) {
        if (!token.startsWith(GOOGLE_TOKEN) || token.length() == GOOGLE_TOKEN.length())
            throw new Fail(1001, "invalid google token");
        return token.substring(GOOGLE_TOKEN.length());
    }

    Object bindGoogle(Req r) {
        String account = "google:" + googleAccount(r.s("auth_token"));
        User other = accounts.get(account);
        if (other != null && other != r.u) throw new Fail(1005, "google account already bound");
        accounts.put(account, r.u);
        r.u.bindGoogle = true;
        return dataUser(r.u);
    }

    Object logout(User u) {
        tokens.remove(u.token);
        u.token = null;
        return m();
    }

    Object delete(User u) {
        logout(u);
        users.remove(u.id);
        imTokens.remove(u.imToken);
        accounts.values().removeIf(x -> x == u);
        note("user " + u.id + " deleted");
        return m();
    }

    /** Adds (or with a negative amount takes) coins in the unit the app divides by 100, and tells the app. */
    void credit(User u, long amount, String text, String source) {
        long before = u.balance;
        u.balance += amount;
        u.coins.add(0, m("id", String.valueOf(++nextId), "coin", amount, "text", text, "sourceType", source,
                "actionAt", String.valueOf(now())));
        note("user " + u.id + " coins " + amount + " (" + text + ") -> " + u.balance);
        srv.push(u.id, "remote_user_gold_change", m("beforeGold", before, "behindGold", u.balance));
    }

    void charge(User u, long amount, String text, String source) {
        if (u.balance < amount) throw new Fail(1008, "coins not enough");
        if (amount > 0) credit(u, -amount, text, source);
    }

    boolean vip(User u) {
        return vipUntil(u) > now();
    }

    long vipUntil(User u) {
        long until = 0;
        for (Map<String, Object> v : u.vips) until = Math.max(until, (Long) v.get("expire_at"));
        return until;
    }

    int vipLevel(User u) {
        for (Map<String, Object> v : u.vips)
            if ((Long) v.get("created_at") <= now() && (Long) v.get("expire_at") > now()) return (Integer) v.get("vip_level");
        return 0;
    }

    void dailyMatches(User u) {
        if (!today().equals(u.matchDay)) {
            u.matchDay = today();
            u.matchTimes = cfgInt("match_times");
        }
    }

    long recoverSeconds(User u) {
        return u.matchTimes > 0 ? 0 : 86400 - LocalTime.now().toSecondOfDay();
    }

    JsonObject country(int id) {
        JsonObject c = find("countries", "id", String.valueOf(id));
        return c != null ? c : arr("countries").get(0).getAsJsonObject();
    }

    Map<String, Object> levelConfig(User u) {
        for (JsonElement e : arr("levels")) {
            JsonObject l = e.getAsJsonObject();
            if (u.exp >= num(l, "begin") && u.exp <= num(l, "end")) {
                Map<String, Object> map = GSON.fromJson(l, Map.class);
                map.put("uid", u.id);
                return map;
            }
        }
        return m("level", 0, "icon", "", "avatar_frame", "", "begin", 0, "end", 0, "uid", u.id);
    }

    int level(User u) {
        return ((Number) levelConfig(u).get("level")).intValue();
    }

    Map<String, Object> config(User u) {
        dailyMatches(u);
        Map<String, Object> c = GSON.fromJson(cfg, Map.class);
        c.putAll(m("match_times", u.matchTimes, "call_card_times", u.callCards, "message_card_times", u.msgCards,
                "match_recover_duration", recoverSeconds(u), "is_upload_location", u.lat != null));
        return c;
    }

    Map<String, Object> dataUser(User u) {
        boolean vip = vip(u);
        int vipLevel = vipLevel(u);
        Map<String, Object> level = levelConfig(u);
        long age = (now() - Long.parseLong(u.birthday)) / (365L * 86400000);
        JsonObject country = country(u.countryId);
        Map<String, Object> user = m("id", String.valueOf(u.id), "nickname", u.nickname, "avatar", u.avatar, "isRead", "0",
                "showAvatar", u.avatar, "showRelation", "0", "signature", "", "is_vip", vip, "gender", u.gender,
                "birthdayAt", u.birthday, "balance", String.valueOf(u.balance), "followCount", String.valueOf(u.follows.size()),
                "fansCount", "0", "interactionsAt", "", "age", age, "registerAt", String.valueOf(u.createdAt),
                "loginTimes", u.loginTimes, "userCountry", country, "userLanguages", "en", "app_id", "1",
                "country_code", num(country, "country_code"), "permissions", vip ? arr("vip_privileges") : new JsonArray(),
                "discountRate", vip ? 50 : 100, "avail_sign", vip && !today().equals(u.vipSignDay),
                "user_vip", m("expire_at", vipUntil(u), "uid", u.id, "level", vipLevel, "vip_level", vipLevel, "is_vip", vip),
                "level", level.get("level"), "level_config", level, "rongcloudAppID", "local", "rongcloudToken", u.imToken,
                "firebaseToken", u.firebaseToken, "firstNoteContent", "", "register_update", u.registerUpdate,
                "enable_notify", u.enableNotify, "bind_google", u.bindGoogle, "dnd_expire", u.dndExpire);
        return m("accessToken", u.token, "accessExpire", 30 * 86400, "refreshAfter", 86400, "user", user, "config", config(u));
    }

    Object updateInfo(Req r) {
        User u = r.u;
        if (!r.s("nickname").isEmpty()) u.nickname = r.s("nickname");
        if (!r.s("avatar").isEmpty()) u.avatar = r.s("avatar");
        if (r.s("birthday").matches("\\d+")) u.birthday = r.s("birthday");
        if (r.i("gender") > 0) u.gender = String.valueOf(r.i("gender"));
        if (r.i("country_id") > 0) u.countryId = r.i("country_id");
        if (r.b.has("firebase_token")) u.firebaseToken = r.s("firebase_token");
        if (r.i("updateType") == 2) {
            u.enableNotify = r.bool("enable_notify");
            if (u.enableNotify) progress(u, "notify");
        }
        if (r.i("register_update") > 0 && u.registerUpdate != r.i("register_update")) {
            u.registerUpdate = r.i("register_update");
            if (u.registerUpdate == 2) progress(u, "register");
        }
        return dataUser(u);
    }

    Object dnd(Req r) {
        r.u.dndExpire = r.bool("dnd") ? now() + 86400000L : 0;
        return m("dnd_expire", r.u.dndExpire);
    }

    Object location(Req r) {
        r.u.lat = Double.valueOf(r.s("latitude"));
        r.u.lng = Double.valueOf(r.s("longitude"));
        return "ok";
    }

    // ---- common data ----

    Object translate(Req r) {
        JsonObject t = cat.getAsJsonObject("translate");
        String md5 = md5(t.toString());
        if (md5.equals(r.s("md5"))) return null;
        Map<String, Object> map = GSON.fromJson(t, Map.class);
        map.put("md5", md5);
        return map;
    }

    Object uploadUrl(Req r) {
        String key = "upload/" + UUID.randomUUID() + (r.s("ext").startsWith(".") || r.s("ext").isEmpty() ? "" : ".") + r.s("ext");
        return m("url", key, "objectKey", key, "method", "PUT", "uploadURL", key);
    }

    Object countries() {
        return m("default_country_id", cat.get("default_country_id"), "country_list", arr("countries"));
    }

    Object avatars() {
        return m("cdn", "", "male_avatar_list", arr("avatars_male"), "female_avatar_list", arr("avatars_female"));
    }

    Object giftResources() {
        return m("list", arr("gift_resources"), "md5", md5(arr("gift_resources").toString()));
    }

    Object referer(Req r) {
        String ref = r.b.toString();
        note("referer " + ref);
        return m("is_ad", ref.contains("gclid") || ref.contains("utm_medium=cpc"));
    }

    // ---- hosts ----

    Host host(int id) {
        Host h = hosts.get(id);
        if (h == null) throw new Fail(404, "host not found");
        return h;
    }

    Call liveCall(Host h) {
        for (Call c : calls.values()) if (c.h == h && c.live() && c.connectAt > 0) return c;
        return null;
    }

    String status(Host h) {
        return !h.online ? "3" : liveCall(h) != null ? "2" : "1";
    }

    long price(Host h, User u, boolean vipPrice) {
        return num(h.c, vipPrice && (u == null || vip(u)) ? "discount_price" : "call_price");
    }

    Map<String, Object> host(Host h, User u) {
        JsonObject c = h.c, country = country(num(c, "country_id"));
        boolean wa = c.has("whats_app_id"), open = u != null && u.whatsApp.contains(h.id);
        List<Map<String, Object>> media = new ArrayList<>(), gifts = new ArrayList<>(), tags = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("media")) {
            Map<String, Object> md = GSON.fromJson(e, Map.class);
            md.putAll(m("media_status", 1, "sort", media.size()));
            media.add(md);
        }
        h.gifts.forEach((id, n) -> {
            JsonObject g = find("gifts", "id", String.valueOf(id));
            gifts.add(m("gift_id", id, "title", str(g, "name"), "icon", str(g, "icon"), "total", n));
        });
        h.tags.forEach((id, n) -> tags.add(m("title", tagTitle(id), "id", id, "total", n, "sort", tags.size())));
        int fans = num(c, "fans");
        for (User x : users.values()) if (x.follows.contains(h.id)) fans++;
        String distance = "";
        if (u != null && u.lat != null && c.has("lat"))
            distance = String.format("%.1fkm", Math.hypot(u.lat - c.get("lat").getAsDouble(), u.lng - c.get("lng").getAsDouble()) * 111);
        return m("id", String.valueOf(h.id), "show_whats_app", wa, "whats_app_id", open ? str(c, "whats_app_id") : "",
                "lock_whats_app", wa && !open, "fansCount", fans, "followCount", 0, "nickname", str(c, "nickname"),
                "gender", 2, "avatar", str(c, "avatar"), "rongcloudToken", "", "rongcloudAppID", "local", "login_email", "",
                "birthday_at", "", "reviewStatus", "1", "is_new", c.has("is_new") && c.get("is_new").getAsBoolean(),
                "registerAt", "", "age", num(c, "age"), "videoCallPrice", num(c, "call_price"), "selfDescription", str(c, "self"),
                "enable_dnd", false, "enable_match", true, "loginTimes", "", "country_code", num(country, "country_code"),
                "status", status(h), "balance", "0", "showRelation", u != null && u.follows.contains(h.id) ? "1" : "0",
                "interactionsAt", "", "initRatingPeople", 0, "enablePlan", false, "packageName", "", "voiceDuration", 0,
                "recommendCount", 0, "version", 1, "stat", 1, "country", country,
                "anchor_level", m("call_price", num(c, "call_price"), "discount_price", num(c, "discount_price"),
                        "min_price", num(c, "discount_price"), "max_price", num(c, "call_price"), "lang_key", "", "title", str(c, "level")),
                "anchor_gift_reports", gifts, "anchor_tag_reports", tags, "media_list", media,
                "for_me_recharge", false, "for_me_recharge_reward_rate", 0, "distance", distance);
    }

    String tagTitle(int id) {
        for (JsonElement e : arr("call_tags"))
            for (JsonElement t : e.getAsJsonObject().getAsJsonArray("list"))
                if (num(t.getAsJsonObject(), "id") == id) return str(t.getAsJsonObject(), "title");
        return "";
    }

    List<Host> visible(User u) {
        List<Host> list = new ArrayList<>();
        for (Host h : hosts.values()) if (!u.blocks.contains(h.id)) list.add(h);
        return list;
    }

    List<Map<String, Object>> hostList(List<Host> list, User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Host h : list) out.add(host(h, u));
        return out;
    }

    Object homepage(Req r) {
        User u = r.u;
        int type = r.i("home_page_type");
        JsonObject tab = cat.getAsJsonObject("tab_locks").getAsJsonObject(String.valueOf(type));
        boolean lock = tab != null && !vip(u);
        List<Host> list = new ArrayList<>();
        for (Host h : visible(u)) {
            if (type == 3 && !u.follows.contains(h.id) || type == 4 && !(h.c.has("is_new") && h.c.get("is_new").getAsBoolean())
                    || type == 8 && !u.visitors.contains(h.id) || type == 6 && (u.lat == null || !h.c.has("lat"))) continue;
            list.add(h);
        }
        if (type == 1) list.sort((a, b) -> status(a).compareTo(status(b)));
        if (type == 6) list.sort((a, b) -> Double.compare(Math.hypot(u.lat - a.c.get("lat").getAsDouble(), u.lng - a.c.get("lng").getAsDouble()),
                Math.hypot(u.lat - b.c.get("lat").getAsDouble(), u.lng - b.c.get("lng").getAsDouble())));
        Map<String, Object> info = m("lock", lock, "content", tab != null ? str(tab, "content") : "", "type", type,
                "open_conditions", tab != null && tab.has("open_conditions") ? tab.get("open_conditions") : new JsonArray(),
                "jump_url", tab != null ? str(tab, "jump_url") : "homepage");
        return page(hostList(list, u), r, "tab_info", info);
    }

    Object anchorList(Req r) {
        List<Host> list = new ArrayList<>();
        for (JsonElement e : r.b.getAsJsonArray("anchor_id_list")) if (hosts.containsKey(e.getAsInt())) list.add(hosts.get(e.getAsInt()));
        return m("list", hostList(list, r.u), "tab_info", m("lock", false, "content", "", "type", 0,
                "open_conditions", new JsonArray(), "jump_url", "homepage"), "cursor", "finish");
    }

    Object detail(Req r) {
        Host h = host(r.i("anchor_id"));
        note("user " + r.u.id + " views host " + h.id + " from " + r.s("from"));
        return host(h, r.u);
    }

    Object videos(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Host> vis = visible(r.u);
        Collections.shuffle(vis, random);
        for (Host h : vis) {
            if (!h.c.has("video") || list.size() >= Math.max(1, r.i("size"))) continue;
            JsonObject country = country(num(h.c, "country_id"));
            list.add(m("gender", 2, "age", num(h.c, "age"), "status", Integer.parseInt(status(h)), "avatar", str(h.c, "avatar"),
                    "nickname", str(h.c, "nickname"), "source_url", str(h.c, "video"), "source_id", h.id,
                    "is_say", r.u.greeted.contains(h.id), "show_relation", r.u.follows.contains(h.id) ? 1 : 0,
                    "anchor_id", h.id, "country_icon", str(country, "icon"), "country_title", str(country, "title")));
        }
        return m("list", list);
    }

    /** Sending a message (or a greeting) to a host: free for VIPs, else a message card, else its price. */
    void payMessage(User u, String what) {
        if (vip(u)) return;
        if (u.msgCards > 0) {
            u.msgCards--;
            return;
        }
        charge(u, cfgInt("send_message_price"), what, "message");
    }

    Object hello(Req r) {
        Host h = host(r.i("anchor_id"));
        payMessage(r.u, "say hello to " + str(h.c, "nickname"));
        r.u.greeted.add(h.id);
        progress(r.u, "message");
        return m("payStatus", 0);
    }

    // ---- relations and reports ----

    Object relationOp(Req r) {
        Host h = host(r.i("peerId"));
        Set<Integer> set = r.name.endsWith("block") ? r.u.blocks : r.u.follows;
        if (r.name.startsWith("cancel_")) set.remove(h.id);
        else if (set.add(h.id) && r.name.equals("follow")) progress(r.u, "follow");
        if (r.name.equals("block")) r.u.follows.remove(h.id);
        note("user " + r.u.id + " " + r.name + " " + h.id);
        return dataUser(r.u);
    }

    Object relationList(Req r) {
        Set<Integer> set = r.name.contains("block") ? r.u.blocks : r.u.follows;
        List<Host> list = new ArrayList<>();
        for (int id : set) list.add(hosts.get(id));
        Collections.reverse(list);
        return page(hostList(list, r.u), r, "total", String.valueOf(list.size()));
    }

    Object reportAdd(Req r) {
        StringBuilder content = new StringBuilder();
        List<String> keys = new ArrayList<>();
        for (JsonElement e : r.b.getAsJsonArray("lang_keys")) {
            JsonObject reason = find("report_reasons", "lang_key", e.getAsString());
            keys.add(e.getAsString());
            content.append(content.length() > 0 ? ", " : "").append(reason != null ? str(reason, "content") : e.getAsString());
        }
        r.u.reports.add(m("peer_id", r.i("peer_id"), "lang_keys", keys, "time", now()));
        note("user " + r.u.id + " reports " + r.i("peer_id") + ": " + content);
        return m("content", content.toString(), "langKey", String.join(",", keys));
    }

    // ---- gifts and unlocks ----

    Object sendGift(Req r) {
        JsonObject g = find("gifts", "id", String.valueOf(r.i("gift_id")));
        if (g == null) throw new Fail(404, "gift not found");
        Host h = host(r.i("anchor_id"));
        charge(r.u, num(g, "coin"), "gift " + str(g, "name") + " to " + str(h.c, "nickname"), "gift");
        h.gifts.merge(num(g, "id"), 1, Integer::sum);
        Call c = r.s("call_id").matches("\\d+") ? calls.get(Integer.parseInt(r.s("call_id"))) : null;
        if (c != null) c.gift += num(g, "coin");
        progress(r.u, "gift");
        return m("resource_id", num(g, "resource_id"));
    }

    Object unlockAlbum(Req r) {
        Msg msg = null;
        for (Msg x : messages) if (x.uid.equals(r.s("msg_id")) && x.target.equals(String.valueOf(r.u.id))) msg = x;
        if (msg == null || !msg.type.equals("VC:AlbumMsg")) throw new Fail(404, "message not found");
        if (r.u.unlocked.add(msg.uid)) {
            JsonObject content = JsonParser.parseString(new String(Base64.getDecoder().decode(msg.content), StandardCharsets.UTF_8)).getAsJsonObject();
            try {
                charge(r.u, num(content, "coin"), "album of " + msg.sender, "unlock");
            } catch (Fail f) {
                r.u.unlocked.remove(msg.uid);
                throw f;
            }
            String body = GSON.toJson(m("msg_id", msg.uid));
            im(msg.sender, String.valueOf(r.u.id), "VC:UnLockAlbumMsg", body.getBytes(StandardCharsets.UTF_8));
        }
        return "ok";
    }

    // ---- IM ----

    Msg im(String sender, String target, String type, byte[] content) {
        Msg msg = new Msg();
        msg.uid = UUID.randomUUID().toString();
        msg.sender = sender;
        msg.target = target;
        msg.type = type;
        msg.content = Base64.getEncoder().encodeToString(content);
        msg.sentTime = now();
        messages.add(msg);
        User to = target.matches("\\d+") ? users.get(Integer.parseInt(target)) : null;
        if (to != null && sender.matches("\\d+") && hosts.containsKey(Integer.parseInt(sender))) to.visitors.add(Integer.parseInt(sender));
        if (to != null) srv.imFrame(to.id, msg);
        return msg;
    }

    Object imSend(User u, JsonObject b) {
        String target = b.get("target").getAsString();
        if (target.matches("\\d+") && hosts.containsKey(Integer.parseInt(target))) {
            payMessage(u, "message to " + target);
            progress(u, "message");
        }
        Msg msg = im(String.valueOf(u.id), target, b.get("type").getAsString(), Base64.getDecoder().decode(b.get("content").getAsString()));
        return m("uid", msg.uid, "sentTime", msg.sentTime);
    }

    // ---- calls ----

    Call call(int id) {
        Call c = calls.get(id);
        if (c == null) throw new Fail(404, "call not found");
        return c;
    }

    Call newCall(User u, Host h, int type) {
        Call c = new Call();
        c.id = ++nextId;
        c.u = u;
        c.h = h;
        c.type = type;
        c.channel = type == 7 ? "cloud_" + c.id : String.valueOf(c.id);
        c.price = type == 2 ? cfgInt(vip(u) ? "vip_match_price" : "match_price") : price(h, u, true);
        calls.put(c.id, c);
        return c;
    }

    Map<String, Object> callInfo(Call c) {
        return m("callDuration", available(c).get("surplus_duration"), "callID", c.id, "rtcToken", "rtc-" + c.id, "wait_reward", false, "wait_duration", 10,
                "join_channel_wait_time", 30, "channelName", c.channel);
    }

    Object createCall(Req r) {
        User u = r.u;
        Host h = host(r.i("peer_id"));
        if (u.blocks.contains(h.id) || !h.online) throw new Fail(1021, "host offline");
        for (Call x : calls.values()) {
            if (x.h == h && x.live() && (x.connectAt > 0 || x.u != u)) throw new Fail(1004, "host busy");
            if (x.h == h && x.live()) finish(x, 2);
        }
        Call c = newCall(u, h, r.i("call_type"));
        c.sub = r.i("call_sub_type");
        dailyMatches(u);
        if (c.type == 2 && u.matchTimes > 0) {
            u.matchTimes--;
            c.free = true;
            srv.push(u.id, "remote_user_clean_match", m("times", u.matchTimes, "match_recover_duration", recoverSeconds(u)));
        } else if (u.callCards > 0) {
            u.callCards--;
            c.free = true;
        } else if (u.balance < c.price) {
            calls.remove(c.id);
            throw new Fail(1008, "coins not enough");
        }
        for (Map<String, Object> rec : records.values())
            if (rec.get("user") == u && rec.get("anchor") == h && "invited".equals(rec.get("state")) && now() - (Long) rec.get("time") < 120000) {
                rec.put("state", "answered");
                c.invited = true;
            }
        note("call " + c.id + " user " + u.id + " -> host " + h.id + " type " + c.type);
        if (c.invited) srv.hostAcceptCall(c.id);
        return callInfo(c);
    }

    /** Charges every started minute of a connected call; ends it when the coins run out. */
    void bill(Call c) {
        if (c.connectAt == 0 || !c.live()) return;
        long minutes = Math.max(1, (now() - c.connectAt + 59999) / 60000);
        while (c.paid < minutes) {
            if (c.free && c.paid == 0 || c.price == 0) {
                c.paid++;
            } else if (c.u.balance >= c.price) {
                credit(c.u, -c.price, "video call with " + str(c.h.c, "nickname"), "call");
                c.charged += c.price;
                c.paid++;
            } else {
                finish(c, 1);
                return;
            }
        }
    }

    void connect(Call c) {
        if (c.connectAt == 0 && c.live()) {
            c.state = "accepted";
            c.connectAt = now();
            srv.hostStatus(c.h);
            bill(c);
        }
    }

    void endCall(Call c, int reason) {
        bill(c);
        finish(c, reason);
    }

    void finish(Call c, int reason) {
        if (!c.live()) return;
        c.state = c.connectAt > 0 ? "ended" : "canceled";
        c.reason = reason;
        c.endAt = now();
        note("call " + c.id + " ended (" + reason + "), charged " + c.charged);
        if (c.connectAt > 0) {
            progress(c.u, "call");
            srv.hostLeaveChannel(c.h.id, c.channel);
            srv.hostStatus(c.h);
        }
    }

    Map<String, Object> available(Call c) {
        bill(c);
        long left = c.connectAt == 0 ? (c.free ? 60 : 0) : c.paid * 60L - (now() - c.connectAt) / 1000;
        boolean low = c.price > 0 && c.u.balance < c.price;
        return m("surplus_duration", low ? Math.max(0, left) : left + (c.price > 0 ? c.u.balance / c.price * 60 : 3600),
                "begin_time", String.valueOf(c.connectAt), "end_time", String.valueOf(c.endAt), "is_balance_not_enough", low);
    }

    Object callPrivate(Req r) {
        Call c = call(Integer.parseInt(r.s("call_id")));
        if (r.bool("enter_private")) {
            bill(c);
            c.type = 1;
            c.price = price(c.h, c.u, true);
        } else {
            endCall(c, 0);
        }
        return available(c);
    }

    Object settle(Req r) {
        Call c = call(r.i("callId"));
        endCall(c, r.i("reasonType"));
        return m("callCoin", c.charged, "duration", c.connectAt == 0 ? 0 : (c.endAt - c.connectAt) / 1000, "giftCoin", c.gift, "settle_stat", 2);
    }

    Object markScore(Req r) {
        Call c = calls.get(r.i("callId"));
        if (c != null) {
            c.scored = true;
            if (r.b.has("tag_ids") && r.b.get("tag_ids").isJsonArray())
                for (JsonElement e : r.b.getAsJsonArray("tag_ids")) c.h.tags.merge(e.getAsInt(), 1, Integer::sum);
        }
        note("user " + r.u.id + " scores call " + r.s("callId") + ": " + r.i("score"));
        return m("list", arr("call_tags"));
    }

    Object callRecords(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Call c : calls.values()) {
            if (c.u != r.u || c.live()) continue;
            list.add(0, m("callId", String.valueOf(c.id), "call_stat", c.connectAt > 0 ? 2 : 1, "is_score", c.scored,
                    "call_source", c.type == 7 ? 2 : 1, "connectAt", String.valueOf(c.connectAt > 0 ? c.connectAt : c.createdAt),
                    "callDurationSecond", c.connectAt > 0 ? (c.endAt - c.connectAt) / 1000 : 0, "anchor_id", c.h.id,
                    "anchorNickName", str(c.h.c, "nickname"), "userId", r.u.id, "anchor_avatar", str(c.h.c, "avatar")));
        }
        return page(list, r);
    }

    /** A free, online, not blocked host for a match, or null. */
    Host freeHost(User u) {
        return freeHost(u, Collections.emptySet());
    }

    /** The same, leaving out the hosts already tried in a match group. */
    Host freeHost(User u, Set<Integer> tried) {
        List<Host> list = new ArrayList<>();
        for (Host h : visible(u)) if (status(h).equals("1") && !tried.contains(h.id)) list.add(h);
        return list.isEmpty() ? null : list.get(random.nextInt(list.size()));
    }

    /**
     * A match. How it is dispatched is the operator's setting matchDispatch: 1 a call the app then creates, 2 the
     * host's recorded video (a play record), 3 a combined match (a call the host is to join, then the group's next
     * host), 4 a cloud session (a play record with its channel). Hosts already tried in the group are left out.
     */
    Object match(Req r) {
        User u = r.u;
        dailyMatches(u);
        long price = cfgInt(vip(u) ? "vip_match_price" : "match_price");
        if (u.matchTimes == 0 && u.callCards == 0 && u.balance < price) throw new Fail(1008, "coins not enough");
        int group = r.i("call_group_id") > 0 ? r.i("call_group_id") : ++nextId;
        Set<Integer> tried = groups.computeIfAbsent(group, k -> new HashSet<>());
        Host h = freeHost(u, tried);
        if (h == null) throw new Fail(404, "no match yet");
        tried.add(h.id);
        int left = 0;
        for (Host x : visible(u)) if (status(x).equals("1") && !tried.contains(x.id)) left++;
        progress(u, "match");
        int type = matchDispatch, record = 0;
        boolean free = u.matchTimes > 0;
        Object info = null;
        if (type == 2 || type == 4) record = (Integer) record(u, h, type == 4 ? 7 : 2, "dispatched").get("id");
        if (type == 3 || type == 4) {
            Call c = newCall(u, h, 2);
            if (type == 4) {
                calls.remove(c.id);
                c.id = record;
                c.channel = "cloud_" + record;
                calls.put(c.id, c);
            }
            if (u.matchTimes > 0) {
                u.matchTimes--;
                c.free = true;
                srv.push(u.id, "remote_user_clean_match", m("times", u.matchTimes, "match_recover_duration", recoverSeconds(u)));
            }
            info = callInfo(c);
            note("call " + c.id + " user " + u.id + " -> host " + h.id + " match type " + type);
        }
        return m("anchor_id", h.id, "is_rate", false, "media_id", mediaId(h), "open_voice", true, "type", type, "url", str(h.c, "video"),
                "call_show_url", str(h.c, "video"), "call_background", str(h.c, "avatar"), "call_resource_type", "1", "record_id", record,
                "call_info", info, "anchor", host(h, u), "free", free, "call_group_id", group, "call_group_times", left,
                "duration", 30, "true_man", true, "call_price", price, "discount_price", cfgInt("vip_match_price"));
    }

    int mediaId(Host h) {
        return h.id * 10;
    }

    Map<String, Object> record(User u, Host h, int callType, String state) {
        int id = ++nextId;
        Map<String, Object> rec = m("id", id, "user", u, "anchor", h, "call_type", callType, "state", state, "time", now());
        records.put(id, rec);
        return rec;
    }

    Object aibMix(Req r) {
        User u = r.u;
        Host h = r.i("anchor_id") > 0 ? host(r.i("anchor_id")) : freeHost(u);
        if (h == null && !r.bool("use_true_anchor") && !visible(u).isEmpty()) h = visible(u).get(0);
        if (h == null) throw new Fail(404, "no match yet");
        Map<String, Object> rec = record(u, h, 7, "invited");
        Call c = newCall(u, h, 7);
        calls.remove(c.id);
        c.id = (Integer) rec.get("id");
        c.channel = "cloud_" + c.id;
        calls.put(c.id, c);
        return m("anchor_id", h.id, "is_rate", false, "media_id", mediaId(h), "open_voice", true, "type", 4, "url", str(h.c, "video"),
                "call_show_url", str(h.c, "video"), "call_background", str(h.c, "avatar"), "call_resource_type", "1",
                "record_id", c.id, "call_info", callInfo(c), "anchor", host(h, u), "free", false, "call_group_id", 0,
                "call_group_times", 0, "duration", 30, "true_man", h.online, "call_price", num(h.c, "call_price"),
                "discount_price", num(h.c, "discount_price"));
    }

    Object vcProcess(Req r) {
        Call c = call(r.i("record_id"));
        int type = r.i("type");
        if (type == 2) connect(c);
        if (type == 1 || type == 4) endCall(c, type);
        return available(c);
    }

    /** aiv/start, refuse, record and upload-aim-info: the play records of hosts' videos. */
    Object aiv(Req r, String what) {
        Map<String, Object> rec = records.get(r.i("record_id"));
        if (rec == null) rec = record(r.u, hosts.get(r.i("anchor_id")), r.i("dispatch_type"), "played");
        rec.put(what, what.equals("refuse") ? r.i("reason_type") : what.equals("record") ? r.i("play_duration") : r.i("step"));
        if (what.equals("refuse")) {
            rec.put("state", "refused");
            if (calls.containsKey(rec.get("id"))) endCall(calls.get(rec.get("id")), r.i("reason_type"));
        }
        note("user " + r.u.id + " aiv " + what + " record " + rec.get("id") + " " + r.b);
        return m("record_id", rec.get("id"));
    }

    // ---- goods, orders, VIP ----

    List<JsonObject> goods(int type, User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr("goods")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            if (num(g, "product_type") != type) continue;
            if (type == 3) {
                boolean bought = false;
                for (Order o : orders.values()) bought |= o.u == u && o.stat == 2 && num(o.g, "product_type") == 3;
                if (bought) continue;
                g.addProperty("expire", u.createdAt + num(g, "offer_hours") * 3600000L);
            }
            g.add("channels", cat.get("channels"));
            list.add(g);
        }
        return list;
    }

    Object goldList(Req r) {
        Map<String, Object> sched = new LinkedHashMap<>();
        for (String lv : new String[]{"11", "12", "13"}) sched.put(lv, vipSign(r.u, lv, false));
        List<JsonObject> list = goods(r.i("product_type"), r.u);
        // the limited-time offer (type 3) rides in the coin list, where the recharge screens look for it
        if (r.i("product_type") == 1) list.addAll(goods(3, r.u));
        return m("goldGoods", list, "vip_privileges", arr("vip_privileges"),
                "level_config", levelConfig(r.u), "vip_reward_schedule", sched);
    }

    Object createOrder(Req r) {
        JsonObject g = null;
        for (int t = 1; t <= 3 && g == null; t++)
            for (JsonObject x : goods(t, r.u)) if (num(x, "product_id") == r.i("product_id")) g = x;
        if (g == null) throw new Fail(404, "product not found");
        Order o = new Order();
        o.id = "P" + (++nextId);
        o.u = r.u;
        o.g = g;
        o.path = r.s("path");
        o.channel = r.s("channel");
        o.anchor = r.i("anchor_id");
        orders.put(o.id, o);
        note("order " + o.id + " created for user " + r.u.id + " product " + num(g, "product_id") + " path " + o.path);
        return m("outOrderId", "", "payOrderId", o.id, "url", "", "channel", o.channel, "external", false,
                "product_id", num(g, "product_id"), "pay_type", r.i("pay_type"));
    }

    /** The purchase check: the only way an order becomes paid. */
    Object checkOrder(Req r) {
        String receipt = r.s("receiptData");
        if (receipt.isEmpty()) throw new Fail(1015, "no purchase");
        Order o = orders.get(r.s("payOrderId"));
        for (Order x : orders.values())
            if (o == null && x.u == r.u && x.stat == 1 && r.s("jsonPurchaseInfo").contains(x.id)) o = x;
        for (Order x : orders.values())
            if (o == null && x.u == r.u && x.stat == 1 && str(x.g, "sku").equals(r.s("sku"))) o = x;
        if (o == null || o.u != r.u) throw new Fail(404, "order not found");
        if (o.stat == 1) {
            if (!receipts.add(receipt)) throw new Fail(1016, "purchase already used");
            o.stat = 2;
            o.receipt = receipt;
            o.out = r.s("out_order_id");
            paid(o);
        }
        return m("payStatus", o.stat);
    }

    void paid(Order o) {
        User u = o.u;
        JsonObject g = o.g;
        long coin = Long.parseLong(str(g, "coin")) + Long.parseLong(str(g, "free"));
        note("order " + o.id + " paid by user " + u.id);
        if (coin > 0) credit(u, coin, str(g, "title"), "recharge");
        u.exp += Long.parseLong(str(g, "coin")) / 100;
        if (num(g, "vip_days") > 0) {
            long start = Math.max(now(), vipUntil(u));
            u.vips.add(m("desc", str(g, "title"), "order_id", o.id, "created_at", start,
                    "expire_at", start + num(g, "vip_days") * 86400000L, "vip_level", num(g, "vip_level")));
            srv.push(u.id, "remote_user_vip_change", m("expire_at", vipUntil(u)));
        }
        if (o.path.equals("recharge_for_anchor_whatsapp") && Long.parseLong(str(g, "coin")) >= cfgInt("whats_app_recharge_min_coins"))
            u.whatsApp.add(o.anchor);
        srv.push(u.id, "remote_user_recharge_success", m("title", str(g, "title")));
        progress(u, "recharge");
    }

    Object topUps(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : orders.values()) {
            int type = num(o.g, "product_type");
            if (o.u != r.u || (type == 2) != r.s("product_type").equals("2")) continue;
            list.add(0, m("orderId", o.id, "createdAt", o.createdAt, "gold", Long.parseLong(str(o.g, "coin")), "desc", str(o.g, "title"),
                    "stat", o.stat, "pay_channel", o.channel, "currency", str(o.g, "currency"), "real_price", str(o.g, "show_price"),
                    "initial_price", str(o.g, "show_initial_price"), "id", Integer.parseInt(o.id.substring(1)), "outOrderId", o.out));
        }
        return page(list, r);
    }

    List<Map<String, Object>> vipRecords(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> v : u.vips) {
            long start = (Long) v.get("created_at"), end = (Long) v.get("expire_at");
            int stat = start > now() ? 2 : end > now() ? 1 : 3;
            Map<String, Object> rec = new LinkedHashMap<>(v);
            rec.putAll(m("stat", stat, "stat_text", stat == 1 ? "in use" : stat == 2 ? "waiting" : "expired"));
            list.add(0, rec);
        }
        return list;
    }

    Object vipUsing(User u) {
        int level = vipLevel(u);
        JsonObject g = find("goods", "vip_level", String.valueOf(level));
        return m("vip_level", level, "has_vip", vip(u), "vip_next_time", vipUntil(u), "vip_list", vipRecords(u),
                "vip_title", g != null ? str(g, "title") : "");
    }

    // ---- sign-ins and levels ----

    /** A VIP tier's sign-in schedule for this user; claim=true takes today's reward (once a day, VIPs only). */
    Map<String, Object> vipSign(User u, String tier, boolean claim) {
        JsonObject s = cat.getAsJsonObject("vip_sign").getAsJsonObject(tier);
        boolean signed = today().equals(u.vipSignDay);
        if (claim && !signed && vip(u)) {
            JsonObject d = s.getAsJsonArray("schedule").get(u.vipSignDays % 7).getAsJsonObject();
            u.vipSignDays++;
            u.vipSignDay = today();
            signed = true;
            u.msgCards += num(d, "free_chat");
            u.callCards += num(d, "free_card");
            credit(u, num(d, "coins"), "VIP sign-in day " + num(d, "day"), "sign");
            progress(u, "sign");
        }
        int todayIndex = ((signed ? u.vipSignDays - 1 : u.vipSignDays) % 7 + 7) % 7;
        List<Map<String, Object>> schedule = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray("schedule")) {
            Map<String, Object> d = GSON.fromJson(e, Map.class);
            int i = schedule.size();
            d.putAll(m("day", i + 1, "is_today", i == todayIndex, "is_received", i < todayIndex || i == todayIndex && signed));
            schedule.add(d);
        }
        Map<String, Object> out = GSON.fromJson(s, Map.class);
        out.putAll(m("schedule", schedule, "today_schedule", schedule.get(todayIndex)));
        return out;
    }

    Object vipSignDetail(User u) {
        int level = vipLevel(u);
        return vipSign(u, String.valueOf(level == 0 ? 11 : level), true);
    }

    Object vipSignList(User u) {
        int level = vipLevel(u);
        return m("current_date_format", Integer.parseInt(LocalDate.now().toString().replace("-", "")),
                "list", level > 0 ? signRows(u, String.valueOf(level), true) : new ArrayList<>(), "default_list", signRows(u, "11", false));
    }

    /** VipSign rows: stat 1 today's (claimable), 2 claimed, 0 not yet. */
    List<Map<String, Object>> signRows(User u, String tier, boolean mine) {
        Map<String, Object> s = vipSign(u, tier, false);
        int t = ((Number) ((Map<?, ?>) s.get("today_schedule")).get("day")).intValue();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object o : (List<?>) s.get("schedule")) {
            Map<?, ?> d = (Map<?, ?>) o;
            int i = ((Number) d.get("day")).intValue();
            rows.add(m("coin", d.get("coins"), "day_num", i, "stat", !mine ? 0 : Boolean.TRUE.equals(d.get("is_received")) ? 2 : i == t ? 1 : 0,
                    "date_format", Integer.parseInt(LocalDate.now().plusDays(i - t).toString().replace("-", ""))));
        }
        return rows;
    }

    List<Map<String, Object>> ranges(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        int level = level(u), i = 0;
        String week = LocalDate.now().getYear() + "w" + LocalDate.now().getDayOfYear() / 7;
        for (JsonElement e : arr("level_ranges")) {
            JsonObject range = e.getAsJsonObject();
            int id = ++i;
            boolean in = level >= num(range, "level_start") && level <= num(range, "level_end");
            Map<String, Object> out = GSON.fromJson(range, Map.class);
            List<Map<String, Object>> perms = new ArrayList<>();
            for (JsonElement p : range.getAsJsonArray("permissions")) {
                Map<String, Object> perm = GSON.fromJson(p, Map.class);
                perm.putAll(m("record_id", id, "stat", !"weekly_bonus".equals(perm.get("permission")) || !in ? 0
                        : u.weekly.contains(week + "-" + id) ? 2 : 1));
                perms.add(perm);
            }
            out.put("permissions", perms);
            list.add(out);
        }
        return list;
    }

    Object levels(User u) {
        List<Map<String, Object>> configs = new ArrayList<>();
        for (JsonElement e : arr("levels")) {
            Map<String, Object> c = GSON.fromJson(e, Map.class);
            c.put("uid", u.id);
            configs.add(c);
        }
        return m("configs", configs, "exp", u.exp, "level_ranges", ranges(u), "today_sign", today().equals(u.levelSignDay),
                "continue_sign_days", u.levelSignDays);
    }

    /** sign/draw {record_id}: this week's bonus of the user's level range. */
    Object weeklyBonus(Req r) {
        int id = r.i("record_id");
        String week = LocalDate.now().getYear() + "w" + LocalDate.now().getDayOfYear() / 7;
        for (Map<String, Object> range : ranges(r.u))
            for (Object p : (List<?>) range.get("permissions")) {
                Map<?, ?> perm = (Map<?, ?>) p;
                if (((Number) perm.get("record_id")).intValue() != id || ((Number) perm.get("stat")).intValue() != 1) continue;
                r.u.weekly.add(week + "-" + id);
                credit(r.u, ((Number) perm.get("bonus")).longValue(), "level weekly bonus", "sign");
                return drawn();
            }
        throw new Fail(1011, "nothing to claim");
    }

    /** The reply of both sign draws (DataDrawSign, which the callers do not read). */
    static Map<String, Object> drawn() {
        return m("outOrderId", "", "payOrderId", "", "url", "", "channel", "", "external", false, "product_id", 0, "pay_type", 0);
    }

    /** level/sign/draw: the daily check-in of the user's level range. */
    Object levelSign(User u) {
        if (today().equals(u.levelSignDay)) throw new Fail(1011, "already signed today");
        int level = level(u);
        for (JsonElement e : arr("level_ranges")) {
            JsonObject range = e.getAsJsonObject();
            if (level < num(range, "level_start") || level > num(range, "level_end")) continue;
            JsonArray bonus = range.getAsJsonArray("weekly_bonus_list");
            u.levelSignDay = today();
            credit(u, num(bonus.get(u.levelSignDays++ % bonus.size()).getAsJsonObject(), "coin"), "level check-in", "sign");
            progress(u, "sign");
            return drawn();
        }
        throw new Fail(1011, "no check-in for this level");
    }

    // ---- tasks and the lucky wheel ----

    /** Counts one event (login, register, call, gift, message, follow, match, recharge, sign, notify) for tasks and wheel tasks. */
    void progress(User u, String event) {
        u.counts.merge(event, 1, Integer::sum);
        u.counts.merge(today() + event, 1, Integer::sum);
        for (JsonElement e : arr("tasks")) {
            JsonObject t = e.getAsJsonObject();
            String key = taskKey(t);
            if (!str(t, "event").equals(event) || u.tasks.containsKey(key)) continue;
            int count = u.counts.getOrDefault(num(t, "task_type") == 2 ? today() + event : event, 0);
            if (count < num(t, "target")) continue;
            u.tasks.put(key, 1);
            srv.push(u.id, "remote_user_task_finish", m("task_id", Integer.parseInt(str(t, "task_id")), "title", str(t, "title"),
                    "reward", GSON.toJson(m("coin", num(t, "gold_num")))));
        }
        for (JsonElement e : arr("wheel_tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (!str(t, "event").equals(event) || u.counts.getOrDefault(today() + event, 0) > num(t, "total_number")) continue;
            u.draws += num(t, "spin_number");
            u.spins.add(0, m("title", str(t, "title"), "draws_number", num(t, "spin_number"), "get_time", now()));
            srv.push(u.id, "remote_user_lucky_wheel_change", m("draw_number", u.draws, "task_title", str(t, "title")));
        }
    }

    String taskKey(JsonObject t) {
        return (num(t, "task_type") == 2 ? today() : "") + str(t, "task_id");
    }

    Object tasks(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : arr("tasks")) {
            JsonObject t = e.getAsJsonObject();
            list.add(m("task_type", num(t, "task_type"), "icon", str(t, "icon"), "title", str(t, "title"), "sub_title", str(t, "sub_title"),
                    "task_status", u.tasks.getOrDefault(taskKey(t), -1), "jump_url", str(t, "jump_url"), "task_id", str(t, "task_id"),
                    "reward", m("gold_num", num(t, "gold_num"))));
        }
        return m("list", list);
    }

    Object drawTask(Req r) {
        JsonObject t = find("tasks", "task_id", r.s("task_id"));
        if (t == null) throw new Fail(404, "task not found");
        if (r.u.tasks.getOrDefault(taskKey(t), -1) != 1) throw new Fail(1012, "task not finished or already claimed");
        r.u.tasks.put(taskKey(t), 2);
        credit(r.u, num(t, "gold_num"), "task " + str(t, "title"), "task");
        return m("gold_num", num(t, "gold_num"));
    }

    Object wheelTasks(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : arr("wheel_tasks")) {
            JsonObject t = e.getAsJsonObject();
            int done = Math.min(num(t, "total_number"), u.counts.getOrDefault(today() + str(t, "event"), 0));
            list.add(m("title", str(t, "title"), "sub_title", str(t, "sub_title"), "frequency", "1/" + num(t, "total_number"),
                    "total_number", num(t, "total_number"), "progress", done + "/" + num(t, "total_number"),
                    "completed_number", String.valueOf(done), "spin_number", num(t, "spin_number"),
                    "jump_status", done >= num(t, "total_number") ? 1 : 2, "jump_url", str(t, "jump_url"), "duration", 0, "online_duration", 0));
        }
        return m("draw_number", u.draws, "list", list);
    }

    Object wheelRewards(User u) {
        return m("draw_number", u.draws, "list", arr("wheel_rewards"));
    }

    Object draw(Req r) {
        User u = r.u;
        int n = Math.max(1, r.i("number"));
        if (u.draws < n) throw new Fail(1010, "no draws left");
        u.draws -= n;
        int total = 0;
        for (JsonElement e : arr("wheel_rewards")) total += num(e.getAsJsonObject(), "weight");
        List<Map<String, Object>> won = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            int pick = random.nextInt(total);
            for (JsonElement e : arr("wheel_rewards")) {
                JsonObject w = e.getAsJsonObject();
                if ((pick -= num(w, "weight")) >= 0) continue;
                int amount = num(w, "reward_number"), type = num(w, "reward_type");
                if (type == 1) u.msgCards += amount;
                else if (type == 2) u.callCards += amount;
                else credit(u, amount, "lucky wheel", "wheel");
                Map<String, Object> got = GSON.fromJson(w, Map.class);
                got.remove("weight");
                got.put("get_time", now());
                won.add(got);
                u.rewards.add(0, got);
                break;
            }
        }
        u.spins.add(0, m("title", "draw", "draws_number", -n, "get_time", now()));
        note("user " + u.id + " draws " + n + ": " + GSON.toJson(won));
        return m("draw_number", u.draws, "list", won);
    }

    // ---- notices and small lists ----

    Object topNotify(User u) {
        JsonObject n = cat.getAsJsonObject("notices");
        for (Order o : orders.values())
            if (o.u == u && o.stat == 2 && now() - o.createdAt < 86400000L)
                return m("show", true, "jump_url", "recharge_result", "content", str(n, "recharge_result"), "avail_close", true);
        if (vip(u) && vipUntil(u) - now() < 3 * 86400000L)
            return m("show", true, "jump_url", "expiration_vip", "content", str(n, "expiration_vip"), "avail_close", true);
        if (!u.enableNotify)
            return m("show", true, "jump_url", "notification", "content", str(n, "notification"), "avail_close", true);
        return m("show", false, "jump_url", "", "content", "", "avail_close", true);
    }
}

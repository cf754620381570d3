// Stand-in for the app's backend server (what BuildConfig.url / the ENV setting points at): a small served
// HTTP server on 127.0.0.1 (OkHttp mockwebserver with a Dispatcher that computes every reply) with real state
// (State) and its catalogue in catalog.json. It answers every endpoint of the app's *Service interfaces in the
// BPResponse envelope, the app websocket api/v1/socket/ws, the IM side (im/ws, im/send) and the RTC channel
// registry (rtc/ws) of the SDK stand-ins, the PUT target of the upload URLs it hands out and the images its
// data names. It also plays the hosts' side (in real life another app) through the public methods below.
package com.chat.cora.server;

import com.chat.cora.server.State.Call;
import com.chat.cora.server.State.Fail;
import com.chat.cora.server.State.Host;
import com.chat.cora.server.State.Msg;
import com.chat.cora.server.State.Req;
import com.chat.cora.server.State.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static com.chat.cora.server.State.GSON;
import static com.chat.cora.server.State.m;

public class CoraServer {
    /** The catalogue as found from the working directory (Maven runs tests in the project root). */
    public static final String CATALOG = "stubs/server/catalog.json";

    private final MockWebServer web = new MockWebServer();
    private final State st;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Map<Integer, WebSocket> app = new HashMap<>(), im = new HashMap<>();
    private final Map<String, Map<Integer, WebSocket>> channels = new HashMap<>();
    private final Map<String, String> bodies = new HashMap<>();
    private final Map<Integer, List<String>> commands = new HashMap<>();
    private final Map<String, Integer> hits = new HashMap<>();
    private final Set<String> down = new HashSet<>();
    private byte[] png;
    private String base;
    private long seq;

    public CoraServer() throws IOException {
        this(Paths.get(CATALOG));
    }

    public CoraServer(Path catalog) throws IOException {
        st = new State(JsonParser.parseString(new String(Files.readAllBytes(catalog), StandardCharsets.UTF_8)).getAsJsonObject(), this);
        routes();
    }

    /** Starts on 127.0.0.1 on a free port; returns the base URL "http://127.0.0.1:PORT/" (also set as -Dcora.server). */
    public String start() throws IOException {
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (st) {
                    return reply(request);
                }
            }
        });
        web.start(InetAddress.getByName("127.0.0.1"), 0);
        base = "http://127.0.0.1:" + web.getPort() + "/";
        System.setProperty("cora.server", base);
        return base;
    }

    public void stop() throws IOException {
        web.shutdown();
    }

    public String url() {
        return base;
    }

    // ---- the hosts' side and the server's own pushes ----

    /** The host takes the call: the app gets remote_call_accept and the host joins the call's channel. */
    public void hostAcceptCall(int callId) {
        synchronized (st) {
            Call c = st.call(callId);
            if (!c.live() || c.connectAt > 0) return;
            push(c.u.id, "remote_call_accept", m("callID", c.id));
            hostJoinChannel(c.h.id, c.channel);
        }
    }

    public void hostRefuseCall(int callId) {
        synchronized (st) {
            Call c = st.call(callId);
            if (!c.live() || c.connectAt > 0) return;
            st.finish(c, 3);
            c.state = "refused";
            push(c.u.id, "remote_call_refuse", m("callID", c.id));
        }
    }

    /** The host joins an RTC channel; a waiting call on that channel is then connected (and billed). */
    public void hostJoinChannel(int hostId, String channel) {
        synchronized (st) {
            Map<Integer, WebSocket> members = channels.computeIfAbsent(channel, k -> new HashMap<>());
            if (members.containsKey(hostId)) return;
            rtcToAll(members, m("event", "joined", "uid", hostId));
            members.put(hostId, null);
            for (Call c : new ArrayList<>(st.calls.values()))
                if (c.h.id == hostId && c.channel.equals(channel) && c.live()) st.connect(c);
        }
    }

    /** The host leaves an RTC channel; a connected call on it ends. */
    public void hostLeaveChannel(int hostId, String channel) {
        synchronized (st) {
            Map<Integer, WebSocket> members = channels.get(channel);
            if (members == null || !members.containsKey(hostId)) return;
            members.remove(hostId);
            rtcToAll(members, m("event", "offline", "uid", hostId));
            for (Call c : new ArrayList<>(st.calls.values()))
                if (c.h.id == hostId && c.channel.equals(channel) && c.live() && c.connectAt > 0) st.endCall(c, 1);
        }
    }

    /** A host (or the system account 10000 / customer service 8888) sends an IM message; returns its uid. */
    public String hostSendIm(int hostId, int userId, String type, byte[] content) {
        synchronized (st) {
            return st.im(String.valueOf(hostId), String.valueOf(userId), type, content).uid;
        }
    }

    public void setHostOnline(int hostId, boolean online) {
        synchronized (st) {
            Host h = st.host(hostId);
            h.online = online;
            hostStatus(h);
        }
    }

    /** The operator changes a config value the app reads (e.g. update_type 1 or 2 publishes an update). */
    public void setConfig(String key, Object value) {
        synchronized (st) {
            st.cfg.add(key, GSON.toJsonTree(value));
        }
    }

    /** The operator gives a user VIP of a tier (11..13) for some days, after any VIP already held. */
    public void grantVip(int userId, int level, int days) {
        synchronized (st) {
            User u = st.users.get(userId);
            long start = Math.max(State.now(), st.vipUntil(u));
            u.vips.add(m("desc", "granted", "order_id", "", "created_at", start,
                    "expire_at", start + days * 86400000L, "vip_level", level));
            push(userId, "remote_user_vip_change", m("expire_at", st.vipUntil(u)));
        }
    }

    /** Pushes an incoming call from a host (remote_notify_window type 1); returns its record id. */
    public int pushIncomingCall(int userId, int hostId, int callType) {
        synchronized (st) {
            User u = st.users.get(userId);
            Host h = st.host(hostId);
            int record = (Integer) st.record(u, h, callType, "invited").get("id");
            u.visitors.add(hostId);
            push(userId, "remote_notify_window", m("type", 1, "call_type", callType, "call_sub_type", 0, "anchor_id", hostId,
                    "anchor_avatar", base + State.str(h.c, "avatar"), "media_id", st.mediaId(h), "record_id", record,
                    "url", base + State.str(h.c, "video"), "open_voice", true, "duration", 30, "title", State.str(h.c, "nickname")));
            return record;
        }
    }

    /** How the server dispatches matches: 1 a call, 2 a recorded video, 3 a combined match, 4 a cloud session. */
    public void setMatchDispatch(int type) {
        synchronized (st) {
            st.matchDispatch = type;
        }
    }

    /** Takes an endpoint such as "api/v1/user/tab" out of service (HTTP 503) or back in. */
    public void setDown(String path, boolean isDown) {
        synchronized (st) {
            if (isDown) down.add(path);
            else down.remove(path);
        }
    }

    public void pushPullLog(int userId) {
        push(userId, "remote_pull_log", m());
    }

    public void push(int userId, String cmd, String extendJson) {
        synchronized (st) {
            WebSocket ws = app.get(userId);
            if (ws != null) ws.send(frame(userId, cmd, extendJson));
        }
    }

    /** Runs the action while the server holds its replies: requests that come in meanwhile wait until it ends (a slow network). */
    public void holdReplies(Runnable action) {
        synchronized (st) {
            action.run();
        }
    }

    /** A push with the given seq, e.g. one the server delivers again. */
    public void push(int userId, String cmd, String extendJson, long seq) {
        synchronized (st) {
            WebSocket ws = app.get(userId);
            if (ws != null) ws.send(frame(userId, cmd, extendJson, seq));
        }
    }

    /** The user's app socket is cut without a close handshake (the link drops): its TCP connection is closed. */
    public void dropSocket(int userId) throws Exception {
        synchronized (st) {
            WebSocket ws = app.remove(userId);
            if (ws == null) return;
            java.lang.reflect.Field streams = okhttp3.internal.ws.RealWebSocket.class.getDeclaredField("streams");
            streams.setAccessible(true);
            ((okhttp3.internal.ws.RealWebSocket.Streams) streams.get(ws)).getSource().close();
        }
    }

    /** Gives a user VIP for some days, as an operator would; the app gets remote_user_vip_change. */
    public void grantVip(int userId, int days) {
        grantVip(userId, 11, days);
    }

    // ---- state for assertions ----

    public long balance(int userId) {
        synchronized (st) {
            return st.users.get(userId).balance;
        }
    }

    /** Sets a user's coins (the unit the app divides by 100) and tells the app. */
    public void setBalance(int userId, long balance) {
        synchronized (st) {
            User u = st.users.get(userId);
            st.credit(u, balance - u.balance, "set by test", "system");
        }
    }

    /** Sets a user's free matches left today (the operator's tool) and tells the app, as using one does. */
    public void setMatchTimes(int userId, int times) {
        synchronized (st) {
            User u = st.users.get(userId);
            st.dailyMatches(u);
            u.matchTimes = times;
            push(userId, "remote_user_clean_match", m("times", times, "match_recover_duration", st.recoverSeconds(u)));
        }
    }

    /** Sets a user's level experience (what paid coins add to). */
    public void setExp(int userId, long exp) {
        synchronized (st) {
            st.users.get(userId).exp = exp;
        }
    }

    /** Gives a user lucky-wheel draws (an operator's grant, kept in the draw records like a wheel task's). */
    public void grantDraws(int userId, int draws) {
        synchronized (st) {
            User u = st.users.get(userId);
            u.draws += draws;
            u.spins.add(0, m("title", "granted", "draws_number", draws, "get_time", System.currentTimeMillis()));
        }
    }

    /** The user id of an access token, or 0. */
    public int userId(String accessToken) {
        synchronized (st) {
            User u = st.user(accessToken);
            return u == null ? 0 : u.id;
        }
    }

    public int lastCallId() {
        synchronized (st) {
            int id = 0;
            for (int k : st.calls.keySet()) id = k;
            return id;
        }
    }

    /** The state of a call: calling, accepted, ended, canceled or refused. */
    public String callState(int callId) {
        synchronized (st) {
            return st.call(callId).state;
        }
    }

    /** IM messages a user sent: maps of uid, target, type and content (the decoded text). */
    public List<Map<String, Object>> messagesFrom(int userId) {
        synchronized (st) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Msg msg : st.messages)
                if (msg.sender.equals(String.valueOf(userId)))
                    list.add(m("uid", msg.uid, "target", msg.target, "type", msg.type,
                            "content", new String(Base64.getDecoder().decode(msg.content), StandardCharsets.UTF_8)));
            return list;
        }
    }

    /** The last request body sent to a path such as "api/v1/user/gift/send" (leading "/" optional), or null. */
    public String lastBody(String path) {
        synchronized (st) {
            return bodies.get(path.startsWith("/") ? path.substring(1) : path);
        }
    }

    /** How many requests reached a path such as "api/v1/user/info" (leading "/" optional). */
    public int hits(String path) {
        synchronized (st) {
            return hits.getOrDefault(path.startsWith("/") ? path.substring(1) : path, 0);
        }
    }

    /** How many HTTP requests reached the server in all. */
    public int requests() {
        synchronized (st) {
            int n = 0;
            for (int k : hits.values()) n += k;
            return n;
        }
    }

    /** The files PUT to the upload URLs the server handed out, by path ("upload/..."). */
    public Map<String, byte[]> uploads() {
        synchronized (st) {
            return new HashMap<>(st.uploads);
        }
    }

    /** The commands (raw frames) a user's app sent over the app websocket. */
    public List<String> commands(int userId) {
        synchronized (st) {
            return new ArrayList<>(commands.getOrDefault(userId, new ArrayList<>()));
        }
    }

    /** What happened, one line each (users, coins, calls, orders, reports, draws). */
    public List<String> log() {
        synchronized (st) {
            return new ArrayList<>(st.log);
        }
    }

    // ---- pushes used by State ----

    void push(int userId, String cmd, Map<String, Object> extend) {
        push(userId, cmd, GSON.toJson(extend));
    }

    private String frame(int userId, String cmd, String extendJson) {
        seq = Math.max(seq + 1, System.currentTimeMillis());
        return frame(userId, cmd, extendJson, seq);
    }

    private String frame(int userId, String cmd, String extendJson, long seq) {
        return GSON.toJson(m("code", 200, "msg", "", "data",
                m("cmd", cmd, "seq", String.valueOf(seq), "token", "", "owner", userId, "extend", extendJson)));
    }

    /** A host's online / busy state and the number of hosts online go to every connected app. */
    void hostStatus(Host h) {
        int online = 0;
        for (Host x : st.hosts.values()) if (x.online) online++;
        for (int userId : new ArrayList<>(app.keySet())) {
            push(userId, "remote_socket_status_change", m("peerUID", String.valueOf(h.id), "status", st.status(h)));
            push(userId, "remote_match_anchor_change", m("anchor_count", String.valueOf(online)));
        }
    }

    void imFrame(int userId, Msg msg) {
        WebSocket ws = im.get(userId);
        if (ws == null) return;
        msg.delivered = true;
        ws.send(GSON.toJson(m("uid", msg.uid, "sender", msg.sender, "target", msg.target, "type", msg.type,
                "content", msg.content, "sentTime", msg.sentTime)));
    }

    private void rtcToAll(Map<Integer, WebSocket> members, Map<String, Object> event) {
        for (WebSocket ws : members.values()) if (ws != null) ws.send(GSON.toJson(event));
    }

    // ---- HTTP ----

    private MockResponse reply(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = String.join("/", url.pathSegments()), method = request.getMethod();
        hits.merge(path, 1, Integer::sum);
        switch (path) {
            case "api/v1/socket/ws":
                return appSocket(request, url);
            case "im/ws":
                return imSocket(url.queryParameter("token"));
            case "rtc/ws":
                return rtcSocket(url.queryParameter("channel"), Integer.parseInt(url.queryParameter("uid")));
            case "im/send":
                return imSend(request);
        }
        if (down.contains(path)) return new MockResponse().setResponseCode(503);
        if (path.startsWith("upload/") && method.equals("PUT")) {
            st.uploads.put(path, request.getBody().readByteArray());
            return new MockResponse().setResponseCode(200);
        }
        if (path.startsWith("upload/") || path.startsWith("media/")) {
            byte[] bytes = path.startsWith("upload/") ? st.uploads.get(path) : placeholder();
            return bytes == null ? new MockResponse().setResponseCode(404)
                    : new MockResponse().setHeader("Content-Type", path.endsWith(".mp4") ? "video/mp4" : "image/png").setBody(new Buffer().write(bytes));
        }
        Req r = new Req();
        for (String name : url.queryParameterNames()) r.q.put(name, url.queryParameter(name));
        String body = request.getBody().readUtf8();
        bodies.put(path, body);
        if (body.startsWith("{")) r.b = JsonParser.parseString(body).getAsJsonObject();
        String key = method + " " + path;
        if (path.startsWith("api/v1/user/relation/") && url.pathSegments().size() == 6) {
            r.name = url.pathSegments().get(4);
            key = method + " api/v1/user/relation/{name}/" + url.pathSegments().get(5);
        }
        Function<Req, Object> route = routes.get(key);
        if (route == null) return json(404, envelope(404, "no such endpoint", null));
        r.u = st.user(request.getHeader("Authorization"));
        // user/config is also asked for before sign-in (WelcomeActivity on a first start)
        if (r.u == null && !path.startsWith("api/v1/common/") && !path.equals("api/v1/user/login") && !path.equals("api/v1/user/config"))
            return json(200, envelope(401, "invalid token", null));
        try {
            return json(200, envelope(200, "success", route.apply(r)));
        } catch (Fail f) {
            return json(200, envelope(f.code, f.getMessage(), null));
        }
    }

    private String envelope(int code, String msg, Object data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        out.add("data", resolve(GSON.toJsonTree(data)));
        return out.toString();
    }

    private static MockResponse json(int status, String body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(body);
    }

    /** Names in the data ("media/...", "upload/...") become URLs of this server. */
    private JsonElement resolve(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()
                && (e.getAsString().startsWith("media/") || e.getAsString().startsWith("upload/"))) {
            return new JsonPrimitive(base + e.getAsString());
        }
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolve(a.get(i)));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) x.setValue(resolve(x.getValue()));
        }
        return e;
    }

    private byte[] placeholder() {
        if (png == null) {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setPaint(new java.awt.GradientPaint(0, 0, new Color(0xFF6F91), 96, 96, new Color(0x845EC2)));
            g.fillRect(0, 0, 96, 96);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            png = out.toByteArray();
        }
        return png;
    }

    private MockResponse imSend(RecordedRequest request) {
        User u = st.imTokens.get(request.getHeader("Authorization"));
        if (u == null) return json(401, GSON.toJson(m("code", 401, "msg", "invalid token")));
        String body = request.getBody().readUtf8();
        bodies.put("im/send", body);
        try {
            return json(200, GSON.toJson(st.imSend(u, JsonParser.parseString(body).getAsJsonObject())));
        } catch (Fail f) {
            return json(f.code == 1008 ? 402 : 400, GSON.toJson(m("code", f.code, "msg", f.getMessage())));
        }
    }

    // ---- websockets ----

    private abstract static class Socket extends WebSocketListener {
        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            ws.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            gone(ws);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            gone(ws);
        }

        abstract void gone(WebSocket ws);
    }

    private MockResponse appSocket(RecordedRequest request, HttpUrl url) {
        String token = request.getHeader("Authorization");
        User u = st.user(token != null && !token.isEmpty() ? token : url.queryParameter("token"));
        if (u == null) return new MockResponse().setResponseCode(401);
        int userId = u.id;
        String connection = request.getHeader("X-Connection-Id");
        return new MockResponse().withWebSocketUpgrade(new Socket() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                synchronized (st) {
                    app.put(userId, ws);
                    int online = 0;
                    for (Host x : st.hosts.values()) if (x.online) online++;
                    push(userId, "remote_match_anchor_change", m("anchor_count", String.valueOf(online)));
                }
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                synchronized (st) {
                    command(userId, ws, text, connection);
                }
            }

            @Override
            void gone(WebSocket ws) {
                synchronized (st) {
                    app.remove(userId, ws);
                }
            }
        });
    }

    /** A command from the app: heartbeat and the call commands of LiveActivity, WaitingHostDialog and PaymentActivity. */
    private void command(int userId, WebSocket ws, String text, String connection) {
        commands.computeIfAbsent(userId, k -> new ArrayList<>()).add(text);
        JsonObject msg = JsonParser.parseString(text).getAsJsonObject();
        String cmd = State.str(msg, "cmd");
        JsonObject ext = msg.has("extend") && !msg.get("extend").isJsonNull()
                ? JsonParser.parseString(msg.get("extend").getAsString()).getAsJsonObject() : new JsonObject();
        if (cmd.equals("heartbeat")) {
            ws.send(frame(userId, "heartbeat", GSON.toJson(m("connection", connection))));
            return;
        }
        Call c = null;
        String id = ext.has("callID") ? State.str(ext, "callID") : State.str(ext, "channelName");
        for (Call x : st.calls.values()) if (x.u.id == userId && (String.valueOf(x.id).equals(id) || x.channel.equals(id))) c = x;
        st.note("user " + userId + " socket " + cmd + " " + ext);
        if (c == null) return;
        switch (cmd) {
            case "call_hang_up":
            case "calling_exception":
                st.endCall(c, State.num(ext, "reasonType"));
                break;
            case "call_invite_cancel":
                if (c.connectAt == 0) st.finish(c, State.num(ext, "reasonType"));
                break;
            case "call_stating_update":
                c.stat = State.num(ext, "statType");
                break;
        }
    }

    private MockResponse imSocket(String token) {
        User u = token == null ? null : st.imTokens.get(token);
        if (u == null) return new MockResponse().setResponseCode(401);
        int userId = u.id;
        return new MockResponse().withWebSocketUpgrade(new Socket() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                synchronized (st) {
                    im.put(userId, ws);
                    for (Msg msg : st.messages) if (!msg.delivered && msg.target.equals(String.valueOf(userId))) imFrame(userId, msg);
                }
            }

            @Override
            void gone(WebSocket ws) {
                synchronized (st) {
                    im.remove(userId, ws);
                }
            }
        });
    }

    private MockResponse rtcSocket(String channel, int uid) {
        return new MockResponse().withWebSocketUpgrade(new Socket() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                synchronized (st) {
                    Map<Integer, WebSocket> members = channels.computeIfAbsent(channel, k -> new HashMap<>());
                    for (int other : members.keySet()) ws.send(GSON.toJson(m("event", "joined", "uid", other)));
                    rtcToAll(members, m("event", "joined", "uid", uid));
                    members.put(uid, ws);
                }
            }

            @Override
            void gone(WebSocket ws) {
                synchronized (st) {
                    Map<Integer, WebSocket> members = channels.get(channel);
                    if (members == null || members.get(uid) != ws) return;
                    members.remove(uid);
                    rtcToAll(members, m("event", "offline", "uid", uid));
                    for (Call c : new ArrayList<>(st.calls.values()))
                        if (c.u.id == uid && c.channel.equals(channel) && c.live()) st.endCall(c, 0);
                }
            }
        });
    }

    // ---- the route table: every endpoint of the app's *Service interfaces ----

    private void get(String path, Function<Req, Object> route) {
        routes.put("GET api/v1/" + path, route);
    }

    private void post(String path, Function<Req, Object> route) {
        routes.put("POST api/v1/" + path, route);
    }

    private Object logged(Req r, String what) {
        st.note((r.u != null ? "user " + r.u.id + " " : "") + what + " " + r.b);
        return m();
    }

    private void routes() {
        get("common/lang/info", st::translate);
        get("common/avatar/list", r -> st.avatars());
        get("common/resource/list", r -> st.giftResources());
        get("common/login/country/list", r -> st.countries());
        get("common/aws/s3/upload_url", st::uploadUrl);
        post("common/report/af", r -> logged(r, "report af"));
        post("common/report/referer", st::referer);
        post("user/report/data_tower", r -> logged(r, "report data tower"));
        post("user/login", st::login);
        post("user/bind/google", st::bindGoogle);
        post("user/update/info", st::updateInfo);
        get("user/info", r -> st.dataUser(r.u));
        get("user/config", r -> st.cat.get("user_config"));
        post("user/logout", r -> st.logout(r.u));
        post("user/del", r -> st.delete(r.u));
        post("user/update/dnd", st::dnd);
        post("p/user/upload-location-info", st::location);
        get("user/homepage", st::homepage);
        get("user/tab", r -> m("list", st.arr("tabs")));
        get("user/page/top_notify/info", r -> st.topNotify(r.u));
        post("user/anchor/list", st::anchorList);
        get("user/anchor/detail", st::detail);
        get("user/video/show", st::videos);
        get("user/say/hello", st::hello);
        post("p/user/upload-dispatch-info", r -> logged(r, "dispatch"));
        post("user/relation/{name}/op", st::relationOp);
        get("user/relation/{name}/list", st::relationList);
        get("user/report/list", r -> st.arr("report_reasons"));
        post("user/report/add", st::reportAdd);
        get("user/gift/list", r -> m("list", st.arr("gifts")));
        post("user/gift/send", st::sendGift);
        post("user/album/unlock", st::unlockAlbum);
        get("user/call_record/list", st::callRecords);
        get("user/call/tag_list", r -> st.arr("call_tags"));
        post("user/call/mark_score", st::markScore);
        post("user/call/settle", st::settle);
        post("user/cmp/settle", st::settle);
        post("user/call/create", st::createCall);
        get("user/call/available_time", r -> st.available(st.call(r.i("call_id"))));
        post("user/call/private", st::callPrivate);
        get("user/call/aib-mix-build", st::aibMix);
        post("user/call/vc-process", st::vcProcess);
        get("user/match", st::match);
        post("user/aiv/start", r -> st.aiv(r, "start"));
        post("user/aiv/refuse", r -> st.aiv(r, "refuse"));
        post("user/aiv/record", r -> st.aiv(r, "record"));
        post("p/user-call/upload-aim-info", r -> st.aiv(r, "step"));
        get("user/goods/gold/list", st::goldList);
        get("p/user/vip-recharge-check", r -> st.vipUsing(r.u));
        get("p/user/get-vip-list", r -> st.vipRecords(r.u));
        post("pay/order/top_up/create", st::createOrder);
        post("pay/order/top_up/check_v2", st::checkOrder);
        post("user/event/upload", r -> logged(r, "event"));
        post("p/user/upload-pay-info", r -> logged(r, "pay info"));
        get("user/top_up/list", st::topUps);
        get("user/coin_record/list", r -> State.page(r.u.coins, r));
        get("user/customer_service/question_list", r -> m("list", st.arr("faq")));
        get("user/level/configs", r -> st.levels(r.u));
        post("user/level/sign/draw", r -> st.levelSign(r.u));
        post("user/sign/draw", st::weeklyBonus);
        get("user/sign/vip/list", r -> st.vipSignList(r.u));
        get("user/vip/sign/detail", r -> st.vipSignDetail(r.u));
        get("user/task/list", r -> st.tasks(r.u));
        post("user/task/draw", st::drawTask);
        get("p/lucky-wheel/task-list", r -> st.wheelTasks(r.u));
        get("p/lucky-wheel/draw", st::draw);
        get("p/lucky-wheel/reward-list", r -> st.wheelRewards(r.u));
        get("p/lucky-wheel/task-record", r -> m("draw_number", r.u.draws, "list", State.pageNo(r.u.spins, r)));
        get("p/lucky-wheel/reward-record", r -> m("draw_number", r.u.draws, "list", State.pageNo(r.u.rewards, r)));
    }
}

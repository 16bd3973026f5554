// Stand-in for the app's server and its update server (which cannot be had here): a small HTTP and room web-socket server on 127.0.0.1 for tests and the start example.
package zenserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimeZone;
import java.util.TimerTask;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.ToIntFunction;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Serves the endpoints of ZenModeService, AvatarApi and ArticleApi, and the room web socket of
 * SocketManager (v1/room/socket), with state kept in memory: virtual users and their 21-day
 * challenge, tokens, rooms and their members, avatars, zen records and results, reminder settings,
 * challenge progress, light/super zen spaces, medal rules and articles. Start it, then point the app at
 * {@link #baseUrl()} (EncryptHelper.updateHost; the system property "belnolia.server" points only the
 * local cloud config at it).
 */
public final class ZenServer {

    /** Wrong room passwords a user may enter before being locked out, and for how long. */
    static final int MAX_WRONG_PASSWORDS = 5;
    static final int LOCK_SECONDS = 600;

    private final Gson gson = new Gson();
    private final MockWebServer server = new MockWebServer();

    private final Map<String, JsonObject> users = new LinkedHashMap<>();   // uid -> user_status
    private final Map<String, Boolean> joined = new HashMap<>();           // uid -> in challenge
    private final Map<String, Set<Long>> zenDays = new HashMap<>();        // uid -> days counted in days
    private final Map<String, Set<Long>> challengeDays = new HashMap<>();  // uid -> days counted in days21
    private final Map<String, Room> rooms = new LinkedHashMap<>();         // password -> room
    private final Map<String, int[]> wrongPasswords = new HashMap<>();     // uid -> {count, until}
    private final List<String> avatars = new ArrayList<>();
    private final Map<String, Account> accounts = new HashMap<>();         // token -> account
    private final JsonArray medalRules = new JsonArray();
    private final JsonArray articles = new JsonArray();
    private long eventStart;
    private long eventEnd;

    /** A room of the "We" mode and the users in it, owner first. */
    public static final class Room {
        public final String password;
        public final String name;
        public final int zenInterval;
        public final long createdAt = System.currentTimeMillis();
        public final List<JsonObject> users = new ArrayList<>();
        long startedAt;

        Room(String password, String name, int zenInterval) {
            this.password = password;
            this.name = name;
            this.zenInterval = zenInterval;
        }

        /** Whole minutes since the room's zen started. */
        long minutesPassed() {
            return (System.currentTimeMillis() - startedAt) / 60000;
        }

        /** The app's /zenwe link that opens this room. */
        String shareLink() {
            return "https://com.ixlalor.belnolia/zenwe?room=" + password;
        }
    }

    /** What a signed-in account has uploaded. */
    static final class Account {
        final JsonArray zenData = new JsonArray();
        final List<JsonObject> zenResults = new ArrayList<>();
        JsonObject remind;
        /** The challenge progress: the days done, and the goal once one is posted. */
        final JsonObject challenge = new JsonObject();
        /** The day the first goal was posted, from which challengeDays counts; null before. */
        Long goalDay;
        JsonObject superZen;
        final Map<Integer, JsonObject> lightZens = new LinkedHashMap<>();

        Account() {
            challenge.addProperty("challengeDays", 0);
        }
    }

    /** A request and the answer it gets. */
    private static final class Exchange {
        final RecordedRequest request;
        MockResponse response;

        Exchange(RecordedRequest request) {
            this.request = request;
        }
    }

    public ZenServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                Exchange exchange = new Exchange(request);
                try {
                    handle(exchange);
                } catch (RuntimeException | IOException e) {
                    send(exchange, 400, error(e.toString()));
                }
                return exchange.response;
            }
        });
        for (int i = 1; i <= 8; i++) {
            avatars.add("avatars/" + i + ".png");
        }
        eventStart = System.currentTimeMillis();
        eventEnd = eventStart + 30L * 24 * 3600 * 1000;
    }

    public ZenServer start() {
        try {
            server.start(InetAddress.getLoopbackAddress(), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public void stop() {
        timer.cancel();
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:port/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public synchronized void addMedalRule(JsonObject rule) {
        medalRules.add(rule);
    }

    public synchronized void addArticle(JsonObject article) {
        articles.add(article);
    }

    private synchronized void handle(Exchange exchange) throws IOException {
        HttpUrl url = exchange.request.getRequestUrl();
        String[] path = url.encodedPath().replaceAll("^/+|/+$", "").split("/");
        Map<String, String> query = query(url.encodedQuery());
        String method = exchange.request.getMethod();
        JsonElement body = readBody(exchange);
        String route = method + " " + String.join("/", path);

        if (route.equals("POST v1/auth")) {
            JsonObject auth = body.getAsJsonObject();
            if (!auth.has("deviceid") || !auth.has("appid")) {
                send(exchange, 401, error("missing app id or device id"));
                return;
            }
            String token = UUID.randomUUID().toString();
            accounts.putIfAbsent(token, new Account());
            JsonObject out = new JsonObject();
            out.addProperty("token", token);
            send(exchange, 200, out);
            return;
        }
        if (path.length >= 2 && path[0].equals("v1") && path[1].equals("zen21")) {
            zen21(exchange, method, path, query, body);
            return;
        }
        if (path[0].equals("update")) {
            update(exchange, path, query);
            return;
        }
        if (route.equals("GET v1/room/socket")) {
            exchange.response = new MockResponse().withWebSocketUpgrade(new RoomSocket(query.get("uid")));
            return;
        }
        if (path.length >= 2 && path[0].equals("v1") && path[1].equals("room")) {
            room(exchange, method, path, query, body);
            return;
        }
        zenSpace(exchange, route, body);
    }

    // ZenModeService: virtual users and the 21-day challenge.
    private void zen21(Exchange exchange, String method, String[] path, Map<String, String> query,
                       JsonElement body) throws IOException {
        String action = path.length > 2 ? path[2] : "";
        JsonObject out = new JsonObject();
        switch (method + " " + action) {
            case "POST register": {
                String uid = UUID.randomUUID().toString();
                JsonObject status = new JsonObject();
                status.addProperty("uid", uid);
                status.addProperty("days", 0);
                status.addProperty("days21", 0);
                status.addProperty("number21", 0);
                status.add("medals", new JsonArray());
                users.put(uid, status);
                out.addProperty("status", 0);
                out.addProperty("uid", uid);
                break;
            }
            case "POST join": {
                JsonObject status = user(body);
                if (status == null) {
                    out.addProperty("status", 3);
                    break;
                }
                long now = System.currentTimeMillis();
                if (now < eventStart || now > eventEnd) {
                    out.addProperty("status", 2);
                    break;
                }
                String uid = status.get("uid").getAsString();
                joined.put(uid, true);
                status.addProperty("days21", 0);
                challengeDays.remove(uid);
                status.addProperty("number21", status.get("number21").getAsInt() + 1);
                out.addProperty("status", 0);
                break;
            }
            case "POST result": {
                JsonObject status = user(body);
                JsonObject result = body.getAsJsonObject();
                if (status == null) {
                    out.addProperty("status", 3);
                    break;
                }
                if (!result.has("result") || !result.has("start_time")) {
                    out.addProperty("status", 1);
                    break;
                }
                String uid = status.get("uid").getAsString();
                if ("fail".equals(result.get("result").getAsString())) {
                    joined.put(uid, false);
                    status.addProperty("days21", 0);
                } else {
                    // A calendar day counts once: the day of start_time (seconds) in the result's zone (hours).
                    long offset = result.has("timezone") ? result.get("timezone").getAsLong() * 3600 : 0;
                    long day = Math.floorDiv(result.get("start_time").getAsLong() + offset, 86400L);
                    if (zenDays.computeIfAbsent(uid, k -> new HashSet<>()).add(day)) {
                        status.addProperty("days", status.get("days").getAsInt() + 1);
                    }
                    if (Boolean.TRUE.equals(joined.get(uid))
                            && challengeDays.computeIfAbsent(uid, k -> new HashSet<>()).add(day)) {
                        int days21 = status.get("days21").getAsInt() + 1;
                        status.addProperty("days21", days21);
                        if (days21 == 7 || days21 == 14 || days21 == 21) {
                            gainMedal(status, "zen" + days21 + "day");
                        }
                    }
                }
                out.addProperty("status", 0);
                break;
            }
            case "POST giveup": {
                JsonObject status = user(body);
                if (status == null) {
                    out.addProperty("status", 3);
                    break;
                }
                joined.put(status.get("uid").getAsString(), false);
                status.addProperty("days21", 0);
                out.addProperty("status", 0);
                break;
            }
            case "GET user": {
                JsonObject status = path.length > 3 ? users.get(path[3]) : null;
                if (status == null) {
                    send(exchange, 404, error("no such user"));
                    return;
                }
                out.addProperty("status", 0);
                out.add("user_status", status);
                break;
            }
            case "GET event": {
                long now = System.currentTimeMillis();
                JsonObject event = new JsonObject();
                event.addProperty("status", now >= eventStart && now <= eventEnd ? 1 : 0);
                // The event window in the form the challenge screen parses (a numeric zone offset).
                java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.US);
                event.addProperty("start_time", format.format(new java.util.Date(eventStart)));
                event.addProperty("end_time", format.format(new java.util.Date(eventEnd)));
                out.addProperty("status", 0);
                out.add("event", event);
                break;
            }
            case "GET count": {
                long count = joined.values().stream().filter(Boolean::booleanValue).count();
                out.addProperty("status", 0);
                out.addProperty("joined_count", String.valueOf(count));
                break;
            }
            default:
                send(exchange, 404, error("no such call"));
                return;
        }
        send(exchange, 200, out);
    }

    private JsonObject user(JsonElement body) {
        if (body == null || !body.isJsonObject() || !body.getAsJsonObject().has("uid")) {
            return null;
        }
        return users.get(body.getAsJsonObject().get("uid").getAsString());
    }

    private void gainMedal(JsonObject status, String name) {
        JsonArray medals = status.getAsJsonArray("medals");
        int holders = 0;
        int others = 0;
        for (JsonObject other : users.values()) {
            if (other == status) {
                continue;
            }
            others++;
            for (JsonElement medal : other.getAsJsonArray("medals")) {
                if (name.equals(medal.getAsJsonObject().get("name").getAsString())) {
                    holders++;
                }
            }
        }
        JsonObject medal = new JsonObject();
        medal.addProperty("name", name);
        medal.addProperty("gain_time", System.currentTimeMillis() / 1000L);
        medal.addProperty("rank", holders + 1);
        medal.addProperty("beat", others == 0 ? 1.0 : (others - holders) / (double) others);
        medals.add(medal);
    }

    // AvatarApi: avatars and rooms.
    private void room(Exchange exchange, String method, String[] path, Map<String, String> query,
                      JsonElement body) throws IOException {
        JsonObject out = new JsonObject();
        if (method.equals("GET") && path.length == 3 && path[2].equals("avatars")) {
            JsonArray list = new JsonArray();
            String base = baseUrl();
            for (String avatar : avatars) {
                list.add(base + avatar);
            }
            out.addProperty("status_code", 0);
            out.add("avatars", list);
        } else if (method.equals("GET") && path.length == 3 && path[2].equals("exit")) {
            String uid = query.get("uid");
            for (Room room : rooms.values()) {
                for (int i = 0; i < room.users.size(); i++) {
                    if (room.users.get(i).get("uid").getAsString().equals(uid)) {
                        out.addProperty(i == 0 ? "room_owned" : "room_joined", room.password);
                    }
                }
            }
            out.addProperty("status_code", 0);
        } else if (method.equals("POST") && path.length == 4 && path[3].equals("check")) {
            String uid = body.getAsJsonObject().get("uid").getAsString();
            int now = (int) (System.currentTimeMillis() / 1000L);
            int[] wrong = wrongPasswords.computeIfAbsent(uid, k -> new int[2]);
            Room room = rooms.get(path[2]);
            if (wrong[1] > now) {
                out.addProperty("status_code", 10);
                out.addProperty("ttl", wrong[1] - now);
            } else if (room == null) {
                wrong[0]++;
                if (wrong[0] >= MAX_WRONG_PASSWORDS) {
                    wrong[0] = 0;
                    wrong[1] = now + LOCK_SECONDS;
                    out.addProperty("status_code", 11);
                    out.addProperty("ttl", LOCK_SECONDS);
                } else {
                    out.addProperty("status_code", 2);
                }
            } else {
                wrong[0] = 0;
                out.addProperty("room_name", room.name);
                out.addProperty("room_password", room.password);
                out.addProperty("room_zen_interval", room.zenInterval);
                if (room.startedAt > 0) {   // a started room is joined for the rest of its time
                    out.addProperty("status_code", 8);
                    out.addProperty("minutes_passed", room.minutesPassed());
                } else {
                    out.addProperty("status_code", 0);
                }
            }
        } else if (method.equals("GET") && path.length == 4 && path[3].equals("users")) {
            Room room = rooms.get(path[2]);
            if (room == null) {
                out.addProperty("status_code", 2);
            } else {
                int start = Math.max(0, Integer.parseInt(query.getOrDefault("start", "0")));
                int end = Math.min(room.users.size(), Integer.parseInt(query.getOrDefault("end", "20")));
                JsonArray list = new JsonArray();
                for (int i = start; i < end; i++) {
                    list.add(room.users.get(i));
                }
                out.addProperty("status_code", 0);
                out.addProperty("total", room.users.size());
                out.add("users", list);
            }
        } else {
            send(exchange, 404, error("no such call"));
            return;
        }
        send(exchange, 200, out);
    }

    private JsonObject member(String uid, Room room, boolean owner) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("room_name", room.name);
        user.addProperty("room_password", room.password);
        user.addProperty("room_create_at", room.createdAt);
        user.addProperty("room_zen_interval", room.zenInterval);
        user.addProperty("is_room_owner", owner);
        user.addProperty("status_code", 0);
        return user;
    }

    // The room web socket (v1/room/socket?uid=): RoomManager's messages are answered from the rooms
    // above, and what changes a room is told to its members whose socket is open.
    private final Map<String, WebSocket> sockets = new HashMap<>();   // uid -> open room socket
    private final Timer timer = new Timer(true);

    private final class RoomSocket extends WebSocketListener {
        private final String uid;

        RoomSocket(String uid) {
            this.uid = uid;
        }

        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (ZenServer.this) {
                sockets.put(uid, socket);
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            synchronized (ZenServer.this) {
                roomMessage(uid, socket, JsonParser.parseString(text).getAsJsonObject());
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
            onFailure(socket, null, null);
        }

        /** A lost socket leaves its user in the room, to come back by SELF_JOIN. */
        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            synchronized (ZenServer.this) {
                sockets.remove(uid, socket);
            }
        }
    }

    private void roomMessage(String uid, WebSocket socket, JsonObject in) {
        String type = in.get("type").getAsString();
        Room room = in.has("room_password") ? rooms.get(in.get("room_password").getAsString()) : null;
        JsonObject user = null;
        for (int i = 0; room != null && i < room.users.size(); i++) {
            if (room.users.get(i).get("uid").getAsString().equals(uid)) {
                user = room.users.get(i);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("status_code", 0);
        switch (type) {
            case "CREATEROOM": {
                String password;
                do {
                    password = String.valueOf(100000 + (int) (Math.random() * 900000));
                } while (rooms.containsKey(password));
                room = new Room(password, in.get("room_name").getAsString(), in.get("room_zen_interval").getAsInt());
                room.users.add(member(uid, room, true));
                rooms.put(password, room);
                out.addProperty("room_password", password);
                out.addProperty("share_link", room.shareLink());
                break;
            }
            case "SELF_JOIN":
                if (room == null) {
                    out.addProperty("status_code", 8);   // the room is over
                    break;
                }
                if (user == null) {
                    user = member(uid, room, false);
                    room.users.add(user);
                }
                user.add("user_name", in.get("user_name"));
                user.add("photo_url", in.get("photo_url"));
                if (room.startedAt > 0) {
                    out.addProperty("status_code", 8);
                    out.addProperty("minutes_passed", room.minutesPassed());
                    out.addProperty("room_zen_interval", room.zenInterval);
                    break;
                }
                out = user.deepCopy();
                out.addProperty("share_link", room.shareLink());
                roomSend(socket, type, out);
                tell(room, "USER_JOIN", roomUsers(room));
                return;
            case "USER_LEAVE":
                if (user == null) {
                    return;
                }
                room.users.remove(user);
                if (user.get("is_room_owner").getAsBoolean()) {
                    rooms.remove(room.password);
                    tell(room, "CANCEL_ROOM", out);
                } else {
                    tell(room, type, roomUsers(room));
                }
                return;
            case "START_ZEN":
                if (user == null || !user.get("is_room_owner").getAsBoolean() || room.users.size() < 2
                        || room.startedAt > 0) {
                    out.addProperty("status_code", 1);
                    break;
                }
                room.startedAt = System.currentTimeMillis();
                out.addProperty("room_zen_interval", room.zenInterval);
                tell(room, type, out);
                Room started = room;
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (ZenServer.this) {
                            if (rooms.remove(started.password, started)) {
                                tell(started, "ROOM_EXPIRED", new JsonObject());
                            }
                        }
                    }
                }, room.zenInterval * 60_000L);
                return;
            case "HEART":
                break;
            default:
                out.addProperty("status_code", 1);
                type = "ERROR";
        }
        roomSend(socket, type, out);
    }

    /** The room's count and users, as USER_JOIN and USER_LEAVE tell them. */
    private static JsonObject roomUsers(Room room) {
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        room.users.forEach(list::add);
        out.addProperty("status_code", 0);
        out.addProperty("user_count", room.users.size());
        out.add("sample_users", list);
        return out;
    }

    private void tell(Room room, String type, JsonObject out) {
        for (JsonObject user : room.users) {
            WebSocket socket = sockets.get(user.get("uid").getAsString());
            if (socket != null) {
                roomSend(socket, type, out);
            }
        }
    }

    private void roomSend(WebSocket socket, String type, JsonObject out) {
        out.addProperty("type", type);
        socket.send(gson.toJson(out));
    }

    // ArticleApi: the zen space of a signed-in account (bearer token from v1/auth).
    private void zenSpace(Exchange exchange, String route, JsonElement body) throws IOException {
        String authorization = exchange.request.getHeader("Authorization");
        Account account = authorization == null ? null
                : accounts.get(authorization.replaceFirst("^Bearer ", ""));
        if (account == null) {
            send(exchange, 401, error("not signed in"));
            return;
        }
        JsonElement data = null;
        switch (route) {
            case "POST v1/zen/data":
                for (JsonElement record : body.getAsJsonArray()) {
                    account.zenData.add(record);
                }
                break;
            case "GET v1/zen/data":
                data = account.zenData;
                break;
            case "POST v1/zen/result":
                account.zenResults.add(body.getAsJsonObject());
                break;
            case "POST v1/zen/result/list": {
                long since = body.getAsJsonObject().has("lastSyncTime")
                        ? body.getAsJsonObject().get("lastSyncTime").getAsLong() : 0L;
                JsonArray list = new JsonArray();
                for (JsonObject result : account.zenResults) {
                    if (!result.has("endTime") || result.get("endTime").getAsLong() >= since) {
                        list.add(result);
                    }
                }
                data = list;
                break;
            }
            case "POST v1/account/remind":
                account.remind = body.getAsJsonObject();
                break;
            case "GET v1/account/info": {
                JsonObject info = new JsonObject();
                if (account.remind != null) {
                    info.add("useRemindRespVO", account.remind);
                    info.add("screenOutSwitch", account.remind.get("screenOutSwitch"));
                }
                List<JsonObject> records = records(account);
                List<JsonObject> sinceGoal = new ArrayList<>();
                for (JsonObject record : records) {
                    if (account.goalDay != null && day(record.get("startTime").getAsLong()) >= account.goalDay) {
                        sinceGoal.add(record);
                    }
                }
                account.challenge.addProperty("challengeDays", progress(sinceGoal).days.size());
                info.add("challengeRespVO", account.challenge);
                JsonArray medals = new JsonArray();
                for (JsonElement element : medalRules) {
                    JsonObject rule = element.getAsJsonObject();
                    JsonObject conditions = rule.has("conditions") ? rule.getAsJsonObject("conditions") : new JsonObject();
                    long time = 0;
                    if (intOf(rule, "type") == 1) {
                        time = reachedAt(sinceGoal, p -> p.days.size(), intOf(conditions, "days"));
                    } else if (intOf(rule, "type") == 3) {
                        List<JsonObject> inWindow = inWindow(records, conditions);
                        time = reachedAt(inWindow, p -> p.pick(conditions), intOf(conditions, "limitTimes"));
                        if (intOf(rule, "status") == 0 && !info.has("timeLimitChallenge")) {
                            info.add("timeLimitChallenge", progress(inWindow).toJson());
                        }
                    }
                    if (time != 0) {
                        JsonObject medal = new JsonObject();
                        medal.add("id", rule.get("id"));
                        medal.add("medalStyle", rule.get("medalStyle"));
                        medal.addProperty("time", time);
                        medal.add("type", rule.get("type"));
                        medals.add(medal);
                    }
                }
                info.add("medalIdList", medals);
                data = info;
                break;
            }
            case "POST v1/medal/rules":
                data = medalRules;
                break;
            case "GET v1/medal/stat": {
                JsonObject stat = new JsonObject();
                stat.addProperty("days", account.zenData.size());
                data = stat;
                break;
            }
            case "POST v1/challenge/goal":
                if (account.goalDay == null) {
                    account.goalDay = day(System.currentTimeMillis());
                }
                account.challenge.add("challengeTarget", body.getAsJsonObject().get("challengeTarget"));
                break;
            case "POST v1/zen/super":
                account.superZen = body.getAsJsonObject();
                break;
            case "POST v1/zen/light":
                account.lightZens.put(body.getAsJsonObject().get("id").getAsInt(), body.getAsJsonObject());
                break;
            case "POST v1/zen/light/sort":
                for (JsonElement sort : body.getAsJsonObject().getAsJsonArray("lightZenSortReqVOList")) {
                    JsonObject zen = account.lightZens.get(sort.getAsJsonObject().get("id").getAsInt());
                    if (zen != null) {
                        zen.add("sortNumber", sort.getAsJsonObject().get("sortNumber"));
                    }
                }
                break;
            case "POST v1/zen/light/delete":
                account.lightZens.remove(body.getAsJsonObject().get("id").getAsInt());
                break;
            case "POST v1/article/recommend":
                data = articles;
                break;
            default:
                send(exchange, 404, error("no such call"));
                return;
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("msg", "ok");
        if (data != null) {
            out.add("data", data);
        }
        send(exchange, 200, out);
    }

    /** The account's uploaded records (v1/zen/data and v1/zen/result), one per session, in time order. */
    private static List<JsonObject> records(Account account) {
        Map<Long, JsonObject> byStart = new HashMap<>();
        for (JsonElement record : account.zenData) {
            byStart.putIfAbsent(record.getAsJsonObject().get("startTime").getAsLong(), record.getAsJsonObject());
        }
        for (JsonObject result : account.zenResults) {
            byStart.putIfAbsent(result.get("startTime").getAsLong(), result);
        }
        List<JsonObject> records = new ArrayList<>(byStart.values());
        records.sort(Comparator.comparingLong(record -> record.get("endTime").getAsLong()));
        return records;
    }

    /** The records inside a time-limited rule's window. */
    private static List<JsonObject> inWindow(List<JsonObject> records, JsonObject conditions) {
        long start = conditions.has("startTime") ? conditions.get("startTime").getAsLong() : 0L;
        long end = conditions.has("endTime") ? conditions.get("endTime").getAsLong() : Long.MAX_VALUE;
        List<JsonObject> inside = new ArrayList<>();
        for (JsonObject record : records) {
            if (record.get("startTime").getAsLong() >= start && record.get("endTime").getAsLong() <= end) {
                inside.add(record);
            }
        }
        return inside;
    }

    /** The calendar day of a time, in this machine's zone. */
    private static long day(long millis) {
        return Math.floorDiv(millis + TimeZone.getDefault().getOffset(millis), 86_400_000L);
    }

    private static int intOf(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsInt() : 0;
    }

    /** What records add up to: minutes, and the days with zen. */
    private static final class Progress {
        int minutes;
        final TreeSet<Long> days = new TreeSet<>();

        void add(JsonObject record) {
            minutes += intOf(record, "minutes");
            days.add(day(record.get("startTime").getAsLong()));
        }

        int longestRun() {
            int longest = 0;
            int run = 0;
            long previous = Long.MIN_VALUE;
            for (long day : days) {
                run = day == previous + 1 ? run + 1 : 1;
                longest = Math.max(longest, run);
                previous = day;
            }
            return longest;
        }

        /** The count MedalUtil.getCurrentTimeLimitProgress reads for a time-limited rule. */
        int pick(JsonObject conditions) {
            if (intOf(conditions, "minutes") != 0) {
                return minutes;
            } else if (intOf(conditions, "hours") != 0) {
                return minutes / 60;
            }
            return intOf(conditions, "current") == 1 ? longestRun() : days.size();
        }

        JsonObject toJson() {
            JsonObject out = new JsonObject();
            out.addProperty("timeLimitChallengeMinutes", minutes);
            out.addProperty("timeLimitChallengeHours", minutes / 60);
            out.addProperty("timeLimitChallengeContinuousDays", longestRun());
            out.addProperty("timeLimitChallengeDays", days.size());
            return out;
        }
    }

    private static Progress progress(List<JsonObject> records) {
        Progress progress = new Progress();
        records.forEach(progress::add);
        return progress;
    }

    /** The end of the record with which the count reaches the target; 0 while it falls short. */
    private static long reachedAt(List<JsonObject> records, ToIntFunction<Progress> count, int target) {
        Progress progress = new Progress();
        for (JsonObject record : records) {
            progress.add(record);
            if (count.applyAsInt(progress) >= target) {
                return record.get("endTime").getAsLong();
            }
        }
        return 0;
    }

    private static JsonObject error(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("code", -1);
        out.addProperty("msg", message);
        return out;
    }

    private static JsonElement readBody(Exchange exchange) {
        String text = exchange.request.getBody().readUtf8();
        return text.isEmpty() ? null : JsonParser.parseString(text);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    out.put(pair.substring(0, i), java.net.URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return out;
    }

    private void send(Exchange exchange, int code, JsonObject body) {
        exchange.response = new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body));
    }

    // The update server (which cannot be had either): the version offered for a package and its file.
    private String updatePackage;
    private JsonObject updateVersion;
    private byte[] updateFile;

    /** Offers a version of a package (CheckUpdateResult's fields but sourceUrl) and its file. */
    public synchronized void offerUpdate(String packageName, JsonObject version, byte[] file) {
        updatePackage = packageName;
        updateVersion = version;
        updateFile = file;
    }

    /** GET update/check?package=&versionCode=: the offered version if newer, else 204; GET update/file: its file. */
    private void update(Exchange exchange, String[] path, Map<String, String> query) {
        if (updateFile != null && path.length == 2 && path[1].equals("file")) {
            exchange.response = new MockResponse().setBody(new Buffer().write(updateFile));
        } else if (updateVersion != null && updatePackage.equals(query.get("package"))
                && updateVersion.get("versionCode").getAsInt() > Integer.parseInt(query.get("versionCode"))) {
            JsonObject out = updateVersion.deepCopy();
            out.addProperty("sourceUrl", baseUrl() + "update/file");
            send(exchange, 200, out);
        } else {
            exchange.response = new MockResponse().setResponseCode(204);
        }
    }
}

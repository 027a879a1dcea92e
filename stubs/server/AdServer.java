// Stand-in for the ad SDK's server (the endpoints of com.mb.adsdk.networks.ApiClient: init, register,
// watchMan, unlock, ad request, action reports, reward and reward number) and for the TuiA image-ad API,
// neither of which can be had here. Requests are POST <base>ad/<name> with the AdRequest JSON, answered
// with {respCode "00" | code, respMsg, data}; TuiA is GET <base>tuia/<name>. It keeps ad slots (a
// waterfall per slot over the four networks and the TuiA/CAT entries), reports, rewards, devices and
// TuiA exposures in memory and computes every answer from that state and the request.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdServer {
    /** Ad platforms as the SDK's AdEnum numbers them. */
    public static final int TT = 1, GDT = 2, KS = 3, TUIA = 4, CAT = 6, TOPON = 9;
    /** Every slot's waterfall unless set otherwise: the four networks, then the image ads. */
    static final int[] WATERFALL = {TT, GDT, KS, TOPON, TUIA, CAT};
    static final int COUNTDOWN = 30, REWARD_NUMBER = 100, MAX_ACCOUNTS = 3, TUIA_BUDGET = 100;
    /** The reward number halves for every this many rewards a user already had from a slot. */
    static final int REWARDS_PER_STEP = 5;

    private static AdServer instance;

    private final Gson gson = new Gson();
    private final AppServer app;
    private final String host;
    private final String base;

    private final Map<String, Slot> slots = new HashMap<>();
    private final List<Map<String, String>> actions = new ArrayList<>();
    private final Map<String, Integer> rewards = new HashMap<>();
    private final Map<String, Integer> rewardCounts = new HashMap<>();
    private final Set<String> rewardedShows = new HashSet<>();
    private final Set<String> registered = new HashSet<>();
    private final Map<String, Set<String>> deviceAccounts = new HashMap<>();
    private final List<String> checks = new ArrayList<>();
    private final Map<String, int[]> tuia = new HashMap<>();

    /** One ad slot: its waterfall and its reward rule (the fields the SDK's AdModelResponse reads). */
    static final class Slot {
        List<Adv> advs = new ArrayList<>();
        int countdown = COUNTDOWN;
        String rewardName = "奖励";
        int rewardType = 1;
        int reward = 2;
        int rewardNumber = REWARD_NUMBER;
    }

    static final class Adv {
        String advId;
        String codeNo;
        int plat;
        String url;
        String material;
    }

    private AdServer(StubServer server) {
        app = server.app();
        host = "http://127.0.0.1:" + server.http().getAddress().getPort();
        base = host + StubServer.PATH;
        server.http().createContext(StubServer.PATH + "ad/", this::handleAd);
        server.http().createContext(StubServer.PATH + "tuia/", this::handleTuia);
    }

    static void register(StubServer server) {
        instance = new AdServer(server);
    }

    /** The ad server of the running stand-in server (started if need be). */
    public static AdServer get() {
        StubServer.get();
        return instance;
    }

    /** Forgets slots, reports, rewards, devices and TuiA counts. */
    public synchronized void reset() {
        slots.clear();
        actions.clear();
        rewards.clear();
        rewardCounts.clear();
        rewardedShows.clear();
        registered.clear();
        deviceAccounts.clear();
        checks.clear();
        tuia.clear();
    }

    /** Sets a slot's waterfall (platform numbers, first tried first); the reward rule stays. */
    public synchronized void setWaterfall(String adsId, int... plats) {
        Slot slot = slot(adsId);
        slot.advs.clear();
        for (int plat : plats) {
            slot.advs.add(adv(adsId, slot.advs.size(), plat));
        }
    }

    /** Sets a slot's reward rule, as AdModelResponse carries it. */
    public synchronized void setReward(String adsId, int rewardType, int reward, int rewardNumber) {
        Slot slot = slot(adsId);
        slot.rewardType = rewardType;
        slot.reward = reward;
        slot.rewardNumber = rewardNumber;
    }

    /** The reports received (each: adsId, advId, type, codeNo, clientId, ecpm, code, message), oldest first. */
    public synchronized List<Map<String, String>> actions() {
        return new ArrayList<>(actions);
    }

    /** What the server granted this user through reward calls in total. */
    public synchronized int rewardOf(String clientId) {
        return rewards.getOrDefault(clientId, 0);
    }

    public synchronized boolean isRegistered(String clientId) {
        return registered.contains(clientId);
    }

    /** The risk checks asked for, as "method/accountType", oldest first. */
    public synchronized List<String> checks() {
        return new ArrayList<>(checks);
    }

    /** TuiA counts of an image ad: {served, exposures, clicks}. */
    public synchronized int[] tuiaCounts(String advId) {
        return tuia.getOrDefault(advId, new int[3]).clone();
    }

    // ---- the ad SDK's endpoints ----

    private Object call(String name, JsonObject b) {
        switch (name) {
            case "init":
                return init(b);
            case "register":
                if (empty(str(b, "clientId"))) {
                    throw new Refused("用户id为空");
                }
                registered.add(str(b, "clientId"));
                return null;
            case "watchMan":
                return watch(b);
            case "unlock":
                if (empty(str(b, "content"))) {
                    throw new Refused("申请内容为空");
                }
                return null;
            case "request":
                if (empty(str(b, "adsId"))) {
                    throw new Refused("广告位id为空");
                }
                return slot(str(b, "adsId"));
            case "action":
                return action(b);
            case "rewardNumber":
                return obj("rewardNumber", rewardNumber(slot(str(b, "adsId")), str(b, "clientId"), str(b, "adsId")));
            case "reward":
                return reward(b);
            default:
                return NO_SUCH_CALL;
        }
    }

    private static final Object NO_SUCH_CALL = new Object();

    /** The networks' app ids for this app. */
    private Object init(JsonObject b) {
        String appId = str(b, "appId");
        if (empty(appId)) {
            throw new Refused("appId为空");
        }
        String digits = Integer.toString(Math.abs(appId.hashCode()) % 100000000 + 500000000);
        return obj("ttAppId", digits, "gdtAppId", "1" + digits, "ksAppId", "2" + digits,
                "topOnAppId", "a" + digits, "topOnAppKey", "k" + digits);
    }

    /** 2 = allowed, 1 = refused: a device used by more than MAX_ACCOUNTS accounts, or a bad amount. */
    private Object watch(JsonObject b) {
        String token = str(b, "token");
        String method = str(b, "method");
        checks.add(method + "/" + str(b, "accountType"));
        if (empty(token)) {
            return 1;
        }
        Set<String> accounts = deviceAccounts.computeIfAbsent(token, k -> new HashSet<>());
        if (("login".equals(method) || "withdrawal".equals(method)) && !empty(str(b, "openId"))) {
            accounts.add(str(b, "accountType") + ":" + str(b, "openId"));
        }
        if (accounts.size() > MAX_ACCOUNTS) {
            return 1;
        }
        if ("withdrawal".equals(method)) {
            try {
                return new BigDecimal(str(b, "amount")).signum() > 0 ? 2 : 1;
            } catch (RuntimeException e) {
                return 1;
            }
        }
        return 2;
    }

    private Object action(JsonObject b) {
        if (empty(str(b, "adsId")) || empty(str(b, "type"))) {
            throw new Refused("上报参数不全");
        }
        Map<String, String> report = new LinkedHashMap<>();
        for (String key : new String[]{"adsId", "advId", "type", "codeNo", "clientId", "ecpm", "code", "message"}) {
            report.put(key, str(b, key));
        }
        actions.add(report);
        return null;
    }

    /** The amount a user gets from a slot when the network gave no eCPM. */
    private int rewardNumber(Slot slot, String clientId, String adsId) {
        int had = rewardCounts.getOrDefault(clientId + "/" + adsId, 0);
        return Math.max(1, slot.rewardNumber >> (had / REWARDS_PER_STEP));
    }

    /**
     * Grants one show's reward, computed as the SDK does from the slot's rule and the eCPM (each show
     * once), and hands the ad's extra code on to the app's server (e.g. the ingot ad).
     */
    private Object reward(JsonObject b) {
        String adsId = str(b, "adsId");
        String clientId = str(b, "clientId");
        String showId = str(b, "showId");
        if (empty(adsId) || empty(clientId)) {
            throw new Refused("奖励参数不全");
        }
        if (!empty(showId) && !rewardedShows.add(adsId + "/" + showId)) {
            throw new Refused("奖励已发放");
        }
        Slot slot = slot(adsId);
        BigDecimal ecpm;
        try {
            ecpm = new BigDecimal(empty(str(b, "ecpm")) ? "0" : str(b, "ecpm"));
        } catch (NumberFormatException e) {
            throw new Refused("ecpm有误");
        }
        int amount;
        if (ecpm.signum() == 0) {
            amount = slot.rewardType == 2 ? rewardNumber(slot, clientId, adsId) : slot.rewardNumber;
        } else if (slot.rewardType == 1) {
            amount = slot.rewardNumber;
        } else {
            amount = Math.max(1, new BigDecimal(slot.rewardNumber).divide(new BigDecimal(100))
                    .multiply(ecpm).divide(new BigDecimal(100)).intValue());
        }
        rewards.merge(clientId, amount, Integer::sum);
        rewardCounts.merge(clientId + "/" + adsId, 1, Integer::sum);
        JsonElement extra = b.get("extra");
        String code = extra != null && extra.isJsonObject() ? str(extra.getAsJsonObject(), "code") : null;
        return obj("rewardNumber", amount, "ingot", code == null ? 0 : app.adReward(clientId, code));
    }

    private Slot slot(String adsId) {
        Slot slot = slots.get(adsId);
        if (slot == null) {
            slot = new Slot();
            for (int plat : WATERFALL) {
                slot.advs.add(adv(adsId, slot.advs.size(), plat));
            }
            slots.put(adsId, slot);
        }
        return slot;
    }

    /**
     * The entry at this place of a waterfall. Its code number is all digits (Kuaishou parses it as a
     * long) and ends with the price in fen the stand-in networks bid: 300 for the first, 50 less each.
     */
    private Adv adv(String adsId, int index, int plat) {
        Adv adv = new Adv();
        adv.advId = adsId + "-" + (index + 1);
        adv.plat = plat;
        adv.codeNo = String.format("%d%02d%04d", 10 + index, plat, Math.max(50, 300 - 50 * index));
        if (plat == TUIA) {
            adv.url = base + "tuia/image?advId=" + adv.advId;
        } else if (plat == CAT) {
            adv.url = host + "/media/cat_" + adv.advId + ".html";
            adv.material = host + "/media/cat_" + adv.advId + ".png";
        }
        return adv;
    }

    // ---- TuiA ----

    /** image: one image ad while its exposure budget lasts; exposure and click: count the report. */
    private Object tuia(String name, Map<String, String> query) {
        String advId = query.get("advId");
        if (empty(advId)) {
            return obj("code", "1", "desc", "缺少参数", "success", false);
        }
        int[] counts = tuia.computeIfAbsent(advId, k -> new int[3]);
        switch (name) {
            case "image":
                if (counts[1] >= TUIA_BUDGET) {
                    return obj("code", "1", "desc", "广告已下线", "success", false);
                }
                int sck = ++counts[0];
                String report = base + "tuia/%s?advId=" + advId + "&sckId=" + sck;
                return obj("code", "0", "desc", "成功", "success", true, "data", obj(
                        "activityUrl", host + "/media/tuia_" + advId + ".html",
                        "imageUrl", host + "/media/tuia_" + advId + "_" + sck + ".png",
                        "reportExposureUrl", String.format(report, "exposure"),
                        "reportClickUrl", String.format(report, "click"),
                        "sckId", sck, "size", "640x100"));
            case "exposure":
                counts[1]++;
                return obj("code", "0", "desc", "成功", "success", true);
            case "click":
                counts[2]++;
                return obj("code", "0", "desc", "成功", "success", true);
            default:
                return null;
        }
    }

    // ---- HTTP ----

    static final class Refused extends RuntimeException {
        Refused(String msg) {
            super(msg);
        }
    }

    private void handleAd(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring((StubServer.PATH + "ad/").length());
        JsonObject body;
        try (InputStream in = ex.getRequestBody()) {
            JsonElement parsed = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            send(ex, 400, "bad json");
            return;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            Object data;
            synchronized (this) {
                data = call(name, body);
            }
            if (data == NO_SUCH_CALL) {
                send(ex, 404, "no such call: " + name);
                return;
            }
            reply.put("respCode", "00");
            reply.put("respMsg", "成功");
            reply.put("data", data);
        } catch (Refused e) {
            reply.put("respCode", "01");
            reply.put("respMsg", e.getMessage());
        }
        send(ex, 200, gson.toJson(reply));
    }

    private void handleTuia(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring((StubServer.PATH + "tuia/").length());
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        Object answer;
        synchronized (this) {
            answer = tuia(name, query);
        }
        if (answer == null) {
            send(ex, 404, "no such call: " + name);
            return;
        }
        send(ex, 200, gson.toJson(answer));
    }

    private static void send(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", status == 200 ? "application/json; charset=UTF-8" : "text/plain");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    private static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}

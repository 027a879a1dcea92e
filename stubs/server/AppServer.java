// Stand-in for the app's own backend (the API that unnamed.ApiService / unnamed.AppApi call), which
// can't be had here: every AppApi method is POST <base>app/<method> with a JSON body, answered with
// the envelope {respCode "00" | code, respMsg, data}. It keeps accounts, tokens, SMS codes, balances,
// tasks, sign-in, box, red packets, turntable, withdrawals, likes and watch time in memory and
// computes every answer from that state and the request. It also serves the video/image files that
// its video entries point at under /media/.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

import javax.imageio.ImageIO;

public class AppServer {
    /** System property: "0" answers isAd 0 in the app config (ads off); anything else, ads on. */
    public static final String ADS = "intact.ads";
    public static final String VERSION = "1.0.5";

    static final int AD_MUL = 2;
    static final String BOX = "box", RED_PACKET = "redpacket", RED_WIN = "redwin", TURNTABLE = "turntable";
    static final String SIGN = "sign", INGOT_CODE = "piggyBankEarnIngot", ROUND = "videoRound";
    static final int BOX_BEAN = 30, BOX_INGOT = 10, BOX_COOLDOWN = 600, BOX_PER_DAY = 6;
    static final int RED_PACKET_TARGET = 200, RED_PACKET_CENTS = 30, RED_WIN_CENTS = 88;
    static final int[] SIGN_BEANS = {10, 20, 30, 40, 50, 60, 100};
    static final int SIGN_INGOT = 50;
    static final int SPINS_PER_DAY = 10;
    static final int INGOT_RATE = 1000, INGOT_AD_REWARD = 100, INGOT_ADS_PER_DAY = 10, INGOT_COOLDOWN = 30;
    static final int ROUND_BEAN = 50, ROUNDS_PER_DAY = 20;
    static final int LOOK_LONG_SECONDS = 300, LOOK_VIDEOS = 3;
    static final long SMS_INTERVAL = 60_000, SMS_VALID = 300_000;
    /** Cash tiers: optionId, cents, allowed count (0 = unlimited). */
    static final int[][] CASH_TIERS = {{1, 30, 1}, {2, 100, 3}, {3, 500, 0}, {4, 1000, 0}, {5, 2000, 0}};
    /** Piggy bank tiers: optionId, cents; each once a day, in order. */
    static final int[][] PIGGY_TIERS = {{1, 30}, {2, 50}, {3, 100}, {4, 200}};
    /** Turntable options: min, max beans, weight. */
    static final int[][] WHEEL = {{5, 10, 30}, {10, 20, 25}, {20, 50, 15}, {50, 80, 10}, {80, 100, 8}, {100, 150, 6},
            {150, 200, 4}, {200, 300, 2}};
    /** Own videos: id, name, duration ("HH:mm" as the player parses it), author. */
    static final String[][] VIDEOS = {{"v1", "清晨的湖边", "00:15", "小林"}, {"v2", "城市夜景", "00:20", "阿杰"},
            {"v3", "猫咪的午后", "00:12", "喵星人"}, {"v4", "山间小路", "00:18", "旅行者"},
            {"v5", "家常红烧肉", "00:25", "厨房日记"}, {"v6", "海浪声声", "00:10", "听海"}};

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final String host;
    private final String media;

    private final Map<String, AppUser> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String[]> sms = new HashMap<>();
    private final Map<String, Integer> approves = new HashMap<>();
    private final Map<String, Integer> views = new HashMap<>();
    private final Map<String, Integer> shareCounts = new HashMap<>();
    private final List<String> tickers = new ArrayList<>();
    /** The detail page's feed of each caller (token): the video it was opened on, and the next of the others. */
    private final Map<String, String> detailVideos = new HashMap<>();
    private final Map<String, Integer> detailCursors = new HashMap<>();
    private int nextId;
    private int relatedCursor;
    private int isAd;
    private int roundSecond;
    private KeyPair aliKeys;

    AppServer(StubServer server) {
        host = "http://127.0.0.1:" + server.http().getAddress().getPort();
        media = host + "/media/";
        reset();
        server.http().createContext(StubServer.PATH + "app/", this::handleApi);
        server.http().createContext("/media/", this::handleMedia);
    }

    /** Forgets every account, token, code, like and record; the settings go back to their defaults. */
    public synchronized void reset() {
        users.clear();
        tokens.clear();
        sms.clear();
        approves.clear();
        views.clear();
        shareCounts.clear();
        tickers.clear();
        detailVideos.clear();
        detailCursors.clear();
        nextId = 100001;
        relatedCursor = 0;
        isAd = "0".equals(System.getProperty(ADS)) ? 0 : 1;
        roundSecond = 30;
    }

    /** The SMS code last "sent" to this phone (the user reads it off the phone), or null. */
    public synchronized String smsCode(String phone) {
        String[] sent = sms.get(phone);
        return sent == null ? null : sent[0];
    }

    /** The account with this id, or null. */
    public synchronized AppUser user(String userId) {
        return users.get(userId);
    }

    /** Turns ads on or off in the app config that the start reads. */
    public synchronized void setAds(boolean on) {
        isAd = on ? 1 : 0;
    }

    /** Seconds of watching a video round needs (30 unless set). */
    public synchronized void setRoundSeconds(int seconds) {
        roundSecond = seconds;
    }

    /**
     * The ad SDK's server-side reward for a watched reward video (called by AdServer): the ingot ad
     * (code piggyBankEarnIngot) credits ingots while ads are left today and the cooldown is over.
     * The user is given by id or token. Answers the ingots credited (0 if none).
     */
    public synchronized int adReward(String userIdOrToken, String code) {
        AppUser u = users.get(userIdOrToken);
        if (u == null && userIdOrToken != null) {
            u = users.get(tokens.get(userIdOrToken));
        }
        if (u == null || !INGOT_CODE.equals(code)) {
            return 0;
        }
        u.rollDay();
        if (u.ingotAds >= INGOT_ADS_PER_DAY || ingotCooldown(u) > 0) {
            return 0;
        }
        u.ingotAds++;
        u.ingotAdAt = now();
        u.ingot += INGOT_AD_REWARD;
        return INGOT_AD_REWARD;
    }

    // ---- HTTP ----

    static final class Refused extends RuntimeException {
        final String code;

        Refused(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Answer {
        final Object data;
        final String msg;

        Answer(Object data, String msg) {
            this.data = data;
            this.msg = msg;
        }
    }

    private void handleApi(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring((StubServer.PATH + "app/").length());
        JsonObject body = new JsonObject();
        try (InputStream in = ex.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonElement parsed = text.trim().isEmpty() ? null : JsonParser.parseString(text);
            if (parsed != null && parsed.isJsonObject()) {
                body = parsed.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", "bad json".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String token = ex.getRequestHeaders().getFirst("Authorization");
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            Answer answer;
            synchronized (this) {
                answer = call(name, body, token);
            }
            if (answer == null) {
                send(ex, 404, "text/plain", ("no such call: " + name).getBytes(StandardCharsets.UTF_8));
                return;
            }
            reply.put("respCode", "00");
            reply.put("respMsg", answer.msg);
            reply.put("data", answer.data);
        } catch (Refused e) {
            reply.put("respCode", e.code);
            reply.put("respMsg", e.getMessage());
        }
        send(ex, 200, "application/json; charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void handleMedia(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/media/".length());
        byte[] bytes;
        String type;
        if (name.endsWith(".png")) {
            bytes = png(name);
            type = "image/png";
        } else if (name.endsWith(".html")) {
            bytes = ("<html><body><h3>" + name + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=UTF-8";
        } else if (name.endsWith(".mp4")) {
            bytes = ("stand-in video " + name).getBytes(StandardCharsets.UTF_8);
            type = "video/mp4";
        } else {
            bytes = ("stand-in file " + name).getBytes(StandardCharsets.UTF_8);
            type = "application/octet-stream";
        }
        send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) {
                out.write(bytes);
            }
        }
    }

    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xffffff));
        g.fillRect(0, 0, 90, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- the calls ----

    private Answer call(String name, JsonObject b, String token) {
        AppUser u;
        switch (name) {
            case "sendSmsCode": {
                String phone = str(b, "phone");
                checkPhone(phone);
                String[] sent = sms.get(phone);
                if (sent != null && now() - Long.parseLong(sent[1]) < SMS_INTERVAL) {
                    throw refuse("验证码已发送，请稍后再试");
                }
                // The code is only kept in memory, where smsCode reads it back, and no message
                // leaves this stub. A real sign-in code reaches the phone through an SMS service.
                sms.put(phone, new String[]{String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000)), String.valueOf(now())});
                return ok(null, "验证码已发送");
            }
            case "loginWithPhone": {
                String phone = str(b, "phone");
                checkPhone(phone);
                checkCode(phone, str(b, "smsCode"));
                u = find("mobile", phone);
                if (u == null) {
                    u = create();
                    u.mobile = phone;
                }
                return ok(login(u), "登录成功");
            }
            case "bindPhone": {
                u = need(token);
                String phone = str(b, "phone");
                checkPhone(phone);
                checkCode(phone, str(b, "smsCode"));
                AppUser owner = find("mobile", phone);
                if (owner != null && owner != u) {
                    throw refuse("该手机号已绑定其他账号");
                }
                u.mobile = phone;
                return ok(mine(u), "绑定成功");
            }
            case "loginWithCode": {
                String openid = wechatOpenid(str(b, "wxCode"));
                u = find("weixinOpenid", openid);
                if (u == null) {
                    u = create();
                    u.weixinOpenid = openid;
                }
                return ok(login(u), "登录成功");
            }
            case "fetchLoginByToken": {
                String oneKey = str(b, "oneKeyToken");
                if (empty(oneKey)) {
                    throw refuse("一键登录失败");
                }
                // the carrier's token names the SIM's number before its "-" (umverify stand-in)
                String phone = oneKey.split("-")[0];
                if (!phone.matches("1\\d{10}")) {
                    throw refuse("一键登录失败");
                }
                u = find("mobile", phone);
                if (u == null) {
                    u = create();
                    u.mobile = phone;
                }
                return ok(login(u), "登录成功");
            }
            case "logout":
                need(token);
                tokens.remove(token);
                return ok(null, "已退出登录");
            case "deleteAccount": {
                AppUser gone = need(token);
                users.remove(gone.id);
                tokens.values().removeIf(gone.id::equals);
                return ok(null, "注销成功");
            }
            case "fetchProtocol":
                return ok(obj("content", protocol(num(b, "type", 1))), "成功");
            case "fetchMineInfo":
                return ok(mine(need(token)), "成功");
            case "submitPersonalInfo": {
                u = need(token);
                if (!empty(str(b, "nickname"))) {
                    u.nickname = str(b, "nickname");
                    u.profileSet = true;
                }
                if (!empty(str(b, "avatar"))) {
                    u.avatar = str(b, "avatar");
                    u.profileSet = true;
                }
                if (!empty(str(b, "birthday"))) {
                    u.birthday = str(b, "birthday");
                    u.profileSet = true;
                }
                if (!empty(str(b, "gender"))) {
                    int gender = num(b, "gender", 0);
                    if (gender != 1 && gender != 2) {
                        throw refuse("性别不正确");
                    }
                    u.gender = gender;
                    u.profileSet = true;
                }
                return ok(null, "修改成功");
            }
            case "fetchAlipayAccount":
                need(token);
                return ok(alipay(), "成功");
            case "bindAlipay": {
                u = need(token);
                String code = str(b, "alipayAuthCode");
                if (empty(code)) {
                    throw refuse("支付宝授权失败");
                }
                // The Alipay user id is built from a hash of the auth code, with no call to
                // Alipay. Alipay turns an auth code into a user id only through its OAuth token
                // API, and it rejects codes it did not issue.
                u.aliOpenid = "2088" + digits("alipay:" + code, 12);
                return ok(mine(u), "绑定成功");
            }
            case "bindWechat": {
                u = need(token);
                String openid = wechatOpenid(str(b, "code"));
                AppUser owner = find("weixinOpenid", openid);
                if (owner != null && owner != u) {
                    throw refuse("该微信已绑定其他账号");
                }
                u.weixinOpenid = openid;
                return ok(mine(u), "绑定成功");
            }
            case "fetchTaskList": {
                u = userOrGuest(token);
                List<Object> list = new ArrayList<>();
                for (Task t : TASKS) {
                    list.add(t.json(this, u));
                }
                return ok(list, "成功");
            }
            case "completeTask": {
                u = need(token);
                Task t = task(num(b, "taskId", 0));
                if (t == null) {
                    throw refuse("任务不存在");
                }
                if (!"star".equals(t.code)) {
                    throw refuse("任务未完成");
                }
                u.starred = true;
                return ok(null, "任务已完成");
            }
            case "claimTaskReward":
                return claimReward(need(token), num(b, "id", 0), str(b, "code"), num(b, "isDouble", 0), num(b, "isIngot", 0));
            case "fetchBoxInfo":
                return ok(box(userOrGuest(token)), "成功");
            case "fetchTaskAccount":
                return ok(redPacket(userOrGuest(token)), "成功");
            case "fetchDaySign":
                return ok(daySign(userOrGuest(token)), "成功");
            case "signIn":
                return signIn(need(token), num(b, "isDouble", 0), num(b, "isIngot", 0));
            case "fetchTurntable":
                return ok(turntable(userOrGuest(token)), "成功");
            case "fetchTurntableResult":
                return ok(drawTurntable(need(token)), "成功");
            case "fetchBillCarousel": {
                List<Object> list = new ArrayList<>();
                for (String line : tickers) {
                    list.add(obj("content", line));
                }
                return ok(list, "成功");
            }
            case "fetchIngotInfo": {
                u = userOrGuest(token);
                return ok(obj("code", INGOT_CODE, "desc", "看视频领元宝，" + INGOT_RATE + "元宝=1元", "ingot", INGOT_AD_REWARD,
                        "ingotAdNum", INGOT_ADS_PER_DAY - u.ingotAds, "isPiggyBank", 1, "joinMsg", "看视频赚元宝",
                        "second", ingotCooldown(u)), "成功");
            }
            case "fetchRedWin": {
                u = userOrGuest(token);
                return ok(obj("amount", cents(RED_WIN_CENTS), "bean", 0, "code", RED_WIN, "id", 401, "isAd", isAd, "isDouble", 0,
                        "isHide", u.redWinClaimed ? 1 : 2, "optionId", 1), "成功");
            }
            case "fetchVersionInfo":
            case "fetchAppConfig":
                return ok(obj("downloadUrl", media + "app/intact.apk", "forceUpdate", 0, "isAd", isAd,
                        "remark", "1.优化视频播放体验\n2.修复已知问题", "version", VERSION, "isHidePiggy", 0), "成功");
            case "fetchWithdrawInfo":
                return ok(withdrawInfo(need(token)), "成功");
            case "submitWithdraw":
                return withdrawCash(need(token), num(b, "optionId", 0), num(b, "payType", 0));
            case "fetchRecords":
                return ok(page(need(token).cashRecords, num(b, "page", 1)), "成功");
            case "fetchPiggyBank":
                return ok(piggyBank(need(token)), "成功");
            case "submitIngotWithdraw":
                return withdrawIngots(need(token), num(b, "optionId", 0), num(b, "payType", 0));
            case "fetchIngotRecords":
                return ok(page(need(token).ingotRecords, num(b, "page", 1)), "成功");
            case "fetchLikeList":
                return ok(likes(need(token)), "成功");
            case "fetchVideoAdvPage": {
                u = userOf(token);
                int from = (Math.max(num(b, "page", 1), 1) - 1) * 3;
                List<Object> list = new ArrayList<>();
                for (int i = from; i < Math.min(from + 3, VIDEOS.length); i++) {
                    list.add(obj("video", video(i, u)));
                }
                return ok(list, "成功");
            }
            case "fetchAdvByIdAndType": {
                u = userOf(token);
                String videoId = str(b, "videoId");
                List<Integer> others = new ArrayList<>();
                for (int i = 0; i < VIDEOS.length; i++) {
                    if (!VIDEOS[i][0].equals(videoId)) {
                        others.add(i);
                    }
                }
                int count = num(b, "type", 1) == 1 ? 4 : 3;
                int start;
                List<Object> list = new ArrayList<>();
                if (count == 4) {
                    start = relatedCursor++;
                } else {
                    // the detail page: a new video's first page starts with it, later pages go on with the others
                    String caller = String.valueOf(token);
                    if (!String.valueOf(videoId).equals(detailVideos.put(caller, String.valueOf(videoId)))) {
                        detailCursors.put(caller, 0);
                        for (int i = 0; i < VIDEOS.length; i++) {
                            if (VIDEOS[i][0].equals(videoId)) {
                                list.add(obj("video", video(i, u)));
                            }
                        }
                    }
                    start = detailCursors.get(caller);
                    detailCursors.put(caller, start + count - list.size());
                }
                for (int k = 0; list.size() < count; k++) {
                    list.add(obj("video", video(others.get((start + k) % others.size()), u)));
                }
                return ok(list, "成功");
            }
            case "fetchShareInfo": {
                String videoId = str(b, "videoId");
                u = userOf(token);
                if (u != null) {
                    u.shares++;
                }
                shareCounts.merge(String.valueOf(videoId), 1, Integer::sum);
                return ok(obj(), "成功");
            }
            case "likeVideo":
                return like(need(token), str(b, "videoId"));
            case "likeKsContent":
                return like(need(token), "ks:" + str(b, "ksContentId"));
            case "reportVideoProgress": {
                String videoId = String.valueOf(str(b, "videoId"));
                int event = num(b, "event", 0);
                if (event == 1) {
                    views.merge(videoId, 1, Integer::sum);
                }
                u = userOf(token);
                if (u != null) {
                    watch(u, videoId, event);
                }
                return ok(null, "成功");
            }
            case "fetchVideoRound":
                return ok(round(userOrGuest(token)), "成功");
            case "withdrawVideoRound":
                return roundReward(need(token), num(b, "optionId", 0), num(b, "isDouble", 0));
            default:
                return null;
        }
    }

    // ---- accounts ----

    private AppUser userOf(String token) {
        AppUser u = token == null ? null : users.get(tokens.get(token));
        if (u != null) {
            u.rollDay();
        }
        return u;
    }

    private AppUser need(String token) {
        AppUser u = userOf(token);
        if (u == null) {
            throw new Refused("401", "请先登录");
        }
        return u;
    }

    /** Read-only screens shown before login answer a new account's state. */
    private AppUser userOrGuest(String token) {
        AppUser u = userOf(token);
        return u != null ? u : new AppUser("0");
    }

    private AppUser create() {
        AppUser u = new AppUser(String.valueOf(nextId++));
        users.put(u.id, u);
        return u;
    }

    private AppUser find(String field, String value) {
        for (AppUser u : users.values()) {
            if (value.equals("mobile".equals(field) ? u.mobile : u.weixinOpenid)) {
                return u;
            }
        }
        return null;
    }

    private Map<String, Object> login(AppUser u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return obj("token", token, "userInfo", obj("id", u.id, "weixinOpenid", u.weixinOpenid));
    }

    private static void checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw refuse("手机号格式不正确");
        }
    }

    private void checkCode(String phone, String code) {
        if (empty(code)) {
            throw refuse("请输入验证码");
        }
        String[] sent = sms.get(phone);
        if (sent == null || !sent[0].equals(code)) {
            throw refuse("验证码错误");
        }
        if (now() - Long.parseLong(sent[1]) > SMS_VALID) {
            throw refuse("验证码已过期");
        }
        sms.remove(phone);
    }

    private static String wechatOpenid(String code) {
        if (empty(code)) {
            throw refuse("微信授权失败");
        }
        // Any non-empty code is accepted, and the openid is a hash of it, so the same code always
        // yields the same openid. WeChat itself issues an openid only when its OAuth access_token
        // endpoint accepts a code it issued, and each code works only once.
        return "o" + hex("wechat:" + code).substring(0, 27);
    }

    private Map<String, Object> mine(AppUser u) {
        // an uploaded avatar is kept as its storage key and served as the storage URL
        String avatar = empty(u.avatar) || u.avatar.startsWith("http") ? u.avatar : host + StubServer.PATH + "oss/mb-upload/" + u.avatar;
        return obj("aliOpenid", u.aliOpenid, "avatar", avatar, "birthday", u.birthday, "gender", u.gender, "id", u.id,
                "integral", 0.0, "mobile", u.mobile, "nickname", u.nickname, "weixinOpenid", u.weixinOpenid,
                "todayLookTime", (int) (lookMillis(u) / 1000),
                "userTotal", obj("balance", u.balance(), "bean", u.bean, "id", Integer.valueOf(u.id), "ingot", u.ingot,
                        "ingotAmount", cents(u.ingot * 100 / INGOT_RATE),
                        "integralAmount", 0.0, "signTimes", u.streak, "userId", u.id));
    }

    private Map<String, Object> alipay() {
        Map<String, Object> p = new TreeMap<>();
        p.put("apiname", "com.alipay.account.auth");
        p.put("app_id", "2021" + digits("app", 12));
        p.put("app_name", "mc");
        p.put("auth_type", "AUTHACCOUNT");
        p.put("biz_type", "openservice");
        p.put("method", "alipay.open.auth.sdk.code.get");
        p.put("pid", "2088" + digits("pid", 12));
        p.put("product_id", "APP_FAST_LOGIN");
        p.put("scope", "kuaijie");
        p.put("sign_type", "RSA2");
        p.put("target_id", String.valueOf(now()) + random.nextInt(1000));
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, Object> e : p.entrySet()) {
            content.append(content.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            // The signing key pair is made here once for the life of the server, and its public
            // key is not registered with Alipay. The Alipay app could therefore not verify this
            // sign, as it does for a merchant key registered with Alipay.
            if (aliKeys == null) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                aliKeys = generator.generateKeyPair();
            }
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(aliKeys.getPrivate());
            signature.update(content.toString().getBytes(StandardCharsets.UTF_8));
            p.put("sign", "sign=" + URLEncoder.encode(Base64.getEncoder().encodeToString(signature.sign()), "UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return p;
    }

    private static String protocol(int type) {
        String[] titles = {"用户服务协议", "隐私政策", "版本说明", "账号注销协议", "注销须知"};
        String title = titles[Math.max(1, Math.min(type, titles.length)) - 1];
        return "<html><body><h3>" + title + "</h3><p>本" + title + "说明您使用本应用时双方的权利与义务。"
                + (type == 4 ? "注销后账号中的金豆、元宝和现金余额将被清空且无法恢复。" : "") + "</p></body></html>";
    }

    // ---- tasks and rewards ----

    static final class Task {
        final int id, bean, isDouble, isAd;
        final String code, title, subTitle;
        final boolean daily;

        Task(int id, String code, String title, String subTitle, int bean, int isDouble, boolean daily) {
            this.id = id;
            this.code = code;
            this.title = title;
            this.subTitle = subTitle;
            this.bean = bean;
            this.isDouble = isDouble;
            this.isAd = isDouble;
            this.daily = daily;
        }

        boolean done(AppServer s, AppUser u) {
            switch (code) {
                case "profile":
                    return u.profileSet;
                case "star":
                    return u.starred;
                case "looklong":
                    return s.lookMillis(u) >= LOOK_LONG_SECONDS * 1000L;
                case "lookvideo":
                    return u.videosWatched >= LOOK_VIDEOS;
                case "like":
                    return u.likes >= 1;
                default:
                    return u.shares >= 1;
            }
        }

        int status(AppServer s, AppUser u) {
            if ((daily ? u.claimedToday : u.claimedOnce).contains(code)) {
                return 2;
            }
            return done(s, u) ? 3 : 1;
        }

        Map<String, Object> json(AppServer s, AppUser u) {
            List<String> options = new ArrayList<>();
            if ("star".equals(code)) {
                options.add("com.huawei.appmarket");
                options.add("com.xiaomi.market");
                options.add("com.oppo.market");
                options.add("com.bbk.appstore");
                options.add("com.tencent.android.qqdownloader");
            }
            return obj("adMutileNum", AD_MUL, "bean", bean, "code", code, "ext", "star".equals(code) ? s.media + "star.html" : "",
                    "id", id, "ingot", 0, "isAd", isAd, "isDouble", isDouble, "isIngot", 0, "optionId", id, "options", options,
                    "status", status(s, u), "subTitle", subTitle, "title", title);
        }
    }

    static final Task[] TASKS = {
            new Task(1, "profile", "完善个人资料", "设置头像、昵称、性别或生日", 100, 0, false),
            new Task(2, "star", "应用商店好评", "去应用商店给我们打个分", 200, 0, false),
            new Task(3, "looklong", "观看视频5分钟", "今日累计观看视频满5分钟", 50, 1, true),
            new Task(4, "lookvideo", "观看3个视频", "今日看完3个视频", 30, 1, true),
            new Task(5, "like", "点赞1个视频", "给喜欢的视频点个赞", 20, 0, true),
            new Task(6, "share", "分享1个视频", "把喜欢的视频分享给好友", 20, 0, true)};

    private static Task task(int id) {
        for (Task t : TASKS) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    /** Credits beans (times the multiplier when doubled after an ad) and ingots when both sides allow them. */
    private static Answer reward(AppUser u, int bean, boolean canDouble, int isDouble, int ingot, int isIngot) {
        int beans = bean * (canDouble && isDouble == 1 ? AD_MUL : 1);
        int ingots = isIngot == 1 ? ingot : 0;
        u.bean += beans;
        u.ingot += ingots;
        return ok(obj("amount", "", "bean", beans, "ingot", ingots), "领取成功");
    }

    private Answer claimReward(AppUser u, int id, String code, int isDouble, int isIngot) {
        switch (code == null ? "" : code) {
            case BOX: {
                int status = boxStatus(u);
                if (status == 2) {
                    throw refuse("今日宝箱已领完");
                }
                if (status == 1) {
                    throw refuse("宝箱冷却中");
                }
                u.boxClaims++;
                u.boxReadyAt = now() + BOX_COOLDOWN * 1000L;
                return reward(u, BOX_BEAN, true, isDouble, BOX_INGOT, isIngot);
            }
            case RED_PACKET:
                if (u.bean < RED_PACKET_TARGET) {
                    throw refuse("金豆不足,快去赚更多金豆");
                }
                u.bean -= RED_PACKET_TARGET;
                u.cashCents += RED_PACKET_CENTS;
                return ok(obj("amount", cents(RED_PACKET_CENTS), "bean", 0, "ingot", 0), "领取成功");
            case RED_WIN:
                if (u.redWinClaimed) {
                    throw refuse("红包已领取");
                }
                u.redWinClaimed = true;
                u.cashCents += RED_WIN_CENTS;
                return ok(obj("amount", cents(RED_WIN_CENTS), "bean", 0, "ingot", 0), "领取成功");
            case TURNTABLE: {
                if (u.spins >= SPINS_PER_DAY) {
                    throw refuse("今日抽奖次数已用完");
                }
                // only the prize that the spin drew is paid, once
                if (u.prize == null || id != 501 + u.prize[0]) {
                    throw refuse("奖项不存在");
                }
                u.spins++;
                int bean = u.prize[1];
                u.prize = null;
                return reward(u, bean, true, isDouble, 0, 0);
            }
            default: {
                Task t = task(id);
                if (t == null || !t.code.equals(code)) {
                    throw refuse("任务不存在");
                }
                int status = t.status(this, u);
                if (status == 2) {
                    throw refuse("奖励已领取");
                }
                if (status != 3) {
                    throw refuse("任务未完成");
                }
                (t.daily ? u.claimedToday : u.claimedOnce).add(t.code);
                return reward(u, t.bean, t.isDouble == 1, isDouble, 0, 0);
            }
        }
    }

    /** 1 counting down, 2 done for today, 3 claimable. */
    private int boxStatus(AppUser u) {
        if (u.boxClaims >= BOX_PER_DAY) {
            return 2;
        }
        return now() < u.boxReadyAt ? 1 : 3;
    }

    private Map<String, Object> box(AppUser u) {
        int status = boxStatus(u);
        return obj("adMutileNum", AD_MUL, "bean", BOX_BEAN, "code", BOX, "id", 101, "ingot", BOX_INGOT, "isAd", 1,
                "isDouble", 1, "isHide", 0, "isIngot", 1, "optionId", "1", "status", status, "title", "开宝箱",
                "second", status == 1 ? (int) ((u.boxReadyAt - now() + 999) / 1000) : 0);
    }

    private static Map<String, Object> redPacket(AppUser u) {
        return obj("adMutileNum", 1, "amount", cents(RED_PACKET_CENTS), "currentNum", u.bean, "id", 201, "isAd", 1,
                "isDouble", 0, "optionId", "1", "status", u.bean >= RED_PACKET_TARGET ? 3 : 1,
                "subTitle", "1.每消耗" + RED_PACKET_TARGET + "金豆可开一次现金红包\n2.红包金额直接计入现金余额\n"
                        + "3.金豆可通过签到、宝箱、任务和看视频获得",
                "targetNum", RED_PACKET_TARGET, "code", RED_PACKET);
    }

    /** Index of today's item in the 7-day streak: days signed in a row before today, wrapping after 7. */
    private static int signIndex(AppUser u) {
        LocalDate today = LocalDate.now();
        if (today.equals(u.lastSign)) {
            return (u.streak - 1) % SIGN_BEANS.length;
        }
        return today.minusDays(1).equals(u.lastSign) ? u.streak % SIGN_BEANS.length : 0;
    }

    private static Map<String, Object> daySign(AppUser u) {
        boolean signed = LocalDate.now().equals(u.lastSign);
        int index = signIndex(u);
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < SIGN_BEANS.length; i++) {
            boolean last = i == SIGN_BEANS.length - 1;
            items.add(obj("adMutileNum", AD_MUL, "code", SIGN, "currentDay", "第" + (i + 1) + "天", "isDouble", 1,
                    "isIngot", last ? 1 : 0, "isSign", i < index || (signed && i == index) ? 1 : 0,
                    "receiveBean", SIGN_BEANS[i], "receiveIngot", last ? SIGN_INGOT : 0, "currentBean", SIGN_BEANS[i]));
        }
        return obj("isSign", signed ? 1 : 0, "ruleText", "连续签到7天为一轮，断签后从第1天重新开始；看视频可翻" + AD_MUL + "倍领取",
                "signNum", index, "siginItems", items);
    }

    private static Answer signIn(AppUser u, int isDouble, int isIngot) {
        LocalDate today = LocalDate.now();
        if (today.equals(u.lastSign)) {
            throw refuse("今日已签到");
        }
        int index = signIndex(u);
        u.streak = today.minusDays(1).equals(u.lastSign) ? u.streak + 1 : 1;
        u.lastSign = today;
        Answer answer = reward(u, SIGN_BEANS[index], true, isDouble, index == SIGN_BEANS.length - 1 ? SIGN_INGOT : 0, isIngot);
        return ok(answer.data, "签到成功");
    }

    private Map<String, Object> turntable(AppUser u) {
        List<Object> options = new ArrayList<>();
        for (int i = 0; i < WHEEL.length; i++) {
            options.add(obj("detailId", i + 1, "icon", media + "img/bean.png", "id", 501 + i, "isDouble", 0,
                    "maxAward", WHEEL[i][1], "minAward", WHEEL[i][0], "name", WHEEL[i][0] + "~" + WHEEL[i][1] + "金豆",
                    "optionId", i + 1, "sortBy", i + 1, "type", 1, "weight", WHEEL[i][2]));
        }
        int left = SPINS_PER_DAY - u.spins;
        return obj("couponNum", left, "lotteryNumber", left, "options", options,
                "remark", "每日可抽奖" + SPINS_PER_DAY + "次，金豆奖励直接到账", "todayCouponNum", u.spins,
                "turnableMaxNum", SPINS_PER_DAY, "turntableBg", media + "img/turntable.png");
    }

    /** A spin: the prize drawn by the options' weights, kept until it is claimed (a new spin before that answers it again). */
    private Map<String, Object> drawTurntable(AppUser u) {
        if (u.spins >= SPINS_PER_DAY) {
            throw refuse("今日抽奖次数已用完");
        }
        if (u.prize == null) {
            int total = 0;
            for (int[] w : WHEEL) {
                total += w[2];
            }
            int value = random.nextInt(total);
            int i = 0;
            while ((value -= WHEEL[i][2]) >= 0) {
                i++;
            }
            u.prize = new int[] {i, WHEEL[i][0] + random.nextInt(WHEEL[i][1] - WHEEL[i][0] + 1)};
        }
        int i = u.prize[0];
        return obj("adMutileNum", AD_MUL, "bean", u.prize[1], "giftIcon", media + "img/bean.png", "id", 501 + i,
                "isAd", isAd, "isDouble", isAd, "optionId", i + 1, "subTitle", isAd == 1 ? "看视频可翻" + AD_MUL + "倍" : "",
                "title", "恭喜获得" + u.prize[1] + "金豆", "type", 1);
    }

    private int ingotCooldown(AppUser u) {
        long left = u.ingotAdAt + INGOT_COOLDOWN * 1000L - now();
        return u.ingotAdAt == 0 || left <= 0 ? 0 : (int) ((left + 999) / 1000);
    }

    // ---- withdrawals ----

    private static Map<String, Object> withdrawInfo(AppUser u) {
        List<Object> list = new ArrayList<>();
        for (int[] tier : CASH_TIERS) {
            int used = u.cashTierUses.getOrDefault(tier[0], 0);
            list.add(obj("id", tier[0], "txNumber", tier[2] == 0 ? 0 : Math.max(0, tier[2] - used), "optionId", tier[0],
                    "signDay", 0, "desc", "", "amount", tier[1] / 100.0, "isOpen", 1, "txConfNumber", tier[2],
                    "currentSignDay", u.streak));
        }
        return obj("withdrawConfList", list, "withdrawDesc",
                "1.提现金额将在1-3个工作日内到账\\n2.每个档位的提现次数有限\\n3.提现前请先绑定微信或支付宝");
    }

    private Answer withdrawCash(AppUser u, int optionId, int payType) {
        int[] tier = null;
        for (int[] t : CASH_TIERS) {
            if (t[0] == optionId) {
                tier = t;
            }
        }
        if (tier == null) {
            throw refuse("提现档位不存在");
        }
        int used = u.cashTierUses.getOrDefault(tier[0], 0);
        if (tier[2] != 0 && used >= tier[2]) {
            throw refuse("该档位提现次数已用完");
        }
        if (u.cashCents < tier[1]) {
            throw refuse("余额不足");
        }
        checkPayee(u, payType);
        u.cashCents -= tier[1];
        u.cashTierUses.put(tier[0], used + 1);
        record(u, u.cashRecords, payType == 1 ? "微信提现" : "支付宝提现", tier[1]);
        return ok(null, "提现申请已提交");
    }

    private static int piggyLeft(AppUser u, int optionId) {
        return Math.max(0, 1 - u.piggyTierUses.getOrDefault(optionId, 0));
    }

    private Map<String, Object> piggyBank(AppUser u) {
        List<Object> list = new ArrayList<>();
        int next = 0;
        for (int[] tier : PIGGY_TIERS) {
            int left = piggyLeft(u, tier[0]);
            if (next == 0 && left > 0) {
                next = tier[1] * INGOT_RATE / 100;
            }
            list.add(obj("amount", tier[1] / 100.0, "optionId", tier[0], "status", left > 0 ? 1 : 2,
                    "targetIngot", tier[1] * INGOT_RATE / 100, "txNumber", left));
        }
        return obj("code", INGOT_CODE, "desc", "1.每个档位每日可提现1次，需按顺序提现\\n2." + INGOT_RATE + "元宝=1元\\n3.看视频可赚元宝",
                "ingot", INGOT_AD_REWARD, "piggyBankList", list,
                "piggyBankExt", obj("adNum", INGOT_ADS_PER_DAY - u.ingotAds, "code", INGOT_CODE, "cooldown", ingotCooldown(u),
                        "currentIngot", u.ingot, "isToday", 1, "num", u.ingotAds, "rate", (double) INGOT_RATE, "targetIngot", next));
    }

    private Answer withdrawIngots(AppUser u, int optionId, int payType) {
        for (int i = 0; i < PIGGY_TIERS.length; i++) {
            int[] tier = PIGGY_TIERS[i];
            if (tier[0] != optionId) {
                continue;
            }
            if (piggyLeft(u, tier[0]) == 0) {
                throw refuse("该档位今日已提现");
            }
            if (i > 0 && piggyLeft(u, PIGGY_TIERS[i - 1][0]) != 0) {
                throw refuse("请先提现上一档次额度");
            }
            int ingots = tier[1] * INGOT_RATE / 100;
            if (u.ingot < ingots) {
                throw refuse("元宝不足");
            }
            checkPayee(u, payType);
            u.ingot -= ingots;
            u.piggyTierUses.put(tier[0], 1);
            record(u, u.ingotRecords, "元宝提现", tier[1]);
            return ok(null, "提现申请已提交");
        }
        throw refuse("提现档位不存在");
    }

    private static void checkPayee(AppUser u, int payType) {
        if (payType == 1 && empty(u.weixinOpenid)) {
            throw refuse("请先绑定微信");
        }
        if (payType == 2 && empty(u.aliOpenid)) {
            throw refuse("请先绑定支付宝");
        }
        if (payType != 1 && payType != 2) {
            throw refuse("不支持的提现方式");
        }
    }

    /** A new record is under review (status 2); the ticker shows it masked. */
    private void record(AppUser u, List<Map<String, Object>> records, String title, int cents) {
        records.add(0, obj("title", title, "createTime",
                LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), "amount", cents / 100.0, "status", 2));
        String who = empty(u.mobile) ? u.nickname : u.mobile.substring(0, 3) + "****" + u.mobile.substring(7);
        tickers.add(0, who + " 成功提现" + cents(cents) + "元");
        if (tickers.size() > 20) {
            tickers.remove(tickers.size() - 1);
        }
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> records, int page) {
        int from = (Math.max(page, 1) - 1) * 10;
        return new ArrayList<>(records.subList(Math.min(from, records.size()), Math.min(from + 10, records.size())));
    }

    // ---- videos ----

    private Map<String, Object> video(int i, AppUser u) {
        String[] v = VIDEOS[i];
        boolean outer = i >= 3;
        return obj("categoryId", "1", "createTime", "2024-05-0" + (i + 1) + " 10:00:00", "duration", v[2],
                "filePath", "video/" + v[0] + ".mp4", "id", v[0], "name", v[1], "openOuter", outer, "oss", media,
                "status", 1, "tags", "", "thumbnail", "img/" + v[0] + ".png", "type", 1,
                "updateTime", "2024-05-0" + (i + 1) + " 10:00:00", "url", outer ? media + "video/" + v[0] + ".mp4" : "",
                "user", obj("id", "a" + (i + 1), "name", v[3], "avatar", "img/avatar_" + v[0] + ".png", "sex", 0),
                "userId", "a" + (i + 1),
                "videoInfo", obj("isApprove", u != null && u.liked.contains(v[0]), "isCollect", false,
                        "approve", approves.getOrDefault(v[0], 0), "collect", 0, "comment", 0, "dislike", 0,
                        "play", views.getOrDefault(v[0], 0), "reflect", 0, "share", shareCounts.getOrDefault(v[0], 0),
                        "view", views.getOrDefault(v[0], 0), "weight", 0.0),
                "width", 720, "height", 1280);
    }

    private Answer like(AppUser u, String videoId) {
        if (empty(videoId)) {
            throw refuse("视频不存在");
        }
        if (u.liked.remove(videoId)) {
            approves.merge(videoId, -1, Integer::sum);
            return ok(null, "已取消点赞");
        }
        u.liked.add(videoId);
        u.likes++;
        approves.merge(videoId, 1, Integer::sum);
        return ok(null, "点赞成功");
    }

    /** The user's liked own videos: title, author, duration in seconds ("mm:ss"). */
    private static List<Object> likes(AppUser u) {
        List<Object> list = new ArrayList<>();
        for (String[] v : VIDEOS) {
            if (u.liked.contains(v[0])) {
                String[] t = v[2].split(":");
                list.add(obj("title", v[1], "authorName", v[3], "duration", Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1])));
            }
        }
        return list;
    }

    /** Begin opens a watch session, End closes it and adds its time to today's watch time. */
    private void watch(AppUser u, String videoId, int event) {
        long now = now();
        if (event == 1) {
            u.sessions.put(videoId, now);
        } else if (event == 2) {
            Long start = u.sessions.remove(videoId);
            if (start != null) {
                u.lookMillis += now - start;
                u.videosWatched++;
            }
        }
    }

    private long lookMillis(AppUser u) {
        long ms = u.lookMillis;
        for (long start : u.sessions.values()) {
            ms += now() - start;
        }
        return ms;
    }

    /** Time the current round has run: from the account's first round info, then from each claim. */
    private long roundMillis(AppUser u) {
        return u.roundStartedAt == 0 ? 0 : now() - u.roundStartedAt;
    }

    private Map<String, Object> round(AppUser u) {
        if (u.roundStartedAt == 0) {
            u.roundStartedAt = now();
        }
        return obj("id", 301, "isAd", 1, "isDouble", 1, "status", roundMillis(u) >= roundSecond * 1000L ? 3 : 1,
                "bean", ROUND_BEAN, "adMutileNum", AD_MUL, "code", ROUND, "title", "看视频领金豆", "second", roundSecond,
                "isHide", u.rounds >= ROUNDS_PER_DAY ? 1 : 0, "optionId", u.rounds + 1);
    }

    private Answer roundReward(AppUser u, int optionId, int isDouble) {
        if (u.rounds >= ROUNDS_PER_DAY) {
            throw refuse("今日看视频奖励已领完");
        }
        if (optionId != u.rounds + 1) {
            throw refuse("本轮奖励已领取");
        }
        if (roundMillis(u) < roundSecond * 1000L) {
            throw refuse("观看时长不足");
        }
        int beans = ROUND_BEAN * (isDouble == 1 ? AD_MUL : 1);
        u.bean += beans;
        u.rounds++;
        u.roundStartedAt = now();
        return ok(obj("id", 301, "bean", beans, "number", u.rounds, "isViewAd", isDouble, "status", 2, "taskId", 301,
                "optionId", optionId), "领取成功");
    }

    // ---- helpers ----

    private static long now() {
        return System.currentTimeMillis();
    }

    private static Answer ok(Object data, String msg) {
        return new Answer(data, msg);
    }

    private static Refused refuse(String msg) {
        return new Refused("01", msg);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String cents(int cents) {
        return String.format(Locale.ROOT, "%.2f", cents / 100.0);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject b, String key, int fallback) {
        try {
            String s = str(b, key);
            return s == null ? fallback : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String hex(String seed) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** n decimal digits derived from the seed (n at most 32). */
    private static String digits(String seed, int n) {
        String h = hex(seed);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16) % 10);
        }
        return sb.toString();
    }
}

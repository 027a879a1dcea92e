package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The stand-in backend's rules that the jobs rest on, driven over plain HTTP as the app calls it. */
public class AppServerTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.get();
        server.reset();
    }

    private JsonObject post(String method, String body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "app/" + method).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private String login(String phone) throws Exception {
        post("sendSmsCode", "{\"phone\":\"" + phone + "\"}", null);
        String code = server.app().smsCode(phone);
        JsonObject r = post("loginWithPhone", "{\"phone\":\"" + phone + "\",\"smsCode\":\"" + code + "\"}", null);
        return r.getAsJsonObject("data").get("token").getAsString();
    }

    private AppUser user(String token) throws Exception {
        return server.app().user(post("fetchMineInfo", "{}", token).getAsJsonObject("data").get("id").getAsString());
    }

    @Test
    public void smsCodeIsChecked() throws Exception {
        assertEquals("00", post("sendSmsCode", "{\"phone\":\"13800000001\"}", null).get("respCode").getAsString());
        String code = server.app().smsCode("13800000001");
        String wrong = code.equals("000000") ? "111111" : "000000";
        JsonObject r = post("loginWithPhone", "{\"phone\":\"13800000001\",\"smsCode\":\"" + wrong + "\"}", null);
        assertEquals("验证码错误", r.get("respMsg").getAsString());
        r = post("loginWithPhone", "{\"phone\":\"13800000001\",\"smsCode\":\"\"}", null);
        assertEquals("请输入验证码", r.get("respMsg").getAsString());
        r = post("loginWithPhone", "{\"phone\":\"13800000001\",\"smsCode\":\"" + code + "\"}", null);
        assertEquals("00", r.get("respCode").getAsString());
        assertNotNull(user(r.getAsJsonObject("data").get("token").getAsString()));
        // the code is used up by the login
        r = post("loginWithPhone", "{\"phone\":\"13800000001\",\"smsCode\":\"" + code + "\"}", null);
        assertEquals("验证码错误", r.get("respMsg").getAsString());
    }

    @Test
    public void signInOnlyOnceADay() throws Exception {
        String token = login("13800000002");
        JsonObject r = post("fetchTaskReward", "{\"isDouble\":0,\"isIngot\":0}", token);
        assertEquals(10, r.getAsJsonObject("data").get("bean").getAsInt());
        r = post("fetchTaskReward", "{\"isDouble\":0,\"isIngot\":0}", token);
        assertEquals("今日已签到", r.get("respMsg").getAsString());
        assertEquals(10, user(token).bean);
        assertEquals(1, post("fetchDaySign", "{}", token).getAsJsonObject("data").get("isSign").getAsInt());
    }

    @Test
    public void rewardOnlyWhenClaimable() throws Exception {
        String token = login("13800000003");
        String claim = "{\"id\":5,\"code\":\"like\",\"optionId\":\"5\",\"isDouble\":0,\"isIngot\":0}";
        assertEquals("任务未完成", post("claimTaskReward", claim, token).get("respMsg").getAsString());
        post("publishVideo", "{\"videoId\":\"v1\",\"type\":\"video\",\"duration\":\"0\",\"imgs\":[]}", token);
        assertEquals(20, post("claimTaskReward", claim, token).getAsJsonObject("data").get("bean").getAsInt());
        assertEquals("奖励已领取", post("claimTaskReward", claim, token).get("respMsg").getAsString());
        // the box doubles after the ad, then cools down
        String box = "{\"id\":101,\"code\":\"box\",\"optionId\":\"1\",\"isDouble\":1,\"isIngot\":1}";
        JsonObject r = post("claimTaskReward", box, token).getAsJsonObject("data");
        assertEquals(60, r.get("bean").getAsInt());
        assertEquals("宝箱冷却中", post("claimTaskReward", box, token).get("respMsg").getAsString());
        assertEquals(1, post("fetchBoxInfo", "{}", token).getAsJsonObject("data").get("status").getAsInt());
        assertEquals(80, user(token).bean);
    }

    @Test
    public void withdrawalRefusedAboveBalance() throws Exception {
        String token = login("13800000004");
        post("fetchMineByCode", "{\"code\":\"wx-auth-1\"}", token);
        String tier1 = "{\"optionId\":\"1\",\"payType\":1}";
        assertEquals("余额不足", post("submitWithdraw", tier1, token).get("respMsg").getAsString());
        post("claimTaskReward", "{\"id\":401,\"code\":\"redwin\",\"optionId\":\"1\",\"isDouble\":0,\"isIngot\":0}", token);
        assertEquals("00", post("submitWithdraw", tier1, token).get("respCode").getAsString());
        assertEquals(0.58, user(token).balance(), 0.001);
        assertEquals("余额不足", post("submitWithdraw", "{\"optionId\":\"2\",\"payType\":1}", token).get("respMsg").getAsString());
        assertEquals(1, post("fetchRecords", "{\"page\":1}", token).getAsJsonArray("data").size());
    }
}

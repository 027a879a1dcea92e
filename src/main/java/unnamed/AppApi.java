/*
 * Each public method packs its arguments into a body, derives the request headers from that same
 * body, and hands the Retrofit Observable to call(). call() runs the request on an io thread and
 * delivers the result on the main thread. It maps the server's envelope to one of two callback
 * methods: onSuccess with data and message when the code is "00", failed with the server's code
 * and message otherwise, and failed with NETWORK_ERROR when the request itself errors.
 * reportVideoProgress alone skips call() and discards its outcome. The class keeps no state, and
 * every call builds fresh maps.
 */
package unnamed;

import android.text.TextUtils;

import com.mb.adsdk.model.NetModel;
import com.xy.intact.networds.ApiClient;
import com.xy.intact.networds.requests.PersonalRequest;
import com.xy.intact.networds.responses.AlipayResponse;
import com.xy.intact.networds.responses.BillCarouselResponse;
import com.xy.intact.networds.responses.BoxResponse;
import com.xy.intact.networds.responses.DaySignResponse;
import com.xy.intact.networds.responses.IngotResponse;
import com.xy.intact.networds.responses.LikeResponse;
import com.xy.intact.networds.responses.LoginResponse;
import com.xy.intact.networds.responses.MineResponse;
import com.xy.intact.networds.responses.PiggyBankResponse;
import com.xy.intact.networds.responses.ProtocolResponse;
import com.xy.intact.networds.responses.RecordResponse;
import com.xy.intact.networds.responses.RedWinResponse;
import com.xy.intact.networds.responses.ShareResponse;
import com.xy.intact.networds.responses.TaskAcountResponse;
import com.xy.intact.networds.responses.TaskResponse;
import com.xy.intact.networds.responses.TaskRewardResponse;
import com.xy.intact.networds.responses.TurntableResponse;
import com.xy.intact.networds.responses.TurntableResultResponse;
import com.xy.intact.networds.responses.VersionResponse;
import com.xy.intact.networds.responses.VideoAdvReponse;
import com.xy.intact.networds.responses.VideoRoundResponse;
import com.xy.intact.networds.responses.VideoRoundWithdrawResponse;
import com.xy.intact.networds.responses.WithDrawResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * The app's backend calls. Each posts its arguments as a JSON object to ApiService, signed and with
 * the login token by RequestBodyBuilder, runs on an io thread and answers on the main thread.
 */
public class AppApi {
    // Code given to failed() when no answer came (network or parse error).
    private static final String NETWORK_ERROR = "-1";

    /**
     * The body is filled before headers(body) is called because the headers are derived from it; a
     * key put after that call would go out in the body without being reflected in the headers. The
     * same order holds in every method below.
     */
    public static void sendSmsCode(String phone, ResponseCallback<String> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        call(ApiClient.getApiService().sendSmsCode(headers(body), body), callback);
    }

    /**
     * phone and smsCode are put exactly as given, with no trimming or format check here, so any
     * validation is the caller's.
     */
    public static void loginWithPhone(String phone, String smsCode, ResponseCallback<LoginResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        body.put("smsCode", smsCode);
        call(ApiClient.getApiService().loginWithPhone(headers(body), body), callback);
    }

    public static void bindPhone(String phone, String smsCode, ResponseCallback<MineResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        body.put("smsCode", smsCode);
        call(ApiClient.getApiService().bindPhone(headers(body), body), callback);
    }

    /**
     * The code is sent under the key wxCode, while bindWechat sends its argument under the key
     * code, so the two bodies differ even though both take a code string.
     */
    public static void loginWithCode(String wxCode, ResponseCallback<LoginResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("wxCode", wxCode);
        call(ApiClient.getApiService().loginWithCode(headers(body), body), callback);
    }

    public static void fetchLoginByToken(String oneKeyToken, ResponseCallback<LoginResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("oneKeyToken", oneKeyToken);
        call(ApiClient.getApiService().fetchLoginByToken(headers(body), body), callback);
    }

    /**
     * An empty map is still sent: the body becomes an empty JSON object and the headers are still
     * built from it, so argument-less calls get their headers like the rest.
     */
    public static void logout(ResponseCallback<String> callback) {
        Map<String, Object> body = new HashMap<>();
        call(ApiClient.getApiService().logout(headers(body), body), callback);
    }

    public static void deleteAccount(ResponseCallback<String> callback) {
        Map<String, Object> body = new HashMap<>();
        call(ApiClient.getApiService().deleteAccount(headers(body), body), callback);
    }

    public static void fetchProtocol(int type, ResponseCallback<ProtocolResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("type", type);
        call(ApiClient.getApiService().fetchProtocol(headers(body), body), callback);
    }

    public static void fetchMineInfo(ResponseCallback<MineResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        call(ApiClient.getApiService().fetchMineInfo(headers(body), body), callback);
    }

    /**
     * The request object is used both for headers() and as the body. The headers are fixed now,
     * but the converter writes the body later on the io thread, so the object must not be changed
     * after this call.
     */
    public static void submitPersonalInfo(PersonalRequest request, ResponseCallback<String> callback) {
        call(ApiClient.getApiService().submitPersonalInfo(headers(request), request), callback);
    }

    public static void fetchAlipayAccount(ResponseCallback<AlipayResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        call(ApiClient.getApiService().fetchAlipayAccount(headers(body), body), callback);
    }

    public static void bindAlipay(String alipayAuthCode, ResponseCallback<MineResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("alipayAuthCode", alipayAuthCode);
        call(ApiClient.getApiService().bindAlipay(headers(body), body), callback);
    }

    public static void bindWechat(String code, ResponseCallback<MineResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("code", code);
        call(ApiClient.getApiService().bindWechat(headers(body), body), callback);
    }

    public static void fetchTaskList(ResponseCallback<List<TaskResponse>> callback) {
        Map<String, Object> body = new HashMap<>();
        call(ApiClient.getApiService().fetchTaskList(headers(body), body), callback);
    }

    /**
     * taskId is a boxed Integer put as is; a null id goes into the map as a null value, and what
     * the body then holds depends on the converter.
     */
    public static void completeTask(Integer taskId, ResponseCallback<String> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("taskId", taskId);
        call(ApiClient.getApiService().completeTask(headers(body), body), callback);
    }

    /**
     * isDouble and isIngot travel as JSON numbers rather than booleans, so whatever int the caller
     * gives is sent unchanged.
     */
    public static void claimTaskReward(Integer id, String code, String optionId, int isDouble, int isIngot, ResponseCallback<TaskRewardResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        body.put("code", code);
        body.put("optionId", optionId);
        body.put("isDouble", isDouble);
        body.put("isIngot", isIngot);
        call(ApiClient.getApiService().claimTaskReward(headers(body), body), callback);
    }

    public static void fetchBoxInfo(ResponseCallback<BoxResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        call(ApiClient.getApiService().fetchBoxInfo(headers(body), body), callback);
    }

    public static void fetchTaskAccount(ResponseCallback<TaskAcountResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        call(ApiClient.getApiService().fetchTaskAccount(headers(body), body), callback);
    }

    public static void fetchDaySign(ResponseCallback<DaySignResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        call(ApiClient.getApiService().fetchDaySign(headers(body), body), callback);
    }

    /**
     * signIn sends the same two numeric flags as claimTaskReward and parses into the same reward
     * type.
     */
    public static void signIn(int isDouble, int isIngot, ResponseCallback<TaskRewardResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("isDouble", isDouble);
        body.put("isIngot", isIngot);
        call(ApiClient.getApiService().signIn(headers(body), body), callback);
    }

    public static void fetchTurntable(ResponseCallback<TurntableResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        call(ApiClient.getApiService().fetchTurntable(headers(body), body), callback);
    }

    /** A spin of the turntable: the server draws the prize. */
    public static void fetchTurntableResult(ResponseCallback<TurntableResultResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        call(ApiClient.getApiService().fetchTurntableResult(headers(body), body), callback);
    }

    public static void fetchBillCarousel(ResponseCallback<List<BillCarouselResponse>> callback) {
        Map<String, Object> body = new HashMap<>();
        call(ApiClient.getApiService().fetchBillCarousel(headers(body), body), callback);
    }

    public static void fetchIngotInfo(ResponseCallback<IngotResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        call(ApiClient.getApiService().fetchIngotInfo(headers(body), body), callback);
    }

    public static void fetchRedWin(ResponseCallback<RedWinResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        call(ApiClient.getApiService().fetchRedWin(headers(body), body), callback);
    }

    public static void fetchVersionInfo(ResponseCallback<VersionResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        call(ApiClient.getApiService().fetchVersionInfo(headers(body), body), callback);
    }

    public static void fetchAppConfig(ResponseCallback<VersionResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        call(ApiClient.getApiService().fetchAppConfig(headers(body), body), callback);
    }

    public static void fetchWithdrawInfo(ResponseCallback<WithDrawResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        call(ApiClient.getApiService().fetchWithdrawInfo(headers(body), body), callback);
    }

    /**
     * optionId travels as a string and payType as a number; submitIngotWithdraw below builds the
     * identical body for its own endpoint.
     */
    public static void submitWithdraw(String optionId, int payType, ResponseCallback<String> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("optionId", optionId);
        body.put("payType", payType);
        call(ApiClient.getApiService().submitWithdraw(headers(body), body), callback);
    }

    /**
     * page is sent as given; this class keeps no paging state, so the caller tracks which page
     * comes next.
     */
    public static void fetchRecords(int page, ResponseCallback<List<RecordResponse>> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("page", page);
        call(ApiClient.getApiService().fetchRecords(headers(body), body), callback);
    }

    public static void fetchPiggyBank(ResponseCallback<PiggyBankResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        call(ApiClient.getApiService().fetchPiggyBank(headers(body), body), callback);
    }

    public static void submitIngotWithdraw(String optionId, int payType, ResponseCallback<String> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("optionId", optionId);
        body.put("payType", payType);
        call(ApiClient.getApiService().submitIngotWithdraw(headers(body), body), callback);
    }

    public static void fetchIngotRecords(int page, ResponseCallback<List<RecordResponse>> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("page", page);
        call(ApiClient.getApiService().fetchIngotRecords(headers(body), body), callback);
    }

    public static void fetchLikeList(ResponseCallback<List<LikeResponse>> callback) {
        Map<String, Object> body = new HashMap<>();
        call(ApiClient.getApiService().fetchLikeList(headers(body), body), callback);
    }

    /**
     * page and type are both numbers here, whereas likeVideo sends its type as a string.
     */
    public static void fetchVideoAdvPage(int page, int type, ResponseCallback<List<VideoAdvReponse>> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("page", page);
        body.put("type", type);
        call(ApiClient.getApiService().fetchVideoAdvPage(headers(body), body), callback);
    }

    public static void fetchAdvByIdAndType(String videoId, int type, ResponseCallback<List<VideoAdvReponse>> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("videoId", videoId);
        body.put("type", type);
        call(ApiClient.getApiService().fetchAdvByIdAndType(headers(body), body), callback);
    }

    public static void fetchShareInfo(String videoId, ResponseCallback<ShareResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("videoId", videoId);
        call(ApiClient.getApiService().fetchShareInfo(headers(body), body), callback);
    }

    /**
     * Every text field goes as a string, duration included, and imgs is serialized as a JSON array
     * of strings.
     */
    public static void likeVideo(String videoId, String type, String duration, String author, String title, List<String> imgs, ResponseCallback<String> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("videoId", videoId);
        body.put("type", type);
        body.put("duration", duration);
        body.put("author", author);
        body.put("title", title);
        body.put("imgs", imgs);
        call(ApiClient.getApiService().likeVideo(headers(body), body), callback);
    }

    public static void likeKsContent(String ksContentId, ResponseCallback<String> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("ksContentId", ksContentId);
        call(ApiClient.getApiService().likeKsContent(headers(body), body), callback);
    }

    /**
     * This call has no callback and no observeOn, since nothing is delivered to the UI. The empty
     * error action matters: in RxJava, subscribing without an error handler turns a failed request
     * into an OnErrorNotImplementedException, so network errors are swallowed here instead.
     */
    public static void reportVideoProgress(String videoId, int event, String duration) {
        Map<String, Object> body = new HashMap<>();
        body.put("videoId", videoId);
        body.put("event", event);
        body.put("duration", duration);
        ApiClient.getApiService().reportVideoProgress(headers(body), body)
                .subscribeOn(Schedulers.io())
                .subscribe(Actions.empty(), Actions.empty());
    }

    public static void fetchVideoRound(ResponseCallback<VideoRoundResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        call(ApiClient.getApiService().fetchVideoRound(headers(body), body), callback);
    }

    /**
     * optionId is an int here, so it goes in the body as a number, unlike the String optionId of
     * submitWithdraw and submitIngotWithdraw.
     */
    public static void withdrawVideoRound(int optionId, int isDouble, ResponseCallback<VideoRoundWithdrawResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("optionId", optionId);
        body.put("isDouble", isDouble);
        call(ApiClient.getApiService().withdrawVideoRound(headers(body), body), callback);
    }

    // The blanked header (an empty name) and the unsigned signature (null) can't go on a request,
    // so only named headers with a value are sent.
    private static Map<String, String> headers(Object body) {
        Map<String, String> headers = new HashMap<>();
        // A new RequestBodyBuilder is made for each call, so the headers are recomputed from each
        // body and never shared between requests.
        for (Map.Entry<String, String> header : new RequestBodyBuilder<>(body).getHeaders().entrySet()) {
            // An entry with a null or empty name, or with a null value, is dropped. For example,
            // of three entries where one has an empty name and one a null value, only the third is
            // kept.
            if (!TextUtils.isEmpty(header.getKey()) && header.getValue() != null) {
                headers.put(header.getKey(), header.getValue());
            }
        }
        return headers;
    }

    private static <T> void call(Observable<NetModel<T>> observable, final ResponseCallback<T> callback) {
        // subscribeOn puts the request and its parsing on an io thread; observeOn then moves both
        // actions to the main thread, so callbacks may touch views directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NetModel<T>>() {
                    @Override
                    public void call(NetModel<T> model) {
                        // "00" is written first so that a null respCode gives false instead of a
                        // NullPointerException. For example, "00" calls onSuccess, "1001" calls
                        // failed("1001", msg), and null calls failed(null, msg).
                        if ("00".equals(model.getRespCode())) {
                            // data is passed to onSuccess without a null check, so a success
                            // answer can still hand the callback a null value.
                            callback.onSuccess(model.getData(), model.getRespMsg());
                        } else {
                            callback.failed(model.getRespCode(), model.getRespMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // In RxJava 1, an ordinary exception thrown inside onSuccess is also
                        // routed to this error action, so the caller then sees failed with "-1"
                        // after its own handler threw. Throwable.getMessage() can return null, so
                        // failed may receive a null message.
                        callback.failed(NETWORK_ERROR, throwable.getMessage());
                    }
                });
    }
}

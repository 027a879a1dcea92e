/*
 * Retrofit turns each method into an HTTP POST whose path is resolved against the base URL of the
 * Retrofit instance that implements this interface. Each HeaderMap entry becomes a request header,
 * and the converter writes the Body object. Because the return type is an RxJava Observable,
 * calling a method only builds the request, and nothing is sent until something subscribes. The
 * generic argument of NetModel sets the type the data field is parsed into, so it must match what
 * the server sends there; otherwise parsing fails and the Observable reports an error.
 */
package unnamed;

import com.mb.adsdk.model.NetModel;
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

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The app's backend: every call posts a JSON object to app/<AppApi method name> and answers the
 * envelope respCode/respMsg/data ("00" is success).
 */
public interface ApiService {
    /**
     * Calls that answer only an acknowledgement declare their data as String; AppApi passes that
     * value to onSuccess unchanged.
     */
    @POST("app/sendSmsCode")
    Observable<NetModel<String>> sendSmsCode(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    /**
     * loginWithPhone, loginWithCode and fetchLoginByToken all parse their data into LoginResponse,
     * so a change to that class affects all three logins.
     */
    @POST("app/loginWithPhone")
    Observable<NetModel<LoginResponse>> loginWithPhone(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    /**
     * bindPhone, fetchMineInfo, bindAlipay and bindWechat all parse into MineResponse, so one
     * class serves all four answers.
     */
    @POST("app/bindPhone")
    Observable<NetModel<MineResponse>> bindPhone(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/loginWithCode")
    Observable<NetModel<LoginResponse>> loginWithCode(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/fetchLoginByToken")
    Observable<NetModel<LoginResponse>> fetchLoginByToken(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    /**
     * logout and deleteAccount take no arguments beyond the headers, and their String data carries
     * nothing the caller needs besides success or failure.
     */
    @POST("app/logout")
    Observable<NetModel<String>> logout(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/deleteAccount")
    Observable<NetModel<String>> deleteAccount(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/fetchProtocol")
    Observable<NetModel<ProtocolResponse>> fetchProtocol(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/fetchMineInfo")
    Observable<NetModel<MineResponse>> fetchMineInfo(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    /**
     * This is the only call whose body is a typed object instead of a map; Body accepts any type
     * the converter can write, and AppApi builds the headers from that same object.
     */
    @POST("app/submitPersonalInfo")
    Observable<NetModel<String>> submitPersonalInfo(@HeaderMap Map<String, String> headers, @Body PersonalRequest request);

    @POST("app/fetchAlipayAccount")
    Observable<NetModel<AlipayResponse>> fetchAlipayAccount(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/bindAlipay")
    Observable<NetModel<MineResponse>> bindAlipay(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/bindWechat")
    Observable<NetModel<MineResponse>> bindWechat(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    /**
     * Retrofit hands the full generic return type to the converter, so the JSON array in data is
     * built into TaskResponse objects rather than untyped maps.
     */
    @POST("app/fetchTaskList")
    Observable<NetModel<List<TaskResponse>>> fetchTaskList(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/completeTask")
    Observable<NetModel<String>> completeTask(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    /**
     * claimTaskReward and signIn both answer TaskRewardResponse, so one reward class serves task
     * claims and the daily sign-in.
     */
    @POST("app/claimTaskReward")
    Observable<NetModel<TaskRewardResponse>> claimTaskReward(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/fetchBoxInfo")
    Observable<NetModel<BoxResponse>> fetchBoxInfo(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/fetchTaskAccount")
    Observable<NetModel<TaskAcountResponse>> fetchTaskAccount(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/fetchDaySign")
    Observable<NetModel<DaySignResponse>> fetchDaySign(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/signIn")
    Observable<NetModel<TaskRewardResponse>> signIn(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/fetchTurntable")
    Observable<NetModel<TurntableResponse>> fetchTurntable(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/fetchTurntableResult")
    Observable<NetModel<TurntableResultResponse>> fetchTurntableResult(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/fetchBillCarousel")
    Observable<NetModel<List<BillCarouselResponse>>> fetchBillCarousel(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/fetchIngotInfo")
    Observable<NetModel<IngotResponse>> fetchIngotInfo(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/fetchRedWin")
    Observable<NetModel<RedWinResponse>> fetchRedWin(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/fetchVersionInfo")
    Observable<NetModel<VersionResponse>> fetchVersionInfo(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    /**
     * fetchAppConfig parses into the same VersionResponse as fetchVersionInfo, so that one class
     * is shared by both answers.
     */
    @POST("app/fetchAppConfig")
    Observable<NetModel<VersionResponse>> fetchAppConfig(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/fetchWithdrawInfo")
    Observable<NetModel<WithDrawResponse>> fetchWithdrawInfo(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/submitWithdraw")
    Observable<NetModel<String>> submitWithdraw(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    /**
     * fetchRecords and fetchIngotRecords share RecordResponse as their list item, so one row class
     * serves both record lists.
     */
    @POST("app/fetchRecords")
    Observable<NetModel<List<RecordResponse>>> fetchRecords(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/fetchPiggyBank")
    Observable<NetModel<PiggyBankResponse>> fetchPiggyBank(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/submitIngotWithdraw")
    Observable<NetModel<String>> submitIngotWithdraw(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/fetchIngotRecords")
    Observable<NetModel<List<RecordResponse>>> fetchIngotRecords(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/fetchLikeList")
    Observable<NetModel<List<LikeResponse>>> fetchLikeList(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/fetchVideoAdvPage")
    Observable<NetModel<List<VideoAdvReponse>>> fetchVideoAdvPage(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    /**
     * fetchVideoAdvPage and fetchAdvByIdAndType share one item class; AppApi sends page and type
     * for the first, and videoId and type for the second.
     */
    @POST("app/fetchAdvByIdAndType")
    Observable<NetModel<List<VideoAdvReponse>>> fetchAdvByIdAndType(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/fetchShareInfo")
    Observable<NetModel<ShareResponse>> fetchShareInfo(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/likeVideo")
    Observable<NetModel<String>> likeVideo(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/likeKsContent")
    Observable<NetModel<String>> likeKsContent(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    /**
     * This call is declared with an answer type like the rest, but AppApi subscribes to it with
     * empty actions, so its data is parsed and then dropped.
     */
    @POST("app/reportVideoProgress")
    Observable<NetModel<String>> reportVideoProgress(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    @POST("app/fetchVideoRound")
    Observable<NetModel<VideoRoundResponse>> fetchVideoRound(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    /**
     * withdrawVideoRound answers its own VideoRoundWithdrawResponse, unlike the String data of
     * submitWithdraw and submitIngotWithdraw.
     */
    @POST("app/withdrawVideoRound")
    Observable<NetModel<VideoRoundWithdrawResponse>> withdrawVideoRound(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);
}

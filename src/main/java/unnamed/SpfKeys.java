package unnamed;

/**
 * Keys of the app's preferences (SpfUtils). Names that stand for the same entry share one value,
 * so what one screen writes the other reads.
 */
public class SpfKeys {
    public static final String PRIVACY_AGREED = "privacy_agreed";
    public static final String PRIVACY_GRANTED = PRIVACY_AGREED;
    public static final String DEVICE_INFO_ENABLED = PRIVACY_AGREED;

    public static final String TOKEN = "token";
    public static final String KEY_TOKEN = TOKEN;
    public static final String tokenKey = TOKEN;
    public static final String USER_TOKEN = TOKEN;

    public static final String USER_ID = "user_id";
    public static final String KEY_USER_ID = USER_ID;
    // Passed as the userId of the Mb* ad calls
    public static final String FLOW_CODE_ID = USER_ID;
    public static final String adUnitKey = USER_ID;
    public static final String TRACE_ID = USER_ID;
    public static final String AD_PARAM = USER_ID;
    public static final String SPLASH_AD_ID = USER_ID;
    public static final String SPLASH_CODE_NO = USER_ID;

    public static final String AD_DISABLED = "ad_disabled";
    public static final String KEY_AD_DISABLED = AD_DISABLED;
    public static final String adDisabledKey = AD_DISABLED;
    public static final String HIDE_AD = AD_DISABLED;
    // No hot splash while the config turns ads off
    public static final String SPLASH_OFF = AD_DISABLED;

    public static final String HIDE_PIGGY = "hide_piggy";
    public static final String WATCH_TIME_MODE = HIDE_PIGGY;
    public static final String hideLinearOneKey = HIDE_PIGGY;

    // The code WXEntryActivity receives from WeChat
    public static final String WX_CODE = "wx_code";
    public static final String WECHAT_CODE = WX_CODE;
    public static final String USER_CODE = WX_CODE;
    public static final String OPENID = WX_CODE;

    public static final String COOLDOWN_UNTIL = "cooldown_until";
    public static final String AD_COUNTDOWN = "ad_countdown";
    public static final String AD_COOLDOWN_END = "ad_cooldown_end";
    public static final String KEY_PROGRESS_SUFFIX = "_progress";
    public static final String OAID = "oaid";
    public static final String IMSI = "imsi";
    public static final String PERMISSION_REQUESTED = "permission_requested";
    public static final String PHONE_STATE_REQUESTED = "phone_state_requested";
}

package unnamed;

/**
 * Keys of the app's preferences (SpfUtils).
 */
public class SpfKeys {
    /**
     * These strings are the stored keys themselves. Renaming one loses whatever was saved under
     * the old string.
     */
    public static final String PRIVACY_AGREED = "privacy_agreed";

    public static final String TOKEN = "token";

    // Also passed as the userId of the Mb* ad calls
    public static final String USER_ID = "user_id";

    // The config turns ads off; no hot splash then either
    public static final String AD_DISABLED = "ad_disabled";

    // The config hides the piggy bank: the mine tab shows watch time instead of ingots
    public static final String HIDE_PIGGY = "hide_piggy";

    // The code WXEntryActivity receives from WeChat
    public static final String WX_CODE = "wx_code";

    public static final String COOLDOWN_UNTIL = "cooldown_until";
    public static final String AD_COUNTDOWN = "ad_countdown";
    public static final String AD_COOLDOWN_END = "ad_cooldown_end";
    public static final String KEY_PROGRESS_SUFFIX = "_progress";
    public static final String OAID = "oaid";
    public static final String IMSI = "imsi";
    public static final String PERMISSION_REQUESTED = "permission_requested";
    public static final String PHONE_STATE_REQUESTED = "phone_state_requested";
}

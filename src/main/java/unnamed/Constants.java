package unnamed;

public class Constants {
    /**
     * Both page constants are 1, so paging is 1-based.
     */
    public static final int FIRST_PAGE = 1;
    public static final int START_PAGE = 1;

    // Set while a screen must take no touches (MainActivity drops them)
    public static boolean IS_LOCKED = false;
    /**
     * These static, mutable flags are shared by the whole process, not kept per screen.
     */
    public static boolean pendingRefresh = false;

    // Placeholders for the product's keys
    public static final String UMENG_APP_KEY = "umeng_app_key";
    public static final String WEIXIN_APP_ID = "wx_app_id";
    public static final String WEIXIN_APP_SECRET = "wx_app_secret";
    public static final String QQ_APP_ID = "qq_app_id";
    public static final String QQ_APP_KEY = "qq_app_key";
}

package unnamed;

/**
 * Event names posted on the app's bus (EventBus).
 */
public class LoginAction {
    // Handled by BaseActivity.jumpLogin: open the one-key login
    public static final String START_ONE_KEY_LOGIN = "start_one_key_login";
    public static final String ONE_KEY_LOGIN_ONCE = "one_key_login_once";
    public static final String QUIT_LOGIN_PAGE = "quit_login_page";

    // Posted by WXEntryActivity for the SendAuth states "login", "login_phone" and "bind"
    // (a bind is answered as REFRESH_USER, which the ingot and withdraw screens wait for)
    public static final String WECHAT_LOGIN = "wechat_login";
    public static final String WX_LOGIN_PHONE = "wx_login_phone";

    // MainActivity also claims a guest's red-win on it
    public static final String LOGIN_SUCCESS = "login_changed";
    /**
     * Receivers match the string values, so LOGIN_SUCCESS above goes out as "login_changed", not
     * its own name.
     */
    public static final String LOGOUT = "logout";

    public static final String REFRESH_USER = "refresh_user";

    public static final String REFRESH_ALL = "refresh_all";

    public static final String REFRESH_DRAW = "refresh_draw";

    /**
     * Posted by IngotAdDialog on a reward; the task tab reloads its ingot state on it.
     */
    public static final String REFRESH_INGOT = "refresh_ingot";

    // EventBusRequest name: select the main tab given as its context
    public static final String SELECT_TAB = "select_tab";
}

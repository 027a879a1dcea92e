package unnamed;

/**
 * Event names posted on the app's bus (EventBus). Names that stand for the same event
 * share one value, so what one side posts the other receives.
 */
public class LoginAction {
    // Handled by BaseActivity.jumpLogin: open the one-key login
    public static final String START_ONE_KEY_LOGIN = "start_one_key_login";
    public static final String JUMP_LOGIN = START_ONE_KEY_LOGIN;
    public static final String REQUIRE_LOGIN = START_ONE_KEY_LOGIN;
    public static final String loginRequired = START_ONE_KEY_LOGIN;
    public static final String ONE_KEY_LOGIN_ONCE = "one_key_login_once";
    public static final String QUIT_LOGIN_PAGE = "quit_login_page";

    // Posted by WXEntryActivity for the SendAuth states "login", "login_phone" and "bind"
    public static final String WECHAT_LOGIN = "wechat_login";
    public static final String WX_LOGIN = WECHAT_LOGIN;
    public static final String WX_LOGIN_PHONE = "wx_login_phone";
    // Ingot and withdraw screens wait for the bind answer as REFRESH_USER
    public static final String WECHAT_BIND = LoginAction.REFRESH_USER;

    public static final String LOGIN_SUCCESS = "login_changed";
    public static final String LOGIN_CHANGED = LOGIN_SUCCESS;
    public static final String LOGOUT = "logout";

    public static final String REFRESH_USER = "refresh_user";
    public static final String USER_REFRESHED = REFRESH_USER;
    public static final String REFRESH_AFTER_LOGIN_FIRST = REFRESH_USER;

    public static final String refreshAll = "refresh_all";
    public static final String REFRESH_DATA = refreshAll;
    public static final String REFRESH_AFTER_LOGIN_SECOND = refreshAll;
    public static final String UPDATE_ACCOUNT = refreshAll;
    public static final String REFRESH_WALLET = refreshAll;

    public static final String REFRESH_DRAW = "refresh_draw";
    public static final String REFRESH_AFTER_LOGIN_THIRD = REFRESH_DRAW;

    public static final String refreshIngot = "refresh_ingot";

    // EventBusRequest name: select the main tab given as its context
    public static final String SELECT_TAB = "select_tab";

    // MainActivity claims a guest's red-win once logged in
    public static final String CLAIM_REWARD = LOGIN_SUCCESS;
}

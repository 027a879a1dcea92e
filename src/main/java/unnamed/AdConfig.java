/*
 * Every value here is a compile-time String constant, so Java copies it into each class that reads
 * it, and changing one means rebuilding those classes too.
 */
package unnamed;

/** The app's ad position ids (the adsId of the Mb* calls). */
public class AdConfig {
    public static final String SPLASH_AD_ID = "splash";
    public static final String INSPIRE_AD_ID = "inspire";
    public static final String inspireEarnId = "inspire_earn";
    public static final String inspireWithdrawId = "inspire_withdraw";
    public static final String INSERT_AD_ID = "insert";
    public static final String FLOW_AD_ID = "flow";
    public static final String MINE_FLOW = "mine_flow";
    public static final String FULL_SCREEN_AD_ID = "full_screen";
    public static final String bannerAdId = "banner";
    public static final String PLACEMENT = "api";
}

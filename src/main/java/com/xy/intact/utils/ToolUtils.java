/*
 * Static helpers for the app: formatting and parsing dates and durations, abbreviating large
 * counts, converting between dp, px and sp, reading screen size, hiding the soft keyboard,
 * checking installed packages, opening an app store page, and detaching views. Several helpers
 * reach the Application through MyApplication.getApp() instead of taking a Context parameter. No
 * state is kept between calls, and each date method builds its own SimpleDateFormat. Most failures
 * are absorbed: parse errors yield null, display lookups fall back to fixed sizes or 0, and
 * app-store launch errors are printed.
 */
package com.xy.intact.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.xy.intact.MyApplication;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.List;

/**
 * 常用工具类
 *
 */
public class ToolUtils {

    /**
     * Formats as year-month-day using the default locale and time zone. A new SimpleDateFormat per
     * call means no formatter instance is shared between threads.
     */
    public static String formatDate(Date date){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    /**
     * Produces a 14-digit stamp ending in the hour, minute and second, so 2:05:09 PM ends in
     * "140509". parseDateTime reads the same pattern back.
     */
    public static String formatDateTimeStamp(Date date){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return dateFormat.format(date);
    }

    /*
     * HH:mm类型文本转换成分钟
     * */
    public static int parseTimeToMinutes(String time){
        int minutes=0;
        // Expects at least two colon-separated integer fields. A missing field throws
        // ArrayIndexOutOfBoundsException, a non-number throws NumberFormatException, and any
        // fields after the second are ignored.
        String[] tiemStrings = time.split(":");
        int tHour = Integer.parseInt(tiemStrings[0]);
        int tMin = Integer.parseInt(tiemStrings[1]);
        // For example, "09:30" gives 9*60+30 = 570.
        minutes = tHour*60 + tMin;
        return minutes;
    }

    /**
     * Abbreviates counts of ten thousand or more with a 万 or 亿 suffix. Smaller and negative counts
     * are returned as plain digits.
     */
    public static String formatCountShort(int count){
        BigDecimal bigDigitTotal = new BigDecimal(count);
        String formatCountText = String.valueOf(count);
        if(count>=10000 && count<100000000){
            // Division by a power of ten always terminates, so this divide cannot throw. ROUND_UP
            // rounds away from zero, so 12345 becomes 1.2345 and then "1.3万", and 10001 becomes
            // "1.1万".
            BigDecimal r =  bigDigitTotal.divide(new BigDecimal(10000));
            formatCountText = r.setScale(1,BigDecimal.ROUND_UP).toString() + "万";
        }else{
            if(count>=100000000){
                // The 亿 unit uses the same rounding: 150000000 gives "1.5亿", and the int maximum
                // 2147483647 gives 21.47483647, shown as "21.5亿".
                BigDecimal r =  bigDigitTotal.divide(new BigDecimal(100000000));
                formatCountText = r.setScale(1,BigDecimal.ROUND_UP).toString() + "亿";
            }
        }
        return formatCountText;
    }


    /*
     * 键盘弹出状态
     * */
    public static String getKeyboardState(Activity activity) {
        // Returns "keyboard_show" whenever the decor view exists and is attached to a window; no
        // input method state is read. hideKeyboard compares the result against "keyboard_hide".
        View current = activity.getWindow().peekDecorView();
        if (current != null && current.getWindowToken() != null) {
            return "keyboard_show";
        } else {
            return "keyboard_hide";
        }
    }


    /**
     * 日期和时间字符串转换为日期类
     * */
    public static Date parseDate(String dateString){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            // On a ParseException the stack trace is printed and null is returned, so callers must
            // handle null. parse(String) ignores any text after a valid prefix.
            d = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    public static Date parseDateTime(String dateString){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date d = null;
        try {
            // Expects the 14-digit layout written by formatDateTimeStamp. Returns null after
            // printing the stack trace when parsing fails.
            d = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(float dpValue) {
        float scale = 1;
        try {
            // If the Application or its resources cannot be reached, the method returns 0 rather
            // than an unscaled value.
            scale=MyApplication.getApp().getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return 0;
        }
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: 10dp at
        // density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /** 返回 HH:mm:ss 格式的时间
     * @param totalSeconds
     * @return
     */
    public static String formatHmsDuration(int totalSeconds) {
        // Hours are not wrapped at 24. 3725 s gives 1, 2 and 5, printed as "01:02:05", while 90000
        // s gives "25:00:00".
        int hour = totalSeconds / 3600;
        int minute = (totalSeconds / 60) % 60;
        int second =  totalSeconds % 60;
        return padTwoDigits(hour) +":" + padTwoDigits(minute) +":" + padTwoDigits(second);
    }


    public static String formatMinSecDuration(int seconds) {
        // The % 60 drops whole hours, so 3725 s gives "02:05" rather than 62 minutes.
        int minute = (seconds / 60) % 60;
        int second =  seconds % 60;
        return padTwoDigits(minute) +":" + padTwoDigits(second);
    }


    public static String getAppVersion(boolean codeOrVersionText){
        Application  context = MyApplication.getApp();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = packageInfo.versionName;
        int versionCode = packageInfo.versionCode;
        // true returns the integer versionCode as a string; false returns the versionName text.
        if(codeOrVersionText)
            return String.valueOf(versionCode);
        else
            return versionName;
    }

    /**
     * Reads the default display's metrics through the Application's WindowManager. The dp value is
     * pixels divided by density, truncated by the int cast.
     */
    public static int getScreenHeight(Boolean inDp){
        try {
            WindowManager windowManager = (WindowManager) MyApplication.getApp().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayME = new DisplayMetrics();
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(displayME);
            if(inDp)
                return (int) (displayME.heightPixels / displayME.density);
            else
                return displayME.heightPixels;
        }catch (Exception e){
        }
        // Fallback when any step of the lookup throws: 640 for dp, 1280 for px.
        return inDp?640:1280;
    }

    public static int getScreenWidth(Boolean inDp){
        try {
            WindowManager windowManager = (WindowManager) MyApplication.getApp().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayME = new DisplayMetrics();
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(displayME);
            if(inDp)
                return (int) (displayME.widthPixels / displayME.density);
            else
                return displayME.widthPixels;
        }catch (Exception e){

        }
        // Width fallback when the lookup throws: 360 for dp, 720 for px.
        return inDp?360:720;
    }


    /**
     * Only 0 to 9 get a leading zero. 12 stays "12", -5 stays "-5", and values of 100 or more
     * print in full.
     */
    public static String padTwoDigits(int number) {
        if (number >= 0 && number < 10) {
            return "0" + number;
        }
        return "" + number;
    }

    /*
     *隐藏键盘
     * */
    public static void hideKeyboard(Activity activity) {
        // The focused view supplies the window token for the hide call below, so with no focused
        // view the method returns early.
        if(activity==null || activity.getCurrentFocus()==null)
            return;
        String szStatus = getKeyboardState(activity);
        if (!"keyboard_hide".equals(szStatus)) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // HIDE_NOT_ALWAYS hides a keyboard the user opened, but not one shown with
                // SHOW_FORCED.
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /** 强制隐藏键盘
     * @param context
     * @param inputTextView
     */
    public static void hideSoftInputForView(@NonNull Context context, @NonNull EditText inputTextView) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard however it was shown, including SHOW_FORCED. The token comes
        // from the given view rather than the current focus.
        inputMethodManager.hideSoftInputFromWindow(inputTextView.getWindowToken(), 0);
    }

    /** 检查对应包名应用是否已经安装
     * @param packageName
     * @return  true 安装 false--未安装
     */
    public static boolean isAppInstalled( String packageName) {
        Context context = MyApplication.getApp();
        // The Intent carries only a package and no action. Any non-empty list of resolved
        // activities for that package counts as installed.
        Intent intent = new Intent().setPackage(packageName);
        List<ResolveInfo> list =context.getPackageManager().queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
        if(list == null || list.size() < 1){
            return false;
        }else {
            return true;
        }
    }

    /**
     * 跳转到对应的市场下载对应的APP     */
    public static void openAppMarket(String appPackageName) {
        try {
            // The market: scheme URI names the requested package. The code below picks the first
            // installed store from a fixed priority list as the handler.
            Uri uri = Uri.parse("market://details?id=" + appPackageName);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            // One specific package name gets its own shorter store priority list and its own web
            // fallback page.
            if(appPackageName.trim().equals("com.gs.guesssong")){
                if(isAppInstalled( "com.huawei.appmarket")){//华为
                    intent.setPackage( "com.huawei.appmarket");
                }else if(isAppInstalled("com.bbk.appstore")){//vivo
                    intent.setPackage("com.bbk.appstore");
                }else if(isAppInstalled("com.tencent.android.qqdownloader")){//应用宝
                    intent.setPackage("com.tencent.android.qqdownloader");
                }else{//使用浏览器跳转到华为应用市场
                    Uri url = Uri.parse("https://appgallery.huawei.com/#/app/" + "C104697355"  );
                    // If no listed store is installed, the intent is rebuilt for a fixed web page
                    // and aimed at one browser activity class. If that activity is absent,
                    // startActivity throws and the catch below absorbs it.
                    intent = new Intent(Intent.ACTION_VIEW, url);
                    intent.setClassName("com.android.browser",
                            "com.android.browser.BrowserActivity");
                }
            }else{
                if(isAppInstalled("com.bbk.appstore")){//vivo
                    intent.setPackage("com.bbk.appstore");
                }else if(isAppInstalled("com.oppo.market")){//oppo
                    intent.setPackage("com.oppo.market");
                }else if(isAppInstalled( "com.huawei.appmarket")){//华为
                    intent.setPackage( "com.huawei.appmarket");
                }else if(isAppInstalled("com.qihoo.appstore")){//360应用
                    intent.setPackage("com.qihoo.appstore");
                }else if(isAppInstalled("com.heytap.market")){//OPPO手机
                    intent.setPackage("com.heytap.market");
                }else if(isAppInstalled("com.tencent.android.qqdownloader")){//应用宝
                    intent.setPackage("com.tencent.android.qqdownloader");
                }else{//使用浏览器跳转到VIVO应用市场
                    Uri url = Uri.parse("http://info.appstore.vivo.com.cn/detail/" + "3416570"  );
                    // Same web fallback as above, with a different page.
                    intent = new Intent(Intent.ACTION_VIEW, url);
                    intent.setClassName("com.android.browser",
                            "com.android.browser.BrowserActivity");
                }
            }

            // This flag is needed because the activity is started from the Application context,
            // which has no task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getApp().startActivity(intent);
        } catch (Exception e) {// 防止没有安装的情况
            e.printStackTrace();
        }
    }

    /**   判断微信是否安装     */
    public static boolean isWeChatInstalled(Context context){
        PackageManager mPackageManager = context.getPackageManager();

        boolean iswechatInstalled = false;
        try {
            // getPackageInfo throws NameNotFoundException for an absent package; the exception is
            // caught and the method returns false. GET_GIDS only adds group ids to the returned
            // info.
            PackageInfo packageInfo = mPackageManager.getPackageInfo("com.tencent.mm",
                    PackageManager.GET_GIDS);
            if(packageInfo != null){
                iswechatInstalled = true;
            }
        } catch (PackageManager.NameNotFoundException e ) {
            e.printStackTrace();
        }
        return iswechatInstalled;
    }

    /**
     * 12300------>1.3w
     */
    public static String formatCountWan(int count){
        // Works like formatCountShort, but with no 亿 tier and a w suffix, so large counts stay in
        // ten-thousands: 2147483647 gives 214748.3647, rounded up to "214748.4w".
        BigDecimal bigDigitTotal = new BigDecimal(count);
        String formatCountText = String.valueOf(count);
        if(count>=10000){
            BigDecimal r =  bigDigitTotal.divide(new BigDecimal(10000));
            formatCountText = r.setScale(1,BigDecimal.ROUND_UP).toString() + "w";
        }
        return formatCountText;
    }


    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int pxToDp(float pxValue) {
        float scale = 1;
        try {
            // Returns 0 when density is unavailable, as dpToPx does.
            scale=MyApplication.getApp().getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return 0;
        }
        // Rounds like dpToPx: 100 px at density 3 is 33.33, and adding 0.5 then truncating gives
        // 33.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率px(像素)  转成为sp(缩放像素）
     * @param pxValue  px值
     */
    public static int pxToSp(float pxValue) {
        // scaledDensity includes the user's font size setting, so the same px value yields fewer
        // sp when fonts are enlarged.
        final float fontScale = MyApplication.getApp().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /** Remove this view from parental, if its parental is an FrameLayout.
     * @param view
     */
    public static void removeFromParent(View view){
        if(view==null)
            return;
        ViewParent parent = view.getParent();
        // Views under any other kind of parent stay attached.
        if(parent  instanceof FrameLayout){
            ((FrameLayout) parent).removeView(view);
        }
    }

    /**
    * formatted as 00:00:00*/
    public static String formatMillisDuration(long millis){
        // Integer division discards leftover milliseconds: 3725999 ms is 3725 s, printed as
        // "01:02:05". Hours are not wrapped at 24.
        long second = (millis/1000) % 60;
        long minute = (millis/1000/60) % 60;
        long hour = (millis/1000/3600);

        // %02d pads each field to at least two digits, so 100 hours prints as "100".
        Formatter mFormatter=new Formatter();
        return mFormatter.format("%02d:%02d:%02d", hour,minute,second).toString();
    }


}

// Stand-in for Umeng share's activity-result hook (com.umeng.socialize.UMShareAPI), which can't be had here:
// the share stand-in (ShareAction) hands the share to the system share sheet, which answers no result
// for Umeng to pick up, so the forwarded result is not used.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

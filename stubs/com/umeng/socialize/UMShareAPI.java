// Stand-in for Umeng share's activity-result hook (com.umeng.socialize.UMShareAPI), which can't be had here:
// nothing shares through Umeng (the share popup offers report, like and not interested), so no result is
// waited for and the forwarded one has nothing to do.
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

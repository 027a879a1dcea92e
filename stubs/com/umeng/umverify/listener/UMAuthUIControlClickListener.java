// Stand-in for Umeng one-key login's page click listener (com.umeng.umverify.listener.UMAuthUIControlClickListener),
// which can't be had here. The stand-in page reports the privacy box ("700003", with the box state in jsonObj).
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}

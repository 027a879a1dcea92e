/*
 * Draw ad callbacks: load passes the view and ad object; errors pass code and message.
 */
package com.mb.adsdk.interfaces;

import android.view.View;

public interface MbDrawListener {
    public void onAdLoad(View view, Object ad);
    public void onAdShow();
    public void onAdDismiss();
    public void onAdError(int code,String message);
}

// Stand-in for Umeng one-key login's token listener (com.umeng.umverify.listener.UMTokenResultListener),
// which can't be had here. Both methods get a UMTokenRet as JSON.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}

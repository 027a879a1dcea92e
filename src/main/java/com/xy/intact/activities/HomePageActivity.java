/*
 * Hosts a widget from the content SDK as the single fragment of this screen. initView waits by
 * re-posting itself every 200 ms on contentFrame until MyApplication.isDpSdkInitialized is true.
 * It then builds a DPWidgetUserProfileParam carrying a listener, has the DPSdk factory create the
 * widget, and places the widget's fragment in content_frame. Every callback of the listener is
 * empty except onDPClose, which only writes a log line. initData and onClick do nothing, and
 * shouldInitStatusBar returns false.
 */
package com.xy.intact.activities;

import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetUserProfileParam;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.xy.intact.MyApplication;
import com.xy.intact.R;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.databinding.ActivityHomePageBinding;
import com.xy.intact.utils.SystemOutClass;

import java.util.List;
import java.util.Map;

public class HomePageActivity extends BaseActivity<ActivityHomePageBinding> {

    @Override
    public void initView() {
        // A retry still queued when the screen was destroyed ends here
        if (isDestroyed()) return;
        // Wait until the content SDK has been initialized
        if (!MyApplication.isDpSdkInitialized) {
            // Each retry re-enters initView from the top, so the destroyed check above runs before
            // the flag is read again; polling goes on until the flag turns true or the screen is
            // gone.
            binding.contentFrame.postDelayed(this::initView, 200L);
            return;
        }

        // Play, pause, like, comment, paging and request events all reach empty methods, so this
        // screen reacts to none of them.
        IDPDrawListener listener = new IDPDrawListener() {
            @Override
            public void onDPRequestSuccess(List<Map<String, Object>> data) {

            }

            @Override
            public void onDPRequestFail(int code, String msg, @Nullable Map<String, Object> extraInfo) {

            }

            @Override
            public void onDPRequestStart(@Nullable Map<String, Object> extraInfo) {

            }

            @Override
            public void onDPClickAvatar(Map<String, Object> data) {

            }

            @Override
            public void onDPClickAuthorName(Map<String, Object> data) {

            }

            @Override
            public void onDPClickLike(boolean like, Map<String, Object> data) {

            }

            @Override
            public void onDPClickComment(Map<String, Object> data) {

            }

            @Override
            public void onDPVideoPlay(Map<String, Object> data) {

            }

            @Override
            public void onDPVideoPause(Map<String, Object> data) {

            }

            @Override
            public void onDPVideoContinue(Map<String, Object> data) {

            }

            @Override
            public void onDPVideoCompletion(Map<String, Object> data) {

            }

            @Override
            public void onDPPageChange(int position) {

            }

            @Override
            public void onDPVideoOver(Map<String, Object> data) {

            }

            @Override
            public void onDPRefreshFinish() {

            }

            @Override
            public void onDPReportResult(boolean success) {

            }

            @Override
            public void onDPReportResult(boolean success, Map<String, Object> extraInfo) {

            }

            @Override
            public void onDPClose() {
                // Only logs; closing the widget neither finishes this activity nor removes the
                // fragment here.
                SystemOutClass.printLog("11111", "222222");
            }
        };

        // The listener is the only option set on the param before the factory builds the widget
        // from it.
        DPWidgetUserProfileParam param = DPWidgetUserProfileParam.get().listener(listener);

        IDPWidget widget = DPSdk.factory().create(param);
        // commitAllowingStateLoss is used because a delayed retry can run after the activity has
        // saved its state, where a plain commit would throw. The fragment replaces any restored
        // after the screen was recreated, so one instance tagged "home_page" stays.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, widget.getFragment(), "home_page")
                .commitAllowingStateLoss();
    }

    @Override
    public void initData() {

    }

    @Override
    public ActivityHomePageBinding createBinding() {
        return ActivityHomePageBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean shouldInitStatusBar() {
        // Opts this screen out of the BaseActivity status bar hook.
        return false;
    }

    @Override
    public void onClick(View v) {

    }
}

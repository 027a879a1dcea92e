/*
 * Hosts a short-video draw feed from the content SDK and ties its playback to the server, the
 * parent FullFragment and this page's visibility. initData waits for the application to finish
 * initialising, then initDrawWidget creates the widget and places its fragment in frameLayout. The
 * widget's listener reports the begin and end of each video. It also stores the last played
 * video's parameters for likes and starts or stops the parent's progress timer. The visible flag,
 * set by pausePlayback and resumePlayback, decides whether a newly started video is paused at
 * once. The playing flag keeps end reports from being sent twice.
 */
package com.xy.intact.fragment;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.xy.intact.MyApplication;
import com.xy.intact.R;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.databinding.FragmentPangBinding;
import com.xy.intact.fragment.base.BaseFragment;
import com.xy.intact.utils.SpfUtils;
import com.xy.intact.utils.SystemOutClass;
import com.xy.intact.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AppApi;
import unnamed.DrawWidgetFactory;
import org.greenrobot.eventbus.EventBus;
import unnamed.LoginAction;
import unnamed.PermissionRequester;
import unnamed.PlayEvent;
import unnamed.ResponseCallback;
import unnamed.SpfKeys;
import org.greenrobot.eventbus.Subscribe;

public class PangFragment extends BaseFragment<FragmentPangBinding> {

    /**
     * The widget's own fragment, attached as a child; it is null until initDrawWidget has run,
     * which is why pausePlayback and resumePlayback check it.
     */
    public Fragment drawFragment;
    /**
     * Parameter map of the last video that started playing; onDPClickLike reads group_id,
     * content_type, video_duration, author_name and title from it.
     */
    public Map<String, Object> videoParams;
    public IDPWidget drawWidget;
    /**
     * True between a begin report and its end report, so a pause followed by completion sends only
     * one end event.
     */
    public Boolean playing = false;
    /**
     * Starts false, so until resumePlayback is called, each video that starts is paused
     * immediately in onDPVideoPlay.
     */
    public Boolean visible = false;
    /**
     * Plays counted by this instance, used only for the one-time permission request at the tenth
     * play.
     */
    public int playCount = 0;
    /**
     * Set only when the parent fragment is a FullFragment; otherwise the timer calls in the
     * listener are skipped.
     */
    public FullFragment fullFragment;

    @Override
    public void initData() {
        // Each retry passes this check again, so polling stops once the fragment is detached.
        if (!isAdded()) {
            return;
        }

        // Retries every 200 ms by reposting itself on frameLayout until MyApplication.initialized
        // is true, and only then creates the widget.
        if (!MyApplication.initialized) {

            // wait until the application has finished initialising
            binding.frameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            }, 200);

            return;
        }

        initDrawWidget();
    }

    @Override
    public void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The parent is looked up once here; under any other parent, no progress timer is driven.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof FullFragment) {
            fullFragment = ((FullFragment) parentFragment);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregistering pairs with the registration in initView, and the widget is destroyed
        // together with the view.
        EventBus.getDefault().unregister(this);

        if (drawWidget != null) {
            drawWidget.destroy();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // keep child fragments from being restored
        outState.putParcelable("android:support:fragments", null);
    }

    public final void reportVideo(String videoId, String videoType, String duration, String author, String title, List<String> keywords) {
        // Liking needs a signed-in user: with no token the user is sent to one-key login and no
        // request is made.
        if (TextUtils.isEmpty(SpfUtils.getString(SpfKeys.TOKEN))) {
            ((BaseActivity) getActivity()).jumpLogin(LoginAction.START_ONE_KEY_LOGIN);
            return;
        }

        // On success the server's message is shown as a toast; failures are silent.
        AppApi.likeVideo(videoId, videoType, duration, author, title, keywords, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtils.showSimpleToast(msg);
            }

            @Override
            public void failed(String code, String message) {

            }
        });
    }

    @Subscribe
    public void refreshUser(String msg) {
        // Only REFRESH_DRAW acts, and only once the widget exists.
        if (msg.equals(LoginAction.REFRESH_DRAW)) {
            if (drawWidget != null) {
                drawWidget.backRefresh();
            }
        }
    }

    @Override
    public FragmentPangBinding createBinding() {
        return FragmentPangBinding.inflate(getLayoutInflater());
    }

    public final void initDrawWidget() {
        // Builds the widget with the close button hidden, the channel name and follow button
        // shown, a title top margin of 30 and content type 1.
        drawWidget = DrawWidgetFactory.getInstance().createDrawWidget(DPWidgetDrawParams.obtain()
                .hideClose(true, null)
                .hideChannelName(false)
                .titleTopMargin(30)
                .drawContentType(1)
                .hideFollow(false)
                .listener(new IDPDrawListener() {
                    @Override
                    public void onDPVideoPlay(Map<String, Object> map) {
                        super.onDPVideoPlay(map);
                        // A null map is ignored before any state changes, so playing and
                        // videoParams keep their earlier values.
                        if (map == null) {
                            return;
                        }

                        videoParams = map;
                        playing = true;

                        // group_id and video_duration are read with toString, so both keys must be
                        // present in the map.
                        AppApi.reportVideoProgress(map.get("group_id").toString(), PlayEvent.Begin.getType(), map.get("video_duration").toString());

                        // When this page is not visible, the child fragment is paused and marked
                        // hidden right away, so playback does not continue off screen.
                        if (!visible) {
                            drawFragment.onPause();
                            drawFragment.onHiddenChanged(true);
                        }

                        if (fullFragment != null) {
                            fullFragment.startProgressTimer();
                        }

                        // playCount keeps rising past ten, but the check is == 10, so the request
                        // happens at most once per instance; the stored flag stops it in later
                        // instances too.
                        playCount += 1;

                        // ask for permissions once, after the tenth played video
                        if (!SpfUtils.getBooleanWithDefault(SpfKeys.PERMISSION_REQUESTED, false)) {
                            if (playCount == 10) {
                                new PermissionRequester(getActivity()).request(Manifest.permission.ACCESS_FINE_LOCATION,
                                                Manifest.permission.READ_PHONE_STATE)
                                        .subscribe();
                                SpfUtils.putBoolean(SpfKeys.PERMISSION_REQUESTED, true);
                            }
                        }

                    }

                    @Override
                    public void onDPVideoContinue(Map<String, Object> map) {
                        super.onDPVideoContinue(map);
                        if (map == null) {
                            return;
                        }
                        // Resuming sends another begin report but leaves videoParams as it was.
                        playing = true;
                        AppApi.reportVideoProgress(map.get("group_id").toString(), PlayEvent.Begin.getType(), map.get("video_duration").toString());

                        if (fullFragment != null) {
                            fullFragment.startProgressTimer();
                        }
                    }

                    @Override
                    public void onDPVideoPause(Map<String, Object> map) {
                        super.onDPVideoPause(map);
                        // Only the first pause or completion after a begin sends the end report;
                        // the timer is stopped either way.
                        if (playing) {
                            AppApi.reportVideoProgress(map.get("group_id").toString(), PlayEvent.End.getType(), map.get("video_duration").toString());
                            playing = false;
                        }
                        if (fullFragment != null) {
                            fullFragment.stopProgressTimer();
                        }
                    }

                    @Override
                    public void onDPVideoCompletion(Map<String, Object> map) {
                        super.onDPVideoCompletion(map);
                        // The same end-report rule applies as in onDPVideoPause.
                        if (playing) {
                            AppApi.reportVideoProgress(map.get("group_id").toString(), PlayEvent.End.getType(), map.get("video_duration").toString());
                            playing = false;
                        }

                        if (fullFragment != null) {
                            fullFragment.stopProgressTimer();
                        }
                    }

                    @Override
                    public void onDPClickShare(Map<String, Object> map) {
                        super.onDPClickShare(map);
                        // Only logs the share tap; nothing is sent to the server.
                        SystemOutClass.printLog("穿山甲刷新", "点击分享");
                    }

                    @Override
                    public void onDPClickLike(boolean isLike, Map<String, Object> map) {
                        super.onDPClickLike(isLike, map);

                        // With no video played yet there are no parameters to send, so the tap is
                        // dropped; the same request is sent whichever way isLike points, with an
                        // empty keyword list.
                        if(videoParams == null){
                            return;
                        }

                        ArrayList<String> keywords = new ArrayList<>();
                        reportVideo(videoParams.get("group_id").toString(),
                                videoParams.get("content_type").toString(),
                                videoParams.get("video_duration").toString(),
                                videoParams.get("author_name").toString(),
                                videoParams.get("title").toString(), keywords);

                    }

                    @Override
                    public void onDPRefreshFinish() {
                        super.onDPRefreshFinish();
                    }

                    @Override
                    public void onDPReportResult(boolean isSuccess, Map<String, Object> map) {
                        super.onDPReportResult(isSuccess, map);
                        // The toast reflects the result the widget reports.
                        if (isSuccess) {
                            ToastUtils.showSimpleToast("举报成功");
                        } else {
                            ToastUtils.showSimpleToast("举报失败，请稍后再试");
                        }
                    }
                }));

        // The widget's fragment replaces whatever frameLayout holds. commitAllowingStateLoss lets
        // the transaction go through even after state has been saved, which a delayed retry from
        // initData can reach.
        drawFragment = drawWidget.getFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.frameLayout, drawFragment).commitAllowingStateLoss();
    }

    /**
     * Marks the page hidden and passes pause and hidden callbacks to the child fragment by hand;
     * visible changes even before the widget exists, so the first play respects it.
     */
    public void pausePlayback() {
        visible = false;

        if (drawFragment == null) {
            return;
        }

        drawFragment.onPause();
        drawFragment.onHiddenChanged(true);
    }

    /**
     * The mirror of pausePlayback: marks the page visible and passes resume and shown callbacks to
     * the child fragment.
     */
    public void resumePlayback() {
        visible = true;

        if (drawFragment == null) {
            return;
        }

        drawFragment.onResume();
        drawFragment.onHiddenChanged(false);
    }

}

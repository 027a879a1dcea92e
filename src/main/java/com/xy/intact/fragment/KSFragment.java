/*
 * Embeds an SDK short-video content page in frameLayout and turns its playback callbacks into two
 * effects. One is begin and end reports to the backend with the item id and duration. The other is
 * start and stop calls on the parent FullFragment's progress timer. The playing flag pairs the
 * reports so each begin gets at most one end. The like button requires a login and likes the most
 * recently started item.
 */
package com.xy.intact.fragment;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.xy.intact.R;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.databinding.FragmentPangBinding;
import com.xy.intact.fragment.base.BaseFragment;
import com.xy.intact.utils.SpfUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppApi;
import unnamed.LoginAction;
import unnamed.PlayEvent;
import unnamed.ResponseCallback;
import unnamed.SpfKeys;

public class KSFragment extends BaseFragment<FragmentPangBinding> {

    /**
     * Each page created here is added to this list.
     */
    public final List<KsContentPage> contentPages = new ArrayList<>();
    /**
     * True between a Begin report and the next End; it stops duplicate reports when the SDK fires
     * start and resume, or pause and page leave, back to back.
     */
    public boolean playing = false;
    /**
     * Last item whose playback started; the like callback only gets a position, so it uses this
     * item.
     */
    public KsContentPage.ContentItem contentItem;
    /**
     * Null unless this fragment is hosted by a FullFragment; each timer call checks it.
     */
    public FullFragment fullFragment;


    @Override
    public FragmentPangBinding createBinding() {
        return FragmentPangBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // 使用广告位ID创建KsScene
        KsScene scene = new KsScene.Builder(Long.parseLong("0000000000")).build();
        // 获取联盟内容
        if (null != scene) {
            // The SDK page's own fragment fills frameLayout.
            Fragment contentFragment = createContentPage(scene);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.frameLayout, contentFragment)
                    .commitAllowingStateLoss();
        }
        // 检查父Fragment是否为FullFragment
        Fragment parent = getParentFragment();
        if (parent instanceof FullFragment) {
            fullFragment = (FullFragment) parent;
        }
    }

    @Override
    public void initListener() {

    }

    public final Fragment createContentPage(KsScene scene) {
        // Listeners are bound before the page fragment is returned and attached.
        KsContentPage page = KsAdSDK.getLoadManager().loadContentPage(scene);
        contentPages.add(page);
        bindPageListeners(page);
        return page.getFragment();
    }

    public final void bindPageListeners(KsContentPage page) {
        page.setVideoListener(new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                KSFragment.this.contentItem = contentItem;
                if (!playing) {
                    playing = true;
                    // Begin is sent only when not already playing, so start followed by resume
                    // yields one report.
                    AppApi.reportVideoProgress(contentItem.id, PlayEvent.Begin.getType(),
                            String.valueOf(contentItem.videoDuration));
                }
                // 通知FullFragment开始计时
                if (fullFragment != null) {
                    // startProgressTimer applies its own guards, so this does nothing when the
                    // screen is paused, the user is logged out or the bar is full.
                    fullFragment.startProgressTimer();
                }
            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int what, int extra) {

            }

            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                if (playing) {
                    // Completion and pause each send one End and stop the parent timer, so the bar
                    // advances only during playback.
                    playing = false;
                    AppApi.reportVideoProgress(contentItem.id, PlayEvent.End.getType(),
                            String.valueOf(contentItem.videoDuration));
                }
                // 通知FullFragment结束计时
                if (fullFragment != null) {
                    fullFragment.stopProgressTimer();
                }
            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
                if (playing) {
                    playing = false;
                    AppApi.reportVideoProgress(contentItem.id, PlayEvent.End.getType(),
                            String.valueOf(contentItem.videoDuration));
                }
                // 通知FullFragment暂停计时
                if (fullFragment != null) {
                    fullFragment.stopProgressTimer();
                }
            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                // Resume sends one Begin if needed and restarts the parent timer under its guards.
                if (!playing) {
                    playing = true;
                    AppApi.reportVideoProgress(contentItem.id, PlayEvent.Begin.getType(),
                            String.valueOf(contentItem.videoDuration));
                }
                // 通知FullFragment恢复计时
                if (fullFragment != null) {
                    fullFragment.startProgressTimer();
                }

            }
        });

        page.setPageListener(new KsContentPage.PageListener() {
            @Override
            public void onPageEnter(KsContentPage.ContentItem item) {
            }

            @Override
            public void onPageLeave(KsContentPage.ContentItem item) {
                // Leaving a page closes an open report but leaves the parent timer as it is.
                if (playing) {
                    playing = false;
                    AppApi.reportVideoProgress(item.id, PlayEvent.End.getType(),
                            String.valueOf(item.videoDuration));
                }
            }

            @Override
            public void onPagePause(KsContentPage.ContentItem item) {

            }

            @Override
            public void onPageResume(KsContentPage.ContentItem item) {

            }
        });


        page.setVideoBtnClickListener(new KsContentPage.KsVideoBtnClickListener() {
            @Override
            public void onAvatarClick(int position) {

            }

            @Override
            public void onCommentsClick(int position) {

            }

            @Override
            public void onClickLikeBtn(int position, boolean like) {
                // Without a login token, the tap starts one-key login.
                String token = SpfUtils.getString(SpfKeys.TOKEN);
                if (TextUtils.isEmpty(token)) {
                    ((BaseActivity) getActivity()).jumpLogin(LoginAction.START_ONE_KEY_LOGIN);
                    return;
                }
                // The like goes to the last started item, not the tapped position, and only when
                // its id is non-empty.
                if (contentItem != null && !TextUtils.isEmpty(contentItem.id)) {
                    AppApi.likeKsContent(contentItem.id, new ResponseCallback<String>() {
                        @Override
                        public void onSuccess(String data, String msg) {
                        }

                        @Override
                        public void failed(String code, String msg) {

                        }
                    });
                }
            }

        });
    }


}

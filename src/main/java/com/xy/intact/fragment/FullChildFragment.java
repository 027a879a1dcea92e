/*
 * Shows full-screen videos in a vertical pager, fetched page by page, and plays them through a
 * single VideoView that is moved from page to page. When a page is selected, playPosition releases
 * and detaches the player, points it at a preload URL and attaches it to that page's container. It
 * starts the player only while both fragmentResumed (set by the lifecycle) and shouldPlay (set by
 * resumeVideo and pauseVideo) are true. Play-state changes send begin and end progress reports
 * guarded by startReport, start and stop the parent's timer, and advance the pager when a video
 * completes. Nearing the end of the list requests the next page, and pull-to-refresh reloads the
 * first page and plays index 0.
 */
package com.xy.intact.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import xyz.doikki.videoplayer.player.VideoView;
import com.mb.adsdk.model.AdModel;
import com.mb.adsdk.tools.MbDraw;
import com.xy.intact.R;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.adapter.FullVideoAdapter;
import com.xy.intact.databinding.FragmentFullChildBinding;
import com.xy.intact.fragment.base.BaseFragment;
import com.xy.intact.networds.responses.AdResponse;
import com.xy.intact.networds.responses.ReVideoAdvReponse;
import com.xy.intact.networds.responses.VideoAdvReponse;
import com.xy.intact.networds.responses.VideoResponse;
import com.xy.intact.utils.SpfUtils;
import com.xy.intact.utils.SystemOutClass;
import com.xy.intact.utils.ToastUtils;
import com.xy.intact.utils.ToolUtils;
import com.xy.intact.utils.cache.PreloadManager;
import com.xy.intact.utils.cache.ProxyVideoCacheManager;
import com.xy.intact.view.TikTokController;
import com.xy.intact.view.TikTokRenderViewFactory;
import com.xy.intact.view.TikTokView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdapterListener;
import unnamed.AppApi;
import unnamed.Constants;
import unnamed.ItemClickListener;
import unnamed.LoginAction;
import unnamed.PlayEvent;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ReportDialog;
import unnamed.ResponseCallback;
import unnamed.SharePopup;
import unnamed.SpfKeys;
import unnamed.VideoType;

public class FullChildFragment extends BaseFragment<FragmentFullChildBinding> {

    // 容器
    public final List<ReVideoAdvReponse> videos = new ArrayList<>(); // Video集合
    public ReportDialog reportDialog; // 举报

    // View
    public VideoView videoView;

    // 适配器
    public FullVideoAdapter videoAdapter;

    // 监听
    public SharePopup shareDialog; // 分享弹窗
    public TikTokController tikTokController;
    public PreloadManager preloadManager;

    // 切换播放
    public int currentPosition = -1;
    public VideoResponse currentVideo;
    public FullFragment fullFragment;
    /**
     * adPage is the page sent to the feed request; nextPage is compared with it so that only one
     * next-page request runs while the pager stays near the end. nextPage catches up when a page
     * arrives, and adPage falls back to it when the request fails.
     */
    public int adPage = Constants.FIRST_PAGE;

    public final List<MbDraw> drawList = new ArrayList<>();

    // 打点
    public boolean startReport = false;

    /// 视频广告
    public int nextPage = Constants.FIRST_PAGE;
    /// 页面是否加载过视频广告
    public final Map<Integer, Boolean> adLoadedPages = new HashMap<>();

    public boolean fragmentResumed = false; // 控制视频播放
    public boolean shouldPlay = false;

    public boolean isFirstLoad = true; // 是否第一次加载

    @Override
    public FragmentFullChildBinding createBinding() {
        return FragmentFullChildBinding.inflate(getLayoutInflater());
    }

    // 供同包的分享回调访问布局
    FragmentFullChildBinding getFragmentBinding() {
        // Package-private so that ShareCallback and ShareOptionListener can reach the pager.
        return binding;
    }

    // 1. 实现初始化view方法
    @Override
    public void initView() {
        // Keeps neighbouring pages bound, because playPosition can attach the player only to a
        // page whose container view is bound.
        binding.viewPager.setOffscreenPageLimit(3);
        videoAdapter = new FullVideoAdapter(videos, itemListener);
        binding.viewPager.setAdapter(videoAdapter);
        binding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            private int pageBeforeScroll;
            private boolean movingBackward;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    // The page at drag start is the reference that onPageScrolled compares against
                    // to work out the scroll direction.
                    pageBeforeScroll = binding.viewPager.getCurrentItem();
                }

                // While the pager drags or settles, preloading around currentPosition is paused,
                // and it resumes once the pager is idle, using the last direction.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    preloadManager.resumePreload(currentPosition, movingBackward);
                } else {
                    preloadManager.pausePreload(currentPosition, movingBackward);
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Offsets reported for the starting page itself leave the previous direction
                // unchanged.
                if (position == pageBeforeScroll) {
                    return;
                }
                movingBackward = position < pageBeforeScroll;
            }

            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                // Reselecting the page that is already playing does not restart it.
                if (position == currentPosition) return;
                // Posting lets the pager finish its current pass before playPosition looks up the
                // page's views.
                binding.viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        playPosition(position);
                    }
                });
                // With 10 videos, selecting index 7 (7 > 6) triggers a load, while indexes 0 to 6
                // do not.
                if (position > videos.size() - 4) {
                    //加载视频广告
                    if (nextPage == adPage) {
                        //如果数据没有更新，不让加载下一页
                        adPage += 1;
                        loadVideoAds(false);
                    }
                }
            }
        });
        // 一个VideoView控制app中所有正在播放的视频
        videoView = new VideoView(getActivity());
        //设置是否循环播放
        videoView.setLooping(false);
        // 适配竖屏视频渲染
        videoView.setRenderViewFactory(TikTokRenderViewFactory.create());

        tikTokController = new TikTokController(getActivity());
        videoView.setVideoController(tikTokController);
        preloadManager = PreloadManager.getInstance(getActivity());

        // Paging comes only from onPageSelected, so the refresh layout's load-more is turned off.
        binding.refreshLayout.setEnableAutoLoadMore(false);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting both counters makes the request fetch the first page, which clears
                // videos in onSuccess, and refresh = true then plays index 0.
                adPage = Constants.FIRST_PAGE;
                nextPage = Constants.FIRST_PAGE;
                loadVideoAds(true);
            }
        });

        Fragment parentFragment = getParentFragment();
        // If the parent is another type, fullFragment stays null, and every timer call checks for
        // that.
        if (parentFragment instanceof FullFragment){
            fullFragment = (FullFragment) parentFragment;
        }
    }

    /**
     * Maps each AdResponse to an AdModel built from its platform and code number; callers reach it
     * at most once per index by way of adLoadedPages.
     */
    public final void loadAdsFor(List<AdResponse> adlists, final int position){
        SystemOutClass.printLog("全屏视频广告请求",position);
        List<AdModel> ads = new ArrayList<>();
        for (AdResponse item:adlists){
            ads.add(new AdModel(item.getPlat(),item.getCodeNo()));
        }
    }

    public ItemClickListener hideListener = (position, data) -> {
        // Closes the overlay that onRecommendClick opened; RecommendFragment receives this
        // listener for that purpose.
        binding.containerLayout.setVisibility(View.GONE);
    };

    public AdapterListener itemListener = new AdapterListener<VideoResponse>() {
        @Override
        public void onRecommendClick(int position, VideoResponse item) {
            Fragment fragment = new RecommendFragment(hideListener);
            Bundle args = new Bundle();
            args.putString("videoId", item.getId());
            fragment.setArguments(args);

            binding.containerLayout.setVisibility(View.VISIBLE);
            // replace keeps only one recommend fragment in the container, and
            // commitAllowingStateLoss avoids the exception when committing after state has been
            // saved.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.childContainerLayout, fragment)
                    .commitAllowingStateLoss();
        }

        @Override
        public void onShareClick(int position, TextView textView) {
            shareVideo(position, textView);//分享
        }

        @Override
        public void onLikeClick(int position, TextView textView) {
            likeVideo(position, textView);//点赞
        }
    };

    public final void shareVideo(int position, TextView textView) {
        VideoResponse share = videos.get(position).getVideo();
        // Share info is fetched first; ShareCallback then opens the popup with this position, view
        // and video.
        AppApi.fetchShareInfo(share.getId(), new ShareCallback(this, position, textView, share));
    }

    public final void likeVideo(int position, TextView textView) {
        // Without a saved token, the user is sent to login and no request is made.
        if (TextUtils.isEmpty(SpfUtils.getString(SpfKeys.TOKEN))) {
            ((BaseActivity) getActivity()).jumpLogin(LoginAction.START_ONE_KEY_LOGIN);
            return;
        }
        VideoResponse currentVideo = videos.get(position).getVideo();
        List<String> image = new ArrayList<>();
        image.add(currentVideo.getOss() + currentVideo.getThumbnail());

        // The thumbnail URL is oss plus the thumbnail path, and the duration is sent as minutes.
        AppApi.likeVideo(currentVideo.getId(), "video", String.valueOf(ToolUtils.parseTimeToMinutes(currentVideo.getDuration())), currentVideo.getUser().getName(), currentVideo.getName(), image, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtils.showSimpleToast(msg);
                // The flag and count change only on success. Example: an approve count of 5 that
                // was not approved becomes 6; an approved count of 1 that is unapproved becomes 0
                // and shows the label "赞" instead of a number.
                currentVideo.getVideoInfo().setIsApprove(!currentVideo.getVideoInfo().isIsApprove());

                int approve = currentVideo.getVideoInfo().getApprove();
                if (currentVideo.getVideoInfo().isIsApprove()) {
                    approve++;
                    textView.setText(ToolUtils.formatCountShort(approve));
                } else {
                    approve--;
                    if (approve == 0) {
                        textView.setText("赞");
                    } else {
                        textView.setText(ToolUtils.formatCountShort(approve));
                    }
                }
                currentVideo.getVideoInfo().setApprove(approve);
                textView.setSelected(currentVideo.getVideoInfo().isIsApprove());

                videos.get(position).setVideo(currentVideo);
            }

            // On failure the like state and the text stay as they were.
            @Override
            public void failed(String code, String message) {

            }
        });
    }

    public final void playPosition(int position) {
        // An empty list returns before currentPosition changes.
        if (videos.isEmpty()) {
            return;
        }
        if (videoView != null) {
            // The previous playback is released and the player detached before it is reused for
            // the new page.
            videoView.release();
            ToolUtils.removeFromParent(videoView);
        }

        // Entries without a video skip playback, but currentPosition and ad prefetching below
        // still update.
        if (videos.get(position).getVideo() != null) {
            currentVideo = videos.get(position).getVideo();
            // 设置视频地址
            String proxy;
            // Outer videos use their own URL, and others use oss plus filePath; either way
            // getPlayUrl supplies the URL given to the player.
            if (currentVideo.isOpenOuter()){
                proxy = PreloadManager.getInstance(getActivity()).getPlayUrl(currentVideo.getUrl());
            }else {
                proxy = PreloadManager.getInstance(getActivity()).getPlayUrl(currentVideo.getOss() + currentVideo.getFilePath());
            }
            videoView.setUrl(proxy);
            // The listener is replaced on every call and reads the field currentVideo when it
            // fires.
            videoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                    switch (playState) {
                        // STATE_PLAYING sends the begin report once, and STATE_PAUSED and
                        // STATE_PLAYBACK_COMPLETED send the end report and notify the parent.
                        case VideoView.STATE_PLAYING:
                            // startReport makes Begin go out once per playing stretch; it is
                            // cleared by pause, completion, onPause or pauseVideo, which send End.
                            if (!startReport) {
                                startReport = true;
                                if (fullFragment != null){
                                    fullFragment.startProgressTimer();
                                }
                                AppApi.reportVideoProgress(currentVideo.getId(), PlayEvent.Begin.getType(), String.valueOf(ToolUtils.parseTimeToMinutes(currentVideo.getDuration())));
                            }
                            break;
                        case VideoView.STATE_PLAYBACK_COMPLETED:
                        case VideoView.STATE_PAUSED: {
                            if (fullFragment != null){
                                fullFragment.stopProgressTimer();
                            }
                            if (startReport) {
                                startReport = false;
                                AppApi.reportVideoProgress(currentVideo.getId(), PlayEvent.End.getType(), String.valueOf(ToolUtils.parseTimeToMinutes(currentVideo.getDuration())));
                            }
                            // STATE_PLAYBACK_COMPLETED moves to the next page, but only if one exists.
                            if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                                if (videos != null) {
                                    // Example: at currentPosition 4 with 6 videos, the pager moves
                                    // to 5; at index 5 nothing happens.
                                    if (videos.size() > currentPosition + 1) {
                                        binding.viewPager.setCurrentItem(currentPosition + 1, true);
                                    }
                                }
                            }
                        }
                        break;
                    }

                }

                @Override
                public void onPlayerStateChanged(int playerState) {

                }
            });


            TikTokView tikTokView = (TikTokView) videoAdapter.getViewByPosition(position, R.id.tiktok_view);
            FrameLayout layout = (FrameLayout) videoAdapter.getViewByPosition(position, R.id.layout_container);

            // If the page's views are not bound yet, the player is left detached and does not play.
            if (layout != null) {
                tikTokController.addControlComponent(tikTokView, true);
                // Index 0 puts the player beneath the page's other children, so the overlay views
                // are drawn over it.
                layout.addView(videoView, 0);

                // 真正播放视频
                if (fragmentResumed && shouldPlay) {
                    videoView.start();
                }
            }
        }
        // This is set even when the entry has no video, so later resume checks look at this index.
        currentPosition = position;

        // Scans the next three indexes (position 2 checks 3, 4 and 5) and starts an ad load for
        // the first one that is not yet loaded and has ad responses, at most one per call. Each
        // index under videos.size() needs an entry in adLoadedPages, because a missing key cannot
        // be unboxed.
        for (int i = position + 1; i < position + 4; i++) {
            if (i < videos.size() && !adLoadedPages.get(i)) {

                if (videos.get(i).getAdResponses() == null || videos.get(i).getAdResponses().isEmpty()) {
                    continue;
                }
                adLoadedPages.put(i, true);
                loadAdsFor(videos.get(i).getAdResponses(), i);
                break;
            }
        }
    }

    // 2. 实现初始化data方法
    @Override
    public void initData() {
        // The first page loads without refresh, so this path does not post a playPosition(0).
        loadVideoAds(false);
    }


    // 3. 实现初始化事件方法
    @Override
    public void initListener() {

    }

    public final void loadVideoAds(Boolean refresh) {
        // The request uses adPage as it is when the call is made, so onSelected's increment must
        // come before it.
        AppApi.fetchVideoAdvPage(adPage, VideoType.FullVideo.getType(), new ResponseCallback<List<VideoAdvReponse>>() {
            @Override
            public void onSuccess(List<VideoAdvReponse> videoList, String msg) {

                // The spinner stops on both outcomes, including an empty page.
                binding.refreshLayout.finishRefresh();
                // An empty page leaves nextPage behind adPage, so no further next-page loads fire
                // until a refresh resets both counters.
                if (videoList.isEmpty()) {
                    return;
                }
                nextPage = adPage;
                if (adPage == Constants.FIRST_PAGE) {
                    // The first page replaces the list and later pages append; after clearing,
                    // indexes restart at 0, so the flags below overwrite old entries with false.
                    videos.clear();
                }

                for (VideoAdvReponse videoBean : videoList) {
                    ReVideoAdvReponse reVideoAdvReponse = new ReVideoAdvReponse();
                    if (videoBean.getVideo() != null) {
                        reVideoAdvReponse.setVideo(videoBean.getVideo());
                    }
                    if (videoBean.getAdv() != null && !videoBean.getAdv().isEmpty()) {
                        reVideoAdvReponse.setAdResponses(videoBean.getAdv());
                    }
                    // The key is videos.size() taken before addData, which relies on addData
                    // appending this item to videos at that index.
                    adLoadedPages.put(videos.size(), false);

                    videoAdapter.addData(reVideoAdvReponse);
                }

                // Index 0 is handled here because playPosition prefetches only positions after the
                // current one.
                if (videos.get(0).getAdResponses() != null && !videos.get(0).getAdResponses().isEmpty()) {
                    if (!adLoadedPages.get(0)) {
                        adLoadedPages.put(0, true);
                        loadAdsFor(videos.get(0).getAdResponses(), 0);
                    }
                }

                // Only a refresh starts playback of index 0 automatically.
                if (refresh) {
                    binding.viewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            playPosition(0);
                        }
                    });
                }
            }

            @Override
            public void failed(String code, String msg) {
                binding.refreshLayout.finishRefresh();
                // Rolls back to the last page that was loaded, so the same page is requested again
                // the next time the pager nears the end.
                adPage = nextPage;
                ToastUtils.showSimpleToast(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (MbDraw draw : drawList) {
            draw.isDestroy();
        }

        // Releases the player and the preloader, then clears the proxy video cache for the
        // activity.
        videoView.release();
        preloadManager.release();
        ProxyVideoCacheManager.clearCache(getActivity());
    }

    public void pauseVideo() {
        // Clearing shouldPlay keeps onResume and playPosition from restarting, unlike onPause,
        // which clears only fragmentResumed. An End report goes out only if a Begin was sent.
        shouldPlay = false;
        if (videoView != null) {
            videoView.pause();
        }
        if (startReport) {
            startReport = false;
            AppApi.reportVideoProgress(currentVideo.getId(), PlayEvent.End.getType(), String.valueOf(ToolUtils.parseTimeToMinutes(currentVideo.getDuration())));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        SystemOutClass.printLog("全屏视频子类","不可见");

        fragmentResumed = false;
        if (videoView != null) {
            videoView.pause();
        }
        if (startReport) {
            startReport = false;
            AppApi.reportVideoProgress(currentVideo.getId(), PlayEvent.End.getType(), String.valueOf(ToolUtils.parseTimeToMinutes(currentVideo.getDuration())));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        fragmentResumed = true;
        // The first onResume never starts playback; afterwards, playback resumes only if
        // shouldPlay is still set and the current entry has a video.
        if (!isFirstLoad && videoView != null && shouldPlay) {
            if (videos != null && !videos.isEmpty() && currentPosition != -1) {
                if (videos.get(currentPosition).getVideo() != null) {
                    videoView.start();
                }
            }
        }
        isFirstLoad = false;
        SystemOutClass.printLog("全屏视频子类","可见");

    }

    public void resumeVideo() {
        // If the fragment is not resumed yet, the flag alone makes the next onResume or
        // playPosition start playback.
        shouldPlay = true;
        // 如果Fragment已经真正可见，则触发播放
        if (videoView != null && fragmentResumed) {
            if (videos != null && !videos.isEmpty() && currentPosition != -1) {
                if (videos.get(currentPosition).getVideo() != null) {
                    videoView.start();
                }
            }
        }
    }
}

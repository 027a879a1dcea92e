/*
 * Plays a full-screen, vertically paged feed of videos mixed with ad entries. initView reads the
 * "videoId" extra, builds the pager and one shared player, then loadVideoList fetches batches that
 * are appended to videos through the adapter. Selecting a page moves that single VideoView into
 * the page and starts it, and pages near the end trigger the next batch. Play-state changes send
 * Begin/End progress reports for currentVideo. Like, share and recommend taps on a page arrive
 * through itemListener; the share popup can report, like or drop the page that is playing.
 */
package com.xy.intact.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import xyz.doikki.videoplayer.player.VideoView;
import com.mb.adsdk.model.AdModel;
import com.mb.adsdk.tools.MbDraw;
import com.xy.intact.R;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.adapter.FullVideoAdapter;
import com.xy.intact.databinding.ActivityShoreBinding;
import com.xy.intact.fragment.RecommendFragment;
import com.xy.intact.networds.responses.AdResponse;
import com.xy.intact.networds.responses.ReVideoAdvReponse;
import com.xy.intact.networds.responses.ShareResponse;
import com.xy.intact.networds.responses.VideoAdvReponse;
import com.xy.intact.networds.responses.VideoResponse;
import com.xy.intact.utils.SpfUtils;
import com.xy.intact.utils.SystemOutClass;
import com.xy.intact.utils.ToastUtils;
import com.xy.intact.utils.ToolUtils;
import com.xy.intact.utils.cache.PreloadManager;
import com.xy.intact.view.TikTokController;
import com.xy.intact.view.TikTokRenderViewFactory;
import com.xy.intact.view.TikTokView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterListener;
import unnamed.AppApi;
import unnamed.Constants;
import unnamed.ItemClickListener;
import unnamed.LoginAction;
import unnamed.PlayEvent;
import unnamed.ReportDialog;
import unnamed.ResponseCallback;
import unnamed.SharePopup;
import unnamed.ShareOption;
import unnamed.SpfKeys;

public class ShoreActivity extends BaseActivity<ActivityShoreBinding> {

    /**
     * The pager's entries, handed to FullVideoAdapter in initPager; likeVideo, playVideoAt and
     * showShareMenu all index it by page position, so positions must match the pager's pages.
     */
    private final List<ReVideoAdvReponse> videos = new ArrayList<>();

    /**
     * Stays -1 until the first playVideoAt; the post in loadVideoList uses -1 to start playback
     * once, and onPageSelected ignores a reselection of this index.
     */
    private int currentIndex = -1;

    /**
     * Raised when a page is requested; loadedPages catches up when its answer comes. A new page is
     * requested only while they are equal, so at most one request is out at a time.
     */
    private int adRequestCount = Constants.START_PAGE;

    /**
     * Set to adRequestCount on success and on failure, so a failed request also lets the next one
     * through.
     */
    private int loadedPages = Constants.START_PAGE;

    /**
     * Walked in onDestroy so each entry gets isDestroy called.
     */
    private final List<MbDraw> adDraws = new ArrayList<>();

    /**
     * Read once from the intent; every batch is requested with this same id.
     */
    private String videoId;

    private FullVideoAdapter adapter;

    /**
     * A single player reused for every page: playVideoAt releases it, detaches it and re-adds it
     * to the selected page.
     */
    private VideoView videoView;

    private TikTokController controller;

    /**
     * Used by the page-scroll callback to pause and resume preloading around currentIndex.
     */
    private PreloadManager preloadManager;

    /**
     * Pairs every Begin report with a single End report. It is set on entering STATE_PLAYING and
     * cleared on STATE_PAUSED, STATE_PLAYBACK_COMPLETED or STATE_IDLE (released), or in onDestroy.
     */
    private boolean isPlaying = false;

    private SharePopup sharePopup;

    private ReportDialog reportDialog;

    /**
     * The video last handed to the player; the state listener and onDestroy report progress
     * against it.
     */
    private VideoResponse currentVideo;

    /**
     * Receives taps from the adapter's page items, by page position.
     */
    private AdapterListener<VideoResponse> itemListener = new AdapterListener<VideoResponse>() {

        @Override
        public void onShareClick(int position, TextView textView) {

            ShoreActivity.this.showShareMenu(position, textView);
        }

        @Override
        public void onLikeClick(int position, TextView textView) {

            // A stored token counts as logged in; without one the one-key login flow opens
            // instead.
            if (TextUtils.isEmpty(SpfUtils.getString(SpfKeys.TOKEN))) {

                jumpLogin(LoginAction.START_ONE_KEY_LOGIN);
            } else {

                likeVideo(position, textView);
            }
        }

        @Override
        public void onRecommendClick(int position, VideoResponse item) {

            // The recommend list opens in the overlay container; dismissListener hides the
            // container again.
            Fragment fragment = new RecommendFragment(dismissListener);
            Bundle bundle = new Bundle();
            bundle.putString("videoId", item.getId());
            fragment.setArguments(bundle);
            binding.container.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
        }
    };

    private ItemClickListener dismissListener = new ItemClickListener() {
        @Override
        public void onItemClick(int position, Object item) {

            // Only the container is hidden; the fragment stays until the next replace.
            binding.container.setVisibility(View.GONE);
        }
    };


    /**
     * Toggles the like on the video at position.
     */
    private void likeVideo(int position, TextView textView) {

        // Checked again here because the share popup's like option calls this method directly.
        if (TextUtils.isEmpty(SpfUtils.getString(SpfKeys.TOKEN))) {

            jumpLogin(LoginAction.START_ONE_KEY_LOGIN);
            return;
        }

        // Shadows the field, so only the tapped entry changes, never the one the player reports
        // on.
        VideoResponse currentVideo = videos.get(position).getVideo();
        List<String> covers = new ArrayList<>();
        // The single cover URL is the OSS prefix joined with the thumbnail path.
        covers.add(currentVideo.getOss() + currentVideo.getThumbnail());

        AppApi.likeVideo(currentVideo.getId(), "video", String.valueOf(ToolUtils.parseTimeToMinutes(currentVideo.getDuration()))
                , currentVideo.getUser().getName(), currentVideo.getName(), covers, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {

                        ToastUtils.showSimpleToast(msg);

                        // The flag flips only after the server accepts, so a failed call leaves
                        // the page unchanged.
                        currentVideo.getVideoInfo().setIsApprove(!currentVideo.getVideoInfo().isIsApprove());

                        // Worked example: count 10, not liked, becomes liked and shows 11; count
                        // 1, liked, becomes 0 and shows the "赞" label instead of a number.
                        int likeCount = currentVideo.getVideoInfo().getApprove();

                        if (currentVideo.getVideoInfo().isIsApprove()) {

                            likeCount++;
                            textView.setText(ToolUtils.formatCountShort(likeCount));
                        } else {

                            likeCount--;
                            if (likeCount == 0) {

                                textView.setText("赞");
                            } else {

                                textView.setText(ToolUtils.formatCountShort(likeCount));
                            }
                        }

                        currentVideo.getVideoInfo().setApprove(likeCount);

                        textView.setSelected(currentVideo.getVideoInfo().isIsApprove());

                        // Stores the updated video back on the entry at position.
                        videos.get(position).setVideo(currentVideo);
                    }

                    @Override
                    public void failed(String code, String msg) {

                    }
                });
    }

    @Override
    public void initView() {

        videoId = getIntent().getStringExtra("videoId");

        // The adapter and player must exist before loadVideoList adds pages and playVideoAt
        // attaches the player.
        initPager();
        initPlayer();

        preloadManager = PreloadManager.getInstance(this);

        // Both loadVideoList callbacks dismiss this dialog.
        showLoadingDialog();

        loadVideoList();
    }

    /**
     * Fetches one batch of video and ad entries and appends it to the adapter. Playback starts at
     * page 0 after the first batch.
     */
    private void loadVideoList() {

        AppApi.fetchAdvByIdAndType(videoId, 2, new ResponseCallback<List<VideoAdvReponse>>() {
            @Override
            public void onSuccess(List<VideoAdvReponse> data, String msg) {

                // Reopens the request gate checked in onPageSelected.
                loadedPages = adRequestCount;
                // An empty batch adds nothing and starts no playback.
                if (data.isEmpty()) {

                    dismissLoadingDialog();
                    return;
                }

                // Each response entry becomes one page, carrying its video, its ad list, both, or
                // neither.
                for (VideoAdvReponse videoAdvReponse : data) {

                    ReVideoAdvReponse reVideoAdvReponse = new ReVideoAdvReponse();

                    if (videoAdvReponse.getVideo() != null) {

                        reVideoAdvReponse.setVideo(videoAdvReponse.getVideo());
                    }

                    if (videoAdvReponse.getAdv() != null && !videoAdvReponse.getAdv().isEmpty()) {

                        reVideoAdvReponse.setAdResponses(videoAdvReponse.getAdv());

                        // videos.size() is read before addData, so it equals the index this entry
                        // will get.
                        loadAds(videoAdvReponse.getAdv(), videos.size());
                    }

                    adapter.addData(reVideoAdvReponse);
                }

                dismissLoadingDialog();

                // Posted so the pager has laid out the new pages before getViewByPosition is used.
                binding.viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the first batch starts playback; later batches load while a page plays.
                        if (currentIndex == -1) {
                            playVideoAt(0);
                        }
                    }
                });
            }

            @Override
            public void failed(String code, String msg) {

                loadedPages = adRequestCount;
                dismissLoadingDialog();
                ToastUtils.showSimpleToast(msg);
            }
        });
    }

    /**
     * Builds an AdModel from each entry's platform and code number, logging each pair and then a
     * request marker.
     */
    private void loadAds(List<AdResponse> ads, int position) {

        List<AdModel> adModels = new ArrayList<>();

        for (AdResponse response : ads) {

            SystemOutClass.printLog("全屏视频广告", response.getPlat() + "," + response.getCodeNo());

            adModels.add(new AdModel(response.getPlat(), response.getCodeNo()));
        }

        SystemOutClass.printLog("全屏视频广告", "请求");
    }

    @Override
    public void initData() {

        // A banner tap reaches onClick, which closes the screen.
        binding.banner.setOnClickListener(this);
    }

    private void initPager() {

        // Keeps up to three pages on each side of the current one laid out.
        binding.viewPager.setOffscreenPageLimit(3);
        adapter = new FullVideoAdapter(videos, itemListener);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            // The page at which the last drag began; movingBackward is judged against it, and both
            // feed preloadManager.
            private int settledPage;

            private boolean movingBackward;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    settledPage = binding.viewPager.getCurrentItem();
                }
                // preload only while the pager is at rest
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    preloadManager.resumePreload(currentIndex, movingBackward);
                } else {
                    preloadManager.pausePreload(currentIndex, movingBackward);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // onPageScrolled reports the left-most visible page, so with settledPage 5,
                // dragging toward page 4 reports 4 and sets movingBackward to true.
                if (position == settledPage) {
                    return;
                }
                movingBackward = position < settledPage;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // A reselection of the page already playing restarts nothing.
                if (position == currentIndex) return;

                // Posted so the selected page's views are bound before playVideoAt looks them up.
                binding.viewPager.post(new Runnable() {
                    @Override
                    public void run() {

                        playVideoAt(position);
                    }
                });

                // close to the end of the list: request the next page once
                if (position > videos.size() - 4 && adRequestCount == loadedPages) {

                    adRequestCount++;
                    loadVideoList();
                }
            }
        });
    }

    /**
     * Moves the shared player onto the page at position, which must be a valid index when the list
     * is non-empty; ad-only entries still become currentIndex but play nothing.
     */
    private void playVideoAt(int position) {

        if (videos.isEmpty()) {

            return;
        }

        if (videoView != null) {

            // Release comes before currentVideo is reassigned, so the End report it causes is
            // still sent for the previous video.
            videoView.release();
            ToolUtils.removeFromParent(videoView);
        }

        if (videos.get(position).getVideo() != null) {

            currentVideo = videos.get(position).getVideo();

            String proxyUrl;
            // Outer videos play their own URL, others the OSS prefix plus file path; both go
            // through the preload manager's play URL.
            if (currentVideo.isOpenOuter()) {

                proxyUrl = PreloadManager.getInstance(this).getPlayUrl(currentVideo.getUrl());
            } else {
                proxyUrl = PreloadManager.getInstance(this).getPlayUrl(currentVideo.getOss() + currentVideo.getFilePath());
            }


            videoView.setUrl(proxyUrl);

            // Replaced on each call, so only the video now attached reports state.
            videoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {

                    // STATE_PLAYING sends Begin once. STATE_PAUSED or STATE_PLAYBACK_COMPLETED, or
                    // STATE_IDLE when the player is released to move on, sends End once, guarded
                    // by isPlaying.
                    if (playState == VideoView.STATE_PLAYING) {

                        if (!isPlaying) {

                            isPlaying = true;
                            AppApi.reportVideoProgress(currentVideo.getId(), PlayEvent.Begin.getType(), String.valueOf(ToolUtils.parseTimeToMinutes(currentVideo.getDuration())));
                        }
                    } else if (playState == VideoView.STATE_PAUSED || playState == VideoView.STATE_PLAYBACK_COMPLETED || playState == VideoView.STATE_IDLE) {

                        if (isPlaying) {

                            isPlaying = false;
                            AppApi.reportVideoProgress(currentVideo.getId(), PlayEvent.End.getType(), String.valueOf(ToolUtils.parseTimeToMinutes(currentVideo.getDuration())));
                        }
                    }
                }

                @Override
                public void onPlayerStateChanged(int playerState) {

                }
            });

            TikTokView tikTokView = (TikTokView) adapter.getViewByPosition(position, R.id.tiktok_view);
            FrameLayout viewGroup = (FrameLayout) adapter.getViewByPosition(position, 2131299120);
            // If the page view is not bound yet, the player is not attached and does not play.
            if (viewGroup != null) {

                // The page's TikTokView joins the controller, and index 0 puts the player beneath
                // the page's other views.
                controller.addControlComponent(tikTokView, true);
                viewGroup.addView(videoView, 0);
                videoView.start();
            }
        }

        // Updated even when the player could not be attached, so later selections compare against
        // this page.
        this.currentIndex = position;
    }

    private void initPlayer() {

        // Built once in initView; looping keeps the same video repeating until another page is
        // selected.
        videoView = new VideoView(this);
        videoView.setLooping(true);
        videoView.setRenderViewFactory(TikTokRenderViewFactory.create());

        controller = new TikTokController(this);
        videoView.setVideoController(controller);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.banner) {

            finish();
        }
    }

    private void showShareMenu(int position, TextView textView) {

        // The entry at position must carry a video, since its id is needed for the share lookup.
        VideoResponse videoResponse = videos.get(position).getVideo();
        AppApi.fetchShareInfo(videoResponse.getId(), new ResponseCallback<ShareResponse>() {
            @Override
            public void onSuccess(ShareResponse data, String msg) {

                // Created once and reused; the listener is set again on each open so it captures
                // this position and textView.
                if (sharePopup == null) {

                    sharePopup = new SharePopup(ShoreActivity.this);
                }
                sharePopup.setOnConfirmListener(new SharePopup.ShareConfirmListener() {
                        @Override
                        public void onConfirm(String option) {

                            // Options are matched by their label strings.
                            if (option.equals(ShareOption.Report.getLabel())) {

                                if (reportDialog == null) {

                                    reportDialog = new ReportDialog(ShoreActivity.this);
                                }
                                reportDialog.show();
                            } else if (option.equals(ShareOption.ZA.getLabel())) {

                                likeVideo(position, textView);
                            } else if (option.equals(ShareOption.NO_LIKE.getLabel())) {

                                if (videoView != null) {

                                    videoView.pause();
                                }

                                // Removes the page that is playing. The same index then points at
                                // the next item, or at the new last item when the last one was
                                // removed, which is replayed after a short delay.
                                adapter.removeAt(currentIndex);

                                binding.viewPager.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Worked example: 5 entries with currentIndex 4 removed
                                        // leave 4, so min(4, 3) replays index 3; an emptied list
                                        // gives -1, which playVideoAt's empty check stops before
                                        // any lookup.
                                        playVideoAt(Math.min(currentIndex, videos.size() - 1));
                                    }
                                }, 100L);

                                ToastUtils.showSimpleToast("将减少此类内容推荐");
                            }

                            // Dismissed after every option, handled or not.
                            sharePopup.dismiss();
                        }
                    });

                sharePopup.setData(videoResponse, data);
                // Dims the window behind the popup to half opacity.
                sharePopup.setBackgroundAlpha(ShoreActivity.this, 0.5F);
                sharePopup.showAtLocation(binding.viewPager, Gravity.BOTTOM, 0, 0);
            }

            @Override
            public void failed(String code, String msg) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        for (MbDraw mbDraw : adDraws) {

            mbDraw.isDestroy();
        }

        // End is sent and the flag cleared here, so the STATE_IDLE from the release below sends no
        // second report.
        if (isPlaying) {

            isPlaying = false;
            AppApi.reportVideoProgress(currentVideo.getId(), PlayEvent.End.getType(), String.valueOf(ToolUtils.parseTimeToMinutes(currentVideo.getDuration())));
        }
        // videoView is set in initView, so it is present here.
        videoView.release();
    }

    @Override
    public ActivityShoreBinding createBinding() {
        return ActivityShoreBinding.inflate(getLayoutInflater());
    }
}

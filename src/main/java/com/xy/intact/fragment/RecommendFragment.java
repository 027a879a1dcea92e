/*
 * Shows a two-column staggered feed of videos, each optionally carrying a list of ad entries,
 * fetched for the videoId passed in the fragment arguments. BaseFragment calls initView to wire
 * the list and load-more, then initData runs the first loadData. Every later load-more calls
 * loadData again and appends the returned batch. items, adShownMap and canShowAd are shared state:
 * loadData registers each new entry as not yet shown, and tryShowAdInRange picks the first visible
 * entry with unshown ads and hands it to showAd. It runs after the first batch and whenever
 * scrolling stops.
 */
package com.xy.intact.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.mb.adsdk.model.AdModel;
import com.mb.adsdk.tools.MbFlow;
import com.mb.adsdk.R;
import com.xy.intact.activities.ShoreActivity;
import com.xy.intact.adapter.RecommendNewAdapter;
import com.xy.intact.databinding.FragmentRecommendBinding;
import com.xy.intact.fragment.base.BaseFragment;
import com.xy.intact.networds.responses.AdResponse;
import com.xy.intact.networds.responses.ReVideoAdvReponse;
import com.xy.intact.networds.responses.VideoAdvReponse;
import com.xy.intact.networds.responses.VideoResponse;
import com.xy.intact.utils.ToolUtils;
import com.xy.intact.view.UniformSpaceItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppApi;
import unnamed.ItemClickListener;
import unnamed.ResponseCallback;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RecommendFragment extends BaseFragment<FragmentRecommendBinding> implements View.OnClickListener {

    /**
     * Receives the close action from the image button; onClick always passes position 0 and an
     * empty string.
     */
    private final ItemClickListener itemClickListener;
    private StaggeredGridLayoutManager layoutManager;

    public RecommendFragment(ItemClickListener callback) {
        this.itemClickListener = callback;
    }

    // Used when the system restores the fragment: closing then hides the container it sits in, as
    // the hosts' listeners do.
    public RecommendFragment() {
        this.itemClickListener = (position, item) -> ((View) getView().getParent()).setVisibility(View.GONE);
    }

    private final List<ReVideoAdvReponse> items = new ArrayList<>();
    /**
     * Keyed by list position and set to true once showAd has run for that entry. loadData stores
     * false for every appended item, which tryShowAdInRange needs because it unboxes the value
     * directly.
     */
    private final Map<Integer, Boolean> adShownMap = new HashMap<>();
    private RecommendNewAdapter adapter;
    private String videoId;

    /**
     * Cleared only after the first non-empty batch, because no scroll-idle event has fired yet to
     * trigger an ad check.
     */
    private Boolean firstLoad = true;
    /*
     * Advertising switch
     * */
    private Boolean canShowAd = true;

    // Opens the player for the clicked video.
    private ItemClickListener<VideoResponse> videoClickListener = new ItemClickListener<VideoResponse>() {
        @Override
        public void onItemClick(int position, VideoResponse response) {
            startActivity(new Intent(getActivity(), ShoreActivity.class)
                    .putExtra("videoId", response.getId()));
        }
    };

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initView() {
        // Requires arguments holding "videoId", since getArguments() is dereferenced directly; the
        // same id is reused for every later loadData call.
        videoId = getArguments().getString("videoId");
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(true);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new UniformSpaceItemDecoration(ToolUtils.dpToPx(7.0F)));
        adapter = new RecommendNewAdapter(items, videoClickListener);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Ads are checked once per settle, when a drag or fling has fully stopped, not on
                // every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int[] range = computeVisibleRange();
                    if (range != null && range.length > 1) {
                        tryShowAdInRange(range[0], range[1]);
                    }
                }
            }
        });
    }

    @Override
    protected void initListener() {
        binding.imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageView) {
            itemClickListener.onItemClick(0, "");
        }
    }

    /**
     * Returns the first and last adapter positions of fully visible items. The first comes from
     * column 0 only, while the last is the largest over both columns: last-visible per span {7, 8}
     * ends the range at 8. A span with nothing fully visible reports RecyclerView.NO_POSITION
     * (-1), which tryShowAdInRange rejects when it is the start.
     */
    private int[] computeVisibleRange() {
        int[] positions = new int[2];

        int[] firstVisible = new int[layoutManager.getSpanCount()];
        layoutManager.findFirstCompletelyVisibleItemPositions(firstVisible);

        int spanCount = layoutManager.getSpanCount();
        int[] lastVisible = new int[spanCount];
        layoutManager.findLastCompletelyVisibleItemPositions(lastVisible);

        positions[0] = firstVisible[0];  // 最小的首可见Item
        Arrays.sort(lastVisible); // 按升序排序
        positions[1] = lastVisible[spanCount - 1]; // 最大的末尾可见Item

        return positions;
    }

    /**
     * Wraps each result in a ReVideoAdvReponse holding its video and, only when non-empty, its ad
     * list. finishLoadMore runs on both success and failure, so the load-more footer is released
     * either way.
     */
    private void loadData() {
        showLoading();
        AppApi.fetchAdvByIdAndType(videoId, 1, new ResponseCallback<List<VideoAdvReponse>>() {
            @Override
            public void onSuccess(List<VideoAdvReponse> response, String msg) {
                hideLoading();
                // end the pull-to-refresh state
                binding.refreshLayout.finishLoadMore();
                // An empty batch stops here and leaves firstLoad set, so the first ad check waits
                // for a batch with data.
                if (response.isEmpty()) {
                    return;
                }

                for (VideoAdvReponse adResponse : response) {
                    ReVideoAdvReponse videoAdReponse = new ReVideoAdvReponse();
                    if (adResponse.getVideo() != null) {
                        videoAdReponse.setVideo(adResponse.getVideo());
                    }
                    if (adResponse.getAdv() != null && !adResponse.getAdv().isEmpty()) {
                        videoAdReponse.setAdResponses(adResponse.getAdv());
                    }
                    // The key is taken before addData, so it equals the index the entry gets if
                    // addData appends to items. For example, with 4 items the next entry is keyed
                    // 4.
                    adShownMap.put(items.size(), false);
                    adapter.addData(videoAdReponse);
                }
                if (firstLoad) {
                    tryShowAdInRange(0, 1);
                    firstLoad = false;
                }

            }

            @Override
            public void failed(String errorCode, String errorMessage) {
                hideLoading();
                binding.refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected FragmentRecommendBinding createBinding() {
        return FragmentRecommendBinding.inflate(getLayoutInflater());
    }

    /**
     * Try to Exposure advertisement to the first uncovered advertisement.
     */
    private void tryShowAdInRange(int firstPosition, int lastPosition) {

        // The range is inclusive at both ends. A negative start or an inverted range ends the
        // check with the dialog hidden.
        if (firstPosition < 0 || lastPosition < firstPosition) {
            hideLoading();
            return;
        }

        Boolean shown = false;
        for (int i = firstPosition; i < lastPosition + 1; i++) {
            if (items == null || items.isEmpty() || items.size() <= i) {
                continue;
            }
            ReVideoAdvReponse response = items.get(i);
            // Only the first qualifying entry is passed on, and the rest wait for the next scroll
            // stop. For range 2..5 where entries 3 and 5 carry unshown ads, only 3 is used.
            if (response.getAdResponses() != null && !response.getAdResponses().isEmpty() && !adShownMap.get(i)) {
                showAd(response.getAdResponses(), i);
                shown = true;
                break;
            }
        }
        if (!shown) {
            hideLoading();
        }
    }

    private final List<MbFlow> flows = new ArrayList<>();

    /**
     * Once canShowAd is off, later calls return at once, and this method only ever sets it to
     * false. The first call marks the position shown and builds one AdModel per AdResponse from
     * its platform and code number.
     */
    private void showAd(List<AdResponse> adList, int position) {
        if (!canShowAd) {
            return;
        }
        adShownMap.put(position, true);
        canShowAd = false;
        int width = ToolUtils.getScreenWidth(true) / 2;

        List<AdModel> adModels = new ArrayList<>();
        for (AdResponse ad : adList) {
            adModels.add(new AdModel(ad.getPlat(), ad.getCodeNo()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (MbFlow flow : flows) {
            flow.isDestroy();
        }
    }


}

/*
 * Fetches the user's liked items from AppApi.fetchLikeList and lists them in a vertical
 * RecyclerView. The whole list reloads when the screen opens and on each pull-down. The activity
 * owns the likes list and hands the same list to LikeAdapter. After each successful fetch that
 * list is refilled in place, and the empty container shows only when it ends up empty.
 */
package com.xy.intact.activities;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xy.intact.R;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.adapter.LikeAdapter;
import com.xy.intact.databinding.ActivityPraiseBinding;
import com.xy.intact.networds.responses.LikeResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppApi;
import unnamed.ResponseCallback;

/**
 * The videos the user has liked, with pull-to-refresh; an empty list shows the empty view.
 */
public class PraiseActivity extends BaseActivity<ActivityPraiseBinding> {
    /**
     * Final and passed to the adapter at construction, so it is cleared and refilled but never
     * replaced; the activity and the adapter always share this one list.
     */
    private final List<LikeResponse> likes = new ArrayList<>();
    private LikeAdapter adapter;

    @Override
    public ActivityPraiseBinding createBinding() {
        return ActivityPraiseBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setupTopBar(false, View.VISIBLE, R.string.mine_praise, 0, View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LikeAdapter(this, likes, null);
        binding.recyclerView.setAdapter(adapter);
        // Only pull-to-refresh is wired up. fetchLikeList takes no page argument, so each load
        // replaces the whole list rather than adding a page.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                loadLikes();
            }
        });
        // Starts the first load as soon as the views are set up; every later load comes from the
        // refresh listener.
        loadLikes();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }

    private void loadLikes() {
        AppApi.fetchLikeList(new ResponseCallback<List<LikeResponse>>() {
            @Override
            public void onSuccess(List<LikeResponse> result, String msg) {
                // Ends the refresh animation on both outcomes, so the header never stays spinning
                // after a pull.
                binding.refreshLayout.finishRefresh();
                // Clear then add, so a reload replaces the old items instead of appending
                // duplicates.
                likes.clear();
                likes.addAll(result);
                adapter.updateLikes(likes);
                binding.emptyContainer.setVisibility(likes.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void failed(String code, String msg) {
                // On failure the list and the empty view keep whatever the last successful load
                // left.
                binding.refreshLayout.finishRefresh();
            }
        });
    }
}

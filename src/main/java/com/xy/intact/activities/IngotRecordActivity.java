/*
 * Lists the user's ingot records page by page with pull-to-refresh and load-more. The first load
 * and both gestures go through loadRecords, which uses the shared pageNumber to decide whether an
 * answer replaces or extends recordList and stops the refresh layout's spinners on both success
 * and failure.
 */
package com.xy.intact.activities;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.xy.intact.R;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.adapter.IngotRecordAdapter;
import com.xy.intact.databinding.ActivityIngotRecordBinding;
import com.xy.intact.networds.responses.RecordResponse;
import com.xy.intact.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppApi;
import unnamed.Constants;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.ResponseCallback;

public class IngotRecordActivity extends BaseActivity<ActivityIngotRecordBinding> {
    /**
     * Page to request next; refresh resets it and load-more raises it before loadRecords reads it.
     */
    private int pageNumber = Constants.FIRST_PAGE;
    /**
     * Backing list passed to the adapter and refilled in place.
     */
    private final List<RecordResponse> recordList = new ArrayList<>();
    private IngotRecordAdapter recordAdapter;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    public ActivityIngotRecordBinding createBinding() {
        return ActivityIngotRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setupTopBar(false, View.VISIBLE, 2131755715, 0, View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new IngotRecordAdapter(this, recordList);
        binding.recyclerView.setAdapter(recordAdapter);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // A refresh starts again from the first page, whose answer replaces the list. Later
                // pages are appended to recordList.
                pageNumber = Constants.FIRST_PAGE;
                loadRecords();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The page number is raised before the request and lowered again if the request
                // fails, so a failed page is asked for again on the next load-more.
                pageNumber++;
                loadRecords();
            }
        });
        loadRecords();
    }

    @Override
    public void initData() {
    }

    private void loadRecords() {
        AppApi.fetchIngotRecords(pageNumber, new ResponseCallback<List<RecordResponse>>() {
            @Override
            public void onSuccess(List<RecordResponse> result, String message) {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // The first page clears the list before its rows are added, so a refresh never
                // duplicates records.
                if (pageNumber == Constants.FIRST_PAGE) recordList.clear();
                // An empty page 1 shows headerLayout over the cleared list.
                if (pageNumber == 1 && result.size() == 0) {
                    binding.headerLayout.setVisibility(View.VISIBLE);
                    recordAdapter.updateRecords(recordList);
                } else {
                    // Any other answer hides headerLayout and appends; an empty later page leaves
                    // the list as it was.
                    binding.headerLayout.setVisibility(View.GONE);
                    recordList.addAll(result);
                    recordAdapter.updateRecords(recordList);
                }
            }

            @Override
            public void failed(String code, String message) {
                // Passing false ends the spinners with a failed state.
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                if (pageNumber > Constants.FIRST_PAGE) pageNumber--;
                ToastUtils.showSimpleToast(message);
            }
        });
    }
}

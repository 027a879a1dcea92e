/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more.
 * pageIndex is the shared state: refresh resets it to the first page, load-more advances it, and
 * loadRecords fetches that page. The fetched page replaces the list when it is the first page and
 * is appended otherwise. A failed load steps pageIndex back so paging stays in step with what is
 * shown.
 */
package com.xy.intact.activities;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.xy.intact.R;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.adapter.RecordAdapter;
import com.xy.intact.databinding.ActivityWithdrawRecordBinding;
import com.xy.intact.networds.responses.RecordResponse;
import com.xy.intact.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppApi;
import unnamed.Constants;
import unnamed.ResponseCallback;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class WithdrawRecordActivity extends BaseActivity<ActivityWithdrawRecordBinding> {

    /**
     * The adapter shares this single list instance; loadRecords clears it only when the first page
     * is loaded.
     */
    public final List<RecordResponse> recordList = new ArrayList<>();
    public RecordAdapter adapter;
    /**
     * Page requested by the next loadRecords call.
     */
    public int pageIndex = Constants.FIRST_PAGE;

    @Override
    public ActivityWithdrawRecordBinding createBinding() {
        return ActivityWithdrawRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

        setupTopBar(false, View.VISIBLE, R.string.my_record, 0, View.GONE);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter = new RecordAdapter(this, recordList));
        binding.smartRefreshLayout.setEnableLoadMore(true);
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = Constants.FIRST_PAGE;
                // The list is replaced when the first page's answer comes, so the old items stay
                // if the request fails.
                loadRecords();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request, and the failure branch undoes it. Example: with
                // pages 1 and 2 loaded, load-more asks for 3, and on failure pageIndex goes back
                // to 2.
                pageIndex += 1;
                loadRecords();
            }
        });

        // Initial load of the first page.
        loadRecords();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    public void initData() { }

    public final void loadRecords() {
        AppApi.fetchRecords(pageIndex, new ResponseCallback<List<RecordResponse>>() {
            @Override
            public void onSuccess(List<RecordResponse> recordResponses, String msg) {

                // Both indicators are stopped, whichever gesture started the load.
                binding.smartRefreshLayout.finishRefresh();
                binding.smartRefreshLayout.finishLoadMore();
                if (pageIndex == Constants.FIRST_PAGE) recordList.clear();


                // An empty first page shows linearLayout and leaves the list cleared. An empty
                // later page appends nothing and keeps the items already shown.
                if (pageIndex==1 &&  recordResponses.size()==0){
                    binding.linearLayout.setVisibility(View.VISIBLE);
                    adapter.updateRecords(recordList);

                }else {
                    binding.linearLayout.setVisibility(View.GONE);

                    recordList.addAll(recordResponses);
                    adapter.updateRecords(recordList);
                }
            }

            // On failure the indicators are stopped and pageIndex steps back, so the next
            // load-more asks for that page again.
            @Override
            public void failed(String code, String msg) {
                binding.smartRefreshLayout.finishRefresh(false);
                binding.smartRefreshLayout.finishLoadMore(false);
                if (pageIndex > Constants.FIRST_PAGE) pageIndex--;
                ToastUtils.showSimpleToast(msg);
            }
        });
    }
}

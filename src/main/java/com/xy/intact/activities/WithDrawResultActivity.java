/*
 * Shows the withdrawal-success screen that the withdraw flow opens; the back arrow closes it and
 * the button leads to the app market.
 */
package com.xy.intact.activities;

import android.view.View;

import com.xy.intact.R;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.databinding.ActivityWithDrawResultBinding;
import com.xy.intact.utils.ToolUtils;

public class WithDrawResultActivity extends BaseActivity<ActivityWithDrawResultBinding> {

    @Override
    public ActivityWithDrawResultBinding createBinding() {
        return ActivityWithDrawResultBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setupTopBar(false, View.VISIBLE, R.string.withdraw_success, 0, View.GONE);
    }

    @Override
    public void initData() {
        binding.button.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.button) {
            // The package name comes from the running app, so the market opens this app's own
            // page.
            ToolUtils.openAppMarket(getPackageName());
        } else if (id == R.id.ivBack) {
            finish();
        }
    }
}

/*
 * Shows the about screen: the app version and three rows, each opening ProtocolActivity with a
 * different agreement type in the "protocolType" extra. initView sets up the top bar and the
 * version text, initData makes this activity the click listener of the rows, and onClick picks the
 * action by the clicked view's id.
 */
package com.xy.intact.activities;

import android.content.Intent;
import android.view.View;

import com.xy.intact.R;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.databinding.ActivityAboutBinding;
import com.xy.intact.utils.ToolUtils;

import unnamed.AgreementType;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {
    @Override
    public void initView() {
        setupTopBar(false, View.VISIBLE, R.string.about, 0, View.GONE);
        // The version from ToolUtils.getAppVersion is appended directly to the fixed label with no
        // separator between them.
        binding.titleText.setText("版本号" + ToolUtils.getAppVersion(false));

    }

    @Override
    public void onClick(View v) {
        // ivBack is the top bar's back, wired by setupTopBar; the rows are wired in initData.
        int viewId = v.getId();
        if (viewId == R.id.ivBack) {
            finish();
        } else if (viewId == R.id.first_layout) {
            // The three row branches differ only in which AgreementType's getType value is put in
            // the extra.
            startActivity(new Intent(this, ProtocolActivity.class).putExtra("protocolType", AgreementType.Privacy.getType()));
        } else if (viewId == R.id.second_layout) {
            startActivity(new Intent(this, ProtocolActivity.class).putExtra("protocolType", AgreementType.Service.getType()));
        } else if (viewId == R.id.third_layout) {
            startActivity(new Intent(this, ProtocolActivity.class).putExtra("protocolType", AgreementType.Version.getType()));
        }
    }

    @Override
    public void initData() {
        binding.secondLayout.setOnClickListener(this);
        binding.firstLayout.setOnClickListener(this);
        binding.thirdLayout.setOnClickListener(this);
    }

    @Override
    public ActivityAboutBinding createBinding() {
        return ActivityAboutBinding.inflate(getLayoutInflater());
    }
}

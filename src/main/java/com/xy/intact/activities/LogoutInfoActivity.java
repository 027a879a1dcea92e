/*
 * Logout information screen under the logout title, whose click handling only finishes it.
 */
package com.xy.intact.activities;

import android.view.View;

import com.xy.intact.R;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.databinding.ActivityLogoutInfoBinding;

public class LogoutInfoActivity extends BaseActivity<ActivityLogoutInfoBinding> {
    @Override
    public ActivityLogoutInfoBinding createBinding() {
        return ActivityLogoutInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setupTopBar(false, View.VISIBLE, R.string.title_logout, 0, View.GONE);
    }

    @Override
    public void initData() {
        binding.logoutButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both ids share one branch that just finishes the screen; any id not listed is
            // ignored.
            case 2131296910:
            case 2131296711:
                finish();
                break;
        }
    }

}

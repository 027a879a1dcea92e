/*
 * Drives the settings screen: it shows the app version and the size of the app's cache directory.
 * initData makes the activity the click listener of the five rows, and onClick dispatches on the
 * tapped view's id. A row tap clears the cache, runs a version check against the server, or opens
 * another screen. Both cache sizing and clearing walk the cache directory recursively through size
 * and delete.
 */
package com.xy.intact.activities;

import android.content.Intent;
import android.view.View;

import com.xy.intact.R;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.databinding.ActivitySettingBinding;
import com.xy.intact.networds.responses.VersionResponse;
import com.xy.intact.utils.ToastUtils;
import com.xy.intact.utils.ToolUtils;

import java.io.File;
import java.util.Locale;

import unnamed.AgreementType;
import unnamed.AppApi;
import unnamed.ResponseCallback;
import unnamed.VersionDialog;

/**
 * Settings from the Mine tab: cache size and clearing, about, update check, privacy policy and the
 * account-deletion notice.
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    @Override
    public ActivitySettingBinding createBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setupTopBar(false, View.VISIBLE, R.string.mine_setting, 0, View.GONE);
        // Prefixes the version with v; for example 1.2.0 shows as v1.2.0.
        binding.valueVersion.setText("v" + ToolUtils.getAppVersion(false));
        showCacheSize();
    }

    @Override
    public void initData() {
        binding.itemClear.setOnClickListener(this);
        binding.itemAbout.setOnClickListener(this);
        binding.itemUpdate.setOnClickListener(this);
        binding.itemPrivacy.setOnClickListener(this);
        binding.itemLogout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.item_clear) {
            // Deletes first and then re-measures, so the label shows what is left: 0.00MB unless
            // some file could not be removed.
            delete(getCacheDir());
            showCacheSize();
            ToastUtils.showSimpleToast("缓存已清除");
        } else if (id == R.id.item_about) {
            startActivity(new Intent(this, AboutActivity.class));
        } else if (id == R.id.item_update) {
            checkVersion();
        } else if (id == R.id.item_privacy) {
            // The privacy row reuses ProtocolActivity and picks the agreement through the
            // protocolType extra.
            startActivity(new Intent(this, ProtocolActivity.class).putExtra("protocolType", AgreementType.Privacy.getType()));
        } else if (id == R.id.item_logout) {
            startActivity(new Intent(this, LogoutInfoActivity.class));
        }
    }

    private void checkVersion() {
        AppApi.fetchVersionInfo(new ResponseCallback<VersionResponse>() {
            @Override
            public void onSuccess(VersionResponse response, String msg) {
                // The versions are compared as strings for equality, so any difference from the
                // server's value opens the update dialog and only an exact match gives the
                // up-to-date toast.
                if (!ToolUtils.getAppVersion(false).equals(response.getVersion())) {
                    new VersionDialog(SettingActivity.this, response).show();
                } else {
                    ToastUtils.showSimpleToast("已是最新版本");
                }
            }

            @Override
            public void failed(String code, String msg) {
                ToastUtils.showSimpleToast(msg);
            }
        });
    }

    private void showCacheSize() {
        // Converts bytes to megabytes with two decimals, and Locale.ROOT keeps a dot as the
        // separator. Example: 1,572,864 bytes / 1024 / 1024 = 1.5, shown as 1.50MB.
        binding.valueCache.setText(String.format(Locale.ROOT, "%.2fMB", size(getCacheDir()) / 1024f / 1024f));
    }

    /**
     * Recursive sum of file lengths. listFiles returns null for a plain file or an unreadable
     * directory, and that entry then counts as its own length.
     */
    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }

    /**
     * Depth-first: it empties each child before deleting it, because File.delete fails on a
     * non-empty directory. The dir passed in is kept; only its contents go. Failed deletes are
     * ignored, and a null listing stops that branch.
     */
    private static void delete(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            delete(child);
            child.delete();
        }
    }
}

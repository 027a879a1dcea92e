/*
 * Drives the account screen: it shows the signed-in user's figures, sends menu taps to other
 * activities, and places one feed ad. The stored token decides most of the behaviour. Without a
 * token, refreshUserInfo fills placeholder values and most taps open login. With a token, the
 * screen is filled from fetchMineInfo. refreshUserInfo runs from initData, on each onResume, and
 * whenever an EventBus string equal to REFRESH_USER arrives. The HIDE_PIGGY flag, read in
 * initView, switches the coupon figure to today's watch time and hides the ingot amount and the
 * ingot page.
 */
package com.xy.intact.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.mb.adsdk.interfaces.MbFlowListener;
import com.mb.adsdk.tools.MbFlow;
import com.xy.intact.R;
import com.xy.intact.activities.HomePageActivity;
import com.xy.intact.activities.IngotActivity;
import com.xy.intact.activities.PersonalActivity;
import com.xy.intact.activities.PraiseActivity;
import com.xy.intact.activities.SettingActivity;
import com.xy.intact.activities.WithDrawActivity;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.databinding.FragmentMineBinding;
import com.xy.intact.fragment.base.BaseFragment;
import com.xy.intact.networds.responses.MineResponse;
import com.xy.intact.utils.ImageLoader;
import com.xy.intact.utils.SpfUtils;
import com.xy.intact.utils.ToolUtils;

import java.math.BigDecimal;

import unnamed.AdConfig;
import unnamed.ActionDialog;
import unnamed.AppApi;
import org.greenrobot.eventbus.EventBus;
import unnamed.LoginAction;
import unnamed.ResponseCallback;
import unnamed.SpfKeys;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseFragment<FragmentMineBinding> implements View.OnClickListener {

    /**
     * Guards loadAd so the ad is requested only on the first onResume of this fragment instance,
     * not on every return to the screen.
     */
    public boolean adRequested = false;
    /**
     * Read only in initView, so later changes to the HIDE_PIGGY preference are not seen by an
     * already set-up view.
     */
    public boolean watchTimeMode = false;

    @Override
    public void initData() {
        refreshUserInfo();
    }

    @Override
    public void initView() {
        // The check avoids the exception EventBus throws when the same subscriber is registered
        // twice; onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        watchTimeMode = SpfUtils.getBoolean(SpfKeys.HIDE_PIGGY);
        if (watchTimeMode) {
            binding.inviteText.setVisibility(View.GONE);
            binding.pointsText.setText("观看时长(分钟)");
        }
    }

    @Override
    public void initListener() {
        binding.menuItemOne.setOnClickListener(this);
        binding.menuItemFour.setOnClickListener(this);
        binding.menuItemFive.setOnClickListener(this);
        binding.avatarImage.setOnClickListener(this);
        // levelText has no case in onClick, so a tap on it only does something when signed out,
        // where it falls through to the login redirect.
        binding.levelText.setOnClickListener(this);
        binding.menuItemThree.setOnClickListener(this);
        binding.sectionOne.setOnClickListener(this);
        binding.menuItemTwo.setOnClickListener(this);
        binding.sectionTwo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Settings and the action dialog are the only targets that work without a token, which is
        // why they are handled before the token check.
        if (v.getId() == R.id.menuItemOne) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
            return;
        }

        if (v.getId() == R.id.menuItemFive) {
            new ActionDialog(getActivity()).show();
            return;
        }

        // Any other tap with an empty or missing token goes to one-key login; the cast requires
        // the host activity to extend BaseActivity.
        if (TextUtils.isEmpty(SpfUtils.getString(SpfKeys.TOKEN))) {
            ((BaseActivity) getActivity()).jumpLogin(LoginAction.START_ONE_KEY_LOGIN);
            return;
        }

        switch (v.getId()) {
            case R.id.avatarImage:
                startActivity(new Intent(getActivity(), PersonalActivity.class));
                break;

            case R.id.sectionOne:
                startActivity(new Intent(getActivity(), HomePageActivity.class));
                break;

            case R.id.menuItemTwo:
                startActivity(new Intent(getActivity(), PraiseActivity.class));
                break;

            case R.id.sectionTwo:
            // Both the section and the menu item open the withdraw page.
            case R.id.menuItemThree:
                startActivity(new Intent(getActivity(), WithDrawActivity.class));
                break;

            case R.id.menuItemFour:
                // In watch-time mode this item does nothing, in line with the ingot amount that
                // initView hides.
                if (!watchTimeMode) {
                    startActivity(new Intent(getActivity(), IngotActivity.class));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Values are fetched again each time the screen comes back to the foreground, not only on
        // first creation.
        refreshUserInfo();
        if (!adRequested) {
            adRequested = true;
            loadAd();
        }
    }

    @Subscribe
    public void refreshUser(String msg) {
        // Every String posted on EventBus reaches this method; only REFRESH_USER triggers a
        // reload.
        if (msg.equals(LoginAction.REFRESH_USER)) {
            refreshUserInfo();
        }
    }

    public final void refreshUserInfo() {
        // When signed out, the ID line is hidden, levelText becomes the login prompt and every
        // figure is reset, so a previous user's values do not stay on screen.
        if (TextUtils.isEmpty(SpfUtils.getString(SpfKeys.TOKEN))) {
            binding.balanceText.setVisibility(View.GONE);
            binding.levelText.setText("登陆 / 注册");
            binding.avatarImage.setImageResource(R.drawable.avatar);
            binding.nameText.setText("0");
            binding.idText.setText("0");
            binding.couponText.setText("0");
            binding.inviteText.setText("≈0.0元");
            binding.versionText.setText("¥0.00");
            return;
        }

        // The view only changes on success; failed is empty, so whatever was shown before stays in
        // place.
        AppApi.fetchMineInfo(new ResponseCallback<MineResponse>() {
            @Override
            public void onSuccess(MineResponse data, String message) {
                binding.levelText.setText(data.getNickname());
                binding.balanceText.setVisibility(View.VISIBLE);
                binding.balanceText.setText("ID:" + data.getId());
                ImageLoader.load(data.getAvatar(), binding.avatarImage, R.drawable.avatar);
                // idText and versionText both show the balance, idText as a bare number and
                // versionText with a currency sign; nameText shows the bean count.
                binding.idText.setText(String.valueOf(data.getUserTotal().getBalance()));
                binding.nameText.setText(String.valueOf(data.getUserTotal().getBean()));
                binding.inviteText.setText("≈" + data.getUserTotal().getIngotAmount() + "元");
                binding.versionText.setText("¥" + data.getUserTotal().getBalance());
                if (watchTimeMode) {
                    // today's watch time converted to minutes, one decimal place
                    BigDecimal lookTime = new BigDecimal(data.getTodayLookTime());
                    BigDecimal secondsPerMinute = new BigDecimal(60);
                    // ROUND_UP rounds away from zero at one decimal: 61 gives 61/60 = 1.0166…,
                    // shown as 1.1, while 120 gives exactly 2.0.
                    binding.couponText.setText(String.valueOf(lookTime.divide(secondsPerMinute, 1, BigDecimal.ROUND_UP)));
                } else {
                    binding.couponText.setText(String.valueOf(data.getUserTotal().getIngot()));
                }
            }

            @Override
            public void failed(String code, String message) {
            }
        });
    }

    @Override
    public FragmentMineBinding createBinding() {
        return FragmentMineBinding.inflate(getLayoutInflater());
    }

    public final void loadAd() {
        // With AD_DISABLED set, no request is made and containerLayout is left untouched.
        if (SpfUtils.getBoolean(SpfKeys.AD_DISABLED)) {
            return;
        }
        String userId = SpfUtils.getString(SpfKeys.USER_ID);
        // The width given to the ad is the getScreenWidth(true) value less 20, and the request
        // carries the stored user ID.
        new MbFlow(getActivity(), AdConfig.MINE_FLOW, userId, ToolUtils.getScreenWidth(true) - 20, new MbFlowListener() {

            @Override
            public void onAdLoad(View view) {
                // A null view is ignored; otherwise any earlier ad view is removed first, so the
                // container holds one ad.
                if (view != null) {
                    binding.containerLayout.removeAllViews();
                    binding.containerLayout.addView(view);
                }
            }

            @Override
            public void onAdError(int code, String message) {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdDismiss(View view) {
                // The container is hidden as well as emptied, and nothing in this fragment sets it
                // visible again.
                binding.containerLayout.removeAllViews();
                binding.containerLayout.setVisibility(View.GONE);
            }
        });
    }

}

/*
 * Runs a three-page screen with a bottom nav bar. On start it fetches a RedWin offer, and once
 * that request ends it runs a version check. initView registers for EventBus, swaps the video
 * player factory, builds the pages, selects page 0 and then calls fetchRedWin. Because
 * checkVersion is started only from fetchRedWin's callbacks, the offer popup always comes before
 * the update popup. The redWinResponse field is shared by three paths: the offer dialog's confirm
 * button, the LOGIN_SUCCESS event and claimRedWinReward. Touches are dropped while the offer
 * dialog shows or while a global lock flag is set.
 */
package com.xy.intact.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.mb.adsdk.R;
import com.umeng.socialize.UMShareAPI;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.adapter.ViewPagerAdapter;
import com.xy.intact.databinding.ActivityMainBinding;
import com.xy.intact.fragment.FullFragment;
import com.xy.intact.fragment.MineFragment;
import com.xy.intact.fragment.TaskFragment;
import com.xy.intact.fragment.base.BaseFragment;
import com.xy.intact.networds.requests.EventBusRequest;
import com.xy.intact.networds.responses.RedWinResponse;
import com.xy.intact.networds.responses.TaskRewardResponse;
import com.xy.intact.networds.responses.VersionResponse;
import com.xy.intact.utils.SpfUtils;
import com.xy.intact.utils.ToastUtils;
import com.xy.intact.utils.ToolUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppApi;
import unnamed.Constants;
import org.greenrobot.eventbus.EventBus;
import unnamed.LoginAction;
import unnamed.RedWinDialog;
import unnamed.ResponseCallback;
import unnamed.SpfKeys;
import org.greenrobot.eventbus.Subscribe;
import unnamed.VersionDialog;
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Bound to the main looper, so the delayed reload posted on a refresh click runs on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ViewPagerAdapter pagerAdapter;
    public final List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Starts at -1 so that the first selectTab(0) call is not skipped by the equality guard in
     * selectTab.
     */
    public int currentTab = -1;
    public RedWinDialog redWinDialog;
    /**
     * Set only when the user confirms the dialog, not when the offer arrives. claimRedWinReward
     * does nothing while it is null.
     */
    public RedWinResponse redWinResponse;

    @Override
    public void initData() {
        binding.navLeft.setOnClickListener(this);
        binding.navCenter.setOnClickListener(this);
        binding.navRight.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // initView can run again from the refresh click, and EventBus throws if the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        VideoViewConfig videoConfig = VideoViewManager.getConfig();
        try {
            // replace the player factory held in the private "mPlayerFactory" field
            Field field = videoConfig.getClass().getDeclaredField("mPlayerFactory");
            field.setAccessible(true);
            // Failures are only printed, so the screen still loads with the player's existing
            // factory.
            field.set(videoConfig, AndroidMediaPlayerFactory.create());
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragments.add(new FullFragment());
        fragments.add(new TaskFragment());
        fragments.add(new MineFragment());
        // With swiping off, pages change only through selectTab. An offscreen limit of 2 keeps the
        // other two pages alive next to any page.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setOffscreenPageLimit(2);
        pagerAdapter = new ViewPagerAdapter(this, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        selectTab(0);
        fetchRedWin();
    }

    /**
     * Clears all three nav states and resets the background to white before marking one item. For
     * example, position 1 selects navCenter on a white background, and position 0 selects navLeft
     * on black. Any value outside 0..2 still moves the pager but marks no nav item.
     */
    public final void selectTab(int position) {
        if (position == currentTab) {
            return;
        }
        currentTab = position;
        binding.navLeft.setSelected(false);
        binding.navCenter.setSelected(false);
        binding.navRight.setSelected(false);
        binding.contentContainer.setBackgroundColor(getResources().getColor(R.color.white));
        binding.viewPager.setCurrentItem(position);
        switch (position) {
            case 0:
                binding.navLeft.setSelected(true);
                binding.contentContainer.setBackgroundColor(getResources().getColor(R.color.black));
                break;
            case 1:
                binding.navCenter.setSelected(true);
                break;
            case 2:
                binding.navRight.setSelected(true);
                break;
        }
    }

    public final void fetchRedWin() {
        AppApi.fetchRedWin(new ResponseCallback<RedWinResponse>() {
            @Override
            public void onSuccess(RedWinResponse response, String msg) {
                // The dialog is built only when isHide is 2. Any other value, or a null response,
                // skips it.
                if (response != null && response.getIsHide() == 2) {
                    redWinDialog = new RedWinDialog(MainActivity.this, response);
                    redWinDialog.setOnConfirmListener(new RedWinDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            redWinResponse = response;
                            claimRedWinReward();
                        }
                    });
                    redWinDialog.showAtLocation(binding.viewPager, Gravity.CENTER, 0, 0);
                }
                // Called on both success and failure, so the version check runs after the offer
                // request whatever its outcome.
                checkVersion();
            }

            @Override
            public void failed(String code, String msg) {
                checkVersion();
            }
        });
    }

    public final void checkVersion() {
        AppApi.fetchVersionInfo(new ResponseCallback<VersionResponse>() {
            @Override
            public void onSuccess(VersionResponse v, String msg) {
                String local = ToolUtils.getAppVersion(false);
                // Uses plain string inequality, so any difference from the local version shows the
                // dialog, not only a newer one. A response with a null version also counts as
                // different. A failed request is ignored.
                if (v != null && !local.equals(v.getVersion())) {
                    new VersionDialog(MainActivity.this, v).show();
                }
            }

            @Override
            public void failed(String code, String msg) {

            }
        });
    }

    @Override
    public ActivityMainBinding createBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refresh_iv:
                showLoadingDialog();
                // Shows the loading dialog, then reruns the whole initView after 1000 ms.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initView();
                    }
                }, 1000);
                break;
            case R.id.nav_left:
                selectTab(0);
                break;
            case R.id.nav_center:
                selectTab(1);
                break;
            case R.id.nav_right:
                selectTab(2);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the adapter again only when the field is null, so a normal resume keeps the
        // existing pages.
        if (pagerAdapter == null) {
            pagerAdapter = new ViewPagerAdapter(this, fragments);
            binding.viewPager.setAdapter(pagerAdapter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUser(EventBusRequest event) {
        if (event.getName().equals(LoginAction.SELECT_TAB)) {
            // The event context holds the tab index as text, for example "2" selects navRight. A
            // non-numeric context makes Integer.valueOf throw. The context "1" also posts LOGOUT.
            selectTab(Integer.valueOf(event.getContext()));
            if (event.getContext().equals("1")) {
                EventBus.getDefault().post(LoginAction.LOGOUT);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUser(String event) {
        // Retries a claim after login. It does nothing unless an offer was confirmed and is still
        // pending.
        if (event.equals(LoginAction.LOGIN_SUCCESS)) {
            claimRedWinReward();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus stops holding this activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so its login and share callbacks can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false drops every touch for the whole window, not just the area around the
        // popup.
        if (redWinDialog != null && redWinDialog.isShowing()) {
            return false;
        }
        if (Constants.IS_LOCKED) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The null check comes first, so with no pending offer nothing is shown. Without a token it
     * shows a toast with the amount, for example "+0.5", and keeps redWinResponse. A later
     * LOGIN_SUCCESS event can then claim it.
     */
    public final void claimRedWinReward() {
        String token = SpfUtils.getString(SpfKeys.TOKEN);
        if (redWinResponse == null) {
            return;
        }
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showIconToast("登录后获得现金", "+" + redWinResponse.getAmount(), 2131558512);
            return;
        }
        showLoadingDialog();
        AppApi.claimTaskReward(redWinResponse.getId(),
                redWinResponse.getCode(),
                String.valueOf(redWinResponse.getOptionId()),
                redWinResponse.getIsDouble(), 0, new ResponseCallback<TaskRewardResponse>() {
                    @Override
                    public void onSuccess(TaskRewardResponse reward, String msg) {
                        dismissLoadingDialog();
                        // Cleared on both success and failure, so each confirm leads to at most
                        // one claim request.
                        redWinResponse = null;
                        ToastUtils.showIconToast("获得现金", "+" + reward.getAmount(), 2131558512);
                        // The ingot toast appears only when ingots were won, and it is posted 2000
                        // ms after the cash toast rather than at the same time.
                        if (reward.getIngot() > 0) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showIconToast("获得元宝", "+" + reward.getIngot(), 2131558511);
                                }
                            }, 2000);
                        }
                    }

                    @Override
                    public void failed(String code, String msg) {
                        redWinResponse = null;
                        dismissLoadingDialog();
                    }
                });
    }
}

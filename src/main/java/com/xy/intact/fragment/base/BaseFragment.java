/*
 * Base for view-binding fragments that build their view once and keep it. On the first creation
 * only, onCreateView creates the binding through createBinding, then runs initImmersionBar,
 * initView and initListener in that order; later creations return the cached root. initData runs
 * from onViewCreated every time a view is handed over, whether cached or new. showLoading and
 * hideLoading share one lazily built, non-cancelable dialog with a spinning image, which is
 * released in onDestroy.
 */
package com.xy.intact.fragment.base;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.mb.adsdk.R;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    protected T binding;
    protected View cachedRootView;
    protected View loadingView;
    private AlertDialog loadingDialog;
    private ImageView image;

    protected ImmersionBar immersionBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A cached root may still be attached to its previous container. It is removed first,
        // because a view can have only one parent and adding it again would throw.
        if (cachedRootView != null) {
            ViewGroup parent = (ViewGroup) cachedRootView.getParent();
            if (parent != null) {
                parent.removeView(cachedRootView);
            }
            return cachedRootView;
        }
        binding = createBinding();
        cachedRootView = binding.getRoot();
        initImmersionBar();
        initView();
        initListener();
        return cachedRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }


    // Tints the status bar with the primary color.
    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    protected abstract T createBinding();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();

    protected void showLoading() {
        // The dialog is built only while attached to an activity; when detached, nothing is built
        // and nothing is shown.
        if (loadingDialog == null) {
            if (getActivity() != null) {
                loadingView = View.inflate(getActivity(), R.layout.draw_loading_layout, null);
                loadingDialog = new AlertDialog.Builder(getActivity(), R.style.wai_loading).create();
                image = loadingView.findViewById(R.id.image);
                loadingDialog.getWindow().setGravity(Gravity.CENTER);
                loadingDialog.setCancelable(false);
            }
        }
        if (loadingDialog != null && getActivity() != null) {
            if (!getActivity().isFinishing()) {

                Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
                operatingAnim.setInterpolator(new LinearInterpolator());
                image.startAnimation(operatingAnim);
                // setContentView follows show() because AlertDialog installs its own layout when
                // first shown, which would replace a view set earlier.
                loadingDialog.show();
                loadingDialog.setContentView(loadingView);
            }
        }
    }

    protected void hideLoading() {
        // The spin is stopped only when the dialog is showing, so calling this without a prior
        // showLoading does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            image.clearAnimation();
            loadingDialog.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed so the window does not outlive the fragment; the null reference makes a later
        // hideLoading a no-op.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

}

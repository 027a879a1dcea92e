/*
 * Holds typed references to the fragment_full layout under a ConstraintLayout root: a circular
 * progress view, a frame container, a GIF image, two Lottie animation views and a relative overlay
 * layout. inflate builds that layout and hands its root to bind. bind resolves the six children in
 * a fixed order and stops at the first missing one with a NullPointerException naming its id. The
 * fields are final, so a binding always points at the same view instances.
 */
package com.xy.intact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.xy.intact.R;
import com.xy.intact.view.CircularProgressView;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentFullBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final GifImageView gifImage;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final LottieAnimationView lottieOverlay;

  @NonNull
  public final RelativeLayout overlayLayout;

  public FragmentFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressView progressView, @NonNull FrameLayout containerLayout,
      @NonNull GifImageView gifImage, @NonNull LottieAnimationView lottieAnimation,
      @NonNull LottieAnimationView lottieOverlay, @NonNull RelativeLayout overlayLayout) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.containerLayout = containerLayout;
    this.gifImage = gifImage;
    this.lottieAnimation = lottieAnimation;
    this.lottieOverlay = lottieOverlay;
    this.overlayLayout = overlayLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching in one place below; when attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the failed view; if
    // progressView, containerLayout and gifImage resolve but lottieAnimation does not, the error
    // names lottieAnimation.
    missingId: {
      id = R.id.progressView;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.gifImage;
      GifImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      // The lottieOverlay field is filled from the view whose id is lotteOverlay.
      id = R.id.lotteOverlay;
      LottieAnimationView lottieOverlay = ViewBindings.findChildViewById(rootView, id);
      if (lottieOverlay == null) {
        break missingId;
      }

      id = R.id.overlayLayout;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      // The fragment_full root element must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new FragmentFullBinding((ConstraintLayout) rootView, progressView, containerLayout,
          gifImage, lottieAnimation, lottieOverlay, overlayLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

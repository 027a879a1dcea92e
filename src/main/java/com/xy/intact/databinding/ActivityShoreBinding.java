/*
 * Gives typed access to the activity_shore layout: a FrameLayout container, a banner ImageView and
 * a ViewPager2 under a ConstraintLayout root. The inflate methods create the layout's views and
 * call bind, which checks the three children in order and throws at the first one that is missing.
 * Only a complete set of views reaches the constructor.
 */
package com.xy.intact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.xy.intact.R;

public final class ActivityShoreBinding implements ViewBinding {
  /**
   * A ConstraintLayout, unlike the LinearLayout roots of most sibling bindings. bind casts to it,
   * so a different root type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView banner;

  /**
   * This layout has its own view_pager id. bind looks it up under this root only, so it does not
   * depend on any other layout that uses the same id.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public ActivityShoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView banner, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.banner = banner;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through addView below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // If container is missing, neither banner nor view_pager is checked.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityShoreBinding((ConstraintLayout) rootView, container, banner, viewPager);
    }
    // The message gives the full resource name of the first missing id, such as
    // com.xy.intact:id/banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

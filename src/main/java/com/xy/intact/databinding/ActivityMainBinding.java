/*
 * Gives typed access to the activity_main layout: a logo, three nav containers, a content
 * container and a ViewPager2, each held in a final field. Both inflate methods end in bind, and a
 * caller can also pass an already inflated root straight to bind. bind finds every child by id
 * before it calls the constructor, so a binding that bind returns never holds a null view. A
 * missing child fails at once with an exception, not later when the view is first used.
 */
package com.xy.intact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.xy.intact.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts whatever root it receives to
   * RelativeLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout navLeft;

  @NonNull
  public final LinearLayout navCenter;

  @NonNull
  public final LinearLayout navRight;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views as given without checking them; only bind checks that each one exists.
   */
  public ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logo,
      @NonNull LinearLayout navLeft, @NonNull LinearLayout navCenter,
      @NonNull LinearLayout navRight, @NonNull RelativeLayout contentContainer,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.logo = logo;
    this.navLeft = navLeft;
    this.navCenter = navCenter;
    this.navRight = navRight;
    this.contentContainer = contentContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater means the parent only supplies layout params. Attaching is
    // left to the addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nav_left;
      LinearLayout navLeft = ViewBindings.findChildViewById(rootView, id);
      if (navLeft == null) {
        break missingId;
      }

      id = R.id.nav_center;
      LinearLayout navCenter = ViewBindings.findChildViewById(rootView, id);
      if (navCenter == null) {
        break missingId;
      }

      id = R.id.nav_right;
      LinearLayout navRight = ViewBindings.findChildViewById(rootView, id);
      if (navRight == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, logo, navLeft, navCenter, navRight,
          contentContainer, viewPager);
    }
    // Reached only through a break. id still holds the id of the lookup that failed, and
    // getResourceName expands it to a full name of the form package:id/entry, for example
    // com.xy.intact:id/nav_center.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

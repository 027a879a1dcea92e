/*
 * Gives typed access to the activity_praise layout: a SwipeRecyclerView, a SmartRefreshLayout and
 * an empty-state RelativeLayout under a LinearLayout root. The inflate methods create the layout's
 * views and call bind, which finds the three children in that order. bind throws at the first one
 * that is missing, so it never hands the constructor a null view.
 */
package com.xy.intact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xy.intact.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityPraiseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from the id RecyclerView, not recycler_view. The field name and the id differ in case,
   * so changing the layout id means editing the lookup in bind.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  /**
   * Bound from the id RefreshLayout. It is of type SmartRefreshLayout, from the scwang refresh
   * library.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A container for the empty-list state. The binding only holds it; nothing here changes its
   * visibility.
   */
  @NonNull
  public final RelativeLayout emptyContainer;

  public ActivityPraiseBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout emptyContainer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyContainer = emptyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through addView below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPraiseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // If the recycler view is missing, neither of the other two ids is checked.
    missingId: {
      id = R.id.RecyclerView;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.RefreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      RelativeLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is any other type fails here with
      // ClassCastException.
      return new ActivityPraiseBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          emptyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

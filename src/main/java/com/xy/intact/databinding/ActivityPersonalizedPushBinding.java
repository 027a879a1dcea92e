/*
 * Gives typed access to the activity_personalized_push layout: a platform Switch and three
 * TextViews under a LinearLayout root. The inflate methods create the layout's views and call
 * bind, which checks the four children in the order push_switch, label_title, label_desc,
 * label_status. bind fails at the first missing one and only then calls the constructor. The
 * fields are final, so a binding always points to the same views.
 */
package com.xy.intact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xy.intact.R;

public final class ActivityPersonalizedPushBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A platform android.widget.Switch. If push_switch names a view of another class, the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final Switch pushSwitch;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView labelDesc;

  @NonNull
  public final TextView labelStatus;

  /**
   * Assigns the four views without checking them; only bind guarantees that none is null.
   */
  public ActivityPersonalizedPushBinding(@NonNull LinearLayout rootView,
      @NonNull Switch pushSwitch, @NonNull TextView labelTitle, @NonNull TextView labelDesc,
      @NonNull TextView labelStatus) {
    this.rootView = rootView;
    this.pushSwitch = pushSwitch;
    this.labelTitle = labelTitle;
    this.labelDesc = labelDesc;
    this.labelStatus = labelStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalizedPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalizedPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through addView below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_personalized_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalizedPushBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // If both label_desc and label_status are missing, the third lookup breaks first, and only
    // label_desc appears in the message.
    missingId: {
      id = R.id.push_switch;
      Switch pushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.label_desc;
      TextView labelDesc = ViewBindings.findChildViewById(rootView, id);
      if (labelDesc == null) {
        break missingId;
      }

      id = R.id.label_status;
      TextView labelStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelStatus == null) {
        break missingId;
      }

      return new ActivityPersonalizedPushBinding((LinearLayout) rootView, pushSwitch, labelTitle,
          labelDesc, labelStatus);
    }
    // getResourceName turns the stored id into a full name such as com.xy.intact:id/label_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

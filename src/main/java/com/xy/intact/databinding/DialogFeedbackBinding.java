/*
 * Holds typed references to the views of a dialog layout rooted in a LinearLayout: one button, two
 * EditText fields, an image and a relative layout. inflate creates the layout and delegates to
 * bind, which resolves each child by id in turn and stops at the first absent one. When more than
 * one view is missing, only the first in lookup order is reported: commit, then etContact,
 * etFeedback, remove and rlOuter.
 */
package com.xy.intact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button commit;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final RelativeLayout rlOuter;

  public DialogFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button commit,
      @NonNull EditText etContact, @NonNull EditText etFeedback, @NonNull ImageView remove,
      @NonNull RelativeLayout rlOuter) {
    this.rootView = rootView;
    this.commit = commit;
    this.etContact = etContact;
    this.etFeedback = etFeedback;
    this.remove = remove;
    this.rlOuter = rlOuter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout params from the XML are not
    // applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. The optional attach is a separate
    // addView, so the binding always wraps the layout root and never parent.
    View root = inflater.inflate(2131493059, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131296715;
      Button commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = 2131296825;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = 2131296827;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = 2131296915;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = 2131298052;
      RelativeLayout rlOuter = ViewBindings.findChildViewById(rootView, id);
      if (rlOuter == null) {
        break missingId;
      }

      // Every argument here is non-null, because any null lookup broke out before this point. The
      // cast requires a LinearLayout root.
      return new DialogFeedbackBinding((LinearLayout) rootView, commit, etContact, etFeedback,
          remove, rlOuter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name rather than coming from a null
    // dereference, and bind never returns a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// Stand-in for androidx.viewbinding.ViewBindings (not served here): finds a view by id below a root.
package androidx.viewbinding;

import android.view.View;

public final class ViewBindings {
  private ViewBindings() {}

  public static <T extends View> T findChildViewById(View rootView, int id) {
    // This can match rootView itself, unlike androidx, which searches only the root's children.
    return rootView.findViewById(id);
  }
}

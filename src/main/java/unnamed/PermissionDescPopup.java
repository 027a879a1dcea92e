package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xy.intact.R;

/**
 * Tells, at the top of the screen while the system asks for a permission, what the permission is
 * for. The caller dismisses it when the answer comes.
 */
public class PermissionDescPopup extends PopupWindow {

    public PermissionDescPopup(Activity activity, String title, String content) {
        // Not focusable (last argument false), so the system permission dialog keeps input while
        // this popup shows.
        super(LayoutInflater.from(activity).inflate(R.layout.pop_permission, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.permission_title)).setText(title);
        ((TextView) view.findViewById(R.id.permission_content)).setText(content);
        // A transparent background leaves only the layout's own drawing visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}

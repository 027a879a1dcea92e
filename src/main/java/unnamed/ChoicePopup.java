/*
 * Builds a full-width popup from the pop_base layout and fills in its title and two option labels.
 * Each option tap calls the matching OnChoiceListener method, and cancel dismisses the popup. Any
 * dismissal (by cancel, an outside touch or the listener) resets the activity window's alpha to 1.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xy.intact.R;

/**
 * A bottom sheet with a title and two options (and cancel); a tap on an option tells the
 * listener, which dismisses it. The window behind is dimmed while it shows.
 */
public class ChoicePopup extends PopupWindow {

    public interface OnChoiceListener {
        void onFirstOption();

        void onSecondOption();
    }

    private OnChoiceListener listener;

    public ChoicePopup(Activity activity, String title, String first, String second) {
        // The last argument makes the popup focusable, so it takes key input while it is open.
        super(LayoutInflater.from(activity).inflate(R.layout.pop_base, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.choice_title)).setText(title);
        TextView firstView = view.findViewById(R.id.choice_first);
        TextView secondView = view.findViewById(R.id.choice_second);
        firstView.setText(first);
        secondView.setText(second);
        // Taps made before setOnConfirmListener is called do nothing, and the popup stays open.
        firstView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFirstOption();
            }
        });
        secondView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSecondOption();
            }
        });
        view.findViewById(R.id.choice_cancel).setOnClickListener(v -> dismiss());
        // A background drawable must be set for outside touches to dismiss the popup; a
        // transparent one keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setOnDismissListener(() -> dimBackground(activity, 1f));
    }

    public void setOnConfirmListener(OnChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the alpha of the whole activity window: 1 is fully opaque and smaller values fade it.
     */
    public void dimBackground(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}

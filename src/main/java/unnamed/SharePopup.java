/*
 * Builds a full-width bottom popup with a title, three options from ShareOption and a cancel
 * button. Each option writes its label onto its TextView and reports that same label to the
 * listener, so the receiver matches choices by label; the options do not close the popup
 * themselves. setData stores the video and share data and shows the video's name as the title.
 * Only the dismiss listener touches window alpha, setting it back to 1; lowering it goes through
 * setBackgroundAlpha.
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
import com.xy.intact.networds.responses.ShareResponse;
import com.xy.intact.networds.responses.VideoResponse;

/**
 * Bottom popup of a video page's share button: report, like and not interested. A choice is told
 * to the listener by its ShareOption label; the screen behind is dimmed while the popup shows.
 */
public class SharePopup extends PopupWindow {

    public interface ShareConfirmListener {
        void onConfirm(String label);
    }

    public ShareConfirmListener listener;
    public VideoResponse video;
    public ShareResponse share;
    private final TextView titleView;

    public SharePopup(final Activity activity) {
        // The popup is focusable, outside-touchable and has a transparent background, so a tap
        // outside or the back key closes it.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        titleView = view.findViewById(R.id.share_title);
        option(view.findViewById(R.id.share_report), ShareOption.Report);
        option(view.findViewById(R.id.share_like), ShareOption.ZA);
        option(view.findViewById(R.id.share_dislike), ShareOption.NO_LIKE);
        view.findViewById(R.id.share_cancel).setOnClickListener(v -> dismiss());
        setOnDismissListener(() -> setBackgroundAlpha(activity, 1f));
    }

    private void option(TextView view, final ShareOption option) {
        view.setText(option.getLabel());
        view.setOnClickListener(v -> {
            if (listener != null) {
                // For example, the like option sends "点赞"; with no listener set, a tap does
                // nothing.
                listener.onConfirm(option.getLabel());
            }
        });
    }

    public void setOnConfirmListener(ShareConfirmListener listener) {
        this.listener = listener;
    }

    public void setData(VideoResponse video, ShareResponse share) {
        this.video = video;
        this.share = share;
        // video must be non-null because its name is read at once; share is only stored.
        titleView.setText(video.getName());
    }

    public void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}

// Stand-in helper shared by the ad-network and content-SDK stand-ins (no SDK of its own): main-thread answers, the 广告 placeholder, the full-screen ad dialog, and the price and ids an ad takes from its slot.
package com.bytedance.standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class AdStandIn {
    /** How long a stand-in splash stays or a stand-in video plays before it ends by itself. */
    public static final long PLAY_MILLIS = 3000;
    /** Error answered when a load is asked for without a slot id. */
    public static final int NO_SLOT_CODE = 1;
    public static final String NO_SLOT_MSG = "广告位ID为空";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdStandIn() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** The price (in fen) an ad of this slot bids: the last four digits the slot id ends with, 0 if none. */
    public static int priceOf(String slotId) {
        if (slotId == null) {
            return 0;
        }
        int end = slotId.length();
        int start = end;
        while (start > 0 && end - start < 4 && Character.isDigit(slotId.charAt(start - 1))) {
            start--;
        }
        return start == end ? 0 : Integer.parseInt(slotId.substring(start, end));
    }

    public static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The extra info of one loaded ad: a new request id. */
    public static Map<String, Object> requestInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("request_id", newId());
        return info;
    }

    /** A solid box with the word 广告; a tap runs onClick, its × mark (only when onClose is given) runs onClose. */
    public static FrameLayout placeholder(Context context, final Runnable onClick, final Runnable onClose) {
        FrameLayout box = new FrameLayout(context);
        box.setMinimumHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        TextView word = new TextView(context);
        word.setText("广告");
        word.setTextSize(24);
        word.setTextColor(Color.WHITE);
        word.setGravity(Gravity.CENTER);
        word.setBackgroundColor(Color.GRAY);
        word.setOnClickListener(v -> onClick.run());
        box.addView(word, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (onClose != null) {
            TextView close = new TextView(context);
            close.setText("×");
            close.setTextSize(20);
            close.setTextColor(Color.WHITE);
            close.setPadding(24, 8, 24, 8);
            close.setOnClickListener(v -> onClose.run());
            box.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return box;
    }

    /** Runs onShow (posted) once the view is on a window (now, or when it gets attached): the ad's impression. */
    public static void onShown(View view, final Runnable onShow) {
        if (view.isAttachedToWindow()) {
            MAIN.post(onShow);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private boolean shown;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
                    shown = true;
                    MAIN.post(onShow);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** A splash placeholder: shows once attached, ends by itself PLAY_MILLIS later unless it was taken off the window first. */
    public static View splash(Context context, final Runnable onShow, Runnable onClick, final Runnable onEnd) {
        View view = placeholder(context, onClick, null);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private boolean shown;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
                    shown = true;
                    MAIN.post(onShow);
                    MAIN.postDelayed(onEnd, PLAY_MILLIS);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                MAIN.removeCallbacks(onEnd);
            }
        });
        return view;
    }

    /** What a full-screen ad tells its network stand-in while it plays. */
    public interface Playback {
        void onShow();

        void onClick();

        /** Played to the end (a reward video earns its reward here). */
        void onComplete();

        /** The dialog is gone; completed is false when the user closed it before the end. */
        void onClose(boolean completed);
    }

    /** Shows a full-screen dialog with the placeholder: show, then complete after PLAY_MILLIS and close; its × mark closes early. */
    public static void playFullScreen(final Activity activity, final Playback playback) {
        MAIN.post(() -> {
            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            final boolean[] completed = {false};
            final Runnable end = () -> {
                completed[0] = true;
                playback.onComplete();
                dialog.dismiss();
            };
            dialog.setContentView(placeholder(activity, playback::onClick, dialog::dismiss));
            dialog.setOnShowListener(d -> {
                playback.onShow();
                MAIN.postDelayed(end, PLAY_MILLIS);
            });
            dialog.setOnDismissListener(d -> {
                MAIN.removeCallbacks(end);
                playback.onClose(completed[0]);
            });
            dialog.show();
        });
    }
}

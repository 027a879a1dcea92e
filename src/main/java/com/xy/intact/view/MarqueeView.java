package com.xy.intact.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.xy.intact.networds.responses.BillCarouselResponse;

import java.util.List;

/**
 * Vertical ticker of the task tab: shows one line of the withdraw carousel at a time and scrolls
 * it up to the next every few seconds.
 */
public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A new line every 3 s; each slide takes 500 ms of that.
        setFlipInterval(3000);
        // The new line enters from one full height below and the old one leaves to one height
        // above, so lines scroll upward.
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(500);
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(500);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Replaces the lines with the contents of the items; flipping runs only when there is more
     * than one line.
     */
    public void startWithList(List<BillCarouselResponse> items) {
        // Stopping and clearing first keeps a second call from stacking old lines or flipping a
        // single new one.
        stopFlipping();
        removeAllViews();
        for (BillCarouselResponse item : items) {
            TextView textView = new TextView(getContext());
            textView.setText(item.getContent());
            textView.setTextColor(Color.DKGRAY);
            textView.setTextSize(12);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // An empty list leaves the view blank, and a single line stays still.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}

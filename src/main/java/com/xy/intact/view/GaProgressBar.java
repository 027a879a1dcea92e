/*
 * Draws the track as a full-size rounded rectangle, then the fill from the left edge over it with
 * the same corner radius.
 */
package com.xy.intact.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded horizontal bar filled to progress out of max.
 */
public class GaProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;

    public GaProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress, int max) {
        // Keeps max at least 1 so onDraw never divides by zero, and progress within 0..max; e.g.
        // (150, 100) draws a full bar.
        this.max = Math.max(1, max);
        this.progress = Math.max(0, Math.min(progress, this.max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        paint.setColor(Color.parseColor("#FFE7D6"));
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.parseColor("#E85633"));
        // E.g. width 300, progress 1, max 3 gives a fill 100 wide.
        rect.set(0, 0, getWidth() * progress / (float) max, getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}

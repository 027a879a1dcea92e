package com.xy.intact.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * The wheel of the lucky turntable: one sector per prize, the first one under the pointer at the
 * top, the others clockwise. It turns a few rounds and stops with the chosen sector under the
 * pointer.
 */
public class RotatePan extends View {
    public static final int[] COLORS = {Color.parseColor("#FFE7B5"), Color.parseColor("#FFC45C")};

    public List<String> names = new ArrayList<>();
    public final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public boolean rotating;

    public RotatePan(Context context) {
        this(context, null);
    }

    public RotatePan(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.parseColor("#E2402A"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setItems(List<String> names) {
        this.names = names;
        invalidate();
    }

    public boolean isRotating() {
        return rotating;
    }

    /**
     * Turns five rounds and more, ending with the sector at index under the pointer; onEnd runs
     * when the wheel stops.
     */
    public void startRotate(int index, Runnable onEnd) {
        // names must not be empty here, or sweep is infinite and the target angle is not a number.
        float sweep = 360f / names.size();
        rotating = true;
        // Folding the rotation below 360 starts each spin from the wheel's current angle. Every
        // spin then still turns at least four more rounds, because the target is always above
        // 1800.
        setRotation(getRotation() % 360);
        // The end angle is always 1800 to 2160 degrees. With 8 prizes (sweep 45) and index 2 it is
        // 1800 + 360 - 112.5 = 2047.5, which is 247.5 mod 360. Turning by that much carries sector
        // 2's middle line from 22.5 degrees to -90, under the pointer.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "rotation", getRotation(), 360 * 5 + 360 - (index + 0.5f) * sweep);
        animator.setDuration(3000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The flag is cleared before onEnd, so isRotating() is already false inside the
                // callback and it can start the next spin.
                rotating = false;
                onEnd.run();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (names.isEmpty()) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        // The wheel is the largest square centred in the view.
        bounds.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float sweep = 360f / names.size();
        for (int i = 0; i < names.size(); i++) {
            // The two colours alternate, so with an odd number of prizes the first and last
            // sectors share a colour.
            sectorPaint.setColor(COLORS[i % COLORS.length]);
            // Canvas angles start at three o'clock and run clockwise, so -90 puts sector 0 at the
            // top.
            canvas.drawArc(bounds, -90 + i * sweep, sweep, true, sectorPaint);
            // The name sits on the sector's middle line, at two thirds of the radius.
            double angle = Math.toRadians(-90 + (i + 0.5f) * sweep);
            float radius = size / 3;
            canvas.drawText(names.get(i), bounds.centerX() + (float) (radius * Math.cos(angle)),
                    bounds.centerY() + (float) (radius * Math.sin(angle)), textPaint);
        }
    }
}

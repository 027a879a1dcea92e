/*
 * Paints a frame around and over its children: onDraw fills a circle with 16 light dots near its
 * rim before the children are drawn, and dispatchDraw adds the pointer triangle after them so it
 * stays on top of the wheel.
 */
package com.xy.intact.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The frame of the lucky turntable: a red ring with lights around the wheel (RotatePan) it holds,
 * and the pointer at the top.
 */
public class LuckPanLayout extends RelativeLayout {
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LuckPanLayout(Context context) {
        this(context, null);
    }

    public LuckPanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default; without this the ring and lights are never painted.
        setWillNotDraw(false);
        ringPaint.setColor(Color.parseColor("#E2402A"));
        lightPaint.setColor(Color.parseColor("#FFF3C4"));
        pointerPaint.setColor(Color.parseColor("#FFB300"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, radius, ringPaint);
        // One dot every 22.5 degrees, centred at 93% of the radius, each 3% of the radius in size.
        for (int i = 0; i < 16; i++) {
            double angle = Math.toRadians(i * 360 / 16f);
            canvas.drawCircle(cx + (float) (radius * 0.93 * Math.cos(angle)), cy + (float) (radius * 0.93 * Math.sin(angle)),
                    radius * 0.03f, lightPaint);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The pointer: a triangle from the top edge into the wheel.
        float cx = getWidth() / 2f;
        float size = Math.min(getWidth(), getHeight()) * 0.05f;
        Path pointer = new Path();
        pointer.moveTo(cx - size, 0);
        pointer.lineTo(cx + size, 0);
        // The base spans 2*size on the top edge and the tip is 4*size down; a 400px square gives
        // size 20, so a 40px base and a tip at y=80.
        pointer.lineTo(cx, size * 4);
        pointer.close();
        canvas.drawPath(pointer, pointerPaint);
    }
}

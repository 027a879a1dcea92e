/*
 * Holds three mutable PointF values, two control points and an end point. The setters change
 * coordinates in place and the getters return those same objects, so all callers share them.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class CubicPoints {

    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF endPoint;

    /**
     * Starts all three points at (0, 0), using new objects owned by this instance.
     */
    public CubicPoints() {
        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
        this.endPoint = new PointF();
    }

    public PointF getControlPoint1() { return this.controlPoint1; }

    public PointF getControlPoint2() { return this.controlPoint2; }

    public PointF getEndPoint() { return this.endPoint; }

    public void setControlPoint1(float x, float y) { controlPoint1.set(x, y); }

    public void setControlPoint2(float x, float y) { controlPoint2.set(x, y); }

    public void setEndPoint(float x, float y) { endPoint.set(x, y); }

    /**
     * Stores the given points by reference, so later setter calls also change the caller's
     * objects.
     */
    public CubicPoints(PointF controlPoint1, PointF controlPoint2, PointF endPoint) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.endPoint = endPoint;
    }
}

/*
 * Wraps a Lottie PointF keyframe by copying its start and end values, interpolators and frame
 * range, then builds a Path from start to end through the source keyframe's control points pathCp1
 * and pathCp2.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

/**
 * 路径关键帧（继承自普通关键帧）
 * <p>
 * 包含额外的路径绘制信息
 */
public class PathKeyframe extends Keyframe<PointF> {
    public final Keyframe<PointF> source;
    @Nullable
    public Path path;

    public PathKeyframe(LottieComposition composition, Keyframe<PointF> sourceKeyframe) {
        super(composition, sourceKeyframe.startValue, sourceKeyframe.endValue, sourceKeyframe.interpolator, sourceKeyframe.xInterpolator, sourceKeyframe.yInterpolator, sourceKeyframe.startFrame, sourceKeyframe.endFrame);
        // source must be assigned before updatePath(), which reads the control points from it.
        this.source = sourceKeyframe;
        updatePath();
    }

    /**
     * 更新路径信息
     */
    public void updatePath() {
        // If either point is missing or both are equal, path keeps its current value; after
        // construction that is null, so getPath() returns null for such a keyframe.
        boolean endValueEqualsStartValue = endValue != null && startValue != null && startValue.equals(endValue.x, endValue.y);
        if (startValue == null || endValue == null || endValueEqualsStartValue) {
            return;
        }

        path = Utils.createPath(startValue, endValue, source.pathCp1, source.pathCp2);
    }

    /**
     * 获取路径信息
     *
     * @return 返回路径信息
     */
    @Nullable
    public Path getPath() {
        return path;
    }
}

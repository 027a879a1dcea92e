/*
 * Holds optional keyframe animations for a layer's anchor point, position, scale, rotation, skew
 * and opacity, and composes their current values into one Matrix. The constructor builds each
 * animation from an AnimatableTransform. addAnimationsToLayer and addListener then hook the
 * animations to a layer and a listener, setProgress moves them all to one progress, and getMatrix
 * reads their values. applyValueCallback lets callers drive single properties through callbacks.
 * Both getMatrix overloads reset and return the same matrix field, so each call overwrites the
 * previous result.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.value.ScaleXY;

import java.util.Collections;

/**
 * 图层对象平移、缩放、旋转、透明度等属性类，用于关键帧动画
 */
public class KeyframeTransform {

  /**
   * 矩阵由该类维护，通过getMatrix()获取。
   */
  public final Matrix matrix = new Matrix();
  /**
   * Start and end opacity are Float animations, unlike the Integer opacity below, and each stays
   * null when the source transform lacks it.
   */
  @Nullable
  public BaseKeyframeAnimation<?, Float> startOpacity;
  @Nullable
  public BaseKeyframeAnimation<?, Float> endOpacity;
  @NonNull
  public BaseKeyframeAnimation<PointF, PointF> anchorPoint; // 锚点
  @NonNull
  public BaseKeyframeAnimation<?, PointF> position; // 位置
  @NonNull
  public BaseKeyframeAnimation<ScaleXY, ScaleXY> scale; // 缩放比例
  @NonNull
  public BaseKeyframeAnimation<Integer, Integer> opacity; // 不透明度

  /**
   * getMatrix reads this either as a callback value or as a FloatKeyframeAnimation float.
   */
  @NonNull
  public BaseKeyframeAnimation<Float, Float> rotation; // 旋转角度（度）
  /**
   * Skew amount in degrees; getMatrix uses its tangent as the shear factor, so 45 degrees gives 1.
   */
  @Nullable
  public FloatKeyframeAnimation skew;
  /**
   * The three skew matrices and skewValues are scratch space, rebuilt on every getMatrix call and
   * allocated only when skew exists at construction.
   */
  public final Matrix skewMatrix;
  public final Matrix skewRotationMatrix;
  public final Matrix skewCombinedMatrix;
  /**
   * Nine entries in the row-major 3x3 order that Matrix.setValues expects; index 8 is the
   * bottom-right corner.
   */
  public final float[] skewValues;
  /**
   * Direction of the shear axis in degrees; when it is absent, getMatrix behaves as if the angle
   * were 0.
   */
  @Nullable
  public FloatKeyframeAnimation skewAngle;

  /**
   * Each source property is optional, and a missing one leaves its field null; the two casts
   * expect skew and skew angle to yield float animations.
   */
  public KeyframeTransform(AnimatableTransform animatableTransform) {
    anchorPoint = animatableTransform.getAnchorPoint() == null ? null : animatableTransform.getAnchorPoint().createAnimation();
    position = animatableTransform.getPosition() == null ? null : animatableTransform.getPosition().createAnimation();
    scale = animatableTransform.getScale() == null ? null : animatableTransform.getScale().createAnimation();
    rotation = animatableTransform.getRotation() == null ? null : animatableTransform.getRotation().createAnimation();

    skew = animatableTransform.getSkew() == null ? null
        : (FloatKeyframeAnimation) animatableTransform.getSkew().createAnimation();
    // Only the skew branch of getMatrix uses these matrices, so they are created only together
    // with skew.
    if (skew != null) {
      skewRotationMatrix = new Matrix();
      skewMatrix = new Matrix();
      skewCombinedMatrix = new Matrix();
      skewValues = new float[9];
    } else {
      skewRotationMatrix = null;
      skewMatrix = null;
      skewCombinedMatrix = null;
      skewValues = null;
    }

    skewAngle = animatableTransform.getSkewAngle() == null ? null : (FloatKeyframeAnimation) animatableTransform.getSkewAngle().createAnimation();

    // Without an opacity source the field keeps its default null.
    if (animatableTransform.getOpacity() != null) {
      opacity = animatableTransform.getOpacity().createAnimation();
    }
    if (animatableTransform.getStartOpacity() != null) {
      startOpacity = animatableTransform.getStartOpacity().createAnimation();
    } else {
      startOpacity = null;
    }

    if (animatableTransform.getEndOpacity() != null) {
      endOpacity = animatableTransform.getEndOpacity().createAnimation();
    } else {
      endOpacity = null;
    }
  }

  /**
   * 将所有平移相关和不透明度动画添加到图层中
   */
  public void addAnimationsToLayer(BaseLayer layer) {
    // Registers all nine animations with the layer, in this fixed order.
    layer.addAnimation(opacity);
    layer.addAnimation(startOpacity);
    layer.addAnimation(endOpacity);
    layer.addAnimation(anchorPoint);
    layer.addAnimation(position);
    layer.addAnimation(scale);
    layer.addAnimation(rotation);
    layer.addAnimation(skew);
    layer.addAnimation(skewAngle);
  }

  /**
   * 为所有平移相关和不透明度动画添加监听
   */
  public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
    // The same listener goes to every present animation, so it fires whenever any of them updates;
    // null ones are skipped.
    if (opacity != null) {
      opacity.addUpdateListener(listener);
    }
    if (startOpacity != null) {
      startOpacity.addUpdateListener(listener);
    }
    if (endOpacity != null) {
      endOpacity.addUpdateListener(listener);
    }
    if (anchorPoint != null) {
      anchorPoint.addUpdateListener(listener);
    }
    if (position != null) {
      position.addUpdateListener(listener);
    }
    if (scale != null) {
      scale.addUpdateListener(listener);
    }
    if (rotation != null) {
      rotation.addUpdateListener(listener);
    }
    if (skew != null) {
      skew.addUpdateListener(listener);
    }
    if (skewAngle != null) {
      skewAngle.addUpdateListener(listener);
    }
  }

  /**
   * Returns true when the property was handled and false otherwise. When absent, anchor point,
   * position, scale, rotation and opacity get a ValueCallbackKeyframeAnimation seeded with a
   * default (new PointF, new ScaleXY, 0 degrees, 100); when present, the existing animation takes
   * the callback. Position X and Y apply only when position is a split-dimension animation. Start
   * opacity, end opacity, skew and skew angle apply only when already present; other cases return
   * false. Anything created here reaches a layer or listener only if addAnimationsToLayer or
   * addListener runs afterwards.
   */
  public <T> boolean applyValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
    if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
      if (anchorPoint == null) {
        anchorPoint = new ValueCallbackKeyframeAnimation(callback, new PointF());
      } else {
        anchorPoint.setValueCallback((LottieValueCallback<PointF>) callback);
      }
    } else if (property == LottieProperty.POSITION) {
      if (position == null) {
        position = new ValueCallbackKeyframeAnimation(callback, new PointF());
      } else {
        position.setValueCallback((LottieValueCallback<PointF>) callback);
      }
    } else if (property == LottieProperty.TRANSFORM_POSITION_X && position instanceof SplitDimensionPathKeyframeAnimation) {
      ((SplitDimensionPathKeyframeAnimation) position).setXValueCallback((LottieValueCallback<Float>) callback);
    } else if (property == LottieProperty.TRANSFORM_POSITION_Y && position instanceof SplitDimensionPathKeyframeAnimation) {
      ((SplitDimensionPathKeyframeAnimation) position).setYValueCallback((LottieValueCallback<Float>) callback);
    } else if (property == LottieProperty.TRANSFORM_SCALE) {
      if (scale == null) {
        scale = new ValueCallbackKeyframeAnimation(callback, new ScaleXY());
      } else {
        scale.setValueCallback((LottieValueCallback<ScaleXY>) callback);
      }
    } else if (property == LottieProperty.TRANSFORM_ROTATION) {
      if (rotation == null) {
        rotation = new ValueCallbackKeyframeAnimation(callback, 0f);
      } else {
        rotation.setValueCallback((LottieValueCallback<Float>) callback);
      }
    } else if (property == LottieProperty.OPACITY) {
      if (opacity == null) {
        opacity = new ValueCallbackKeyframeAnimation(callback, 100);
      } else {
        opacity.setValueCallback((LottieValueCallback<Integer>) callback);
      }
    } else if (property == LottieProperty.TRANSFORM_START_OPACITY && startOpacity != null) {
      if (startOpacity == null) {
        startOpacity =
            new ValueCallbackKeyframeAnimation(callback, 100);
      } else {
        startOpacity.setValueCallback((LottieValueCallback<Float>) callback);
      }
    } else if (property == LottieProperty.TRANSFORM_END_OPACITY && endOpacity != null) {
      if (endOpacity == null) {
        endOpacity =
                new ValueCallbackKeyframeAnimation(callback, 100);
      } else {
        endOpacity.setValueCallback((LottieValueCallback<Float>) callback);
      }
    } else if (property == LottieProperty.TRANSFORM_SKEW && skew != null) {
      if (skew == null) {
        skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
      }
      skew.setValueCallback((LottieValueCallback<Float>) callback);
    } else if (property == LottieProperty.TRANSFORM_SKEW_ANGLE && skewAngle != null) {
      if (skewAngle == null) {
        skewAngle = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
      }
      skewAngle.setValueCallback((LottieValueCallback<Float>) callback);
    } else {
      return false;
    }
    return true;
  }

  // 从偏斜值清除所有内容
  public final void clearSkewValues() {
    // Each setup in getMatrix writes only five cells, so the other four are zeroed first;
    // getMatrix calls this only when skew exists, which is when skewValues was allocated.
    for (int i = 0; i < 9; i++) {
      skewValues[i] = 0;
    }
  }

  @Nullable
  public BaseKeyframeAnimation<?, Float> getEndOpacity() {
    return endOpacity;
  }

  /**
   * 获取matrix对象具体变换矩阵
   */
  public Matrix getMatrix() {
    // Each pre-operation applies before the earlier ones, so a point is shifted by minus the
    // anchor, then scaled, skewed, rotated, and finally translated by position. Example: with
    // anchor (10, 0), scale 2 and position (100, 0), the point (10, 0) becomes (0, 0), stays (0,
    // 0) through scaling, and ends at (100, 0), so the anchor lands on the position.
    matrix.reset();
    if (position != null) {
      final PointF position = this.position.getValue();
      // A zero offset would leave the matrix unchanged, so the call is skipped; rotation and scale
      // below skip their identity values the same way.
      if (position.x != 0 || position.y != 0) {
        matrix.preTranslate(position.x, position.y);
      }
    }
    if (rotation != null) {
      // A callback-driven rotation is read through getValue; otherwise getFloatValue gives the
      // unboxed float.
      float rotationDegrees =
          rotation instanceof ValueCallbackKeyframeAnimation ? rotation.getValue()
              : ((FloatKeyframeAnimation) rotation).getFloatValue();
      if (rotationDegrees != 0f) {
        matrix.preRotate(rotationDegrees);
      }
    }
    if (skew != null) {
      // With skew angle a, cos = cos(90° − a) = sin a and sin = sin(90° − a) = cos a. For a =
      // 30°, cos = 0.5 and sin ≈ 0.866. With no skewAngle they are 0 and 1, the same as a = 0°.
      float cos =
          skewAngle == null
              ? 0
              : (float) Math.cos(Math.toRadians(-skewAngle.getFloatValue() + 90));
      float sin =
          skewAngle == null
              ? 1
              : (float) Math.sin(Math.toRadians(-skewAngle.getFloatValue() + 90));
      // Shear factor written into the y-skew cell, so y gains aTan times x; with skew 45 degrees,
      // the point (1, 0) moves to (1, 1).
      float aTan = (float) Math.tan(Math.toRadians(skew.getFloatValue()));

      // The shared array is cleared and refilled three times: first with the rotation by the
      // skew-angle term.
      clearSkewValues();
      skewValues[0] = cos;
      skewValues[1] = sin;
      skewValues[3] = -sin;
      skewValues[4] = cos;
      skewValues[8] = 1;
      skewRotationMatrix.setValues(skewValues);

      clearSkewValues();
      skewValues[0] = 1;
      skewValues[3] = aTan;
      skewValues[4] = 1;
      skewValues[8] = 1;
      skewMatrix.setValues(skewValues);

      // This is the inverse of the first rotation, with the two sin entries swapped in sign.
      clearSkewValues();
      skewValues[0] = cos;
      skewValues[1] = -sin;
      skewValues[3] = sin;
      skewValues[4] = cos;
      skewValues[8] = 1;
      skewCombinedMatrix.setValues(skewValues);

      // Together these build inverse rotation, then shear, then rotation, so the shear acts along
      // the axis set by skewAngle; with no skewAngle the rotation is a quarter turn.
      skewMatrix.preConcat(skewRotationMatrix);
      skewCombinedMatrix.preConcat(skewMatrix);
      matrix.preConcat(skewCombinedMatrix);
    }

    if (scale != null) {
      final ScaleXY scale = this.scale.getValue();
      if (scale.getScaleX() != 1 || scale.getScaleY() != 1) {
        matrix.preScale(scale.getScaleX(), scale.getScaleY());
      }
    }

    if (anchorPoint != null) {
      final PointF anchorPoint = this.anchorPoint.getValue();
      if (anchorPoint.x != 0 || anchorPoint.y != 0) {
        matrix.preTranslate(-anchorPoint.x, -anchorPoint.y);
      }
    }
    return matrix;
  }

  /**
   * 获取矩阵，位置、缩放和旋转按给定的系数进行缩放
   */
  public Matrix getMatrix(float scaleFactor) {
    // Unlike getMatrix(), this ignores skew and never shifts by the anchor point. Position and
    // rotation are multiplied by scaleFactor, while scale is raised to its power. Factor 0 gives
    // the identity and 1 the full transform; scale 4 with factor 0.5 gives 2.
    final PointF position = this.position == null ? null : this.position.getValue();
    final ScaleXY scale = this.scale == null ? null : this.scale.getValue();
    matrix.reset();
    if (position != null) {
      matrix.preTranslate(position.x * scaleFactor, position.y * scaleFactor);
    }
    if (scale != null) {
      double scaleX = scale.getScaleX();
      double scaleY = scale.getScaleY();
      matrix.preScale((float) Math.pow(scaleX, scaleFactor), (float) Math.pow(scaleY, scaleFactor));
    }
    if (rotation != null) {
      // Rotation pivots on the anchor point, or on the origin when there is none.
      float rotation = this.rotation.getValue();
      PointF anchorPoint = this.anchorPoint == null ? null : this.anchorPoint.getValue();
      matrix.preRotate(
          rotation * scaleFactor,
          anchorPoint == null ? 0 : anchorPoint.x,
          anchorPoint == null ? 0 : anchorPoint.y);
    }
    return matrix;
  }

  /**
   * 返回不透明度动画
   */
  @Nullable
  public BaseKeyframeAnimation<?, Integer> getOpacity() {
    return opacity;
  }

  public @Nullable BaseKeyframeAnimation<?, Float> getStartOpacity() {
    return startOpacity;
  }

  /**
   * 设置所有动画的进度
   */
  public void setProgress(float progress) {
    // Every present animation gets the same progress; getMatrix reads values at the last progress
    // set here, so call this first for a new frame.
    if (opacity != null) {
      opacity.setProgress(progress);
    }
    if (startOpacity != null) {
      startOpacity.setProgress(progress);
    }
    if (endOpacity != null) {
      endOpacity.setProgress(progress);
    }
    if (anchorPoint != null) {
      anchorPoint.setProgress(progress);
    }
    if (position != null) {
      position.setProgress(progress);
    }
    if (scale != null) {
      scale.setProgress(progress);
    }
    if (rotation != null) {
      rotation.setProgress(progress);
    }
    if (skew != null) {
      skew.setProgress(progress);
    }
    if (skewAngle != null) {
      skewAngle.setProgress(progress);
    }
  }
}

package unnamed;

import androidx.annotation.NonNull;

public class RoundedCornerTreatment extends ShapeCornerTreatment {
   public float size = -1;

   @Override
   public void getCornerPath(@NonNull com.google.android.material.shape.c shapePath,
                             float angle, float interpolation, float radiusToUse) {
      // The end point is (sin(angle), cos(angle)) · radius · interpolation. For angle 90, radius
      // 10 and interpolation 1 this gives (10, 0).
      double sin = Math.sin(Math.toRadians((double) angle));
      shapePath.o(
              0f,
              radiusToUse * interpolation,
              180f,
              180f - angle);
      shapePath.m(
              (float) (sin * radiusToUse * (double) interpolation),
              (float) (Math.sin(Math.toRadians((double) (90f - angle))) * radiusToUse * (double) interpolation));
   }
}

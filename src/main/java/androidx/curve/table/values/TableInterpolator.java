package androidx.curve.table.values;

import android.view.animation.Interpolator;

abstract class TableInterpolator implements Interpolator {
  private final float[] values;
  private final float step;

  protected TableInterpolator(float[] values) {
    this.values = values;
    // Needs at least two values; five values give step 0.25.
    step = 1 / (float) (values.length - 1);
  }

  @Override public float getInterpolation(float input) {
    if (input >= 1f) {
      return 1f;
    }
    if (input <= 0f) {
      return 0f;
    }

    // 相对索引位置
    float relativeIndex = (values.length - 1) * input;
    // 相对位置
    int index = Math.min((int) relativeIndex, values.length - 2); // 防止越界
    // Fraction between neighbouring samples: five values and input 0.6 give index 2, base 0.4.
    float base = (input - index * step) / step;
    float incrementValue = (values[index + 1] - values[index]) * base;
    return values[index] + incrementValue;
  }
}

package androidx.interpolator;

/**
 * Final with a private constructor, so it can't be subclassed either.
 */
public final class InterpolatorUtils {
  private InterpolatorUtils() {
  } // 禁止实例化
}

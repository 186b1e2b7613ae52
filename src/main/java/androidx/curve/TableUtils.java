package androidx.curve;

public final class TableUtils {
  /**
   * Private constructor means this final class cannot be instantiated from outside.
   */
  private TableUtils() {
  }
}

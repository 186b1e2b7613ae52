package androidx.table.entries;

public final class TableHelper {
  /**
   * Private constructor keeps this final, memberless class from being instantiated.
   */
  private TableHelper() {
  }
}

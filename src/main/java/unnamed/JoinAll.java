/*
 * Holds the child array and a volatile count of children not yet completed, which starts at the
 * array length.
 */
package unnamed;

import kotlinx.coroutines.Deferred;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class JoinAll {
  public final Deferred[] children;

  private volatile int notCompletedCount$volatile;

  /**
   * The updater finds the field by its string name, so renaming notCompletedCount$volatile breaks
   * class initialization.
   */
  public static final AtomicIntegerFieldUpdater UPDATER = AtomicIntegerFieldUpdater.newUpdater(JoinAll.class, "notCompletedCount$volatile");

  public JoinAll(Deferred[] children) {
    this.children = children;
    this.notCompletedCount$volatile = children.length;
  }
}

/*
 * Computes its value on the first getValue call from initializer, and keeps it from then on.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;

import java.io.Serializable;

public final class LazyValue implements Lazy, Serializable {
  public Action initializer;
  public Object value;

  public LazyValue(Action initializer) {
    this.initializer = initializer;
    this.value = UNINITIALIZED_VALUE.INSTANCE;
  }

  @Override public boolean isInitialized() {
    return value != UNINITIALIZED_VALUE.INSTANCE;
  }

  @Override public Object getValue() {
    // UNINITIALIZED_VALUE marks "not computed yet". Setting initializer to null after the first call drops
    // that reference. toString avoids triggering the computation.
    if (value == UNINITIALIZED_VALUE.INSTANCE) {
      Action initializerValue = initializer;
      initializerValue.getClass();
      value = initializerValue.invoke();
      initializer = null;
    }
    return value;
  }

  /** The value, as a supplier's callers ask for it. */
  public Object get() {
    return getValue();
  }

  @Override public String toString() {
    return value != UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(getValue()) : ("Lazy value not initialized yet.");
  }
}

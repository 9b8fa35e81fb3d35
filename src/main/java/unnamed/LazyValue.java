/*
 * Computes its value on the first getValue call from initializer, and keeps it from then on.
 */
package unnamed;

import java.io.Serializable;

public final class LazyValue implements om1, Serializable {
  public Action initializer;
  public Object value;

  @Override public Object getValue() {
    // POLICY_16 marks "not computed yet". Setting initializer to null after the first call drops
    // that reference. toString avoids triggering the computation.
    if (value == PlatformSingletons.POLICY_16) {
      Action initializerValue = initializer;
      initializerValue.getClass();
      value = initializerValue.invoke();
      initializer = null;
    }
    return value;
  }

  @Override public String toString() {
    return value != PlatformSingletons.POLICY_16 ? String.valueOf(getValue()) : ("Lazy value not initialized yet.");
  }
}

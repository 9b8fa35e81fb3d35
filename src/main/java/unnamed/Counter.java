/*
 * Mutable serializable int box whose string form is just the number.
 */
package unnamed;

import java.io.Serializable;

public final class Counter implements Serializable {
  public int value;
  /** The slot a packed counter's bits 27-30 must match (DispatchTask kind 0). */
  public int slot;

  @Override public String toString() {
    return String.valueOf(value);
  }
}

/*
 * Holds the mutable seek fields: a position, a pending flag and an active flag.
 */
package unnamed;

public final class SeekState {
   public int position = 0;
   public boolean pending = false;
   public boolean active = false;
}

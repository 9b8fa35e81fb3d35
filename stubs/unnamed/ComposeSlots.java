/*
 * Part of the UI toolkit stand-in (see Composer): the marker that an empty remembered slot holds
 * (Composer.EMPTY, ComposeSlots.EMPTY and its other names are this one object).
 */
package unnamed;

public class ComposeSlots {
    public static final ComposeSlots EMPTY = new ComposeSlots();
    public static final ComposeSlots a = EMPTY;

    public ComposeSlots() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}

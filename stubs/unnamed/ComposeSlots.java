/*
 * Part of the UI toolkit stand-in (see Composer): slot helpers; EMPTY is the empty-slot marker.
 */
package unnamed;

public class ComposeSlots {
    public static final EmptyMarker EMPTY = EmptyMarker.marker;
    public static final EmptyMarker a = EMPTY;

    public final int kind;

    public ComposeSlots() {
        this(0);
    }

    public ComposeSlots(int kind) {
        this.kind = kind;
    }
}

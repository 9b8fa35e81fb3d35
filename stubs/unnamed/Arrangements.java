/*
 * Part of the UI toolkit stand-in (see Composer): the row and column arrangements under the names
 * the screens read them by. The stand-in lays nothing out, so each is a SpacedAlignedArrangement
 * with no spacing (spacedBy: the given spacing), aligned to the start (top), the centre or the end.
 */
package unnamed;

public final class Arrangements {
    private Arrangements() {
    }

    public static final SpacedAlignedArrangement START = new SpacedAlignedArrangement(0.0F, Alignment.START);
    public static final SpacedAlignedArrangement CENTER = new SpacedAlignedArrangement(0.0F, Alignment.CENTER);
    public static final SpacedAlignedArrangement END = new SpacedAlignedArrangement(0.0F, Alignment.END);
    public static final SpacedAlignedArrangement TOP = START;
    public static final SpacedAlignedArrangement centered = CENTER;

    /** Children spaced by space (dp), packed at the start (top). */
    public static SpacedAlignedArrangement spacedBy(float space) {
        return new SpacedAlignedArrangement(space, Alignment.START);
    }
}

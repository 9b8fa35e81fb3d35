/*
 * Stand-in for the scope that the UI toolkit's Column gives its content, under its short name
 * (weights and alignments of the children; the stand-in lays nothing out).
 */
package unnamed;

public final class wz {
    public static final wz INSTANCE = new wz();

    /** The same scope under its short name. */
    public static final wz a = INSTANCE;

    private wz() {
    }
}

/*
 * Stand-in for the UI toolkit's alignment line: a named position (a baseline) that a placeable can
 * report; the stand-in lays nothing out, so placeables report none (Integer.MIN_VALUE).
 */
package unnamed;

public final class AlignmentLine {
    public static final int UNSPECIFIED = Integer.MIN_VALUE;
    public final String name;

    public AlignmentLine(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "AlignmentLine(" + name + ")";
    }
}

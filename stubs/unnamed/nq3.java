/*
 * Stand-in for the scope that the UI toolkit's Row gives its content, under its short name
 * (weights and alignments of the children; the stand-in lays nothing out).
 */
package unnamed;

public final class nq3 {
    public static final nq3 INSTANCE = new nq3();

    private nq3() {
    }
}

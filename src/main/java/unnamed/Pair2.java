/*
 * Immutable holder pairing a PrimaryItem with a SecondaryItem.
 */
package unnamed;

public final class Pair2 {
    public final PrimaryItem first;
    public final SecondaryItem second;

    public Pair2(PrimaryItem first, SecondaryItem second) {
        this.first = first;
        this.second = second;
    }
}

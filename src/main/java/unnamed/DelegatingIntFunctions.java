/*
 * Implements every Sorts operation by forwarding to the shared Sorts.DELEGATE. Instances hold no
 * state beyond what the superclass constructor sets up from 0.
 */
package unnamed;

import java.io.Serializable;

public final class DelegatingIntFunctions extends Sorts implements Serializable {
    public DelegatingIntFunctions() {
        super(0);
    }

    @Override // unnamed.Sorts
    public final int getSize() {
        return Sorts.DELEGATE.getSize();
    }

    @Override // unnamed.Sorts
    public final int applyFirst(int i) {
        return Sorts.DELEGATE.applyFirst(i);
    }

    @Override // unnamed.Sorts
    public final int applySecond(int i) {
        return Sorts.DELEGATE.applySecond(i);
    }

    @Override // unnamed.Sorts
    public final int applyPair(int i, int i2) {
        return Sorts.DELEGATE.applyPair(i, i2);
    }
}

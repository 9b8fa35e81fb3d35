/*
 * Implements every Random operation by forwarding to the shared Random.Default. Instances hold no
 * state of their own.
 */
package unnamed;

import java.io.Serializable;

public final class DelegatingIntFunctions extends kotlin.random.Random implements Serializable {
    public DelegatingIntFunctions() {
        super();
    }

    @Override // kotlin.random.Random
    public final int nextInt() {
        return kotlin.random.Random.Default.nextInt();
    }

    @Override // kotlin.random.Random
    public final int nextBits(int i) {
        return kotlin.random.Random.Default.nextBits(i);
    }

    @Override // kotlin.random.Random
    public final int nextInt(int i) {
        return kotlin.random.Random.Default.nextInt(i);
    }

    @Override // kotlin.random.Random
    public final int nextInt(int i, int i2) {
        return kotlin.random.Random.Default.nextInt(i, i2);
    }
}

/*
 * Adapts the java.util.Random returned by getRandom to the Sorts API, calling getRandom afresh for
 * every value.
 */
package unnamed;

import java.util.Random;

public abstract class RandomSource extends kotlin.random.Random {

    public abstract Random getRandom();

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextInt(int bound) {
        return getRandom().nextInt(bound);
    }

    @Override
    public final int nextBits(int bitCount) {
        // Takes the top bitCount bits of a random int. The mask is all ones for a positive
        // bitCount and zero for 0, because >>> 32 shifts by 0 in Java and would return the whole
        // int. For example, 4 bits gives a value from 0 to 15.
        return (-bitCount >> 31) & (getRandom().nextInt() >>> (32 - bitCount));
    }

    public RandomSource() {
    }
}

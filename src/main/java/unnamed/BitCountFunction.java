/*
 * Maps an Integer to its number of one bits, so 6, binary 110, gives 2.
 */
package unnamed;

import java.util.function.Function;

public final class BitCountFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        return Integer.valueOf(Integer.bitCount(((Integer) obj).intValue()));
    }
}

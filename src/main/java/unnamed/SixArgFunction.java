/*
 * A Function that takes six Object arguments and returns an Object.
 */
package unnamed;

import kotlin.Function;

public interface SixArgFunction extends Function<Object> {
    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth);
}

/*
 * A g21 that takes six Object arguments and returns an Object.
 */
package unnamed;

public interface SixArgFunction extends g21 {
    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth);
}

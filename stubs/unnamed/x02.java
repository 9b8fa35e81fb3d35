/*
 * Stand-in for the UI toolkit's measurable child (see Composer): measured under constraints it
 * gives a placeable; L, S, U and f are its intrinsic sizes. Not called by the stand-in.
 */
package unnamed;

public interface x02 {
    <T> T d(long constraints);

    int L(int size);

    int S(int size);

    int U(int size);

    int f(int size);
}

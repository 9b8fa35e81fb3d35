/*
 * Stand-in for the UI toolkit's two-way converter between an animated value and its vector:
 * toVector and fromVector as functions. FLOAT converts a Float (any Number) to one component.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class VectorConverter {
    public static final VectorConverter FLOAT = new VectorConverter(
        value -> new VectorValue(((Number) value).floatValue()),
        vector -> ((VectorValue) vector).get(0));

    public final Function1<Object, Object> toVector;
    public final Function1<Object, Object> fromVector;

    public VectorConverter(Function1<Object, Object> toVector, Function1<Object, Object> fromVector) {
        this.toVector = toVector;
        this.fromVector = fromVector;
    }
}

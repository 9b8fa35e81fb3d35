/*
 * Stand-in for the toolkit's value-to-vector converters: FLOAT turns a Float (any Number) into a
 * one-component VectorValue and back.
 */
package unnamed;

public final class VectorConverters {
    public static final LambdaPair FLOAT = new LambdaPair(
        value -> new VectorValue(((Number) value).floatValue()),
        vector -> ((VectorValue) vector).get(0));

    private VectorConverters() {
    }
}

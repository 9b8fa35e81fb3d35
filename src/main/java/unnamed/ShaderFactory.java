/*
 * Kind-numbered calculations of shaders (written from its caller, GradientSpan). Kind 9: the shader of a GradientSpan's brush for the size
 * the span was last drawn at, or null while that size is unspecified or empty.
 */
package unnamed;

public final class ShaderFactory implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Object target;

    public ShaderFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        GradientSpan span = (GradientSpan) target;
        long size = ((PackedSize) span.sizeState.getValue()).packed;
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        if (Float.isNaN(width) || Float.isNaN(height) || width <= 0 || height <= 0) {
            return null;
        }
        return span.brush.createShader(size);
    }
}

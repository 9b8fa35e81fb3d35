/*
 * Stand-in for the UI toolkit's default float animation spec of a kind (0: the spring every float
 * animation takes when none is given).
 */
package unnamed;

public final class FloatSpecType implements AnimationSpec {
    public final int kind;
    public final AnimationSpec spec;

    public FloatSpecType(int kind) {
        this.kind = kind;
        this.spec = new SpringSpec(1.0F, 1500.0F, null);
    }

    @Override
    public long durationMillis() {
        return spec.durationMillis();
    }
}

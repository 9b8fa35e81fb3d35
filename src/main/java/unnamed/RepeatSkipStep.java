/*
 * A modifier whose apply calls skip on the sink as many times as the context's first value; zero
 * or a negative value skips nothing. DEFAULT is one shared instance.
 */
package unnamed;

public final class RepeatSkipStep extends BaseModifier {
    public static final RepeatSkipStep DEFAULT;

    public RepeatSkipStep(int minValue, int maxValue, int defaultValue) {
        super(minValue, maxValue, defaultValue);
    }

    @Override
    public final void apply(StepContext ctx, StepSink sink, StepRequest request, StepCursor cursor, StepSettings settings) {
        int n = ctx.valueAt(0);
        for (int i = 0; i < n; i++) {
            sink.skip();
        }
    }

    static {
        RepeatSkipStep instance = new RepeatSkipStep(1, 0, 2);
        DEFAULT = instance;
    }
}

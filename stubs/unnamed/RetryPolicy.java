/*
 * Part of the UI toolkit stand-in (see Composer): the toolkit's one-argument lambdas chosen by a
 * kind number. Kind 15 is the image painter's default state transform and gives back the state it
 * is given; the others (kind 29, the placement block of a layout that places nothing; kinds 8 and
 * 21) do nothing.
 */
package unnamed;

public final class RetryPolicy implements ValueCallback {
    public final int kind;

    public RetryPolicy(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 15) {
            return value;
        }
        return kotlin.Unit.INSTANCE;
    }
}

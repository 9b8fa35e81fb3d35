/*
 * Composable lambda with two shapes fixed by the constructor. Variant 0 draws a play indicator
 * from the animated flag, scope action, modifier and target action. Variant 1 renders a toggle row
 * from the title and active flag. The flags passed down always come from
 * Compression.changedFlags(1).
 */
package unnamed;

import kotlin.Unit;

public final class ContentAction implements SuspendFunction {
    public final int variant;

    public final Object target;

    public final boolean animated;

    public final Action scope;

    public final Modifier state;

    /**
     * Here target holds an Action, while the other constructor stores a String there; variant
     * records which cast invoke must apply.
     */
    public ContentAction(boolean animated, Action scope, Modifier state, Action target, int extra) {
        this.variant = 0;
        this.animated = animated;
        this.scope = scope;
        this.state = state;
        this.target = target;
    }

    public ContentAction(String title, boolean isActive, Action action, Modifier modifier, int extra) {
        this.variant = 1;
        this.target = title;
        this.animated = isActive;
        this.scope = action;
        this.state = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        Unit unitResult = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Action action = (Action) this.target;
                Composer composer = (Composer) composerObj;
                int bits = ((Integer) intObj).intValue();
                int res = Compression.changedFlags(1);
                DisplayComponents.drawPlayIndicator(this.animated, this.scope, this.state, action, composer, res);
                return unitResult;
            }
            default: {
                String text = (String) this.target;
                Composer composer2 = (Composer) composerObj;
                int bits2 = ((Integer) intObj).intValue();
                int res2 = Compression.changedFlags(1);
                MarkdownUi.ToggleRow(text, this.animated, this.scope, this.state, composer2, res2);
                return unitResult;
            }
        }
    }
}

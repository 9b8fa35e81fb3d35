/*
 * Two-argument callback whose eventType picks the branch. Type 1 and every unlisted type take two
 * strings and latch the state to true when the second is "page". Type 0 runs a composition step
 * that renders the SuspendFunction held in the state.
 */
package unnamed;

import kotlin.Unit;

public final class EventHandler implements SuspendFunction {
    public final int eventType;
    public final MutableState state;

    public EventHandler(MutableState mutableState, int i) {
        this.eventType = i;
        this.state = mutableState;
    }

    @Override // unnamed.SuspendFunction
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        int eventType = this.eventType;
        MutableState mutableState = this.state;
        switch (eventType) {
            case 1:
                String str = (String) first;
                String str2 = (String) second;
                // getClass throws on a null argument before any comparison.
                str.getClass();
                str2.getClass();
                // Only "page" writes, and only true; nothing here sets the state back to false.
                if (str2.equals("page")) {
                    mutableState.setValue(Boolean.TRUE);
                }
                return unit;
            case 0:
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // Bit 0 of changed, and whether its low two bits differ from 2, decide between
                // composing and skipping.
                if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
                    Object remembered = composer.readSlot();
                    // The slot holds the EMPTY marker on first composition. The RetryPolicy is
                    // created then and stored, so later recompositions reuse the same instance.
                    if (remembered == Composer.EMPTY) {
                        remembered = new RetryPolicy(8);
                        composer.writeSlot(remembered);
                    }
                    BitmapLoader.compose(new CallbackFlag((ValueCallback) remembered, false), (SuspendFunction) mutableState.getValue(), composer, 0);
                } else {
                    composer.skipGroup();
                }
                return unit;
            // Handles every other type exactly as case 1 does.
            default:
                String str3 = (String) first;
                String str4 = (String) second;
                str3.getClass();
                str4.getClass();
                if (str4.equals("page")) {
                    mutableState.setValue(Boolean.TRUE);
                }
                return unit;
        }
    }
}

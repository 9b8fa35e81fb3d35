/*
 * The activity's updatePreference(key, value) as a two-argument function (a bound reference, in
 * Kotlin ::updatePreference), handed to the settings panels, which write their settings through it.
 * The kind tells which panel the reference was made for (3 appearance, 4 playback, 5 recommend);
 * each calls the same member.
 */
package unnamed;

import kotlin.Unit;

import tv.prism.MainActivity;

public final class SessionStateUpdater extends FunctionReference implements Callback2, SuspendFunction {
    public final int kind;

    public SessionStateUpdater(int arity, Object receiver, Class owner, String name, String signature, int flags, int referenceFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, referenceFlags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object key, Object value) {
        ((MainActivity) this.receiver).updatePreference((String) key, (String) value);
        return Unit.INSTANCE;
    }
}

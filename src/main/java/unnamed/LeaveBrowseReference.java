/*
 * The bound reference MainActivity::leaveBrowse (the detail page's back, QrLoginContent mode 0):
 * running it leaves the detail page shown.
 */
package unnamed;

import kotlin.Unit;

import tv.prism.MainActivity;

public final class LeaveBrowseReference extends FunctionReference implements Action4 {
    public final int kind;

    public LeaveBrowseReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int referenceFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, referenceFlags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ((MainActivity) this.receiver).leaveBrowse();
        return Unit.INSTANCE;
    }
}

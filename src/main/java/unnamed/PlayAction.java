/*
 * A bound reference to one of the app's one-argument methods (Kotlin's receiver::name), chosen by
 * kind: the settings screens bind toggleHomeShelf (19), showPluginImport (20) and
 * searchUsingSubscription (17) of the activity, the search page its play by playNow (21), and setRemind (18) of its UpdateManager this way. It compares as a function reference: same method on the same receiver.
 */
package unnamed;

import kotlin.Unit;

import tv.prism.MainActivity;

public final class PlayAction extends FunctionReference implements ValueCallback {
    public final int kind;

    public PlayAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int referenceFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, referenceFlags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 17:
                ((MainActivity) this.receiver).searchUsingSubscription((String) value);
                return Unit.INSTANCE;
            case 18:
                ((UpdateManager) this.receiver).setRemind((Boolean) value);
                return Unit.INSTANCE;
            case 19:
                ((MainActivity) this.receiver).toggleHomeShelf((String) value);
                return Unit.INSTANCE;
            case 20:
                ((MainActivity) this.receiver).showPluginImport((OperationResult) value);
                return Unit.INSTANCE;
            case 21:
                ((MainActivity) this.receiver).playNow((Song) value);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("PlayAction kind " + this.kind);
        }
    }
}

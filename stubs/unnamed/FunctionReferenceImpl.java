/*
 * Stand-in for the Kotlin runtime's function-reference base as the app's compiled references
 * extend it (LeaveMvPlaybackTask, VolumeStepAction): it records the arity, owner, name and
 * signature of the function referred to; the subclass's invoke makes the call.
 */
package unnamed;

public abstract class FunctionReferenceImpl {
    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    protected FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    public int getArity() {
        return arity;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "function " + name;
    }
}

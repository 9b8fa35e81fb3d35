/*
 * Stand-in for the Kotlin runtime's function-reference base as the app's compiled references
 * extend it (LeaveMvPlaybackTask, VolumeStepAction, PlayAction2): the app's FunctionReference,
 * recording the arity, owner, name and signature of the function referred to; the subclass's
 * invoke makes the call.
 */
package unnamed;

public abstract class FunctionReferenceImpl extends FunctionReference {
    protected FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}

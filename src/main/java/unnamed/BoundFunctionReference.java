/*
 * A reference to a method bound to its receiver (Kotlin's function reference): references are
 * equal when arity, flags, owner class, receiver, name and signature are.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BoundFunctionReference extends FunctionReferenceImpl {
    public BoundFunctionReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}

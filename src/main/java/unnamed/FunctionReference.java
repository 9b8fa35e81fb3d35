/*
 * A reference to a function or method, used as a lambda (Kotlin's ::name): the real Kotlin
 * FunctionReferenceImpl, with the two constructors the program's references call.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class FunctionReference extends FunctionReferenceImpl {
    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /** A bound reference; referenceFlags only mark how the reference was adapted. */
    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int referenceFlags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}

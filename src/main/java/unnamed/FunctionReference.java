/*
 * A reference to a function or method used as a lambda (Kotlin's ::name): what it names (owner
 * class, name, signature), the receiver it is bound to, and its arity. Two references are equal
 * when they name the same function on the same receiver.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public abstract class FunctionReference implements Serializable {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        this(arity, null, owner, name, signature, flags, 0);
    }

    /** A bound reference; referenceFlags only mark how the reference was adapted. */
    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int referenceFlags) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    public int getArity() {
        return arity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FunctionReference)) return false;
        FunctionReference that = (FunctionReference) other;
        return Objects.equals(owner, that.owner) && name.equals(that.name) && signature.equals(that.signature)
                && flags == that.flags && arity == that.arity && Objects.equals(receiver, that.receiver);
    }

    @Override
    public int hashCode() {
        return (Objects.hashCode(owner) * 31 + name.hashCode()) * 31 + signature.hashCode();
    }

    @Override
    public String toString() {
        return "function " + name;
    }
}

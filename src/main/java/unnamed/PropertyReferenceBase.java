/*
 * Property reference base that compares, hashes and prints itself through members inherited from
 * CallableReference, reflecting lazily on demand.
 */
package unnamed;

public abstract class PropertyReferenceBase extends CallableReference implements KPropertyProvider {
    public final boolean isTopLevel;

    public PropertyReferenceBase(Object boundObject, Class ownerClass, String name, String descriptor, int flags) {
        super(boundObject, ownerClass, name, descriptor, (flags & 1) == 1);
        // Only bit 0 of flags reaches the superclass. isTopLevel is always false, so reflect
        // always goes through the n cache.
        this.isTopLevel = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PropertyReferenceBase) {
            PropertyReferenceBase other = (PropertyReferenceBase) obj;
            // Equality needs matching f(), q and r, plus o values that Objects2.areEqual accepts; any
            // other KPropertyProvider is compared against reflect().
            return f().equals(other.f()) && q.equals(other.q) && r.equals(other.r) && Objects2.areEqual(this.o, other.o);
        }
        if (obj instanceof KPropertyProvider) {
            return obj.equals(reflect());
        }
        return false;
    }

    public final ak1 reflect() {
        if (this.isTopLevel) {
            return this;
        }
        // The first e() result is stored in n and returned by all later calls.
        ak1 reflected = this.n;
        if (reflected != null) {
            return reflected;
        }
        ak1 computed = e();
        this.n = computed;
        return computed;
    }

    @Override
    public final int hashCode() {
        return r.hashCode() + FontFamilyProvider.mixHash(f().hashCode() * 31, q, 31);
    }

    @Override
    public final String toString() {
        ak1 reflected = reflect();
        // A fixed description is used only when reflect() yields this object.
        return reflected != this ? reflected.toString() : ComposerSupport.B(new StringBuilder("property "), q, " (Kotlin reflection is not available)");
    }
}

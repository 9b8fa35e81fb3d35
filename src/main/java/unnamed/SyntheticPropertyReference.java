/*
 * Property reference over py3 whose invocation always ends in an exception. b calls
 * reflectionUnsupported, and the following throw null turns a normal return into a
 * NullPointerException, so b never returns a value.
 */
package unnamed;

public final class SyntheticPropertyReference extends xh3 implements gk1, ValueCallback {
    public SyntheticPropertyReference(String name, String signature) {
        super(mu.n, py3.class, name, signature, 1);
    }

    @Override
    public final Object invoke(Object obj) {
        reflectionUnsupported();
        throw null;
    }

    @Override
    public final ak1 e() {
        gm3.a.getClass();
        return this;
    }

    /**
     * Throws UnsupportedOperationException when t is set, and s80 when h() yields this same
     * object; otherwise it recurses on the reflected object, which must be a
     * SyntheticPropertyReference or the cast throws ClassCastException.
     */
    public final void reflectionUnsupported() {
        if (this.t) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
        ak1 reflected = h();
        if (reflected == this) {
            throw new s80("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
        }
        ((SyntheticPropertyReference) ((gk1) reflected)).reflectionUnsupported();
    }
}

/*
 * A one-argument function object that calls PlayerUtils.qualityTagOf on a Song. INSTANCE passes
 * the owner, name and JVM signature to the FunctionReference base.
 */
package unnamed;


public final class ClassRefFunction extends FunctionReference implements ValueCallback {
    public static final ClassRefFunction INSTANCE = new ClassRefFunction(1, PlayerUtils.class, "qualityTagOf",
            "qualityTagOf(Ltv/prism/library/Song;)Ljava/lang/String;", 1);

    public ClassRefFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        return PlayerUtils.qualityTagOf((Song) obj);
    }
}

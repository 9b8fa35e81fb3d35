/*
 * A singleton holding two shared animation constants, built once when the class loads.
 */
package unnamed;

public final class Defaults2 {
    public static final Defaults2 INSTANCE = new Defaults2();
    public static final AnimationSpec SpringSpec = AnimationSpecs.U(0.0f, 0.0f, null, 7);
    public static final FloatSpecType FloatSpec = new FloatSpecType(0);
}

/*
 * One of the shared policy flags, told apart by kind (PlatformSingletons.FLAG_28 and FLAG_29).
 */
package unnamed;

public final class PolicyFlag {
    public final int kind;

    public PolicyFlag(int kind) {
        this.kind = kind;
    }
}

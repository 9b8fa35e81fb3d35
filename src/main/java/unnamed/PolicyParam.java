/*
 * One of PlatformSingletons' parameter constants, told apart by kind (0, 1, 2, 3, 12).
 */
package unnamed;

public final class PolicyParam {
    public final int kind;

    public PolicyParam(int kind) {
        this.kind = kind;
    }
}

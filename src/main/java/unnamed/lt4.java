/*
 * A keyed holder whose first value (a) names what it belongs to: the work scheduler reads the
 * tags it carries from it, the account cache the account id.
 */
package unnamed;

public final class lt4 {
    public final Object a;

    public lt4(Object a) {
        this.a = a;
    }
}

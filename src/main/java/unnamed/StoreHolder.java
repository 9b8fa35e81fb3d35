/*
 * Holds one source created by ObjectUtils.createSource at construction.
 */
package unnamed;

public final class StoreHolder {
    public final Source store = ObjectUtils.createSource();
}

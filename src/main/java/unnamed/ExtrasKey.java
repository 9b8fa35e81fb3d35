/*
 * A key of the values handed to a view-model factory (ExtrasBundle); keys are compared by identity,
 * and id only tells them apart when printed.
 */
package unnamed;

public final class ExtrasKey {
    public final int id;

    public ExtrasKey(int id) {
        this.id = id;
    }
}

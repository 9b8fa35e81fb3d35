/*
 * Stand-in (see Composer): a composition local's value computed from the other locals in force.
 */
package unnamed;

public final class ComputedValueHolder implements StateReader {
    public final ValueCallback callback;

    public ComputedValueHolder(ValueCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object read(ReadScope scope) {
        return callback.invoke(scope);
    }
}

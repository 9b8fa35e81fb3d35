/*
 * Stand-in (see Composer): a composition local's default value, made by its factory on first read.
 */
package unnamed;

public final class LazyValueHolder implements StateReader {
    private final Action factory;
    private boolean made;
    private Object value;

    public LazyValueHolder(Action factory) {
        this.factory = factory;
    }

    @Override
    public Object read(ReadScope scope) {
        if (!made) {
            value = factory == null ? null : factory.invoke();
            made = true;
        }
        return value;
    }
}

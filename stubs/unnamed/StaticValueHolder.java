/*
 * Stand-in (see Composer): a composition local's value given once.
 */
package unnamed;

public final class StaticValueHolder implements StateReader {
    public final Object value;

    public StaticValueHolder(Object value) {
        this.value = value;
    }

    @Override
    public Object read(ReadScope scope) {
        return value;
    }
}

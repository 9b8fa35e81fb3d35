/*
 * Stand-in for the UI toolkit's providable composition local (see Composer): a key whose value a
 * provider gives to the composition below it; its default comes from its factory.
 */
package unnamed;

public class CompositionLocal extends AsyncImageStateFactory {
    /** Whether a provided value is kept in a state (read where it is read, so changes recompose). */
    public final boolean dynamic;

    public CompositionLocal(Action defaultFactory) {
        this(defaultFactory, false);
    }

    public CompositionLocal(Action defaultFactory, boolean dynamic) {
        super(defaultFactory);
        this.dynamic = dynamic;
    }

    @Override
    public ProvidedValue createRequest(Object value) {
        return new ProvidedValue(this, value, value == null, null, null, dynamic);
    }

    /** The provided value that gives this local value. */
    /** provides under its short name. */
    public ProvidedValue a(Object value) {
        return provides(value);
    }

    public ProvidedValue provides(Object value) {
        return resolve(value);
    }

    /** The value in force in the composition that is running. */
    public Object getCurrent() {
        Composer c = Composer.current();
        return c != null ? c.consume(this) : holder.read(null);
    }
}

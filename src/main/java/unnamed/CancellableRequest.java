/*
 * Base for loadable requests that fix their key, options, format, state, data, timeout and
 * signature at construction. Each instance wraps its context in a new StreamReader and takes an
 * id from the shared LoadIds.counter.
 */
package unnamed;

public abstract class CancellableRequest implements Loadable {

    public final long id;
    public final DataSpec key;
    public final int options;
    public final Format item;
    public final int state;
    public final Object data;
    public final long timeoutMs;
    public final long signature;
    public final StreamReader source;

    public CancellableRequest(
        DataSource3 context,
        DataSpec key,
        int options,
        Format item,
        int state,
        Object data,
        long timeoutMs,
        long signature,
        String event
    ) {
        this.source = new StreamReader(context);
        this.key = key;
        this.options = options;
        this.item = item;
        this.state = state;
        this.data = data;
        this.timeoutMs = timeoutMs;
        this.signature = signature;
        // getAndIncrement hands every construction the next counter value, so ids follow creation
        // order.
        this.id = LoadIds.counter.getAndIncrement();
    }
}

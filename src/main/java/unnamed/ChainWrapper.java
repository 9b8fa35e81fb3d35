/*
 * Pairs a ValueCallback event sink with a ContentHolder chain; when given another ChainWrapper,
 * only its chain is kept and its event sink is dropped.
 */
package unnamed;

public final class ChainWrapper implements ContentHolder {
    public final ValueCallback eventSink;
    public final ContentHolder chain;

    public ChainWrapper(ContentHolder contentHolder, ValueCallback valueCallback) {
        this.eventSink = valueCallback;
        // Unwrap a nested wrapper so the chain never points at another wrapper.
        this.chain = contentHolder instanceof ChainWrapper ? ((ChainWrapper) contentHolder).chain : contentHolder;
    }
}

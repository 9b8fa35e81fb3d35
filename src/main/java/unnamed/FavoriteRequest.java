/*
 * A one-argument function chosen by kind over one captured value. Kind 7 holds an incoming
 * Cookie and answers whether a stored cookie is its namesake (same name, domain, path and
 * host-only flag), so that the cookie store drops the entry the incoming cookie replaces. Kind 9
 * holds an action sheet's focused-entry index (PromptFieldContent's close box): the close box
 * taking the focus sets it to -1, no entry.
 */
package unnamed;


public final class FavoriteRequest implements ValueCallback {
    public final int kind;
    public final Object value;

    public FavoriteRequest(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object argument) {
        switch (this.kind) {
            case 7: {
                Cookie incoming = (Cookie) this.value;
                Cookie stored = (Cookie) argument;
                return stored.name.equals(incoming.name) && stored.domain.equals(incoming.domain)
                        && stored.path.equals(incoming.path) && stored.hostOnly == incoming.hostOnly;
            }
            case 9: {
                if (((Flag) argument).isFocused()) {
                    ((AttemptCounter) this.value).set(-1);
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("FavoriteRequest kind " + this.kind);
        }
    }
}

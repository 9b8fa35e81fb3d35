/*
 * Stand-in for what the session code asks of an owner under this name: the context a call runs in
 * (getContext) or a new session of its own (createSession). An implementer answers the one it
 * supports; the other throws.
 */
package unnamed;

public interface ContextProvider {
    default Object getContext() {
        throw new UnsupportedOperationException("getContext");
    }

    default Object createSession() {
        throw new UnsupportedOperationException("createSession");
    }
}

/*
 * Asks a RemoteInputServer's state supplier, on the main thread, for the state JSON that one
 * phone (clientId) is shown.
 */
package unnamed;

public final class StateRequest implements Action {
    public final ComposableFunction supplier;
    public final String clientId;
    public final int kind;

    public StateRequest(ComposableFunction supplier, String clientId, int kind) {
        this.supplier = supplier;
        this.clientId = clientId;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return supplier.invoke(clientId);
    }
}

/*
 * Who receives a selection (CoroutineTask state 1; the build's SelectionController is a text field's): onSelect is given the value of the chosen
 * requester.
 */
package unnamed;

public final class SelectionReceiver {
    public final ValueCallback onSelect;

    public SelectionReceiver(ValueCallback onSelect) {
        this.onSelect = onSelect;
    }
}

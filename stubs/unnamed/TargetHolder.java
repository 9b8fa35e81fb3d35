/*
 * Stand-in for the outside holder that ActionRunnable is handed as its target: one value, read back
 * as the receiver of the two flags (a ScopeKey for kind 0, a ChangeNotifier for any other kind).
 * Nothing constructs it in the build; the value is kept as given.
 */
package unnamed;

public final class TargetHolder {
    public final Object value;

    public TargetHolder(Object value) {
        this.value = value;
    }
}

/*
 * Abstract base that passes null to AbstractCoroutineContextElement and holds a shared static
 * settings slot.
 */
package unnamed;

public abstract class BaseComposeScreen extends kotlin.coroutines.AbstractCoroutineContextElement {
    public static final ComposeSlots EMPTY_SETTINGS;

    static {
        EMPTY_SETTINGS = new ComposeSlots(27);
    }

    protected BaseComposeScreen() {
        super(null);
    }
}

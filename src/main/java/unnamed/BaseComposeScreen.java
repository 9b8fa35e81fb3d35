/*
 * Abstract base that passes null to CoroutineElement and holds a shared static settings slot.
 */
package unnamed;

public abstract class BaseComposeScreen extends CoroutineElement {
    public static final ComposeSlots EMPTY_SETTINGS;

    static {
        EMPTY_SETTINGS = new ComposeSlots(27);
    }

    protected BaseComposeScreen() {
        super(null);
    }
}

/*
 * Shares one default Config and builds a ComposeSlots once, during class initialization.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final Config DEFAULT_CONFIG = new Config(12);

    static {
        new ComposeSlots();
    }
}

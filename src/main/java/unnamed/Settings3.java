/*
 * Immutable settings copied field by field from a Settings3Builder; loading the class validates a
 * freshly built default builder once.
 */
package unnamed;

public final class Settings3 {
    public final boolean allowCache;
    public final boolean allowNetwork;
    public final boolean verbose;
    public final int maxRetries;

    static {
        new Settings3Builder().validate();
    }

    public Settings3(Settings3Builder builder) {
        this.allowCache = builder.allowCache;
        this.allowNetwork = builder.allowNetwork;
        this.verbose = builder.verbose;
        this.maxRetries = builder.maxRetries;
    }
}

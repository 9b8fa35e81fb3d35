/*
 * Holds one shared atomic reference that starts at PlatformSingletons.DEFAULT.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ConfigHolder {
    public static final AtomicReference defaultState = new AtomicReference<>(PlatformSingletons.DEFAULT);
}

/*
 * A static initializer runs Setup.init and then builds from ImmutableList.of() once, when the class
 * loads.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class ThemeInitializer {
    static {
        Setup.init();
        Setup.forList(ImmutableList.of()).build();
    }
}

/*
 * A static initializer runs Setup.init and then builds from EmptyList2.EMPTY once, when the class
 * loads.
 */
package unnamed;

public final class ThemeInitializer {
    static {
        Setup.init();
        ListFactory factory = ImmutableList.o;
        Setup.forList(EmptyList2.EMPTY).build();
    }
}

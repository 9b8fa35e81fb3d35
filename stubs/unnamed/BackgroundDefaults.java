/*
 * Stand-in (see Composer): the default background, a transparent colour (packed, 0).
 */
package unnamed;

public final class BackgroundDefaults {
    public static final Color2 DEFAULT = new Color2(0L);

    private BackgroundDefaults() {
    }
}

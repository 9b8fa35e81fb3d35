/*
 * Small helpers the settings screens share: the text form of value classes.
 */
package unnamed;

public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** The three parts joined, as a data class's toString builds "Name(field=value)". */
    public static String concat(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /** The node's compound key hash, as the manual config card (ManualConfigContent) sets it. */
    public static void setCompositeKeyHash(int hash, Composer composer, Object setter, Composer same) {
        ComposerSupport.setCompositeKeyHash(hash, composer, setter, same);
    }
}

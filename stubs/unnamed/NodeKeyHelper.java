/*
 * Part of the UI toolkit stand-in (see Composer): writes a node's compound key hash through its
 * setter, under the home tabs' name (ComposerSupport.updateCompositeKey).
 */
package unnamed;

public final class NodeKeyHelper {
    private NodeKeyHelper() {
    }

    public static void setCompoundKeyHash(int hash, Composer composer, Object setter, Composer same) {
        ComposerSupport.updateCompositeKey(hash, composer, setter, same);
    }
}

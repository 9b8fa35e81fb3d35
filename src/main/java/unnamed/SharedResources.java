/*
 * Holds one ScrollSpec, built once at class load from ComposeKeys(12), for shared use.
 */
package unnamed;

public abstract class SharedResources {
    public static final ScrollSpec defaultSpec;

    static {
        defaultSpec = new ScrollSpec(new ComposeKeys(12));
    }
}

/*
 * Stand-in (see Composer): the node constructor under the name ComposeKeys (kind 0 when a caller
 * builds one), also used as a plain kind-numbered key.
 */
package unnamed;

public class ComposeKeys extends NodeFactory {
    public static final ComposeKeys g0 = new ComposeKeys(0);
    public final int kind;

    public ComposeKeys(int kind) {
        this.kind = kind;
    }
}

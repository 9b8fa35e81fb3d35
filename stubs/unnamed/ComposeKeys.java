/*
 * Stand-in (see Composer): the node constructor under the name ComposeKeys; as an Action its kind
 * picks what invoke makes: 22 the HTTP client of online lookups, others a node.
 */
package unnamed;

public class ComposeKeys extends NodeFactory implements Action {
    public static final ComposeKeys g0 = new ComposeKeys(0);
    public final int kind;

    public ComposeKeys(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 22) {
            return new HttpClient(new HttpClientBuilder());
        }
        return create();
    }
}

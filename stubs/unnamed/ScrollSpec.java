/*
 * Stand-in (see Composer): a composition local under the name its callers give it.
 */
package unnamed;

public class ScrollSpec extends CompositionLocal {
    public ScrollSpec(Action defaultFactory) {
        super(defaultFactory);
    }
}

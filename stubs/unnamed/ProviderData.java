/*
 * Stand-in for the UI toolkit's box child data (see Composer): the parent data a box child's align
 * modifier gives it — the alignment (provider) the box places the child by.
 */
package unnamed;

public class ProviderData {
    public Alignment provider;
    public boolean matchParentSize;

    public ProviderData(Alignment provider, boolean matchParentSize) {
        this.provider = provider;
        this.matchParentSize = matchParentSize;
    }
}

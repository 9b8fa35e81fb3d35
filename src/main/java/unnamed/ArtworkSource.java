/*
 * The artwork of a wide panel (ComposeLambda's label 0): the image's address and the address
 * tried when that one fails.
 */
package unnamed;

public final class ArtworkSource {
    public final String artUrl;
    public final String fallbackUrl;

    public ArtworkSource(String artUrl, String fallbackUrl) {
        this.artUrl = artUrl;
        this.fallbackUrl = fallbackUrl;
    }
}

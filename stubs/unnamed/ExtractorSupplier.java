/*
 * Stand-in for the media engine's progressive extractor factory of a media source factory (kind
 * 28: the bundled extractors adapter over an extractors factory). It keeps the extractor set it
 * was made over.
 */
package unnamed;

public class ExtractorSupplier {
    public final int kind;
    public final ExtractorSource extractors;

    public ExtractorSupplier(int kind, ExtractorSource extractors) {
        this.kind = kind;
        this.extractors = extractors;
    }
}

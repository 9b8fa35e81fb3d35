/*
 * Stand-in for the media engine's extractors factory: the set of container extractors a
 * progressive source tries on a stream. The player stand-in reads no samples, so it asks this set
 * for no extractor; the source keeps it as the engine does.
 */
package unnamed;

public class ExtractorSource {
}

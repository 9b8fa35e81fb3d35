/*
 * Stand-in for the media engine's extractor output: an extractor asks it for one track output per
 * track (by id and type), says when all tracks are declared, and hands it the stream's seek map.
 */
package unnamed;

public interface TimeSource {
    ChunkSource track(int id, int type);

    void endTracks();

    void seekMap(ExtractorSeekMap seekMap);
}

/*
 * Where an extractor puts what it finds in a stream: one track output per track (by id and type),
 * the end of the track list, and the stream's seek map.
 */
package unnamed;

public interface TimeSource {
    ChunkSource track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);
}

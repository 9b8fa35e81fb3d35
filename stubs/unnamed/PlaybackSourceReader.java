/*
 * Stand-in for the media engine's elementary stream reader: a reader of one stream's payload
 * inside a container (an MPEG audio stream, for one). It is given its track output (initialize),
 * fed payload bytes in chunks of any size (consume), told where the next data lies in time (seek),
 * and can be reset to look for the next frame start, flushed or let go.
 */
package unnamed;

public interface PlaybackSourceReader {
    void initialize(TimeSource output, EventSink idGenerator);

    void seek(long timeUs, int flags);

    void consume(ByteChunk data);

    void flush();

    void reset();

    void release();
}

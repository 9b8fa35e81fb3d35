/*
 * Stand-in for a library piece that only MediaRequestCache's media and route roles name: receives
 * timed sample buffers.
 */
package unnamed;

public interface BufferOutputConsumer {
    void a(long timeUs, ByteChunk buffer);
}

/*
 * Abstract pb2 implementation that adds no members or behaviour itself.
 */
package unnamed;

public abstract class AbstractAudioSink implements pb2 {
}

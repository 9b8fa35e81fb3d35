/*
 * Abstract Modifier implementation that adds no members or behaviour itself.
 */
package unnamed;

public abstract class AbstractAudioSink implements Modifier {
}

/*
 * Stand-in for the media engine's handle on a source's output, kept in a state by ScopedTimeline and
 * handed out through MediaSourceProvider.getOutputHandle.
 */
package unnamed;

public interface OutputHandle {
}

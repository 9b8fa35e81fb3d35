/*
 * Stand-in for the media engine's renderers factory type: what a player is built with to make its
 * renderers. The player stand-in renders nothing; RenderersConfig is one.
 */
package unnamed;

public interface SourceFactory {
}

/*
 * Stand-in for an option a media source factory is given (its DRM session provider in the
 * engine); the player stand-in plays no protected content, so it carries nothing.
 */
package unnamed;

public interface StyleOption {
}

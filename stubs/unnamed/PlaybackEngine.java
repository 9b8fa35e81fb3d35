/*
 * Stand-in for the player a media session drives: the player itself (PrefsWrapper) or a
 * forwarding wrapper of it (ForwardingNode).
 */
package unnamed;

public interface PlaybackEngine extends OwnerNode {
}

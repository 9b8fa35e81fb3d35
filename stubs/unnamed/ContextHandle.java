/*
 * Stand-in for the media engine's media-source factory under the name the MV screen's player
 * effect (SettingsScreenFactory) gives it: the factory ge0 (MvVideoPlayer.java) is one.
 */
package unnamed;

public abstract class ContextHandle {
}

/*
 * Picks the transition for one result of one target (DurationTransitionFactory fades in what did
 * not come from the memory cache; DefaultSetting shows every image at once).
 */
package unnamed;

public interface TransitionFactory {
    ImageTransition transform(TransitionTarget target, ImageResult result);
}

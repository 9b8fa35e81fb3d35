/*
 * How a loaded image replaces what its target showed before (FadeTransition, CrossFadeTransition).
 */
package unnamed;

public interface ImageTransition {
    void transition();
}

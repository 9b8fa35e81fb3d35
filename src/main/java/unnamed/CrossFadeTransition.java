/*
 * Shows the result at once, with no fade: the drawable of a success, or the error drawable (none
 * here, as the loader keeps no error image).
 */
package unnamed;

public final class CrossFadeTransition implements ImageTransition {
    public final TransitionTarget target;
    public final ImageResult result;

    public CrossFadeTransition(TransitionTarget target, ImageResult result) {
        this.target = target;
        this.result = result;
    }

    @Override
    public void transition() {
        if (result instanceof ImageSuccess) {
            target.onSuccess(((ImageSuccess) result).drawable);
        } else {
            target.onError(null);
        }
    }
}

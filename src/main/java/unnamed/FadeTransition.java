/*
 * Fades the result in over durationMillis (the painter that draws it, AsyncPainterState's
 * FadePainter, runs the fade; the target gets the drawable at once).
 */
package unnamed;

public final class FadeTransition implements ImageTransition {
    public final TransitionTarget target;
    public final ImageResult result;
    public final int durationMillis;

    public FadeTransition(TransitionTarget target, ImageResult result, int durationMillis) {
        this.target = target;
        this.result = result;
        this.durationMillis = durationMillis;
    }

    @Override
    public void transition() {
        new CrossFadeTransition(target, result).transition();
    }
}

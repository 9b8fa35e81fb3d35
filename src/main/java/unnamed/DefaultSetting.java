/*
 * The transition that shows a loaded image at once, without any fade: PrismApplication sets it as
 * the loader's default transition.
 */
package unnamed;

public final class DefaultSetting implements TransitionFactory {
    public static final DefaultSetting INSTANCE = new DefaultSetting();

    private DefaultSetting() {
    }

    @Override
    public ImageTransition transform(TransitionTarget target, ImageResult result) {
        return new CrossFadeTransition(target, result);
    }

    @Override
    public String toString() {
        return "DefaultSetting";
    }
}

/*
 * Stand-in for the image library's composable image (an image loaded from a request and drawn in
 * its node): emits the image's node; the stand-in loads and draws no image, so the load state
 * callback is told nothing.
 */
package unnamed;

public final class RemoteImage {
    private RemoteImage() {
    }

    public static void render(Object request, String contentDescription, Modifier modifier, Object effect,
            ValueCallback onState, Object scale, Composer composer, int changed, int defaults) {
        Modifier base = modifier == null ? Modifier.INSTANCE : modifier;
        Emit.node(contentDescription == null ? base : Elements.text(base, contentDescription), null);
    }
}

/*
 * Part of the UI toolkit stand-in (see Composer): a modifier element that gives its node a key
 * handler (called with a KeyEventHolder, true when it took the key); preview handlers run first,
 * from the root down.
 */
package unnamed;

public final class KeyElement implements Modifier, UiNode.Semantics {
    public final Object handler;
    public final boolean preview;

    public KeyElement(Object handler, boolean preview) {
        this.handler = handler;
        this.preview = preview;
    }

    @Override
    public void applyTo(UiNode node) {
        (preview ? node.previewKeyHandlers : node.keyHandlers).add(handler);
    }
}

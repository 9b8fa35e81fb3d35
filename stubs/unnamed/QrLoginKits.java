/*
 * Part of the UI toolkit stand-in (see Composer): the semantics, key-hash and text
 * style functions under the names the QR login panel (QrLoginContent) reaches them by; each is a
 * plain delegation to the stand-in's own (Elements, ComposeHelpers, TextWeight).
 */
package unnamed;

final class ClickableModifiers {
    private ClickableModifiers() {
    }

    static Modifier semantics(Modifier m, boolean mergeDescendants, ComposableFunction block) {
        return Elements.semantics(m, block);
    }
}

final class NodeHelpers {
    private NodeHelpers() {
    }

    static void applyKeyHash(int hash, Composer composer, NodeSetter setter, Composer same) {
        ComposeHelpers.applyKeyHash(hash, composer, setter, same);
    }
}

final class TextStyles {
    private TextStyles() {
    }

    static final TextWeight EMPHASIS = TextWeight.EMPHASIS;
}

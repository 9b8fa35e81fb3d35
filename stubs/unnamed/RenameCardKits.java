/*
 * Part of the UI toolkit stand-in (see Composer): the toolkit names the playlist rename card
 * (ComposeLambda3) calls — the compound-key setter, Text, a text field that takes typed text and
 * submits on OK (its node shows the text, or the placeholder while empty), a focus requester, a
 * colour's alpha copy and a pointer-input modifier (the stand-in has no pointer, so the modifier
 * passes through).
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

final class ComposeOutlines {
    private ComposeOutlines() {
    }

    static void setCompositeKeyHash(int hash, Composer composer, Object setter, Composer same) {
        ComposerSupport.setCompositeKeyHash(hash, composer, setter, same);
    }
}

final class TextComposables {
    private TextComposables() {
    }

    static void Text(Object... args) {
        TextComposable.text(args);
    }
}

final class FocusInputs {
    private FocusInputs() {
    }

    static Modifier focusRequester(Modifier modifier, Callback3 requester) {
        return Elements.focusRequester(modifier, requester);
    }

    /**
     * A text field: typed text goes to onValueChange, OK runs onSubmit, focus changes go to
     * onFocusChanged; the node shows value, or the placeholder while value is empty.
     */
    static void TextInput(String value, ValueCallback onValueChange, String placeholder, Modifier modifier, boolean readOnly,
            int maxLines, boolean singleLine, Action onSubmit, Object keyboardOptions, ValueCallback onFocusChanged,
            Composer composer, int changed, int defaults) {
        Modifier node = Elements.text(modifier, value == null || value.isEmpty() ? placeholder : value);
        if (!readOnly) {
            node = Elements.textInput(node, onValueChange);
        }
        if (onSubmit != null) {
            node = Elements.clickable(node, true, onSubmit);
        }
        if (onFocusChanged != null) {
            node = Elements.onFocusChanged(node, onFocusChanged);
        }
        Emit.node(Elements.focusable(node, true), null);
    }
}

final class ColorUtils {
    private ColorUtils() {
    }

    /** White, the ground a QR code card shows its code on (SourceCardContent). */
    static final long DEFAULT = ColorPacking.longToColorBits(0xFFFFFFFFL);

    static long withAlpha(float alpha, long color) {
        return Color2.copyWithAlpha(alpha, color);
    }
}

final class PointerInputModifiers {
    private PointerInputModifiers() {
    }

    static Modifier pointerInput(Modifier modifier, Object key, PointerInputEventHandler handler) {
        return modifier;
    }
}

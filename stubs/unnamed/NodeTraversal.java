/*
 * Part of the UI toolkit stand-in (see Composer): the back handler. While its place is composed and
 * enabled, BACK that no node took runs the newest registered onBack (the activity's back-handler
 * stack, MainActivity.backHandlers); it is removed when the place leaves the composition.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

public final class NodeTraversal {
    /** The given sides of some insets: every inset is zero on the stand-in, so the insets as they are. */
    public static Object onlySides(Object insets, int sides) {
        return insets;
    }

    /** The value of local where node sits: the one in force now (the stand-in's nodes keep no locals). */
    public static Object currentValueOf(ModifierNode node, CompositionLocal local) {
        return local.getCurrent();
    }

    /**
     * A flow of items as the add-source panel names it (modifier, the two arrangements, the item
     * alignment, max items a line, max lines, content): one node with the content composed inside,
     * given a row scope; the stand-in lays nothing out.
     */
    public static void Column(Modifier modifier, Object horizontalArrangement, Object verticalArrangement,
            Object itemAlignment, int maxItemsInEachLine, int maxLines, Object content, Composer composer,
            int changed, int defaults) {
        Emit.node(modifier == null ? Modifier.INSTANCE : modifier, () -> {
            Invoke.call3(content, RowScopeImpl.INSTANCE, composer, 0);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The same flow under the QR login panel's (QrLoginContent) name. */
    public static void render(Modifier modifier, Object horizontalArrangement, Object verticalArrangement,
            Object itemAlignment, int maxItemsInEachLine, int maxLines, Object content, Composer composer,
            int changed, int defaults) {
        Column(modifier, horizontalArrangement, verticalArrangement, itemAlignment, maxItemsInEachLine, maxLines, content,
                composer, changed, defaults);
    }

    private NodeTraversal() {
    }

    /** The latest onBack of one place, as the entry it keeps in the stack. */
    static final class BackEntry implements Function0<Object> {
        Object onBack;

        @Override
        public Object invoke() {
            return Invoke.call0(onBack);
        }
    }

    /** BackHandler(enabled, onBack); defaults bit 1: enabled takes its default, true. */
    public static void register(boolean enabled, Object onBack, Composer composer, int changed, int defaults) {
        if ((defaults & 1) != 0) {
            enabled = true;
        }
        composer.startReplaceGroup(-361453782);
        Object slot = composer.rememberedValue();
        if (slot == Composer.EMPTY) {
            slot = new BackEntry();
            composer.updateRememberedValue(slot);
        }
        BackEntry entry = (BackEntry) slot;
        entry.onBack = onBack;
        Object context = composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
        if (enabled && context instanceof tv.prism.MainActivity) {
            ArrayList<Function0<Object>> stack = ((tv.prism.MainActivity) context).backHandlers;
            Effects.disposable(composer, (ValueCallback) scope -> {
                stack.add(entry);
                return (Runnable) () -> stack.remove(entry);
            }, entry);
        }
        composer.endReplaceGroup();
    }

    /** Container composables (modifier, content) under the names DispatchFunction2 restarts them by. */
    public static void traverseEdges(Modifier modifier, Object content, Composer composer, int changed) {
        Emit.container(modifier, content, composer, changed);
    }

    public static void traverseNodes(Modifier modifier, Object content, Composer composer, int changed) {
        Emit.container(modifier, content, composer, changed);
    }
}

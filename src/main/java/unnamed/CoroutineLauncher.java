/*
 * Starts coroutines on kotlinx.coroutines for the program's compiled suspend lambdas: launch (and
 * its other names) in a scope, with an optional context and start mode (null takes the default;
 * the trailing int of the callers is the default-argument mask of that form), and withContext for
 * callers that pass their continuation themselves. It also turns an Android key code into the key
 * value the key handlers compare, finds a modifier node's owner and layout node, pops node stacks
 * for the node walks, and starts and ends a focused legacy text field's input session.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    /** Launches block(scope) as a child of the scope's job; returns its Job. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int mask) {
        return BuildersKt.launch(scope,
                context != null ? context : EmptyCoroutineContext.INSTANCE,
                start != null ? start : CoroutineStart.DEFAULT,
                (Function2) block);
    }

    public static Job start(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    public static Job startJob(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    /**
     * Where the song of songKey continues at the start (MainActivityJob's restore): the restored
     * position when it is the queue's current song, else its beginning.
     */
    public static long seekTargetFor(tv.prism.MainActivity activity, String songKey) {
        Song current = tv.prism.MainActivity.getCurrentSong();
        return current != null && current.getKey().equals(songKey) ? activity.getSeekTarget() : 0L;
    }

    /** Runs block in the context and gives its result to the continuation (withContext). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object runWithContext(CoroutineContext context, Object block, Object continuation) {
        return BuildersKt.withContext(context, (Function2) block, (Continuation) continuation);
    }

    /**
     * The key value of an Android key code as the key handlers compare it: the code in the upper
     * 32 bits (so that the toolkit's Key constants, built the same way, match).
     */
    public static long keyOf(int nativeKeyCode) {
        return ((long) nativeKeyCode) << 32;
    }

    public static long toKeyId(int nativeKeyCode) {
        return keyOf(nativeKeyCode);
    }

    public static long toKey(int nativeKeyCode) {
        return keyOf(nativeKeyCode);
    }

    public static long mapKeyCode(int nativeKeyCode) {
        return keyOf(nativeKeyCode);
    }

    /**
     * The owner of a modifier node: the host view of the UI node it is attached to (the LocalView
     * in that node's locals).
     */
    public static AndroidOwner requireOwner(ModifierNode node) {
        UiNode uiNode = node.node;
        if (uiNode == null) {
            throw new IllegalStateException("This node does not have an owner.");
        }
        return (AndroidOwner) Composer.readLocal(uiNode.locals,
                androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalView());
    }

    /** The UI node a modifier node is attached to (null when it is not attached). */
    public static UiNode nodeOf(ModifierNode node) {
        return node.node;
    }

    /** The UI node a modifier node is attached to, which must be there. */
    public static UiNode requireLayoutNode(ModifierNode node) {
        UiNode uiNode = node.node;
        if (uiNode == null) {
            throw new IllegalStateException("This node is not attached to a layout node.");
        }
        return uiNode;
    }

    /** The layout direction where a modifier node sits (LocalLayoutDirection in its UI node's locals). */
    public static LayoutDirection nodeState(ModifierNode node) {
        return (LayoutDirection) Composer.readLocal(requireLayoutNode(node).locals, UiLocals.localLayoutDirection);
    }

    /**
     * Starts the input session of a focused legacy text field with the text input service: its
     * token becomes the service's current session and the field's token, as CaseTask kind 2 keeps
     * them. The value, input options and offset mapping are for the platform's input method, which
     * takes none on the stand-in (text comes in through the focused field).
     */
    public static ListenerToken startSession(ReferenceHolder service, LifecycleOwner3 state, Object value, Object options, Object offsetMapping) {
        ListenerToken token = new ListenerToken(service, service.service);
        service.pending.set(token);
        state.token = token;
        return token;
    }

    /** Ends the field's input session: the service stops it only while it is still the current one. */
    public static void endSession(LifecycleOwner3 state) {
        ListenerToken token = state.token;
        if (token != null && token.holder.pending.compareAndSet(token, null)) {
            token.holder.service.clear();
        }
        state.token = null;
    }

    /** Takes the last node off a stack of nodes (null when there is no stack or it is empty). */
    @SuppressWarnings("unchecked")
    public static <T> T pop(ObjectList stack) {
        return stack == null || stack.size == 0 ? null : (T) stack.removeAt(stack.size - 1);
    }
}

/*
 * Part of the UI toolkit stand-in (see Composer): the view that hosts one composition in the
 * activity. It composes its content, runs the recompositions that state writes ask for on the main
 * thread, gives key events to the focused node (FocusOwner) and typed text to the focused node's
 * text input, and dumps what the screen shows as text: one line a text, buttons in brackets, the
 * focused line marked with "> ".
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import java.util.ArrayList;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public class ComposeHost extends AndroidOwner {
    public final Composer composer;
    public final FocusOwner focus;
    private final Handler handler = new Handler(Looper.getMainLooper());
    public final CoroutineScope scope;

    public ComposeHost(Context context) {
        super(context);
        composer = new Composer();
        focus = new FocusOwner(composer.rootNode);
        // Effects run in the activity's scope when it has a lifecycle, else in a main-thread scope.
        scope = context instanceof androidx.lifecycle.LifecycleOwner
                ? androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope((androidx.lifecycle.LifecycleOwner) context)
                : CoroutineScopeKt.CoroutineScope(
                        SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
        composer.effectScope = scope;
        composer.provideRootLocal(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext(), context);
        composer.provideRootLocal(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.LocalConfiguration,
                context.getResources().getConfiguration());
        composer.provideRootLocal(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalView(), this);
        if (context instanceof androidx.lifecycle.LifecycleOwner) {
            composer.provideRootLocal(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalLifecycleOwner(), context);
        }
        // A composition whose activity is gone (its scope ended) recomposes no more.
        composer.scheduler = () -> {
            if (CoroutineScopeKt.isActive(scope)) {
                handler.post(this::recompose);
            }
        };
        setFocusable(true);
    }

    @Override
    public FocusOwner getFocusOwner() {
        return focus;
    }

    /** Composes body, a composable function of (composer, changed), as the whole screen. */
    public void setContent(Object body) {
        composer.setContent(body);
        focus.ensureFocus();
    }

    /** Runs the recompositions that are due. */
    public void recompose() {
        composer.recompose();
        focus.ensureFocus();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled;
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE && event.getCharacters() != null) {
            handled = typeText(event.getCharacters());
        } else {
            handled = focus.dispatchKey(event);
        }
        recompose();
        return handled;
    }

    /** Gives typed text to the focused node's text input. */
    public boolean typeText(String text) {
        focus.ensureFocus();
        UiNode node = focus.focused;
        for (UiNode n = node; n != null; n = n.parent) {
            if (n.onTextInput != null) {
                Invoke.call1(n.onTextInput, text);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!(getContext() instanceof androidx.lifecycle.LifecycleOwner)) {
            CoroutineScopeKt.cancel(scope, null);
        }
    }

    /** The screen as text. */
    public String dump() {
        StringBuilder out = new StringBuilder();
        dump(composer.rootNode, out);
        return out.toString();
    }

    private void dump(UiNode node, StringBuilder out) {
        if (node.onClick != null || node.focusable && node.text == null) {
            ArrayList<String> texts = new ArrayList<>();
            collectTexts(node, texts);
            if (node.onClick != null || !texts.isEmpty()) {
                boolean focused = containsFocus(node);
                out.append(focused ? "> " : "  ");
                // A button that shows no text (an icon button) reads as its description.
                String label = texts.isEmpty() && node.contentDescription != null ? node.contentDescription : String.join(" ", texts);
                out.append(node.onClick != null ? "[" + label + "]" : label).append('\n');
                return;
            }
        }
        if (node.text != null && !node.text.isEmpty()) {
            out.append(node.isFocused() ? "> " : "  ").append(node.text).append('\n');
        }
        for (UiNode c : node.children) {
            dump(c, out);
        }
    }

    private boolean containsFocus(UiNode node) {
        for (UiNode n = focus.focused; n != null; n = n.parent) {
            if (n == node) {
                return true;
            }
        }
        return false;
    }

    private static void collectTexts(UiNode node, ArrayList<String> out) {
        if (node.text != null && !node.text.isEmpty()) {
            out.add(node.text);
        } else if (node.contentDescription != null && node.children.isEmpty()) {
            out.add(node.contentDescription);
        }
        int before = out.size();
        for (UiNode c : node.children) {
            collectTexts(c, out);
        }
        if (out.size() == before && node.text == null && node.stateDescription != null) {
            // A node that shows no text but describes its state (the MV progress bar): both are read.
            if (node.contentDescription != null && !node.children.isEmpty()) {
                out.add(node.contentDescription);
            }
            out.add(node.stateDescription);
        }
    }
}

/*
 * Stand-in for the UI toolkit's Android owner view (see Composer): the view that hosts a
 * composition and owns its node tree (ComposeHost is the one the activity shows) and its focus,
 * the lists of its drawing layers that wait to be redrawn, its input mode and its text input
 * service. The stand-in draws no layers (nothing attaches one), runs no scroll capture, and its
 * platform text input takes no session (text comes in through the focused field).
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class AndroidOwner extends FrameLayout {
    /** The layers invalidated since the last draw, to be redrawn by the next. */
    public final LayerList dirtyLayers = new LayerList();
    /** The layers invalidated while a draw ran; made on first need. */
    public LayerList pendingDirtyLayers;
    /** True while the owner draws its layers. */
    public boolean isDrawing;
    /** Whether a scroll capture runs: the stand-in starts none. */
    public boolean scrollCaptureInProgress;
    /** The input mode: the stand-in is driven by keys, as the input mode local's default says. */
    public final SizeHolder inputModeManager = new SizeHolder(Helper.KEYBOARD, null);

    /** The text input service over the platform's: registering a field starts nothing, clear has nothing to release. */
    public final ReferenceHolder textInputService = new ReferenceHolder(() -> {
    });

    protected AndroidOwner(Context context) {
        super(context);
    }

    /** The focus of the node tree: which node has it, and moving it. */
    public abstract FocusOwner getFocusOwner();

    /** Whether layers must tell the owner when they are invalidated (older platforms only): no. */
    public static boolean needsLayerNotification() {
        return false;
    }

    /** A layer of this owner changed: the view is drawn again. */
    public void notifyLayerChanged(float z) {
        invalidate();
    }

    /** The drag-and-drop manager: its registered drop targets (KeyEventLambda's hit test); nothing registers on the stand-in. */
    private final DragDropRegistry dragAndDropManager = new DragDropRegistry();

    public DragDropRegistry getDragAndDropManager() {
        return dragAndDropManager;
    }

    public boolean getScrollCaptureInProgress() {
        return scrollCaptureInProgress;
    }

    public ReferenceHolder getTextInputService() {
        return textInputService;
    }

    public SizeHolder getInputModeManager_2() {
        return inputModeManager;
    }

    /** Asks for a new measure and layout pass (of the given node, or of the whole tree for null). */
    public void scheduleUpdate(Object node) {
        requestLayout();
    }
}

/*
 * Stand-in for the UI toolkit's focus properties (see Composer): what a focus-properties block sets
 * on its node when the focus looks at it — whether the node can take the focus, and the enter
 * handler that names the requester (Callback3) to focus when the focus moves into the node's
 * group (Callback3.NONE: the default; Callback3.BLOCKED: the focus stays where it is), and the
 * requester that UP moves the focus to (null: the previous node in tree order).
 */
package unnamed;

public class FocusOptions extends TargetScope implements ObserverRegistry, ActionScope {
    public boolean canFocus = true;
    public Object enterHandler;
    public Callback3 up;
    /** The rows a key moves the focus to from the node (the config page's overview sets them). */
    public Callback3 down;
    public Callback3 left;
    public Callback3 right;

    public void setCanFocus(boolean canFocus) {
        this.canFocus = canFocus;
    }

    public boolean getCanFocus() {
        return canFocus;
    }

    public void setUp(Callback3 requester) {
        this.up = requester;
    }

    /**
     * The directions under the short names a chip's focus-properties block (EffectDispatcher)
     * sets them by: j DOWN, h UP, i LEFT.
     */
    public void j(Action3 requester) {
        this.down = (Callback3) requester;
    }

    public void h(Callback3 requester) {
        this.up = requester;
    }

    public void i(Callback3 requester) {
        this.left = requester;
    }

    public void setEnterHandler(Object handler) {
        this.enterHandler = handler;
    }

    /** The block run when the focus leaves the node's group (the focus restorer's save); Callback3.BLOCKED from it keeps a key's move in. */
    public Object exitHandler;

    @Override
    public void register(Object onExit) {
        this.exitHandler = onExit;
    }

    @Override
    public void observe(Object onEnter) {
        setEnterHandler(onEnter);
    }

    /**
     * As the scope of a block that sends the focus moves out of the node elsewhere (ActionScope,
     * ActionCallback kind 0 on the detail page's load-more row): DOWN goes to target; finish keeps
     * the moves as they are.
     */
    @Override
    public void submit(Callback3 target) {
        this.down = target;
    }

    @Override
    public void finish() {
    }

    /** Runs node's focus-properties blocks, in chain order, on fresh options. */
    public static FocusOptions of(UiNode node) {
        FocusOptions options = new FocusOptions();
        for (Object block : node.focusPropertyBlocks) {
            Invoke.call1(block, options);
        }
        return options;
    }
}

/*
 * Closes a dialog (kind 0): its visibility state becomes false.
 */
package unnamed;

import kotlin.Unit;

public final class CloseDialogAction implements u11 {
    public final MutableState visible;
    public final int kind;

    public CloseDialogAction(MutableState visible, int kind) {
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public Object a() {
        visible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

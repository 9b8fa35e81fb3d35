/*
 * The "订阅信息" action of a group's manage sheet (kind 16): closes the sheet and opens the group's
 * information dialog.
 */
package unnamed;

import kotlin.Unit;

public final class ShowSubscriptionInfoAction implements u11 {
    public final MutableState sheetVisible;
    public final MutableState infoVisible;
    public final int kind;

    public ShowSubscriptionInfoAction(MutableState sheetVisible, MutableState infoVisible, int kind) {
        this.sheetVisible = sheetVisible;
        this.infoVisible = infoVisible;
        this.kind = kind;
    }

    @Override
    public Object a() {
        sheetVisible.setValue(Boolean.FALSE);
        infoVisible.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

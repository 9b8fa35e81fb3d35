/*
 * The "移除订阅" action of a group's manage sheet: closes the sheet and asks for confirmation, by
 * putting the group's address in the pending removal.
 */
package unnamed;

import kotlin.Unit;

public final class RemoveSubscriptionAction implements u11 {
    public final String groupUrl;
    public final MutableState sheetVisible;
    public final MutableState pendingRemoval;

    public RemoveSubscriptionAction(String groupUrl, MutableState sheetVisible, MutableState pendingRemoval) {
        this.groupUrl = groupUrl;
        this.sheetVisible = sheetVisible;
        this.pendingRemoval = pendingRemoval;
    }

    @Override
    public Object a() {
        sheetVisible.setValue(Boolean.FALSE);
        pendingRemoval.setValue(groupUrl);
        return Unit.INSTANCE;
    }
}

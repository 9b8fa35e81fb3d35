/*
 * The "使用此组搜索" action of a group's manage sheet: closes the sheet and starts a search with the
 * group's sources (onSearch: the activity's searchUsingSubscription with the group's address).
 */
package unnamed;

import kotlin.Unit;

public final class SearchWithGroupAction implements u11 {
    public final wz scope;
    public final MutableState sheetVisible;
    public final ValueCallback onSearch;
    public final String groupUrl;
    public final ValueCallback onSelectAll;

    public SearchWithGroupAction(wz scope, MutableState sheetVisible, ValueCallback onSearch, String groupUrl, ValueCallback onSelectAll) {
        this.scope = scope;
        this.sheetVisible = sheetVisible;
        this.onSearch = onSearch;
        this.groupUrl = groupUrl;
        this.onSelectAll = onSelectAll;
    }

    @Override
    public Object a() {
        sheetVisible.setValue(Boolean.FALSE);
        onSearch.invoke(groupUrl);
        return Unit.INSTANCE;
    }
}

/*
 * A one-argument callback bound to the activity, chosen by kind. Kind 9 takes what a phone
 * submitted for the search form (the field "keyword") and puts it in the search page's keyword.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;

import tv.prism.MainActivity;

public final class ClearHistoryAction implements ValueCallback {
    public final MainActivity activity;
    public final int kind;

    public ClearHistoryAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 9: {
                String keyword = (String) ((Map) value).get("keyword");
                this.activity.searchText.setValue(keyword == null ? "" : keyword.trim());
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ClearHistoryAction kind " + this.kind);
        }
    }
}

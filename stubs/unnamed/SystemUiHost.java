/*
 * Stand-in for the host a View-flags system-bars controller works through: the view whose window
 * holds the bars (parent) and the soft keyboard it can hide (refresh hides it).
 */
package unnamed;

public class SystemUiHost {
    public final Object parent;

    public SystemUiHost(Object parent) {
        this.parent = parent;
    }

    /** Hides the soft keyboard of the view this host stands for. */
    public void refresh() {
        if (parent instanceof android.view.View) {
            android.view.View view = (android.view.View) parent;
            android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                    view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}

/*
 * Host contract extending RootHost, linked to a parent host, with layout, refresh and detach
 * operations.
 */
package unnamed;

public interface ViewHost extends RootHost {
    int getItemCount();
    void refresh();
    AlignmentTracker getController();
    void setListener(LayoutListener listener);
    HostLayout getLayoutManager();
    ViewHost getParentHost();
    void detach();
    void requestLayout();
}

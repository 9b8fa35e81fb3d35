/*
 * An activity action with a counter, chosen by kind. Kind 11 is OK on the detail page's load-more
 * row (PlayerContentLambda2 kind 1): with more pages to come and none loading, the counter takes
 * the number of songs shown (the index of the first song the next page brings) and the next page
 * loads through the detail paging (MainActivity.loadNextDetailPage).
 */
package unnamed;

import kotlin.Unit;

import tv.prism.MainActivity;

public final class IndexedActivityAction implements Action {
    public final MainActivity activity;
    public final int kind;
    public final AttemptCounter counter;

    public IndexedActivityAction(MainActivity activity, int kind, AttemptCounter counter) {
        this.activity = activity;
        this.kind = kind;
        this.counter = counter;
    }

    @Override
    public Object invoke() {
        if (kind != 11) {
            throw new IllegalStateException("IndexedActivityAction kind " + kind);
        }
        if (activity.O() && !activity.N()) {
            counter.set(activity.Q().size());
            activity.loadNextDetailPage();
        }
        return Unit.INSTANCE;
    }
}

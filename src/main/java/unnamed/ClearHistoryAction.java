/*
 * A one-argument callback bound to the activity, chosen by kind. Kind 9 takes what a phone
 * submitted for the search form (the field "keyword") and puts it in the search page's keyword.
 * Kind 10 is the playback page's automatic source fallback switch (PageContent). Kind 11 plays a
 * home shelf's songs (HomePageActions.playShelf): the shelf (the pair's first) becomes the queue and
 * plays from the song at the pair's second; given one song (playSong, a shelf item's OK), it plays now.
 * Kind 12 empties the search page's history (SearchPageActions.clearHistory).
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
            case 10:
                // The playback page's 播放失败自动换源 switch: its new value.
                this.activity.updatePreference("autoSourceFallback", String.valueOf(value));
                return Unit.INSTANCE;
            case 11: {
                if (value instanceof Song) {
                    this.activity.playNow((Song) value);
                    return Unit.INSTANCE;
                }
                InputMethodState pick = (InputMethodState) value;
                PlayerStore.replaceQueue((java.util.List<Song>) pick.first);
                tv.prism.MainActivity.startPlayback(this.activity, ((Number) pick.second).intValue(), false, false, 0L, false, null, false, 252);
                return Unit.INSTANCE;
            }
            case 12:
                this.activity.setSearchHistory(java.util.Collections.emptyList());
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ClearHistoryAction kind " + this.kind);
        }
    }
}

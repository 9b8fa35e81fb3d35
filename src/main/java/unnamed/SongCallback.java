/*
 * A song row's click handler (MediaItemRowContent): running it hands the row's song to the row's
 * callback. Kind 0 is the click (onClick), kind 1 the long press (onLongPress); both pass the song
 * on the same way.
 */
package unnamed;

import kotlin.Unit;

public final class SongCallback implements Action {
    public final ValueCallback callback;
    public final Song song;
    public final int kind;

    public SongCallback(ValueCallback callback, Song song, int kind) {
        this.callback = callback;
        this.song = song;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        callback.invoke(song);
        return Unit.INSTANCE;
    }
}

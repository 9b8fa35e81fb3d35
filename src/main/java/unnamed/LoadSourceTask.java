/*
 * Loads the lyrics that a picked online source found for the playing song into the player's
 * lyric lines (PlaybackActionHandler kind 27, kind 2 here), unless another pick came meanwhile
 * (its generation is no longer the activity's currentIndex2).
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import tv.prism.MainActivity;

public final class LoadSourceTask implements Callback2 {
    public final MainActivity activity;
    public final SourceScore result;
    public final int generation;
    public final int kind;

    public LoadSourceTask(MainActivity activity, SourceScore result, int generation, Continuation continuation, int kind) {
        this.activity = activity;
        this.result = result;
        this.generation = generation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (activity.currentIndex2 == generation) {
            activity.lyricLines.setValue(new java.util.ArrayList<Object>(result.getLines()));
        }
        return Unit.INSTANCE;
    }
}

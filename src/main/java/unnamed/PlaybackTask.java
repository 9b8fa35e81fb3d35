/*
 * Packs one of three deferred actions into a no-argument function. Each constructor sets kind and
 * fills the shared fields data, payload, target and index with different types. invoke then casts
 * these fields back according to kind.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import tv.prism.MainActivity;

public final class PlaybackTask implements u11 {
    /**
     * The types held here depend on kind; the casts in invoke succeed only with the pairing set by
     * the matching constructor.
     */
    public final Object data;
    public final Object payload;
    public final Object target;
    public final int index;
    public final int kind;


    @Override
    public final Object invoke() {
        int dispatch = this.kind;
        Unit singleton = Unit.INSTANCE;
        Object playerHub = this.data;
        int queueIdx = this.index;
        Object activity = this.payload;
        Object libState = this.target;
        switch (dispatch) {
            case 0: {
                StateCell stateFlow = ((LibraryState) libState).pendingSelection;
                Callback3 callback = (Callback3) playerHub;
                MainActivity main = (MainActivity) activity;
                // The selection index is relative to the current item: nowPlaying 3 with index 2
                // gives 5.
                Integer resolvedIndex = MainActivity.currentIndex() + queueIdx;
                kotlin.Pair playerState = new kotlin.Pair(callback, resolvedIndex);
                stateFlow.setValue(playerState);
                // Generation is requested only when index equals what c0 gives for the queue, and
                // the player is playing and not busy.
                if (queueIdx == CollectionFactory.c0(main.getQueue())) {
                    if (main.isPlaying() && !main.isBusy()) {
                        main.setRequestGeneration(true);
                    }
                }
                break;
            }
            case 1: {
                MutableState counter = (MutableState) libState;
                // The counter stores index + 1, the same value passed to ComposeUtils.K; e.g.
                // index 0 stores 1.
                int increment = queueIdx + 1;
                counter.setValue(increment);
                ListScrollState hubProvider = (ListScrollState) playerHub;
                CoroutineScope callbackReg = (CoroutineScope) activity;
                ComposeUtils.K(hubProvider, callbackReg, increment);
                break;
            }
            case 2: {
                Function3 chip = (Function3) libState;
                chip.invoke((Song) activity, queueIdx, (Action3) playerHub);
                break;
            }
        }
        // A kind outside 0 to 2 does nothing and still returns Unit.
        return singleton;
    }

    /** The task run as a row's click (AacUiUtil.DrawCard's u11). */
    @Override
    public final Object a() {
        return invoke();
    }


    public PlaybackTask(LibraryState state, Callback3 activity, MainActivity vm, int selectedIndex) {
        this.kind = 0;
        this.target = state;
        this.data = activity;
        this.payload = vm;
        this.index = selectedIndex;
    }


    public PlaybackTask(int mainJobRef, MutableState listSnapshot, ListScrollState finalizablePtr, CoroutineScope releaser) {
        this.kind = 1;
        this.index = mainJobRef;
        this.target = listSnapshot;
        this.data = finalizablePtr;
        this.payload = releaser;
    }


    public PlaybackTask(Function3 action, Song song, int index, Action3 activity) {
        this.kind = 2;
        this.target = action;
        this.payload = song;
        this.index = index;
        this.data = activity;
    }
}

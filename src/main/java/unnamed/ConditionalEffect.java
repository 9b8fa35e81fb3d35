/*
 * Single-argument callback with two fixed behaviours, chosen by which constructor built it. The
 * list variant adds a target to a ListSink and may also select a focus target. The flag variant
 * sets a state and fires two callbacks when a flag is set. Fields are typed loosely as Object and
 * cast back in invoke according to kind.
 */
package unnamed;

import kotlin.Unit;

import java.util.List;

public final class ConditionalEffect implements ValueCallback {
    public ConditionalEffect(int index, Callback3 state, ValueCallback callback, BiCallback content, MutableState extra) {
        this.kind = 1;
        this.callback = callback;
        this.state = state;
        this.content = content;
        this.index = index;
        this.extra = extra;
    }

    public ConditionalEffect(Callback3 state, int index, List callback, FlagState content, HomePageFocus extra) {
        this.kind = 0;
        this.state = state;
        this.index = index;
        this.callback = callback;
        this.content = content;
        this.extra = extra;
    }

    public final int kind;
    public final Object callback;
    public final Callback3 state;
    public final Object content;
    public final int index;
    public final Object extra;

    @Override
    public final Object invoke(Object item) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        Object content = this.content;
        Object callback = this.callback;
        Object extra = this.extra;
        Callback3 target = this.state;
        switch (kind) {
            case 0:
                ListSink listSink = (ListSink) item;
                // getClass() is called only to force a NullPointerException on a null sink before
                // it is used.
                listSink.getClass();
                listSink.add(target);
                // Selection happens only for the entry whose index equals PlayerUtils2.lastIndex
                // of the list, and only while the FlagState is enabled; any other index just adds
                // its target.
                if (index == kotlin.collections.CollectionsKt.getLastIndex((List) callback) && ((FlagState) content).enabled) {
                    listSink.select(((HomePageFocus) extra).mini);
                }
                return unit;
            default:
                Flag flag = (Flag) item;
                flag.getClass();
                // The observable state is set true before either callback runs, so both already
                // see it; with the flag clear nothing changes and unit is returned.
                if (flag.isSet()) {
                    ComposeUtils.setBoolean((MutableState) extra, true);
                    ((ValueCallback) callback).invoke(target);
                    ((BiCallback) content).invoke(target, index);
                }
                return unit;
        }
    }
}

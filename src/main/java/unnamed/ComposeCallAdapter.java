/*
 * Two-argument callback that renders one of two rows from the arguments captured at construction.
 * state is fixed by which constructor ran: 0 selects DisplayComponents.TitledIconRow and 1 selects
 * MarkdownUi.ChevronRow. The first argument is cast to the composer, and the result is always
 * xl4.a.
 */
package unnamed;

import kotlin.Unit;

/** Composable lambda that forwards to one of two row composables. */
public final class ComposeCallAdapter implements Callback2 {

    public final String key;
    public final String label;
    public final String tag;
    public final Action options;
    public final Modifier scope;
    public final int flags;
    public final int state;

    public ComposeCallAdapter(String key, String label, Modifier scope, String tag, Action options, int unused, int flags) {
        this.state = 0;
        this.key = key;
        this.label = label;
        this.scope = scope;
        this.tag = tag;
        this.options = options;
        this.flags = flags;
    }

    public ComposeCallAdapter(String key, String label, String tag, Action options, Modifier scope, int flags) {
        this.state = 1;
        this.key = key;
        this.label = label;
        this.tag = tag;
        this.options = options;
        this.scope = scope;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        int v0;
        switch(this.state) {
            case 0: {
                Composer composer = (Composer)arg1;
                ((Integer)arg2).intValue();
                // The first form passes updateFlags(1) and hands the captured flags over
                // separately as the last argument. The second form merges them in as
                // updateFlags(flags | 1).
                v0 = Composer.updateChangedFlags(1);
                DisplayComponents.TitledIconRow(this.key, this.label, this.scope, this.tag, this.options, composer, v0, this.flags);
                break;
            }
            default: {
                Composer composer1 = (Composer)arg1;
                ((Integer)arg2).intValue();
                v0 = Composer.updateChangedFlags(this.flags | 1);
                MarkdownUi.ChevronRow(this.key, this.label, this.tag, this.options, this.scope, composer1, v0);
            }
        }

        return Unit.INSTANCE;
    }
}

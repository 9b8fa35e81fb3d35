/*
 * Stand-in for a bundle of the UI toolkit's small lambdas, chosen by kind: kinds 14 to 17 are node
 * property setters (measure policy, locals, key hash, modifier; see NodeSetter), kind 12 is the
 * empty composable content of a placeholder, and kind 23 the key of a home shelf's list item
 * (HomeContentFactory: the shelf's id).
 */
package unnamed;

import kotlin.Unit;

public final class BufferSize implements NodeSetter, IndexedEntryLambda {
    public final int kind;

    public BufferSize(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 12:
                return Unit.INSTANCE;
            case 14:
            case 15:
            case 16:
            case 17:
                return NodeSetter.super.invoke(first, second);
            default:
                throw new IllegalStateException("BufferSize kind " + this.kind);
        }
    }

    @Override
    public Object apply(int index, Object item) {
        // Kind 22: a discover chart row's key, its first chart's id (its title without one).
        if (this.kind == 22) {
            org.json.JSONObject chart = (org.json.JSONObject) ((java.util.List) item).get(0);
            String id = chart.optString("id");
            return "chart-row:" + (id.isEmpty() ? chart.optString("title") : id);
        }
        if (this.kind != 23) {
            throw new IllegalStateException("BufferSize kind " + this.kind);
        }
        return ((Key2) item).id;
    }
}

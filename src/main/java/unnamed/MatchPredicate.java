/*
 * A predicate over queued plugin request messages, chosen by kind: kind 3 matches the request
 * whose "id" equals the given id (PluginService.dropRequest).
 */
package unnamed;

import android.os.Message;

import kotlin.jvm.functions.Function1;

public final class MatchPredicate implements Function1<Object, Boolean> {
    public final String value;
    public final int kind;

    public MatchPredicate(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object item) {
        return value.equals(((Message) item).getData().getString("id"));
    }
}

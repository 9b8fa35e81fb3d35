/*
 * Writes one entry of a JSON object as canonical text, for kind 0: the key quoted, a colon, and
 * the value as JSON, so that sorted entries joined with commas give the same text for equal
 * objects.
 */
package unnamed;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

public final class JsonEntryFormatter implements Function1<Object, Object> {
    public final int kind;
    public final JSONObject object;

    public JsonEntryFormatter(int kind, JSONObject object) {
        this.kind = kind;
        this.object = object;
    }

    @Override
    public Object invoke(Object key) {
        Object value = object.opt((String) key);
        return JSONObject.quote((String) key) + ":" + (value instanceof String ? JSONObject.quote((String) value) : String.valueOf(value));
    }
}

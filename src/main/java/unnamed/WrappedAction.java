/*
 * An action that hands a fixed value to a one-argument callback. Kind 4 is the discover page's
 * "推荐" chip: it selects the recommended tag, the default tag (empty id) that DiscoveryRepository
 * starts with.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class WrappedAction implements Action {
    public final int kind;
    public final ValueCallback callback;

    public WrappedAction(int kind, ValueCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        try {
            return callback.invoke(new JSONObject().put("id", "").put("title", "推荐"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

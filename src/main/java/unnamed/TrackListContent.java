/*
 * The login-method chips of the QR login panel (QrLoginContent mode 1, shown while a source has
 * several login methods): one chip a method (its name, else its key), the chosen one marked. A
 * chip of another method chooses it: the session held for the old one is dropped and the refresh
 * token moves on, so the QR code is fetched again for the new method. Chips are disabled while the
 * login is being saved. The chosen chip carries the chips' focus requester.
 */
package unnamed;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TrackListContent implements ComposableBodyFunction {
    public final JSONArray methods;
    public final MutableState selectedKey;
    public final MutableState sessionState;
    public final MutableState refreshToken;
    public final Action3 chipFocus;
    public final Action3 mainFocus;
    public final MutableState statusState;

    public TrackListContent(JSONArray methods, MutableState selectedKey, MutableState sessionState, MutableState refreshToken,
            Action3 chipFocus, Action3 mainFocus, MutableState statusState) {
        this.methods = methods;
        this.selectedKey = selectedKey;
        this.sessionState = sessionState;
        this.refreshToken = refreshToken;
        this.chipFocus = chipFocus;
        this.mainFocus = mainFocus;
        this.statusState = statusState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        boolean saving = this.statusState.getValue() == LoginStatus.Saving;
        for (int i = 0; i < this.methods.length(); i++) {
            JSONObject method = this.methods.optJSONObject(i);
            if (method == null) {
                continue;
            }
            String key = method.optString("key");
            String name = method.optString("name");
            boolean chosen = key.equals(this.selectedKey.getValue());
            Modifier modifier = chosen ? FocusChecks.withCallback(Modifier.INSTANCE, (Callback3) this.chipFocus) : Modifier.INSTANCE;
            Action choose = () -> {
                if (!key.equals(this.selectedKey.getValue())) {
                    this.selectedKey.setValue(key);
                    this.sessionState.setValue(null);
                    this.refreshToken.setValue(((Number) this.refreshToken.getValue()).intValue() + 1);
                }
                return Unit.INSTANCE;
            };
            ComposeSlots.button(StringUtils.isBlank(name) ? key : name, choose, modifier, chosen, !saving, null, null, null, null, 0.0f,
                    false, false, composer, 0, 0, 8144);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Keeps the state of a suspended loadTopLists call: the preferences, the key iterator, the JSON
 * object, the current step, key, flag, index and label between suspension points. continueWith
 * stores the resumed value, marks the call as resumed, and passes this object back into
 * loadTopLists.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Iterator;

import org.json.JSONObject;

public final class SharedPrefsJsonContinuation extends ContinuationImpl {
    public SharedPreferences prefs;
    public Iterator keys;
    public JSONObject json;
    public PluginInfo step;
    public String prefKey;
    public boolean hasValue;
    public int index;
    public Object result;
    public int labelBits;
    public final DiscoveryRepository owner;

    public SharedPrefsJsonContinuation(DiscoveryRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption before re-entering the suspending function.
        this.labelBits |= 0x80000000;
        return this.owner.loadTopLists(null, false, this);
    }
}

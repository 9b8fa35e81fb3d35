/*
 * Plain JUnit tests of how MusicBridge gates phone requests. Each bridge gets suppliers for a
 * restoring flag and a party flag, plus dynamic proxies for every control interface; the proxies
 * record each method name called and return null. A request is a JSON string passed to the
 * suspending handle, run from Java with runBlocking, and the reply is parsed as JSON. The calls
 * list shows which controls a request reached.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.Test;

/** With party mode on, the phone remote runs only the party actions. */
public class PartyModeTest {
    private final List<String> calls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private <T> T recording(Class<T> type) {
        // Any method on any of the proxies appends its name to the same shared list, so order
        // across interfaces is kept.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            return null;
        });
    }

    private JSONObject handle(MusicBridge bridge, String request) throws Exception {
        // Java calls the suspend function by handing on the continuation that runBlocking
        // supplies, and gets the reply string back.
        String reply = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> bridge.handle("phone", request, (Continuation) continuation));
        return new JSONObject(reply);
    }

    private MusicBridge bridge(boolean restoring, boolean party) {
        return new MusicBridge(() -> restoring, () -> party, recording(PlayerControls.class),
                recording(SearchControls.class), recording(SessionControls.class), recording(DataControls.class),
                recording(SourceRegistry.class));
    }

    @Test
    public void partyModeRunsSearchAndRefusesTheRest() throws Exception {
        MusicBridge bridge = bridge(false, true);
        JSONObject refused = handle(bridge, "{\"type\":\"next\"}");
        assertEquals(false, refused.getBoolean("ok"));
        assertTrue(refused.getString("error").contains("聚会点歌模式"));
        // The refusal comes before any control is touched.
        assertTrue(calls.isEmpty());

        JSONObject searched = handle(bridge, "{\"type\":\"search\",\"value\":\" 晴天 \"}");
        assertEquals(true, searched.getBoolean("ok"));
        // Exactly one control method, search, was reached.
        assertEquals(List.of("search"), calls);
    }

    @Test
    public void aRestoreInProgressRefusesEvenPartyActions() throws Exception {
        // A restore in progress is checked ahead of party mode, so even search is refused and
        // nothing is called.
        JSONObject refused = handle(bridge(true, true), "{\"type\":\"search\",\"value\":\"x\"}");
        assertEquals(false, refused.getBoolean("ok"));
        assertTrue(calls.isEmpty());
    }
}

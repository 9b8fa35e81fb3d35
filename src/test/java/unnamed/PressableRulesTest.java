/*
 * Checks ComposeUtils2.pressable through key events sent to a ComposeHost. In the first test, one
 * button is handed a new click action when it recomposes, and OK must run the latest action rather
 * than the first captured. In the second, three buttons in keyed groups let arrow keys move the
 * focus, which host.dump shows, and OK runs only the focused button. Each OK click is sent as a
 * DPAD_CENTER down then up, while arrows are sent as down only.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ComposeUtils2.pressable, the click path of the screens' buttons (AacUiUtil, settings rows). */
@RunWith(RobolectricTestRunner.class)
public class PressableRulesTest {
    @Test
    public void okRunsTheLatestClickActionOfTheFocusedButton() {
        ComposeHost host = new ComposeHost(RuntimeEnvironment.getApplication());
        List<String> clicked = new ArrayList<>();
        StateHolder<String> label = new StateHolder<>("first");
        // Reading label inside the body ties each composition to its value, so each lambda
        // captures that composition's current.
        host.setContent(ComposerRulesTest.body(1, () -> {
            String current = label.getValue();
            Composer composer = Composer.current();
            // As the settings rows call it: no long click, no role, taps intercepted (defaults 14).
            Modifier button = ComposeUtils2.pressable(Elements.text(Modifier.INSTANCE, "Play"),
                    () -> clicked.add(current), null, null, false, composer, 0, 14);
            Emit.node(button, null);
        }));

        // This click runs while label still holds first.
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        // A recomposition hands a new action; the remembered click must run that one, not the first.
        label.setValue("second");
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals(List.of("first", "second"), clicked);
    }

    @Test
    public void arrowKeysMoveTheFocusBetweenButtonsAndOkRunsTheFocusedOne() {
        ComposeHost host = new ComposeHost(RuntimeEnvironment.getApplication());
        List<String> clicked = new ArrayList<>();
        host.setContent(ComposerRulesTest.body(1, () -> {
            Composer composer = Composer.current();
            for (String name : new String[] {"Play", "Next", "Queue"}) {
                // Each button sits in a replace group keyed by its name's hash, so the three calls
                // are told apart by key and not only by position.
                composer.startReplaceGroup(name.hashCode());
                Emit.node(ComposeUtils2.pressable(Elements.text(Modifier.INSTANCE, name),
                        () -> clicked.add(name), null, null, false, composer, 0, 14), null);
                composer.endReplaceGroup();
            }
        }));

        // Down, right and then up leave the focus on Next, which the dump marks with "> ".
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertTrue(host.dump(), host.dump().contains("> [Next]"));
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals(List.of("Next"), clicked);
    }
}

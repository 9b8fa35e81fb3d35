package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The settings pages' choice field as SettingsPanelsKt.ChoiceField builds it (job 27): a card
 * (MarkdownUi.ActionCard) whose action opens the menu, holding ChoiceMenuContent, which shows the
 * chosen option's label; picking an option closes the menu and hands on the option's key.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoiceFieldTest {
    private static void press(ComposeHost host, int code) {
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickingAnOptionWritesItsKeyAndClosesTheMenu() {
        List options = List.of(new InputMethodState(3, "3 分钟"), new InputMethodState(10, "10 分钟"));
        StateHolder<Boolean> expanded = new StateHolder<>(false);
        List<Object> written = new ArrayList<>();
        ValueCallback onSelect = value -> {
            written.add(value);
            return kotlin.Unit.INSTANCE;
        };
        ComposeHost host = new ComposeHost(RuntimeEnvironment.getApplication());
        host.setContent((Function2<Object, Object, Object>) (c, changed) -> {
            Composer composer = (Composer) c;
            MarkdownUi.ActionCard("闲置时长", null, Modifier.INSTANCE, new ItemClickHandler(options, expanded, 1),
                    ComposableLambda.composableLambda(1, new ChoiceMenuContent(expanded, options, 0, null, onSelect, 0), composer),
                    composer, 0, 0);
            return kotlin.Unit.INSTANCE;
        });
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.dump(), host.dump().contains("3 分钟"));
        assertFalse(host.dump(), host.dump().contains("10 分钟"));

        press(host, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(expanded.getValue());
        for (int i = 0; i < 6 && !host.dump().contains("> [10 分钟]"); i++) {
            press(host, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        press(host, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(List.of(10), written);
        assertFalse(expanded.getValue());
    }
}

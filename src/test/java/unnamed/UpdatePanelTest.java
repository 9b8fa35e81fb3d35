/*
 * Renders MarkdownUi.CalloutBlock in a ComposeHost and reads host.dump() as text. Buttons appear
 * there as "[label]", and the focused one is prefixed with "> ". Focus is moved only by D-pad key
 * events, each followed by idling the main looper. Each of the six callbacks records its name in
 * ran, so the final check shows which buttons actually ran an action.
 */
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
 * The update panel (MarkdownUi.CalloutBlock over UpdatePageContent): the release notes show
 * with their markdown stripped, the phone-download button opens the QR page and its back button
 * returns to the notes, and the primary button downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePanelTest {
    /**
     * The looper is idled after the key pair so that focus changes and recomposition finish before
     * the next dump.
     */
    private static void press(ComposeHost host, int code) {
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the focus up, then down, until the button labelled label has it. */
    private static void focus(ComposeHost host, String label) {
        // Up to 12 presses up, then up to 24 down, keep the search finite. The final assertion
        // prints the dump when the label was never focused.
        for (int i = 0; i < 12 && !host.dump().contains("> [" + label + "]"); i++) {
            press(host, KeyEvent.KEYCODE_DPAD_UP);
        }
        for (int i = 0; i < 24 && !host.dump().contains("> [" + label + "]"); i++) {
            press(host, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        assertTrue(host.dump(), host.dump().contains("> [" + label + "]"));
    }

    @Test
    public void notesShowAndTheQrPageStepsBackToThem() {
        // The notes contain a heading, bold text and a link. The checks below expect the link text
        // and the bold text to remain without the markdown marks.
        ReleaseInfo info = new ReleaseInfo("2.0.0", "http://127.0.0.1/app.apk", 1000L, "00", "## 新功能\n- **更快**的搜索 [详情](http://127.0.0.1/x)",
                "http://127.0.0.1/page", "2026-12-01");
        AppUpdateState state = new AppUpdateState(info, "发现新版本 2.0.0", false, false, 0L, 0L, null, false, false, false);
        List<String> ran = new ArrayList<>();
        Action[] actions = new Action[6];
        String[] names = {"recheck", "download", "install", "close", "skip", "later"};
        // The names follow the order in which the actions are passed to CalloutBlock below, so
        // each recorded name identifies a parameter.
        for (int i = 0; i < 6; i++) {
            String name = names[i];
            actions[i] = () -> {
                ran.add(name);
                return kotlin.Unit.INSTANCE;
            };
        }
        ComposeHost host = new ComposeHost(RuntimeEnvironment.getApplication());
        // The content lambda takes the composer and the changed flags. The flags are passed on as
        // 0.
        host.setContent((Function2<Object, Object, Object>) (composer, changed) -> {
            MarkdownUi.CalloutBlock(state, "发现新版本 2.0.0", actions[0], actions[1], actions[2], actions[3], actions[4],
                    actions[5], (Composer) composer, 0);
            return kotlin.Unit.INSTANCE;
        });
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        String notes = host.dump();
        assertTrue(notes, notes.contains("更快的搜索 详情"));
        assertFalse(notes, notes.contains("**"));
        assertTrue(notes, notes.contains("[下载更新]") && notes.contains("[跳过此版本]"));

        // Selecting the phone-download button replaces the notes with the QR page, so the download
        // button is gone from the dump.
        focus(host, "手机下载");
        press(host, KeyEvent.KEYCODE_DPAD_CENTER);
        String qr = host.dump();
        assertTrue(qr, qr.contains("[返回更新说明]"));
        assertFalse(qr, qr.contains("[下载更新]"));

        focus(host, "返回更新说明");
        press(host, KeyEvent.KEYCODE_DPAD_CENTER);
        focus(host, "下载更新");
        press(host, KeyEvent.KEYCODE_DPAD_CENTER);
        // Only "download" is recorded, so neither the phone-download button nor the back button
        // ran any of the six actions.
        assertEquals(List.of("download"), ran);
    }
}

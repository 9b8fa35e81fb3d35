package tv.prism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BoundMethodReference;
import unnamed.SettingWriter;

/** A setting written through the settings pages' writer shows at once and comes back at the next start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void writtenSettingsComeBackAtTheNextStart() {
        AppHarness first = AppHarness.start();
        // The appearance panel's writer, bound to the activity as PageContent binds it.
        BoundMethodReference write = new BoundMethodReference(2, first.activity, MainActivity.class, "updatePreference",
                "updatePreference$app(Ljava/lang/String;Ljava/lang/String;)V", 0, 0, 3);
        // The chart-source picker (kind 3), the idle minutes (6) and the pixel shift (4) write through it.
        new SettingWriter(3, write).invoke("sample");
        new SettingWriter(6, write).invoke(10);
        new SettingWriter(4, write).invoke(true);
        assertEquals("sample", first.activity.chartSourceId.getValue());
        first.activity.toggleHomeShelf("recent");
        first.activity.toggleHomeShelf("mostPlayed");
        first.activity.toggleHomeShelf("recent");

        AppHarness second = AppHarness.start();
        assertEquals("sample", second.activity.chartSourceId.getValue());
        assertEquals(10, second.activity.playerIdleMinutes.g());
        assertTrue(second.activity.oledPixelShift.getValue());
        assertEquals(Collections.singleton("mostPlayed"), second.activity.getHiddenHomeShelves());
    }
}

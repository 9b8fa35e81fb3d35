/*
 * Captures all the inputs of a playback screen's content call so that the call can run later as a
 * ContentFunction. invoke passes every captured value unchanged to ComposeUtils.renderContent
 * along with the composer it receives, then returns the unit value. Nothing is recomputed or
 * changed between calls, so each invoke renders from the same captured values.
 */
package unnamed;

import kotlin.Unit;

import java.util.List;
import java.util.Map;

public final class PlaybackScreenContent implements ContentFunction {
    public final Map lookup;
    public final PluginManager pluginManager;
    public final int index;
    public final ListScrollState colorScheme;
    public final ValueCallback onLayout;
    public final Action onClose;
    public final boolean enabled;
    public final int flags;
    public final int changed;
    public final List songs;
    public final PluginInfo plugin;
    public final Callback3 onPrimary;
    public final Callback3 onSecondary;
    public final Callback3 onCallback;
    public final ValueCallback onValue;
    public final ValueCallback onChange;
    public final ContentFunction body;
    public final ValueCallback onDismiss;
    public final ComposableBodyFunction header;
    public final ComposableBodyFunction footer;
    public final ComposableBodyFunction overlay;

    public PlaybackScreenContent(List songs, PluginInfo plugin, Map lookup, PluginManager pluginManager, int index, ListScrollState colorScheme, Callback3 onPrimary, Callback3 onSecondary, Callback3 onCallback, ValueCallback onValue, ValueCallback onChange, ContentFunction body, ValueCallback onDismiss, ComposableBodyFunction header, ComposableBodyFunction footer, ComposableBodyFunction overlay, ValueCallback onLayout, Action onClose, boolean enabled, int flags, int changed) {
        this.songs = songs;
        this.plugin = plugin;
        this.lookup = lookup;
        this.pluginManager = pluginManager;
        this.index = index;
        this.colorScheme = colorScheme;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onCallback = onCallback;
        this.onValue = onValue;
        this.onChange = onChange;
        this.body = body;
        this.onDismiss = onDismiss;
        this.header = header;
        this.footer = footer;
        this.overlay = overlay;
        this.onLayout = onLayout;
        this.onClose = onClose;
        this.enabled = enabled;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int condition = Compression.changedFlags(this.changed | 1);
        // Several parameters share a type: four ValueCallback, three ComposableBodyFunction and
        // two Callback3. Swapping two of them here or in the constructor still compiles but
        // wires the wrong callback, so keep the order aligned with renderContent. The composer
        // must be a Composer, or the cast throws.
        ComposeUtils.renderContent(songs, this.plugin, lookup, pluginManager, index, colorScheme, onPrimary, onSecondary, onCallback, onValue, onChange, body, onDismiss, header, footer, overlay, onLayout, onClose, enabled, flags,  (Composer)composer, condition);
        return Unit.INSTANCE;
    }

}

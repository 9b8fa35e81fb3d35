/*
 * Turns media-item data received by a session into a player call. Kind 0 reads one item from a
 * Bundle; any other kind reads a list of Bundles through an IBinder. Both hand the items to
 * player.setItems. The flag decides whether the player's current index and position are kept: when
 * false they are read from the delegate, and when true the start index stays -1 and the position
 * stays at its preset value. The same object also acts as a listener callback, forwarding its
 * stored value and flag as audio attributes.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;

import android.os.Bundle;
import android.os.IBinder;

import java.util.List;

public final class MediaItemBundleReader implements SessionTask, Acceptor {
    public final int kind;
    public final Object value;
    public final boolean flag;

    public MediaItemBundleReader(Object obj, boolean flag, int kind) {
        this.kind = kind;
        this.value = obj;
        this.flag = flag;
    }

    @Override
    public void accept(Object obj) {
        AudioAttributesCompat audioAttrs = (AudioAttributesCompat) value;
        boolean enabled = flag;
        ((PlaybackListener) obj).onAudioAttributesChanged(audioAttrs, enabled);
    }

    @Override
    public Object apply(SessionCore player, Command command, int index) {
        int kind = this.kind;
        // This is one above Long.MIN_VALUE and is passed through unchanged whenever the flag is
        // true.
        long positionMs = -9223372036854775807L;
        int startIndex = -1;
        boolean isPlayable = this.flag;
        Object value = this.value;
        switch (kind) {
            case 0:
                Bundle bundle = (Bundle) value;
                ItemInfo itemInfo;
                // A malformed Bundle is logged and returned as a failed future instead of being
                // thrown to the caller.
                try {
                    itemInfo = ItemInfo.fromBundle(command.version, bundle);
                } catch (RuntimeException e) {
                    Logger.warn("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e);
                    return Futures.immediateFailedFuture(e);
                }
                ImmutableList items = ImmutableList.of(itemInfo);
                if (!isPlayable) {
                    // checkThread runs before each delegate read. With the flag false, the current
                    // index (say 2) and the current position are both read and passed on as the
                    // start point.
                    player.checkThread();
                    startIndex = player.getPlayer().getCurrentIndex();
                }
                if (!isPlayable) {
                    player.checkThread();
                    positionMs = player.getPlayer().getCurrentPosition();
                }
                return player.setItems(command, items, startIndex, positionMs);
            default:
                IBinder binder = (IBinder) value;
                ImmutableList items2;
                try {
                    List list = BinderBundles.readList(binder);
                    ImmutableList.Builder items3 = ImmutableList.builder();
                    // The catch wraps the whole loop, so one bad entry fails the entire list and
                    // no partial list is ever applied.
                    for (int j = 0; j < list.size(); j++) {
                        Bundle bundle2 = (Bundle) list.get(j);
                        bundle2.getClass();
                        items3.add(ItemInfo.fromBundle(command.version, bundle2));
                    }
                    items2 = items3.build();
                } catch (RuntimeException e) {
                    Logger.warn("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e);
                    return Futures.immediateFailedFuture(e);
                }
                if (!isPlayable) {
                    player.checkThread();
                    startIndex = player.getPlayer().getCurrentIndex();
                }
                if (!isPlayable) {
                    player.checkThread();
                    positionMs = player.getPlayer().getCurrentPosition();
                }
                return player.setItems(command, items2, startIndex, positionMs);
        }
    }
}

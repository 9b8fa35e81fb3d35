/*
 * Stand-in for the media engine's forwarding player: passes every call on to the player it wraps;
 * subclasses change the calls they need to (FlaggedNodeWrapper hands next and previous to the
 * app's queue).
 */
package unnamed;

import java.util.List;

/**
 * Passes each call on to wrapped, except that isItemEnabled asks this object's getCommands and the
 * two skip calls go through this object's onEnter and onExit, so a subclass that overrides those
 * hooks also changes skipping.
 */
public class ForwardingNode implements PlaybackEngine {
    public final OwnerNode wrapped;

    public ForwardingNode(OwnerNode wrapped) {
        this.wrapped = wrapped;
    }

    @Override public CommandSet getCommands() { return wrapped.getCommands(); }
    @Override public boolean isItemEnabled(int command) { return getCommands().contains(command); }
    @Override public void attachListener(Observer observer) { wrapped.attachListener(observer); }
    @Override public void detachListener(Observer observer) { wrapped.detachListener(observer); }
    @Override public void onEnter() { wrapped.onEnter(); }
    @Override public void onSave() { wrapped.onSave(); }
    @Override public void onExit() { wrapped.onExit(); }
    @Override public void onPause() { wrapped.onPause(); }

    @Override public void addListener(PlayerEventListener l) { wrapped.addListener(l); }
    @Override public void removeListener(PlayerEventListener l) { wrapped.removeListener(l); }
    @Override public void setMediaItems(List<ItemInfo> items, int startIndex, long startPositionMs) { wrapped.setMediaItems(items, startIndex, startPositionMs); }
    @Override public void setMediaItem(ItemInfo item, long startPositionMs) { wrapped.setMediaItem(item, startPositionMs); }
    @Override public void addMediaItem(ItemInfo item) { wrapped.addMediaItem(item); }
    @Override public void removeMediaItem(int index) { wrapped.removeMediaItem(index); }
    @Override public void clearMediaItems() { wrapped.clearMediaItems(); }
    @Override public int getItemCount() { return wrapped.getItemCount(); }
    @Override public ItemInfo getItemAt(int index) { return wrapped.getItemAt(index); }
    @Override public void prepare() { wrapped.prepare(); }
    @Override public void play() { wrapped.play(); }
    @Override public void pause() { wrapped.pause(); }
    @Override public void stop() { wrapped.stop(); }
    @Override public void release() { wrapped.release(); }
    @Override public void setPlayWhenReady(boolean value) { wrapped.setPlayWhenReady(value); }
    @Override public boolean getPlayWhenReady() { return wrapped.getPlayWhenReady(); }
    @Override public boolean isPlaying() { return wrapped.isPlaying(); }
    @Override public int getPlaybackState() { return wrapped.getPlaybackState(); }
    @Override public PlayerFailure getPlayerError() { return wrapped.getPlayerError(); }
    @Override public void seekTo(long positionMs) { wrapped.seekTo(positionMs); }
    @Override public void seekTo(int index, long positionMs) { wrapped.seekTo(index, positionMs); }
    /**
     * Unlike the library's forwarding player, which hands seekToNext and seekToPrevious to the
     * wrapped player's own seeks, this stub routes them to onEnter and onExit.
     */
    @Override public void seekToNext() { onEnter(); }
    @Override public void seekToPrevious() { onExit(); }
    @Override public boolean hasNextItem() { return wrapped.hasNextItem(); }
    @Override public boolean hasPreviousItem() { return wrapped.hasPreviousItem(); }
    @Override public int getCurrentIndex() { return wrapped.getCurrentIndex(); }
    @Override public ItemInfo currentItem() { return wrapped.currentItem(); }
    @Override public long getCurrentPosition() { return wrapped.getCurrentPosition(); }
    @Override public long getBufferedPosition() { return wrapped.getBufferedPosition(); }
    @Override public long getDuration() { return wrapped.getDuration(); }
    @Override public void setSpeed(float speed) { wrapped.setSpeed(speed); }
    @Override public float getSpeed() { return wrapped.getSpeed(); }
    @Override public void setRepeatMode(int mode) { wrapped.setRepeatMode(mode); }
    @Override public int getRepeatMode() { return wrapped.getRepeatMode(); }
    @Override public void setVolume(float volume) { wrapped.setVolume(volume); }
    @Override public float getVolume() { return wrapped.getVolume(); }
}

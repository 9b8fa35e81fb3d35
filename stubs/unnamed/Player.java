/*
 * Stand-in for the media engine's player interface: what the app asks of a player, whether the
 * player itself (PrefsWrapper) or a controller of the session's player (PlaybackSession). States
 * are 1 idle, 2 buffering, 3 ready, 4 ended; times are milliseconds; TIME_UNSET means unknown.
 */
package unnamed;

import java.util.List;

public interface Player {
    long TIME_UNSET = -9223372036854775807L;

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    void addListener(PlayerEventListener listener);

    void removeListener(PlayerEventListener listener);

    void setMediaItems(List<ItemInfo> items, int startIndex, long startPositionMs);

    void setMediaItem(ItemInfo item, long startPositionMs);

    void addMediaItem(ItemInfo item);

    void removeMediaItem(int index);

    void clearMediaItems();

    int getItemCount();

    ItemInfo getItemAt(int index);

    void prepare();

    void play();

    void pause();

    void stop();

    void release();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    boolean isPlaying();

    int getPlaybackState();

    PlayerFailure getPlayerError();

    void seekTo(long positionMs);

    void seekTo(int index, long positionMs);

    void seekToNext();

    void seekToPrevious();

    boolean hasNextItem();

    boolean hasPreviousItem();

    int getCurrentIndex();

    ItemInfo currentItem();

    long getCurrentPosition();

    long getBufferedPosition();

    long getDuration();

    void setSpeed(float speed);

    float getSpeed();

    void setRepeatMode(int mode);

    int getRepeatMode();

    void setVolume(float volume);

    float getVolume();
}

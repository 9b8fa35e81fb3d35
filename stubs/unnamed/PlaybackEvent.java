/*
 * Stand-in for the media session's session command: either one of the engine's numbered
 * commands (commandCode) or a custom command of the app (commandCode 0, with its action and
 * extras). DIRECTION_COMMAND tells the app's controller to step its own queue (extras
 * "direction": 1 next, -1 previous); PLAYBACK_COMMAND reports a playback event of one item
 * (extras "mediaId"). The code lists name the numbered session commands: baseEvents the
 * session's own (set rating), playbackEvents the library browsing ones, optionalEvents and
 * queueEvents none here.
 */
package unnamed;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.Objects;

public final class PlaybackEvent {
    public static final int COMMAND_CODE_CUSTOM = 0;
    public static final ImmutableList<Integer> baseEvents = ImmutableList.of(40010);
    public static final ImmutableList<Integer> optionalEvents = ImmutableList.of();
    public static final ImmutableList<Integer> playbackEvents = ImmutableList.of(50000, 50001, 50002, 50003, 50004, 50005, 50006);
    public static final ImmutableList<Integer> queueEvents = ImmutableList.of();
    public static final PlaybackEvent DIRECTION_COMMAND = new PlaybackEvent("tv.prism.session.DIRECTION", Bundle.EMPTY);
    public static final PlaybackEvent PLAYBACK_COMMAND = new PlaybackEvent("tv.prism.session.PLAYBACK_EVENT", Bundle.EMPTY);

    public final int commandCode;
    public final String customAction;
    public final Bundle extras;

    public PlaybackEvent(int commandCode) {
        this.commandCode = commandCode;
        this.customAction = "";
        this.extras = Bundle.EMPTY;
    }

    public PlaybackEvent(String customAction, Bundle extras) {
        this.commandCode = COMMAND_CODE_CUSTOM;
        this.customAction = customAction;
        this.extras = extras;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PlaybackEvent)) return false;
        PlaybackEvent e = (PlaybackEvent) o;
        return e.commandCode == commandCode && Objects.equals(e.customAction, customAction);
    }

    @Override
    public int hashCode() {
        return Objects.hash(commandCode, customAction);
    }
}

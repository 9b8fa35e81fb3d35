/*
 * Stand-in for the media-session library's controller implementation behind a PlaybackSession:
 * the controller it serves and its context, what the session granted on connection (its binder,
 * its activity, its extras, its session commands, the player commands it allows and those the
 * player offers, and the commands both allow), its buttons (the custom layout and the media button
 * preferences as sent, the preferences resolved against the commands, and the layout built from
 * them), the sequence numbers of commands whose masked state the session has not confirmed yet,
 * the platform controller made from the session's platform token, and the death recipient that
 * releases the controller when the session's process goes away. ClipHelper,
 * ResultDispatcher, DispatchHolder and ResultCallback2 receive it; the app's own controller is
 * PlaybackSession, which connects to SessionCore directly.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.media.session.MediaController;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.google.common.collect.ImmutableList;

import java.util.HashSet;
import java.util.Set;

public class RemoteController {
    public final Context context;
    public final PlaybackSession session;
    /** The session's binder; null until the connection result arrives, so null means not connected. */
    public IInterface sessionBinder;
    public SessionCommands sessionCommands = SessionCommands.EMPTY;
    public PendingIntent sessionActivity;
    public Bundle sessionExtras = Bundle.EMPTY;
    public CommandSet sessionPlayerCommands = CommandSet.EMPTY;
    public CommandSet playerCommands = CommandSet.EMPTY;
    public CommandSet availableCommands = CommandSet.EMPTY;
    public ImmutableList buttons = ImmutableList.of();
    public ImmutableList mediaButtons = ImmutableList.of();
    public ImmutableList resolvedButtons = ImmutableList.of();
    public ImmutableList layout = ImmutableList.of();
    public final Set<Integer> pendingChanges = new HashSet<>();
    public MediaController platformController;
    public final IBinder.DeathRecipient deathRecipient;

    public RemoteController(Context context, PlaybackSession session) {
        this.context = context;
        this.session = session;
        this.deathRecipient = session::release;
    }

    public boolean isConnected() {
        return sessionBinder != null;
    }

    /** The commands that both the session allows and the player offers. */
    public CommandSet mergeCommands(CommandSet allowed, CommandSet offered) {
        IntFlagSet both = new IntFlagSet();
        for (int i = 0; i < allowed.set.size(); i++) {
            int command = allowed.set.keyAt(i);
            if (allowed.contains(command) && offered.contains(command)) {
                both.addIndex(command);
            }
        }
        return both.build();
    }
}

/*
 * Stand-in for the media-session library's controller implementation behind a PlaybackSession:
 * the controller it serves and its context, what the session granted on connection (its activity,
 * its extras, the player commands it allows and those the player offers, and the commands both
 * allow), the platform controller made from the session's platform token, and the death
 * recipient that releases the controller when the session's process goes away. ClipHelper,
 * ResultDispatcher, DispatchHolder and ResultCallback2 receive it; the app's own controller is
 * PlaybackSession, which connects to SessionCore directly.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.media.session.MediaController;
import android.os.Bundle;
import android.os.IBinder;

public class RemoteController {
    public final Context context;
    public final PlaybackSession session;
    public PendingIntent sessionActivity;
    public Bundle sessionExtras = Bundle.EMPTY;
    public CommandSet sessionPlayerCommands = CommandSet.EMPTY;
    public CommandSet playerCommands = CommandSet.EMPTY;
    public CommandSet availableCommands = CommandSet.EMPTY;
    public MediaController platformController;
    public final IBinder.DeathRecipient deathRecipient;

    public RemoteController(Context context, PlaybackSession session) {
        this.context = context;
        this.session = session;
        this.deathRecipient = session::release;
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

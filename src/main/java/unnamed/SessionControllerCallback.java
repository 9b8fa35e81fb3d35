/*
 * PlaybackService's session callback (PlaybackService named it MediaCodecWrapper, a name the UI
 * toolkit's velocity tracker holds). A controller tells the service which skips it takes over
 * with the custom command FLAGS_COMMAND (extras "active", "previous", "next"): the flags are kept
 * per controller in the service's connectedControllers and applied to the session player, so that
 * next and previous from the notification or a media button go to the app's own queue. A
 * controller that leaves drops its flags. Every other request it answers as the session does by
 * default (MediaUtils).
 */
package unnamed;

import android.os.Bundle;

import tv.prism.playback.PlaybackService;

public final class SessionControllerCallback extends MediaUtils implements SessionCallback2, SessionCore.ControllerCommandHandler {
    public static final PlaybackEvent FLAGS_COMMAND = new PlaybackEvent("tv.prism.session.CONTROLLER_FLAGS", Bundle.EMPTY);

    public final PlaybackService service;
    public final ContinuationOwner sessionPlayer;

    public SessionControllerCallback(PlaybackService service, ContinuationOwner sessionPlayer) {
        super(0);
        this.service = service;
        this.sessionPlayer = sessionPlayer;
    }

    @Override
    public boolean onControllerCommand(Command controller, PlaybackEvent command, Bundle args) {
        if (!FLAGS_COMMAND.customAction.equals(command.customAction)) return false;
        service.connectedControllers.put(controller,
                new ControllerFlags(args.getBoolean("active"), args.getBoolean("previous"), args.getBoolean("next")));
        PlaybackService.syncControllerFlags(service, sessionPlayer);
        return true;
    }

    @Override
    public void onControllerLeft(Command controller) {
        service.connectedControllers.remove(controller);
        PlaybackService.syncControllerFlags(service, sessionPlayer);
    }
}

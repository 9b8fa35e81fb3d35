/*
 * Sends a direction command (1 next, -1 previous) to the media session's active controller: of
 * the controllers still connected, the last one flagged active gets it. invoke returns true only
 * when a command was sent; with no session, or no active controller, it returns false.
 */
package unnamed;

import android.os.Bundle;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tv.prism.playback.PlaybackService;

public final class SessionCommandLambda implements ValueCallback {
    public final PlaybackService playbackService;
    public final ContinuationOwner fallback;

    public SessionCommandLambda(PlaybackService playbackService, ContinuationOwner fallback) {
        this.playbackService = playbackService;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke(Object receiver) {
        PlaybackService playbackService = this.playbackService;
        ContinuationOwner fallback = this.fallback;
        int direction = (Integer) receiver;
        ClientRequest sessionHolder = playbackService.mediaSession;
        LinkedHashMap controllers = playbackService.connectedControllers;
        boolean handled;
        if (sessionHolder != null) {
            SessionCore player = sessionHolder.impl;
            List connected = player.getConnectedControllers();
            Set connectedSet = CollectionUtils.toSet(connected);
            // Drops entries for controllers that are no longer connected. This mutates
            // the service's shared map, so stale controllers are gone for later calls
            // too.
            controllers.keySet().retainAll((Collection) connectedSet);
            Set entries = controllers.entrySet();
            // The last controller flagged active receives the command.
            Object lastActive = null;
            // LinkedHashMap order decides which active controller counts as last: with
            // A active, B active and C inactive, B is chosen.
            for (Object candidate : entries) {
                if ((Boolean) ((ControllerFlags) ((Map.Entry) candidate).getValue()).first) {
                    lastActive = candidate;
                }
            }
            Map.Entry entry = (Map.Entry) lastActive;
            Command controller;
            if (entry != null) {
                controller = (Command) entry.getKey();
            } else {
                controller = null;
            }
            if (controller != null) {
                PlaybackEvent command = PlaybackEvent.DIRECTION_COMMAND;
                Bundle bundle = new Bundle();
                bundle.putInt("direction", direction);
                // Requires a zero commandCode, marking a custom command, before
                // sending; otherwise require fails with the given message.
                if (command.commandCode != 0) {
                    throw new IllegalArgumentException("command must be a custom command");
                }
                player.sendCustomCommand(controller, command, bundle);
                handled = true;
            } else {
                // With no active controller, the fallback is passed to
                // syncControllerFlags and nothing is sent.
                PlaybackService.syncControllerFlags(playbackService, fallback);
                handled = false;
            }
        } else {
            handled = false;
        }
        return handled;
    }
}

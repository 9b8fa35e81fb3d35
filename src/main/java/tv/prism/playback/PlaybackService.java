/*
 * Runs a media session service that builds one player and one media session in onCreate and tears
 * both down in onDestroy. onCreate feeds a StreamSourceFactory and renderer settings into a
 * PlayerBuilder and wraps the finished player in a FlaggedNodeWrapper held by a ContinuationOwner.
 * The session is then built around that wrapper, with a pending intent to MainActivity and a chain
 * of bitmap loaders sized for artwork. connectedControllers maps each controller to its
 * ControllerFlags, and syncControllerFlags prunes that map against the session's live controllers
 * and pushes the chosen flags to the wrapper. onGetSession returns the same session to every
 * caller, and onDestroy releases the engine, the session and the cached data sources.
 */
package tv.prism.playback;

import com.google.common.collect.ImmutableList;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import androidx.media3.session.MediaSessionService;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import tv.prism.MainActivity;

import unnamed.AudioSettings;
import unnamed.BitmapLoaderAdapter;
import unnamed.BitmapSource;
import unnamed.Checks;
import unnamed.ClientRequest;
import unnamed.CollectionHelpers;
import unnamed.Command;
import unnamed.ContinuationOwner;
import unnamed.ControllerFlags;
import unnamed.DataSourceHandle;
import unnamed.SessionCommandLambda;
import unnamed.EmptyControllers;
import unnamed.FlaggedNodeWrapper;
import unnamed.ListenerRegistry;
import unnamed.SessionControllerCallback;
import unnamed.PlaybackEngine;
import unnamed.PlayerBuilder;
import unnamed.PlayerStateListener;
import unnamed.PrefsWrapper;
import unnamed.ProviderFactory;
import unnamed.RenderersConfig;
import unnamed.ScalingBitmapLoader;
import unnamed.SessionBuilder;
import unnamed.SessionCallback2;
import unnamed.SessionCore;
import unnamed.SizeConstraint;
import unnamed.StreamSourceFactory;
import unnamed.SuspendFallback;
import unnamed.WrappedBitmapLoader;

public final class PlaybackService extends MediaSessionService {

    /* ── fields ──────────────────────────────────────────────────────────── */
    public ClientRequest mediaSession;
    public StreamSourceFactory mediaSourceFactory;

    // controller → flags forwarded to the session player
    public final LinkedHashMap connectedControllers =
            new LinkedHashMap<>();

    /* ── controller flags ────────────────────────────────────────────────── */
    // Drops controllers that are no longer connected, then applies the flags of
    // the last active one to the session player, or clears them if none is active.
    public static final void syncControllerFlags(PlaybackService service, ContinuationOwner sessionPlayer) {
        ClientRequest session = service.mediaSession;
        LinkedHashMap controllers = service.connectedControllers;
        ImmutableList connected;
        Set connectedSet;
        // If there is no session yet, or it reports no controller list, the map is pruned against
        // EmptyControllers.INSTANCE instead.
        if (session != null && (connected = session.impl.getConnectedControllers()) != null) {
            connectedSet = CollectionHelpers.toSet(connected);
        } else {
            connectedSet = null;
        }
        Set retained = connectedSet == null ? EmptyControllers.INSTANCE : connectedSet;
        controllers.keySet().retainAll((Collection) retained);
        Set entries = controllers.entrySet();
        Object lastActive = null;
        // The map keeps insertion order, so among the controllers whose first flag is true, the
        // one inserted last wins. For example, with A(true), B(false), C(true), the flags of C are
        // applied.
        for (Object candidate : entries) {
            if ((Boolean) ((ControllerFlags) ((Map.Entry) candidate).getValue()).first) {
                lastActive = candidate;
            }
        }
        Map.Entry entry = (Map.Entry) lastActive;
        ControllerFlags flags;
        if (entry != null) {
            flags = (ControllerFlags) entry.getValue();
        } else {
            flags = null;
        }
        Object player = sessionPlayer.value;
        if (flags != null) {
            ((FlaggedNodeWrapper) player).setControllerFlags(true, (Boolean) flags.second, (Boolean) flags.third);
            return;
        }
        ((FlaggedNodeWrapper) player).setControllerFlags(false, false, false);
    }

    /* ── onCreate ────────────────────────────────────────────────────────── */
    @Override
    public final void onCreate() {
        super.onCreate();

        // ── media source factory ────────────────────────────────────────────
        mediaSourceFactory =
                new StreamSourceFactory(this);

        // ── renderers ───────────────────────────────────────────────────────
        RenderersConfig renderersConfig = new RenderersConfig(this);
        // Decoder fallback plus a custom codec selector are set before the config is handed to the
        // ProviderFactory.
        renderersConfig.decoderFallbackEnabled = true;
        renderersConfig.codecSelector = new SuspendFallback(14);
        ProviderFactory renderersFactory = new ProviderFactory(2, renderersConfig);
        ProviderFactory contextFactory = new ProviderFactory(3, this);

        // ── player ──────────────────────────────────────────────────────────
        PlayerBuilder playerBuilder =
                new PlayerBuilder(this, renderersFactory, contextFactory);
        // Each builder setter is guarded by a check that the builder is not yet marked built. The
        // assignment further down marks it built, so any setter placed after that point would fail
        // the check.
        Checks.checkState(!playerBuilder.built);
        playerBuilder.mediaSourceSupplier = new ProviderFactory(1, mediaSourceFactory);
        Checks.checkState(!playerBuilder.built);
        playerBuilder.wakeMode = 2;
        playerBuilder.keepAwake = true;
        AudioSettings audioSettings = new AudioSettings(2, 0, 1, 1, 0, false, true);
        Checks.checkState(!playerBuilder.built);
        playerBuilder.audioSettings = audioSettings;
        playerBuilder.handleAudioFocus = true;
        Checks.checkState(!playerBuilder.built);
        playerBuilder.handleAudioBecomingNoisy = true;
        Checks.checkState(!playerBuilder.built);
        playerBuilder.built = true;
        PrefsWrapper player = new PrefsWrapper(playerBuilder);

        // The holder is created empty so the SessionCommandLambda and the session callback can
        // capture it. Its value is filled in afterwards with the wrapper that itself needs the
        // SessionCommandLambda.
        ContinuationOwner sessionPlayer = new ContinuationOwner(0);

        SessionCommandLambda audioListener =
                new SessionCommandLambda(this, sessionPlayer);

        sessionPlayer.value =
                new FlaggedNodeWrapper(player, audioListener);

        // ── pending intent — opens the player ───────────────────────────────
        SessionControllerCallback sessionCallback =
                new SessionControllerCallback(this, sessionPlayer);

        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction("tv.prism.action.OPEN_PLAYER");
        intent.putExtra("tv.prism.extra.OPEN_PLAYER", true);
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity instance forward instead of
        // stacking a new one. The action and extra let that activity recognise the open-player
        // request.
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Object sizeCacheRef = SessionBuilder.SIZE_CACHE;
        FlaggedNodeWrapper playerRef =
                (FlaggedNodeWrapper) sessionPlayer.value;

        // ── media session ───────────────────────────────────────────────────
        SessionBuilder sessionBuilder = new SessionBuilder(this, playerRef);
        int sdk = Build.VERSION.SDK_INT;
        // On API 31 and later, the session activity intent must target an activity, and the check
        // throws otherwise.
        if (sdk >= 31) {
            Checks.checkArgument(pendingIntent.isActivity());
        }
        sessionBuilder.sessionActivity = pendingIntent;
        sessionBuilder.callback = sessionCallback;
        Checks.checkState(!sessionBuilder.built);
        sessionBuilder.built = true;
        Object sessionLock = ClientRequest.LOCK;
        int artworkSize = (Integer) SessionCore.ARTWORK_SIZE.get();
        Context context = sessionBuilder.context;
        // Below API 27, the artwork size is raised to at least 320dp in pixels. For example, at
        // density 2.0 it becomes at least 640.
        if (sdk < 27) {
            artworkSize = Math.max(artworkSize,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320.0F,
                            context.getResources().getDisplayMetrics()));
        }
        if (sessionBuilder.bitmapLoader == null) {
            ScalingBitmapLoader decoder = new ScalingBitmapLoader(context);
            // The decoder's limit is just under twice the artwork size. For example, 640 gives
            // 1279.
            decoder.maxSize = artworkSize * 2 - 1;
            sessionBuilder.bitmapLoader = new BitmapLoaderAdapter(decoder);
        }
        BitmapSource baseLoader = sessionBuilder.bitmapLoader;
        // The base loader, whether supplied or just created, is wrapped in a ScalingBitmapLoader
        // with the artwork size and 8. The field now holds this wrapper.
        ScalingBitmapLoader scaledLoader =
                (ScalingBitmapLoader) (sessionBuilder.bitmapLoader = new ScalingBitmapLoader(baseLoader, artworkSize, 8));
        // Only on API 29 is a further display-based constraint added. It is computed once and
        // stored in the static SIZE_CACHE, so later service instances reuse it.
        if (sdk == 29) {
            Object loaderDefault = WrappedBitmapLoader.DEFAULT;
            AtomicReference sizeCache = SessionBuilder.SIZE_CACHE;
            SizeConstraint sizes = (SizeConstraint) sizeCache.get();
            if (sizes == null) {
                // Limits derived from the display size in both orientations
                Display defaultDisplay = context.getSystemService(WindowManager.class).getDefaultDisplay();
                Point displaySize = new Point();
                defaultDisplay.getSize(displaySize);
                Point realSize = new Point();
                defaultDisplay.getRealSize(realSize);
                int realHeight = realSize.y;
                int realWidth = realSize.x;
                // These formulas estimate the usable size in the other orientation by swapping the
                // real dimensions and subtracting the same insets. For example, a real size of
                // 1080x2400 and a display size of 1080x2280 give a rotated size of 2400x960.
                int rotatedWidth = realHeight - (realWidth - displaySize.x);
                int rotatedHeight = realWidth - (realHeight - displaySize.y);
                Point rotatedSize = new Point(rotatedWidth, rotatedHeight);
                // One sixth of the longer side in each orientation. With the sizes above, this
                // gives max(180, 380) = 380 and max(400, 160) = 400, so the limits are {380, 400}.
                int[] limits = {Math.max(displaySize.x / 6, displaySize.y / 6),
                        Math.max(rotatedSize.x / 6, rotatedSize.y / 6)};
                sizes = new SizeConstraint(2, limits);
                sizeCache.set(sizes);
            }
            sessionBuilder.bitmapLoader = new WrappedBitmapLoader(scaledLoader, 11, sizes);
        }
        Object loaderDefault = WrappedBitmapLoader.DEFAULT;
        BitmapSource currentLoader = sessionBuilder.bitmapLoader;
        // On every SDK level, the current loader chain gets this outer wrapper last, after any API
        // 29 wrapper.
        sessionBuilder.bitmapLoader = new WrappedBitmapLoader(2, currentLoader);
        PendingIntent sessionActivity = sessionBuilder.sessionActivity;
        SessionCallback2 callback = sessionBuilder.callback;
        BitmapSource bitmapLoader = sessionBuilder.bitmapLoader;
        // All builder fields are read only after the bitmap loader chain is finished, so the
        // session receives the fully wrapped loader.
        boolean playIfSuppressed = sessionBuilder.playIfSuppressed;
        boolean periodicPositionUpdates = sessionBuilder.periodicPositionUpdates;
        Context sessionContext = sessionBuilder.context;
        String id = sessionBuilder.id;
        PlaybackEngine engine = sessionBuilder.player;
        ImmutableList layout = sessionBuilder.layout;
        ImmutableList mediaButtons = sessionBuilder.mediaButtons;
        ImmutableList commandButtons = sessionBuilder.commandButtons;
        Bundle extras = sessionBuilder.extras;
        Bundle sessionExtras = sessionBuilder.sessionExtras;
        mediaSession = new ClientRequest(sessionContext, id, engine, sessionActivity, layout, mediaButtons,
                commandButtons, callback, extras, sessionExtras, bitmapLoader, playIfSuppressed,
                periodicPositionUpdates);

        // ── keep flags in sync on player state change ───────────────────────
        PlayerStateListener
        listener = new PlayerStateListener(this, player);

        ListenerRegistry listenerSet = player.listenerSet;
        // The listener is added straight into the player's listener registry and is given both
        // this service and the player.
        listenerSet.listeners.add(listener);

    }

    /* ── onGetSession ────────────────────────────────────────────────────── */
    @Override
    public final ClientRequest onGetSession(
            Command controllerInfo) {
        // The same session goes to every controller. It is null before onCreate and after
        // onDestroy.
        return mediaSession;
    }

    /* ── onDestroy ───────────────────────────────────────────────────────── */
    @Override
    public final void onDestroy() {
        if (mediaSession != null) {
            SessionCore player = mediaSession.impl;
            // prepareRelease runs on the session core before the underlying engine is released.
            player.prepareRelease();

            // Release the underlying player
            ((PlaybackEngine) player.playerHolder.player).release();

            try {
                // The session is removed from the shared SESSIONS map under ClientRequest.LOCK.
                // Any exception from the removal or from release is swallowed so the rest of the
                // teardown still runs.
                synchronized (ClientRequest.LOCK) {
                    ClientRequest.SESSIONS.remove(mediaSession.impl.sessionId);
                }
                mediaSession.impl.release();
            } catch (Exception ignored) {
            }
        }
        // Cleared even when no session existed, so onGetSession returns null from here on.
        mediaSession = null;
        if (mediaSourceFactory != null) {
            // Release all cached data sources before clearing
            for (
                    DataSourceHandle source :
                    (Collection<DataSourceHandle>) mediaSourceFactory.dataSources.values()) {
                // Every cached data source is closed before the map is cleared, so no entry
                // outlives its closed handle.
                source.close();
            }
            mediaSourceFactory.dataSources.clear();
        }
        // The superclass teardown runs last, after the session and data sources are released.
        super.onDestroy();
    }

    /* ── companion ───────────────────────────────────────────────────────── */
    public static final int PLAYER_FLAGS = 0;
}

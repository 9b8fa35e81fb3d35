/*
 * Stand-in for the media engine's player core (the player behind PrefsWrapper). Playing sound is a
 * device, so this player decodes and outputs nothing: it takes the queue, opens each item through
 * the project's data sources (its media source, prepared on the player's thread, learns that it can
 * be read and how long it is, and gives a timeline), moves the position
 * with the clock while it plays, goes on to the next item at the end of one, and reports states,
 * durations, tracks (a WAV item's PCM format), commands, seeks, transitions and errors to its
 * listeners on its own thread. Built to handle audio
 * becoming noisy, it listens for that broadcast (through the project's NoisyAudioReceiver) while it
 * plays and pauses when it comes. Short names (d, l, I0, C0, h1, j1, p1, v1, T) are the ones the
 * MV screens call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PrefsWrapper implements PlaybackEngine, AudioNoisyListener, PlaybackListener {
    /** Makes the data source an item is opened through. */
    public interface SourceFactory {
        DataSource3 create(ItemInfo item);
    }

    public final Context context;
    public final PlayerBuilder builder;
    public final ListenerRegistry listenerSet = new ListenerRegistry();
    /** The listener set under the name the session code uses when it adds a listener. */
    public final ListenerRegistry scheduler = listenerSet;
    public final Handler handler;
    public SourceFactory sourceFactory;
    /** The media source factory the builder gave, if any; items are built into media sources through it. */
    private ChainableBuilder mediaSources;
    /** The current item's media source while prepared, and the caller it was prepared with. */
    private MediaSourceBase preparedSource;
    private TimelineListener preparedCaller;
    /** The surface holder the MV screen gave, if any. */
    public SurfaceHolder T;
    public Object videoOutput;

    private final ArrayList<ItemInfo> items = new ArrayList<>();
    private long[] durationsMs = new long[0];
    private int index;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private boolean playing;
    private boolean loading;
    private int playRequestReason;
    private boolean released;
    private int repeatMode;
    private float speed = 1f;
    private float volume = 1f;
    /** The audio-focus tracker when the builder asked for focus handling; while focusWait, focus is lost for a while. */
    private final AudioFocusManager focus;
    private boolean focusWait;
    private PlayerFailure error;
    /** The current item's tracks: its one audio track once its source is prepared and tells its format. */
    private TrackGroupCollection tracks = TrackGroupCollection.EMPTY;
    /** Position at positionAt (elapsed realtime); it moves on from there while playing. */
    private long positionMs;
    private long positionAt;
    /** Counts loads, so that a load that was overtaken reports nothing. */
    private int loadGeneration;
    private final Runnable endOfItem = this::onEndOfItem;
    /** Listens for audio becoming noisy while playing; null unless the builder asked for it. */
    private final ReceiverOwner noisyManager;

    /**
     * How long the engine's watchdogs wait before they call the player stuck: buffering with
     * nothing moving (PositionPoller), playing on at the item's end (PositionReporter).
     */
    public static final int STUCK_BUFFERING_MS = 600_000;
    public static final int STUCK_PLAYING_MS = 60_000;
    /** The watchdogs; their rechecks are messages 1 (poller) and 3 (reporter) on the player's handler. */
    private final PositionPollerHolder watchers = new PositionPollerHolder();

    public PrefsWrapper(PlayerBuilder builder) {
        this.builder = builder;
        this.context = builder.context;
        Looper looper = builder.looper != null ? builder.looper : Looper.getMainLooper();
        this.handler = new Handler(looper, new MessageHandler(5, watchers));
        PollerComponents parts = new PollerComponents(this, new ErrorForwarder(failure -> fail(loadGeneration, failure)));
        watchers.h = new PositionPoller(parts, STUCK_BUFFERING_MS);
        watchers.i = new PositionTracker();
        watchers.j = new PositionReporter(parts, STUCK_PLAYING_MS);
        watchers.k = new PositionNotifier();
        this.sourceFactory = sourceFactoryOf(builder.mediaSourceSupplier);
        this.noisyManager = builder.handleAudioBecomingNoisy ? new ReceiverOwner(context, looper, this) : null;
        this.focus = builder.handleAudioFocus ? new AudioFocusManager(context, looper, new PlayerHost(this, looper)) : null;
        if (focus != null) {
            focus.attributes = AudioAttrs.DEFAULT;
            focus.focusGain = 1;
        }
        builder.built = true;
    }

    /**
     * Items are opened through the media source factory the builder was given (a ValueSupplier of
     * a ChainableBuilder, as PlaybackService sets it), else through the default sources.
     */
    private SourceFactory sourceFactoryOf(Object supplier) {
        if (supplier instanceof SourceFactory) return (SourceFactory) supplier;
        Object made = supplier instanceof ValueSupplier ? ((ValueSupplier) supplier).get() : supplier;
        if (made instanceof SourceFactory) return (SourceFactory) made;
        if (made instanceof ChainableBuilder) {
            ChainableBuilder factory = (ChainableBuilder) made;
            mediaSources = factory;
            return item -> factory.build(item).newDataSource();
        }
        return this::defaultSource;
    }

    /** Assets through the project's AssetDataSource; anything else through the URI stand-in. */
    private DataSource3 defaultSource(ItemInfo item) {
        Uri uri = item.source.uri;
        if ("asset".equals(uri.getScheme()) || (uri.getPath() != null && uri.getPath().startsWith("/android_asset/"))) {
            return new AssetDataSource(context);
        }
        return new UriDataSource(context);
    }

    /* ── listeners ─────────────────────────────────────────────────────── */

    @Override
    public void addListener(PlayerEventListener listener) {
        listenerSet.listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(PlayerEventListener listener) {
        listenerSet.listeners.remove(listener);
    }

    @Override
    public void attachListener(Observer observer) {
        addListener(observer);
    }

    @Override
    public void detachListener(Observer observer) {
        removeListener(observer);
    }

    /** The commands this player offers now (numbers as OwnerNode lists them). */
    @Override
    public CommandSet getCommands() {
        IntFlagSet set = new IntFlagSet();
        for (int c : new int[]{1, 2, 3, 13, 15, 16, 17, 18, 20, 24, 25, 32}) set.addIndex(c);
        if (!items.isEmpty()) {
            set.addIndex(4);
            set.addIndex(7);
            set.addIndex(10);
            if (getDuration() != TIME_UNSET) {
                set.addIndex(5);
                set.addIndex(11);
                set.addIndex(12);
            }
            set.setIndex(6, hasPreviousItem());
            set.setIndex(8, hasNextItem());
            set.setIndex(9, hasNextItem());
        }
        return set.build();
    }

    private void commandsChanged() {
        CommandSet commands = getCommands();
        for (PlayerEventListener l : listenerSet.listeners) {
            if (l instanceof Observer) ((Observer) l).applyCommands(commands);
            else l.onCommandsChanged(commands);
        }
    }

    public void unregister(Object listener) {
        if (listener instanceof PlayerEventListener) removeListener((PlayerEventListener) listener);
    }

    /* ── queue ─────────────────────────────────────────────────────────── */

    @Override
    public void setMediaItems(List<ItemInfo> newItems, int startIndex, long startPositionMs) {
        stopClock();
        items.clear();
        items.addAll(newItems);
        durationsMs = new long[items.size()];
        Arrays.fill(durationsMs, TIME_UNSET);
        index = items.isEmpty() ? 0 : Math.max(0, Math.min(startIndex, items.size() - 1));
        positionMs = Math.max(0L, startPositionMs);
        loadGeneration++;
        ItemInfo current = currentItem();
        listenerSet.send(l -> l.onItemTransition(3, current));
        if (state != STATE_IDLE) {
            if (items.isEmpty()) {
                setState(STATE_ENDED);
            } else {
                load();
            }
        }
    }

    @Override
    public void setMediaItem(ItemInfo item, long startPositionMs) {
        ArrayList<ItemInfo> list = new ArrayList<>(1);
        list.add(item);
        setMediaItems(list, 0, startPositionMs);
    }

    @Override
    public void addMediaItem(ItemInfo item) {
        items.add(item);
        durationsMs = Arrays.copyOf(durationsMs, items.size());
        durationsMs[items.size() - 1] = TIME_UNSET;
        if (state == STATE_ENDED) {
            // A queue that had run out goes on with the new item.
            index = items.size() - 1;
            positionMs = 0L;
            listenerSet.send(l -> l.onItemTransition(3, item));
            load();
        }
    }

    @Override
    public void removeMediaItem(int at) {
        if (at < 0 || at >= items.size()) return;
        boolean wasCurrent = at == index;
        items.remove(at);
        long[] d = new long[items.size()];
        for (int i = 0, j = 0; i < durationsMs.length; i++) if (i != at) d[j++] = durationsMs[i];
        durationsMs = d;
        if (at < index) {
            index--;
        } else if (wasCurrent) {
            stopClock();
            positionMs = 0L;
            if (items.isEmpty()) {
                index = 0;
                if (state != STATE_IDLE) setState(STATE_ENDED);
            } else {
                index = Math.min(index, items.size() - 1);
                if (state != STATE_IDLE) load();
            }
            ItemInfo current = currentItem();
            listenerSet.send(l -> l.onItemTransition(3, current));
        }
    }

    @Override
    public void clearMediaItems() {
        setMediaItems(new ArrayList<>(), 0, 0L);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemInfo getItemAt(int at) {
        return items.get(at);
    }

    @Override
    public ItemInfo currentItem() {
        return index < items.size() ? items.get(index) : null;
    }

    public Timeline getTimeline() {
        long[] us = new long[durationsMs.length];
        for (int i = 0; i < us.length; i++) us[i] = durationsMs[i] == TIME_UNSET ? TIME_UNSET : durationsMs[i] * 1000L;
        return new Timeline.QueueTimeline(new ArrayList<>(items), us);
    }

    /* ── transport ─────────────────────────────────────────────────────── */

    @Override
    public void prepare() {
        if (released) return;
        error = null;
        if (items.isEmpty()) {
            setState(STATE_ENDED);
            return;
        }
        if (state == STATE_IDLE || state == STATE_ENDED) load();
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public void setPlayWhenReady(boolean value) {
        setPlayWhenReady(value, 1);
    }

    /** Reason 1: asked for; 2: audio focus lost; 3: audio became noisy. */
    private void setPlayWhenReady(boolean value, int reason) {
        if (playWhenReady == value) return;
        positionMs = getCurrentPosition();
        positionAt = SystemClock.elapsedRealtime();
        playWhenReady = value;
        playRequestReason = reason;
        sendInfo(3);
        if (reason != 2) updateFocus();
        updatePlaying();
    }

    /** Asks for audio focus while playback is asked for and the player isn't idle; gives it up otherwise. */
    private void updateFocus() {
        if (focus == null) return;
        int command = focus.requestFocus(released ? STATE_IDLE : state, playWhenReady && !released);
        setFocusWait(command == 0);
        if (command == -1 && playWhenReady) setPlayWhenReady(false, 2);
    }

    /** The focus listener's command: -1 don't play (reason 2, focus lost), 0 wait for focus, 1 play. */
    public void onFocusCommand(int command) {
        setFocusWait(command == 0);
        if (command == -1) setPlayWhenReady(false, 2);
        else updatePlaying();
    }

    /** A wait for audio focus begins or ends: the listeners hear the suppression reason. */
    private void setFocusWait(boolean wait) {
        if (focusWait == wait) return;
        focusWait = wait;
        sendInfo(4);
    }

    /** The engine's message to its player (34: the volume multiplier changed); the stand-in renders no sound to scale. */
    public void onEngineMessage(int what) {
    }

    @Override
    public void onAudioBecomingNoisy() {
        setPlayWhenReady(false, 3);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public PlayerFailure getPlayerError() {
        return error;
    }

    @Override
    public void stop() {
        positionMs = getCurrentPosition();
        stopClock();
        loadGeneration++;
        releaseSource();
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        stop();
        released = true;
        updateFocus();
        if (noisyManager != null) noisyManager.setEnabled(false);
        handler.removeCallbacksAndMessages(null);
        listenerSet.listeners.clear();
    }

    public void close() {
        release();
    }

    @Override
    public void seekTo(long position) {
        seekTo(index, position);
    }

    @Override
    public void seekTo(int to, long position) {
        if (to < 0 || (to >= items.size() && !items.isEmpty())) return;
        boolean itemChanged = to != index;
        PlayerEventListener.PlaybackPosition from = new PlayerEventListener.PlaybackPosition(index, getCurrentPosition());
        positionMs = Math.max(0L, position);
        long d = getDuration();
        if (d != TIME_UNSET) positionMs = Math.min(positionMs, d);
        positionAt = SystemClock.elapsedRealtime();
        if (itemChanged) {
            index = to;
            ItemInfo current = currentItem();
            listenerSet.send(l -> l.onItemTransition(2, current));
            if (state != STATE_IDLE) load();
        } else {
            if (state == STATE_ENDED) setState(STATE_READY);
            PlayerEventListener.PlaybackPosition landed = new PlayerEventListener.PlaybackPosition(index, positionMs);
            listenerSet.send(l -> l.onPositionJump(from, landed, 1));
            scheduleEnd();
        }
    }

    @Override
    public boolean hasNextItem() {
        return index + 1 < items.size() || (repeatMode == 2 && !items.isEmpty());
    }

    @Override
    public boolean hasPreviousItem() {
        return index > 0 || (repeatMode == 2 && !items.isEmpty());
    }

    @Override
    public void seekToNext() {
        if (index + 1 < items.size()) seekTo(index + 1, 0L);
        else if (repeatMode == 2 && !items.isEmpty()) seekTo(0, 0L);
    }

    @Override
    public void seekToPrevious() {
        if (getCurrentPosition() > 3000L || !hasPreviousItem()) seekTo(index, 0L);
        else seekTo(index > 0 ? index - 1 : items.size() - 1, 0L);
    }

    @Override
    public int getCurrentIndex() {
        return index;
    }

    public int getWindowIndex() {
        return index;
    }

    public int getPeriodIndex() {
        return index;
    }

    /** The current item's offset in its window: items are not clipped, so none. */
    public long getOffset() {
        return 0L;
    }

    /** Why playback is held back though asked for: 1 while audio focus is lost for a while. */
    public int getSuppressionReason() {
        return focusWait ? 1 : 0;
    }

    @Override
    public long getCurrentPosition() {
        long p = positionMs;
        if (playing) p += (long) ((SystemClock.elapsedRealtime() - positionAt) * speed);
        long d = getDuration();
        return d != TIME_UNSET ? Math.min(p, d) : p;
    }

    public long getPosition() {
        return getCurrentPosition();
    }

    public long currentValue() {
        return getCurrentPosition();
    }

    /** Nothing is buffered ahead: what was opened is what can be played. */
    @Override
    public long getBufferedPosition() {
        long d = getDuration();
        return state == STATE_READY && d != TIME_UNSET ? d : getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return index < durationsMs.length ? durationsMs[index] : TIME_UNSET;
    }

    @Override
    public void setSpeed(float value) {
        positionMs = getCurrentPosition();
        positionAt = SystemClock.elapsedRealtime();
        speed = value <= 0f ? 1f : value;
        scheduleEnd();
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void setRepeatMode(int mode) {
        repeatMode = mode;
        listenerSet.send(l -> l.onRepeatModeChanged(mode));
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setVolume(float value) {
        volume = Math.max(0f, Math.min(1f, value));
        listenerSet.send(l -> l.onVolumeChanged(volume));
    }

    @Override
    public float getVolume() {
        return volume;
    }

    /* ── the MV screens' short names ───────────────────────────────────── */

    public long I0() {
        return getCurrentPosition();
    }

    public void d() {
        prepare();
    }

    public void l(boolean value) {
        setPlayWhenReady(value);
    }

    /** Checks that the call comes on the player's thread; this stand-in accepts any. */
    public void v1() {
    }

    public void C0(SurfaceHolder holder) {
        T = holder;
    }

    /** Stops listening to the old surface holder. */
    public void j1() {
        T = null;
    }

    public void p1(Object output) {
        videoOutput = output;
    }

    public void h1(int width, int height) {
        listenerSet.send(l -> l.onSurfaceSizeChanged(width, height));
    }

    /* ── loading and the clock ─────────────────────────────────────────── */

    /** Opens the current item on a loader thread; the result comes back on the player's thread. */
    private void load() {
        stopClock();
        final int generation = ++loadGeneration;
        final int at = index;
        final ItemInfo item = currentItem();
        setState(STATE_BUFFERING);
        setTracks(TrackGroupCollection.EMPTY);
        loading = true;
        sendInfo(0);
        if (item == null || item.source == null) {
            fail(generation, new PlayerFailure("item has no source", null, PlayerFailure.ERROR_CODE_UNSPECIFIED));
            return;
        }
        Runnable prepare = () -> {
            if (generation != loadGeneration || released) return;
            releaseSource();
            MediaSourceBase source;
            try {
                source = mediaSourceOf(item);
            } catch (RuntimeException e) {
                fail(generation, failureOf(e));
                return;
            }
            TimelineListener caller = (s, timeline) -> sourceInfoRefreshed(generation, at, s, timeline);
            preparedSource = source;
            preparedCaller = caller;
            source.prepareSource(caller, this, this);
        };
        // A source is prepared on the player's thread, where its timeline comes back.
        if (Looper.myLooper() == handler.getLooper()) prepare.run();
        else handler.post(prepare);
    }

    /**
     * The item's media source: the one the builder's factory makes, else a progressive source
     * over the data sources that factory's source or sourceFactory opens.
     */
    private MediaSourceBase mediaSourceOf(ItemInfo item) {
        PlayableSource built = mediaSources != null ? mediaSources.build(item) : null;
        if (built instanceof MediaSourceBase) return (MediaSourceBase) built;
        ContextProvider dataSources = new ContextProvider() {
            @Override
            public DataSource3 createDataSource() {
                return built != null ? built.newDataSource() : sourceFactory.create(item);
            }
        };
        return new ProgressiveSource(item, dataSources, null, DrmManager.NONE, null, 0, null);
    }

    private void releaseSource() {
        if (preparedSource == null) return;
        preparedSource.releaseSource(preparedCaller);
        preparedSource = null;
        preparedCaller = null;
    }

    /** The source's timeline gives the item's duration; none means it failed, and why it says. */
    private void sourceInfoRefreshed(int generation, int at, MediaSourceBase source, Timeline timeline) {
        if (generation != loadGeneration || released) return;
        if (timeline == null) {
            try {
                source.maybeThrowSourceInfoRefreshError();
            } catch (UncheckedIOException e) {
                fail(generation, failureOf(e.getCause()));
            }
            return;
        }
        long durationUs = timeline.getWindow(0, new Window(), 0L).durationUs;
        Format format = source instanceof ProgressiveSource ? ((ProgressiveSource) source).format : null;
        loaded(generation, at, durationUs == TIME_UNSET ? TIME_UNSET : durationUs / 1000L, format);
    }

    private static PlayerFailure failureOf(Exception e) {
        int code = e instanceof DataSourceException ? ((DataSourceException) e).errorCode : PlayerFailure.ERROR_CODE_IO_UNSPECIFIED;
        return new PlayerFailure(String.valueOf(e.getMessage()), e, code);
    }

    /*
     * The transfer listener the player gives the sources it prepares (the engine's bandwidth meter
     * listens there); the stand-in estimates no bandwidth, so it keeps nothing of a transfer.
     */
    @Override
    public void onStart(DataSource3 source, DataSpec dataSpec, boolean isNetwork, int bytes) {
    }

    @Override
    public void onPause(DataSource3 source, DataSpec dataSpec, boolean isNetwork) {
    }

    @Override
    public void onResume(DataSource3 source, DataSpec dataSpec, boolean isNetwork) {
    }

    @Override
    public void onStop(DataSource3 source, DataSpec dataSpec) {
    }

    private void loaded(int generation, int at, long duration, Format format) {
        if (generation != loadGeneration || released) return;
        setTracks(format == null ? TrackGroupCollection.EMPTY : new TrackGroupCollection(com.google.common.collect.ImmutableList.of(new PlayerTrackGroup(1, format))));
        if (at < durationsMs.length) durationsMs[at] = duration;
        if (duration != TIME_UNSET && positionMs > duration) positionMs = duration;
        loading = false;
        sendInfo(0);
        setState(STATE_READY);
    }

    private void fail(int generation, PlayerFailure failure) {
        if (generation != loadGeneration || released) return;
        error = failure;
        loading = false;
        sendInfo(0);
        setState(STATE_IDLE);
        sendInfo(7);
        sendInfo(8);
    }

    private void setTracks(TrackGroupCollection newTracks) {
        if (tracks.equals(newTracks)) return;
        tracks = newTracks;
        sendInfo(9);
    }

    private void setState(int newState) {
        if (state == newState) {
            updatePlaying();
            return;
        }
        positionMs = getCurrentPosition();
        positionAt = SystemClock.elapsedRealtime();
        state = newState;
        sendInfo(2);
        commandsChanged();
        updateFocus();
        updatePlaying();
    }

    /** Tells the listeners one part of the player's info: the engine's event of that kind (PlayerEventDispatcher). */
    private void sendInfo(int kind) {
        PlaybackInfo info = new PlaybackInfo(state, error, loading, tracks, playWhenReady, playRequestReason, getSuppressionReason(), speed, playing);
        listenerSet.send(new PlayerEventDispatcher(info, kind)::invoke);
    }

    private void updatePlaying() {
        boolean now = playWhenReady && state == STATE_READY && !focusWait;
        if (now != playing) {
            positionMs = getCurrentPosition();
            positionAt = SystemClock.elapsedRealtime();
            playing = now;
            sendInfo(5);
        }
        if (noisyManager != null) noisyManager.setEnabled(playWhenReady && !released);
        scheduleEnd();
        if (!released) {
            ((PositionWatch) watchers.h).poll();
            ((PositionWatch) watchers.j).reportPosition();
        }
    }

    private void stopClock() {
        handler.removeCallbacks(endOfItem);
        if (playing) {
            positionMs = getCurrentPosition();
            playing = false;
            sendInfo(5);
        }
    }


    /** Wakes the player when the current item's known duration is reached. */
    private void scheduleEnd() {
        handler.removeCallbacks(endOfItem);
        long d = getDuration();
        if (!playing || d == TIME_UNSET) return;
        long left = (long) Math.ceil((d - getCurrentPosition()) / (double) speed);
        handler.postDelayed(endOfItem, Math.max(0L, left));
    }

    private void onEndOfItem() {
        if (!playing) return;
        long d = getDuration();
        if (d != TIME_UNSET && getCurrentPosition() < d) {
            scheduleEnd();
            return;
        }
        if (repeatMode == 1) {
            positionMs = 0L;
            positionAt = SystemClock.elapsedRealtime();
            ItemInfo current = currentItem();
            listenerSet.send(l -> l.onItemTransition(0, current));
            scheduleEnd();
        } else if (index + 1 < items.size() || (repeatMode == 2 && !items.isEmpty())) {
            index = index + 1 < items.size() ? index + 1 : 0;
            positionMs = 0L;
            positionAt = SystemClock.elapsedRealtime();
            ItemInfo current = currentItem();
            listenerSet.send(l -> l.onItemTransition(1, current));
            load();
        } else {
            positionMs = d;
            setState(STATE_ENDED);
        }
    }
}

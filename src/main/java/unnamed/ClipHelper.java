/*
 * Packs a kind code and one payload object so that a single class can serve as many small
 * callbacks. Each interface method casts value to the type its branch expects and forwards it to a
 * listener, controller, session or helper. Methods that serve several uses (accept, apply,
 * dispatch, onController, execute) switch on the kind fixed at construction, and methods with no
 * switch ignore kind. Both fields are final, so one instance can be handed out and invoked many
 * times. A kind paired with a payload of the wrong type fails with ClassCastException only when
 * the method runs.
 */
package unnamed;

import android.app.PendingIntent;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import androidx.media3.session.MediaSessionService;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.CoroutineContext;

public final class ClipHelper implements Consumer2, Supplier2, Acceptor, Runnable2, Predicate2, ContextProvider, ResultCallback2, PairFunction, TripleFunction, ReferenceHandler, Visitor2, Comparator2 {
   /**
    * Payload for every branch; its runtime type must match what the chosen kind casts it to.
    */
   public final Object value;
   /**
    * Branch selector read by the switching methods; the specialised constructors below fix it
    * rather than take it from the caller.
    */
   public final int kind;

   public ClipHelper(int kind, Object value) {
      super();
      this.kind = kind;
      this.value = value;
   }

   /**
    * The cache is not stored; dispatch kind 3 later hands the data to onEventData.
    */
   public ClipHelper(Cache cache, EventData data) {
      this.kind = 3;
      this.value = data;
   }

   /**
    * Only info is kept; loader, error and canceled are dropped, so dispatch kind 4 reports the
    * load info alone.
    */
   public ClipHelper(Cache cache, LoadInfo loader, MediaLoadInfo info, IOException error, boolean canceled) {
      this.kind = 4;
      this.value = info;
   }

   /**
    * Keeps only data; the cache and time arguments are not stored.
    */
   public ClipHelper(Cache cache, Object data, long time) {
      this.kind = 5;
      this.value = data;
   }

   // The index argument is ignored; this form always dispatches as kind 20.
   public ClipHelper(int index, PendingIntent intent) {
      this.kind = 20;
      this.value = intent;
   }

   @Override
   public void deserialize(long pts, ByteChunk buffer) {
      // Parses SEI NAL units at the given pts out of buffer and routes them to the outputs of the
      // SampleHolder held in value.
      ConfigSaver.parseSeiNalUnits(pts, buffer, ((SampleHolder) this.value).outputs);
   }

   @Override
   public void accept(Object listener) {
      // Kind 6 delivers a SessionEvent to a PlayerListener; every other kind treats value as a
      // PlaybackSession for a SpanListener.
      switch (this.kind) {
         case 6:
            ((PlayerListener) listener).onSession((SessionEvent) this.value);
            break;
         default:
            ((SpanListener) listener).onSessionReady((PlaybackSession) this.value);
      }
   }

   @Override
   public Object apply(Object input) {
      switch (this.kind) {
         case 21:
            MediaSessionService service = (MediaSessionService) this.value;
            Throwable error = (Throwable) input;
            int serviceFlag = MediaSessionService.v;
            service.getClass();
            // The retry task is posted only on API 31 or later and only when ErrorUtils classes
            // the error as transient; otherwise nothing is scheduled.
            if (Build.VERSION.SDK_INT >= 31 && ErrorUtils.isTransient(error)) {
               service.p.post(new ServiceTask(27, service));
            }

            // The result is always FALSE, whatever the error.
            return Boolean.FALSE;
         default:
            ItemQuery query = (ItemQuery) this.value;
            Item item = (Item) input;
            // Drops null items, and blank-labelled items when query flag bit 1024 is set; e.g.
            // flags 1024 with a blank label gives null, while flags 0 returns the item unchanged.
            return item == null || (query.flags & 1024) != 0 && StringsH.isBlank(item.label) ? null : item;
      }
   }

   @Override
   public void dispatch(Object listener) {
      // Kinds 3 to 5 expect an AnalyticsEventListener and the rest a PlayerEventListener; any kind
      // not listed falls through to the caption-list branch.
      switch (this.kind) {
         case 3:
            ((AnalyticsEventListener) listener).onEventData((EventData) this.value);
            break;
         case 4:
            ((AnalyticsEventListener) listener).onLoadError((MediaLoadInfo) this.value);
            break;
         case 5:
            AnalyticsEventListener eventListener = (AnalyticsEventListener) listener;
            eventListener.getClass();
            break;
         case 9:
            CaptionGroup captions = (CaptionGroup) this.value;
            ((PlayerEventListener) listener).onCaptions(captions);
            break;
         case 10:
            PlayerSnapshot snapshot = (PlayerSnapshot) this.value;
            ((PlayerEventListener) listener).onValueChanged(snapshot.holder.current);
            break;
         case 11:
            PlayerParams playerParams = (PlayerParams) this.value;
            ((PlayerEventListener) listener).onParamsChanged(playerParams);
            break;
         default:
            List list = (List) this.value;
            ((PlayerEventListener) listener).onCaptionList(list);
      }
   }

   @Override
   public void onController(RemoteController controller) {
      boolean z;
      z = false;
      switch (kind) {
         case 18:
            ConnectionInfo params = (ConnectionInfo) this.value;
            SessionBinder sessionBinder = params.binder;
            SessionTokenInfo token = controller.token;
            PlaybackSession session = controller.session;
            // A controller that already has a binder rejects a second connection result and
            // releases the session instead of overwriting the connected state.
            if (controller.sessionBinder != null) {
               Logger.warn("MCImplBase", "Cannot be notified about the connection result many times. Probably a bug or malicious app.");
               session.release();
               return;
            }
            FrozenList commandButtons = params.commandButtons;
            Bundle bundle = params.extras;
            // The connection fields are assigned before linkToDeath, so if linking fails below
            // they stay set while the session is released.
            controller.sessionBinder = sessionBinder;
            controller.playerInfo = params.playerInfo;
            controller.sessionActivity = params.activity;
            controller.sessionCommands = params.commands;
            controller.sessionPlayerCommands = params.sessionPlayerCommands;
            controller.playerCommands = params.playerCommands;
            // Available commands are the merge of the session-allowed player commands and the
            // player's own commands, and feed both button resolution and layout.
            CommandSet available = controller.mergeCommands(controller.sessionPlayerCommands, controller.playerCommands);
            controller.availableCommands = available;
            FrozenList buttons = params.buttons;
            controller.buttons = buttons;
            controller.mediaButtons = params.mediaButtons;
            FrozenList resolved = RemoteController.resolveButtons(controller.mediaButtons, buttons, controller.sessionCommands, available, bundle);

            // The layout is built from the just-resolved buttons, so resolveButtons must run
            // first; resolvedButtons is assigned inside this call.
            controller.layout = RemoteController.buildLayout(controller.resolvedButtons = resolved, controller.buttons, params.extras, controller.sessionCommands, controller.availableCommands, params.interfaceVersion);

            MapBuilder mapBuilder = new MapBuilder(4, 6);
            // Only buttons whose command has code 0 are keyed by their action; buttons without a
            // command are skipped.
            for (int i = 0; i < commandButtons.size(); i++) {
               CommandButton button = (CommandButton) commandButtons.get(i);
               SessionCommandInfo command = button.command;
               if (command != null && command.code == 0) {
                  mapBuilder.put(command.action, button);
               }
            }
            controller.commandButtonsByAction = mapBuilder.build(true);
            MediaSession.Token platformToken = params.platformToken;
            // Falls back to the token source's platform token when the connection result carries
            // none; a platform MediaController is created only if either yields a token.
            if (platformToken == null) {
               platformToken = token.source.getPlatformToken();
            }
            if (platformToken != null) {
               controller.platformController = new MediaController(controller.context, platformToken);
            }
            try {
               // Ties the controller's death recipient to the remote binder; on RemoteException
               // the session is released and onConnected is never called.
               sessionBinder.asBinder().linkToDeath(controller.deathRecipient, 0);
            } catch (RemoteException e) {
               session.release();
               return;
            }
            SessionTokenInfo connectedToken = new SessionTokenInfo(
               token.source.getId(),
               params.libraryVersion,
               params.interfaceVersion,
               token.source.getPackage(),
               params.binder,
               params.tokenExtras,
               platformToken,
               params.tokenPayload
            );
            controller.connectedToken = connectedToken;
            controller.sessionExtras = bundle;
            // onConnected runs last, after the connected token and extras are stored.
            session.onConnected();
            return;
         case 19:
            PositionSnapshot position = (PositionSnapshot) this.value;
            // Position updates apply only while connected with no pending changes, and only when
            // the incoming timestamp is strictly later and PositionUtil accepts it as newer.
            if (controller.isConnected() && controller.pendingChanges.isEmpty()) {
               PositionSnapshot current = controller.playerInfo.position;

               if (current.timestamp < position.timestamp && PositionUtil.isNewer(position, current)) {
                  controller.playerInfo = controller.playerInfo.withPosition(position);
                  return;
               }
            }
            return;
         default:
            PendingIntent pendingIntent = (PendingIntent) value;
            PlaybackSession session2 = controller.session;
            // Updates the session activity only when connected and the intent differs from the
            // current one, then checks that the call is on the session handler's looper.
            if (controller.isConnected() && !Objects.equals(controller.sessionActivity, pendingIntent)) {
               controller.sessionActivity = pendingIntent;
               session2.getClass();
               CommonUtil.checkState(Looper.myLooper() == session2.handler.getLooper() ? true : z);
               session2.listener.getClass();
            }
            return;
      }
   }

   @Override
   public long getSampleIndex(long timeUs) {
      SampleTable table = (SampleTable) this.value;
      // Converts microseconds to a sample index clamped to [0, sampleCount - 1]; e.g. 500000 µs at
      // rate 44100 gives 22050, which becomes 999 when sampleCount is 1000.
      return NumberUtil.constrain(timeUs * table.sampleRate / 1000000L, 0L, table.sampleCount - 1L);
   }

   @Override
   public CoroutineContext getContext() {
      // Reads the context from the scope's delegate, which must itself be a ContextProvider.
      return ((ContextProvider) ((CoroutineScope3) this.value).delegate).getContext();
   }

   @Override
   public Object combine(Object key, Object items) {
      ListSource source = (ListSource) this.value;
      List list = (List) items;
      ItemRegistry registry = source.registry;
      // Each call builds a fresh ColorComposable over the source's registry and key and transforms
      // the list with it.
      return Layout2.transform(new ColorComposable(registry, 6, key), list);
   }

   @Override
   public Repository createCandidates(int rendererIndex, TrackGroupSpec group, int[] support) {
      SelectorParams selectorParams = (SelectorParams) this.value;

      FrozenListBuilder builder = FrozenList.builder();

      // Creates one candidate per track in the group, pairing track i with support[i]; support
      // needs at least group.length entries.
      for (int i = 0; i < group.length; ++i) {
         builder.add(new TrackCandidate(rendererIndex, group, i, selectorParams, support[i]));
      }

      return builder.build();
   }

   @Override
   public void handle(PlaybackListener player, ControllerRef controller) {
      ((Acceptor) this.value).accept(player);
   }

   @Override
   public int alignOffset(int size, LayoutDirection direction) {
      // Aligns from offset 0 across the full size in the given direction.
      return ((Alignment) this.value).align(0, size, direction);
   }

   @Override
   public Object execute(SessionImpl session, ControllerRef controller, int seq) {
      switch (this.kind) {
         case 22:
            ReferenceHandler handler = (ReferenceHandler) this.value;
            ResultBox result = ResultBox.DONE;
            // A released session is skipped silently, and no result is sent; DONE is returned
            // either way.
            if (!session.isReleased()) {
               session.prepare();
               handler.handle(session.player, controller);
               // The command result is sent only after the handler has run against the player.
               SessionStub.sendResult(session, controller, seq, new CommandResult(0));
            }
            return result;
         case 24:
            // Replaces the entries with a one-item list built from value, using index -1 and the
            // fixed position argument shown.
            return session.setEntries(controller, FrozenList.of((MediaEntry) this.value), -1, -9223372036854775807L);
         default:
            TaskArgs args = (TaskArgs) this.value;
            // The default kind passes TaskArgs to the session callback along with the session key
            // and the resolved controller.
            return session.callback.dispatch(session.sessionKey, session.resolve(controller), args);
      }
   }
}

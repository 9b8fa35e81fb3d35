/*
 * Bundles many small callbacks into one Action. The constructor stores a label and three captured
 * objects, and invoke switches on the label, casts those objects back to the types that branch
 * expects, and runs its body. The branches cover counter bookkeeping, bring-into-view geometry,
 * pending scroll requests, composition writer swapping, activity dialogs and playback, plugin
 * lookups, and toggling of several mutable UI flags. Each branch casts only the three fields, so a
 * caller must pair a label with objects of the matching types, or invoke throws
 * ClassCastException. Most branches return the shared unit value; a few return a rect, a loaded
 * result, content or a boolean.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import tv.prism.MainActivity;

public final class DispatchTask implements Action {
   /**
    * Selects the branch of invoke; any value outside 0 to 28 runs the default branch.
    */
   public final int label;
   /**
    * First captured object; its type, like that of argument and extra, depends on label.
    */
   public final Object receiver;
   public final Object argument;
   public final Object extra;
   /**
    * The block branch 5 runs while the writer target and slot store are swapped in; null from the
    * general constructor.
    */
   public final Action content;

   /**
    * Always selects branch 5, which swaps the writer target and slot store in while the content
    * block runs.
    */
   public DispatchTask(CompositionRunner receiver, ChangeTarget argument, SlotStore extra, Action content) {
      this.label = 5;
      this.receiver = receiver;
      this.argument = argument;
      this.extra = extra;
      this.content = content;
   }

   @Override
   public final Object invoke() {
      switch (this.label) {
         case 0: {
            Step step = (Step)this.receiver;
            CounterHolder holder = (CounterHolder)this.argument;
            Counter counter = (Counter)this.extra;
            // The step runs before the counter is touched, so an exception from it leaves the
            // counter unchanged.
            step.run();
            AtomicInteger value = (AtomicInteger)holder.counter;
            int slot = counter.slot;
            int current;
            // Decrements only while the 4-bit slot stored from bit 27 matches
            do {
               // The value is re-read on each try, so a concurrent change makes compareAndSet fail
               // and the loop retry. For example, with slot 3 and current equal to (3 << 27) + 5,
               // bits 27 to 30 give 3 and the value becomes (3 << 27) + 4. A different slot in
               // those bits writes current back unchanged.
               current = value.get();
            } while (!value.compareAndSet(current, (current >>> 27 & 0xf) == slot ? current - 1 : current));
            return Unit.INSTANCE;
         }
         case 1: {
            BringIntoViewNode node = (BringIntoViewNode)this.receiver;
            // computeRect may yield null, and then the branch returns null without looking at the
            // viewport.
            Bounds bounds = BringIntoViewNode.computeRect(node, (DrawLayerNode)this.argument, (BoundsProvider)this.extra);
            Object result = null;
            if (bounds != null) {
               ViewportContainer container = node.container;
               // Fails while the viewport size still equals -1, which the message ties to parents
               // not yet being placed; this happens before any offset is computed.
               if (PackedSize.areEqual(container.viewportSize, -1L)) {
                  StateChecks.fail("Expected BringIntoViewRequester to not be used before parents are placed.");
               }
               // Flipping both sign bits negates the packed offset
               result = bounds.translate(container.computeOffset(bounds, container.currentSize(), 0L) ^ 0x8000000080000000L);
            }
            return result;
         }
         case 2: {
            ViewportContainer container = (ViewportContainer)this.receiver;
            ScrollResultRef ref = (ScrollResultRef)this.argument;
            ScrollRequest request = (ScrollRequest)this.extra;
            // Requests are taken from the end of the queue, so the most recently added one is
            // checked first.
            RequestQueue queue = container.requests;
            // Resumes pending requests whose bounds are already visible
            while (true) {
               LayerList items = queue.items;
               int size = items.size;
               if (size == 0) {
                  break;
               }
               if (size == 0) {
                  PolicyBase.fail("MutableVector is empty.");
                  return null;
               }
               size--;
               Bounds bounds = (Bounds)((BringRequest)items.content[size]).bounds.invoke();
               // The scan stops at the first request whose bounds are non-null and not visible,
               // leaving that request and all earlier ones pending. A request with null bounds
               // counts as satisfied and is resumed.
               if (bounds != null && !ViewportContainer.isVisible(container, bounds, 0L, 0L, 3)) {
                  break;
               }
               // Removes the last element and resumes its continuation with the unit value.
               LayerList pending = queue.items;
               ((BringRequest)pending.removeAt(pending.size - 1)).continuation.resume(Unit.INSTANCE);
            }
            // The pending focus flag clears only once the focused bounds are known and visible;
            // otherwise it stays set.
            if (container.pendingFocus) {
               Bounds bounds = (Bounds)container.focusedBounds.invoke();
               if (bounds != null && ViewportContainer.isVisible(container, bounds, 0L, 0L, 3)) {
                  container.pendingFocus = false;
               }
            }
            // The scroll delta is written into ref.result for the caller rather than returned.
            ref.result = ViewportContainer.scrollDelta(container, request, 0L);
            return Unit.INSTANCE;
         }
         case 3: {
            Action action = (Action)this.receiver;
            Function1 callback = (Function1)this.argument;
            Song track = (Song)this.extra;
            // The action always runs; the callback is optional and receives the captured track
            // afterwards.
            action.invoke();
            if (callback != null) {
               callback.invoke(track);
            }
            return Unit.INSTANCE;
         }
         case 4: {
            MainActivity activity = (MainActivity)this.receiver;
            JSONObject config = (JSONObject)this.argument;
            String name = (String)this.extra;
            // Presents the config using the activity's dialog host and scope, with two handlers
            // built from labels 3 and 4.
            activity.presentConfig(activity.getDialogHost(), activity.getDialogScope(), config, name, new PlaybackActionHandler(activity, 3), new PlaybackActionHandler(activity, 4));
            return Unit.INSTANCE;
         }
         case 5: {
            CompositionRunner runner = (CompositionRunner)this.receiver;
            ChangeTarget target = (ChangeTarget)this.argument;
            SlotStore slots = (SlotStore)this.extra;
            WriterState writer = runner.writer;
            // Saved before any change so that the outer finally can put it back.
            ChangeTarget previousTarget = writer.target;
            // Swaps in the given target and slots, restoring the previous state on exit
            try {
               writer.target = target;
               SlotStore previousSlots = runner.slots;
               int[] previousCounts = runner.groupCounts;
               IndexMap previousMap = runner.pendingMap;
               // Group counts and the pending map are nulled for the duration and restored in the
               // inner finally, so the runner ends with the values it had before.
               runner.groupCounts = null;
               runner.pendingMap = null;
               try {
                  runner.slots = slots;
                  boolean previousEnabled = writer.enabled;
                  try {
                     writer.enabled = false;
                     return this.content.invoke();
                  } finally {
                     // Restoration runs innermost first, undoing the changes in the reverse order
                     // they were made.
                     writer.enabled = previousEnabled;
                  }
               } finally {
                  runner.slots = previousSlots;
                  runner.groupCounts = previousCounts;
                  runner.pendingMap = previousMap;
               }
            } finally {
               writer.target = previousTarget;
            }
         }
         case 6: {
            PlayerUiState state = (PlayerUiState)this.receiver;
            Song track = (Song)this.argument;
            Callback3 handler = (Callback3)this.extra;
            // Plays the track through the controller, with null as the second argument and the
            // handler's content as the third.
            state.controller.play(track, null, handler.value);
            return Unit.INSTANCE;
         }
         case 7: {
            PlayerUiState state = (PlayerUiState)this.receiver;
            CoroutineScope scope = (CoroutineScope)this.argument;
            HomePageFocus focus = (HomePageFocus)this.extra;
            // Closes first, then launches a TimedSequence for the focus on the given scope.
            state.closeAction.invoke();
            CoroutineUtils.launch(scope, null, null, new HomeFocusTask(focus, null, 0), 3);
            return Unit.INSTANCE;
         }
         case 8: {
            LazyValue lazy = (LazyValue)this.receiver;
            ListScrollState scheme = (ListScrollState)this.argument;
            ComposeScope scope = (ComposeScope)this.extra;
            // Forces the lazy value and pairs it with the scheme's current request config in an
            // ItemInfo; the returned LoadedResult carries the scheme, value, scope and info.
            ResourceValue value = (ResourceValue)lazy.getValue();
            RequestKey info = new RequestKey((RequestConfig)((ValueHolder)scheme.state.holder).getValue(), value);
            return new LoadedResult(scheme, value, scope, info);
         }
         case 9: {
            BiCallback callback = (BiCallback)this.receiver;
            ContinuationOwner ref = (ContinuationOwner)this.argument;
            ScopeKey key = (ScopeKey)this.extra;
            PlaybackFacade facade = (PlaybackFacade)ref.value;
            ScopeTable entries = facade.scopeEntries;
            // The table and the entry are each created on first use, so repeated calls with the
            // same key reuse one ScopeEntry.
            if (entries == null) {
               entries = new ScopeTable();
               facade.scopeEntries = entries;
            }
            Object entry = entries.get(key);
            if (entry == null) {
               entry = new ScopeEntry(facade);
               entries.set(key, entry);
            }
            ScopeEntry scopeEntry = (ScopeEntry)entry;
            // The entry is marked inactive before the callback sees it, even when it already
            // existed.
            scopeEntry.active = false;
            callback.invoke(scopeEntry, key);
            return Unit.INSTANCE;
         }
         case 10: {
            PlayerStatus status = (PlayerStatus)this.receiver;
            MainActivity activity = (MainActivity)this.argument;
            Song track = (Song)this.extra;
            // Uses the error message first, then the fallback message, then a fixed text, so
            // message is never null below.
            String message = status.errorMessage;
            if (message == null) {
               message = status.fallbackMessage;
               if (message == null) {
                  message = "\u672a\u627e\u5230\u53ef\u64ad\u653e\u7684\u540c\u7248\u672c";
               }
            }
            // One fixed message text goes to the audio error display; every other message goes to
            // the track message with true as the flag.
            if (message.equals("\u8bbe\u5907\u6682\u65f6\u65e0\u6cd5\u8f93\u51fa\u58f0\u97f3")) {
               activity.showAudioError(track, message);
            } else {
               activity.showTrackMessage(track, message, true);
            }
            return Unit.INSTANCE;
         }
         case 11: {
            Function1 callback = (Function1)this.receiver;
            DrawLayerNode node = (DrawLayerNode)this.argument;
            BooleanRef changed = (BooleanRef)this.extra;
            // Uses a shared scratch scope, which the callback fills with shape, clip, size,
            // direction and density before the node is compared with it.
            ShapeScope scope = DrawLayerNode.SCRATCH;
            callback.invoke(scope);
            boolean sameShape = ObjectUtils.areEqual(node.shape, scope.shape);
            boolean clipChanged = false;
            if (node.clip != scope.clip) {
               clipChanged = true;
            }
            // The outline is computed from the new scope values and kept on the scope so that the
            // steps below read it.
            OutlineShape outline = scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density);
            boolean sameBounds = ObjectUtils.areEqual(node.outlineBounds, outline.getBounds());
            // changed reports only a change of outline bounds, not a change of shape or clip.
            changed.value = !sameBounds;
            if (!sameShape || clipChanged || !sameBounds) {
               node.shape = scope.shape;
               node.clip = scope.clip;
               OutlineShape current = scope.outline;
               Bounds rounded = Bounds.ZERO;
               Bounds bounds;
               // A missing outline or missing bounds stores the zero bounds.
               if (current == null || (bounds = current.getBounds()) == null) {
                  bounds = rounded;
               }
               node.outlineBounds = bounds;
               OutlineShape latest = scope.outline;
               if (latest != null) {
                  Bounds latestBounds = latest.getBounds();
                  if (latestBounds != null) {
                     // The rounded bounds come from the integer conversion of the outline bounds;
                     // otherwise they stay at the zero bounds.
                     IntBounds intBounds = CoroutineUtils.toIntBounds(latestBounds);
                     rounded = new Bounds(intBounds.left, intBounds.top, intBounds.right, intBounds.bottom);
                  }
               }
               node.roundedBounds = rounded;
               // Invalidation is skipped on the first run, which only records state. Later runs
               // invalidate when the clip flag toggled, or when the shape changed while clipping
               // is on.
               if (node.initialized && (clipChanged || node.clip && !sameShape)) {
                  node.owner.invalidate();
               }
            }
            node.initialized = true;
            return Unit.INSTANCE;
         }
         case 12: {
            Anchor anchor = (Anchor)this.receiver;
            StepRequest request = (StepRequest)this.argument;
            StepOptions options = (StepOptions)this.extra;
            // With an anchor, the request skips by the anchor's index minus the current position
            // before slicing.
            if (anchor != null) {
               request.skip(request.indexOf(anchor) - request.position);
            }
            List entries = CoroutineUtils.sliceEntries(request, null, request.position, null);
            GroupEntry last = (GroupEntry)ListUtils2.lastOrNull(entries);
            Integer key;
            if (last != null) {
               key = last.key;
            } else {
               key = null;
            }
            // entriesFor receives the key of the last sliced entry, or null when the slice is
            // empty.
            List following = options.entriesFor(key);
            // With a key and at least one following entry, the first following entry is replaced
            // by one that keeps its start. For example, a first entry starting at 12 becomes
            // GroupEntry(12, null, key), followed by the rest unchanged.
            if (key != null && !following.isEmpty()) {
               GroupEntry first = (GroupEntry)ListUtils2.first(following);
               List rest = ListUtils2.drop(following, 1);
               int start = first.start;
               following = ListUtils2.plus(ArrayUtils.listOf(new GroupEntry(start, null, key)), rest);
            }
            // The result joins the slice with the adjusted following entries and pairs them with
            // the options' current value.
            return new GroupResult(ListUtils2.plus(entries, following), options.current());
         }
         case 13: {
            SharedState shared = (SharedState)this.receiver;
            Callback3 callback = (Callback3)this.argument;
            MutableValue visible = (MutableValue)this.extra;
            ((StateHolder)shared.state).setValue(null);
            // Clears the shared state, closes the callback, then hides, in that order.
            Callback3.close(callback);
            visible.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         }
         case 14: {
            MutableValue index = (MutableValue)this.receiver;
            ListScrollState scheme = (ListScrollState)this.argument;
            CoroutineScope scope = (CoroutineScope)this.extra;
            index.setValue(0);
            Composer2.restart(scheme, scope, 0);
            return Unit.INSTANCE;
         }
         case 15: {
            Action action = (Action)this.receiver;
            MutableValue showing = (MutableValue)this.argument;
            Callback3 callback = (Callback3)this.extra;
            // Acts as a toggle: when showing, it closes the callback and hides; otherwise it runs
            // the action instead of showing directly.
            if (Composer2.isShowing(showing)) {
               Callback3.close(callback);
               showing.setValue(Boolean.FALSE);
            } else {
               action.invoke();
            }
            return Unit.INSTANCE;
         }
         case 16: {
            ArrayList items = (ArrayList)this.receiver;
            MutableValue showing = (MutableValue)this.argument;
            Callback3 callback = (Callback3)this.extra;
            // Like branch 15, but opening sets showing itself and needs a non-empty list; an empty
            // list while hidden does nothing.
            if (Composer2.isShowing(showing)) {
               Callback3.close(callback);
               showing.setValue(Boolean.FALSE);
            } else if (!items.isEmpty()) {
               showing.setValue(Boolean.TRUE);
            }
            return Unit.INSTANCE;
         }
         case 17: {
            List items = (List)this.receiver;
            MutableValue selection = (MutableValue)this.argument;
            MutableValue ready = (MutableValue)this.extra;
            // The selection is set from copyOf(items) before ready turns true.
            selection.setValue(BaseCallback.copyOf(items));
            ready.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         }
         case 18: {
            PluginManager manager = (PluginManager)this.receiver;
            String account = (String)this.argument;
            PluginInfo plugin = (PluginInfo)this.extra;
            PluginInfo found = null;
            // Takes the first plugin in the current sources whose id matches; later duplicates are
            // ignored.
            Iterator iterator = ((SourceGroupData)manager.sourceGroups.getValue()).plugins.iterator();
            while (iterator.hasNext()) {
               Object next = iterator.next();
               if (((PluginInfo)next).id.equals(plugin.id)) {
                  found = (PluginInfo)next;
                  break;
               }
            }
            // True only when a match exists, its manifest has accountInfo set true, and its
            // account id equals the given account; optBoolean gives false when the key is absent.
            return found != null && found.getManifest().json.optBoolean("accountInfo") && LifecycleHelpers.accountIdOf(found).equals(account);
         }
         case 19: {
            Action action = (Action)this.receiver;
            MutableValue busy = (MutableValue)this.argument;
            Function1 onError = (Function1)this.extra;
            Object outcome;
            // Any Throwable from the action is caught and wrapped, so this branch never rethrows
            // it.
            try {
               action.invoke();
               outcome = Unit.INSTANCE;
            } catch (Throwable e) {
               outcome = new ErrorResult(e);
            }
            // busy is cleared only on success; on failure it keeps its value and onError receives
            // a message.
            if (!(outcome instanceof ErrorResult)) {
               busy.setValue(Boolean.FALSE);
            }
            Throwable error = ResultCheck.exceptionOrNull(outcome);
            if (error != null) {
               String message = error.getMessage();
               // A null exception message is replaced with a fixed text.
               onError.invoke(message == null ? "\u65e0\u6cd5\u5207\u6362\u97f3\u6e90" : message);
            }
            return Unit.INSTANCE;
         }
         case 20: {
            MutableValue first = (MutableValue)this.receiver;
            MutableValue second = (MutableValue)this.argument;
            MutableValue third = (MutableValue)this.extra;
            // The first two values are set false and the third true, in that order.
            Boolean hidden = Boolean.FALSE;
            first.setValue(hidden);
            second.setValue(hidden);
            third.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         }
         case 21: {
            CoroutineScope scope = (CoroutineScope)this.receiver;
            MainActivity activity = (MainActivity)this.argument;
            PluginInfo plugin = (PluginInfo)this.extra;
            // Launches a PluginPageTask with label 1 for the activity and plugin on the given
            // scope.
            CoroutineUtils.launch(scope, null, null, new PluginPageTask(activity, plugin, null, 1), 3);
            return Unit.INSTANCE;
         }
         case 22: {
            Action action = (Action)this.receiver;
            MutableValue shown = (MutableValue)this.argument;
            MutableValue hidden = (MutableValue)this.extra;
            // Both flags are set before the action runs, so the action sees shown true and hidden
            // false.
            shown.setValue(Boolean.TRUE);
            hidden.setValue(Boolean.FALSE);
            action.invoke();
            return Unit.INSTANCE;
         }
         case 23: {
            BiCallback callback = (BiCallback)this.receiver;
            Action action = (Action)this.argument;
            Function1 fallback = (Function1)this.extra;
            // The action runs only when both callback and action are non-null; otherwise fallback
            // is invoked with null.
            if (callback != null && action != null) {
               action.invoke();
            } else {
               fallback.invoke(null);
            }
            return Unit.INSTANCE;
         }
         case 24: {
            MainActivity activity = (MainActivity)this.receiver;
            LibraryState library = (LibraryState)this.argument;
            Function1 lookup = (Function1)this.extra;
            Object content = null;
            // On the home route, content comes from the library's home entry. Elsewhere, lookup
            // maps the route to a handler, and a null handler yields null.
            if (ObjectUtils.areEqual(activity.getCurrentRoute(), "home")) {
               content = library.homeChannel.value;
            } else {
               Callback3 handler = (Callback3)lookup.invoke(activity.getCurrentRoute());
               if (handler != null) {
                  content = handler.value;
               }
            }
            return content;
         }
         case 25: {
            QueueState queue = (QueueState)this.receiver;
            Song track = (Song)this.argument;
            List tracks = (List)this.extra;
            // Stores a new selection of the track and its list, replacing any earlier selection.
            TrackSelection selection = new TrackSelection(track, tracks);
            queue.selection.setValue(selection);
            return Unit.INSTANCE;
         }
         // Forwards the track and callback straight to the receiver callback.
         case 26:
            ((BiCallback)this.receiver).invoke((Song)this.argument, (Callback3)this.extra);
            return Unit.INSTANCE;
         case 27: {
            AppUpdateState update = (AppUpdateState)this.receiver;
            Action onAvailable = (Action)this.argument;
            Action onDone = (Action)this.extra;
            // onDone always runs, after onAvailable when an update is available.
            if (update.isAvailable()) {
               onAvailable.invoke();
            }
            onDone.invoke();
            return Unit.INSTANCE;
         }
         case 28: {
            MainActivity activity = (MainActivity)this.receiver;
            StateHolder tab = activity.currentTab;
            ReadOnlyState pluginState = (MutableValue)this.argument;
            ReadOnlyState resultState = (MutableValue)this.extra;
            // The first discover page, or null when there are no pages.
            JSONObject config = (JSONObject)ListUtils2.firstOrNull(activity.getDiscoverModel().getPages());
            PluginInfo plugin = (PluginInfo)pluginState.getValue();
            // Without a selected plugin, the header gets a fixed title and the plugins tab is
            // shown.
            if (plugin == null) {
               activity.getHeader().setTitle("\u97f3\u6e90");
               tab.setValue("plugins");
            } else {
               ((Function1)resultState.getValue()).invoke(config != null);
               // By this point the result callback has already been told whether a page exists.
               tab.setValue("discover");
               // An existing page opens directly. Otherwise a PluginPageTask with label 5 is
               // launched in the lifecycle scope, but only when the model is not already loading.
               if (config != null) {
                  activity.getDiscoverModel().selectTopList(plugin, config);
               } else if (!activity.getDiscoverModel().isLoading()) {
                  CoroutineUtils.launch(LifecycleHelpers.lifecycleScope(activity), null, null, new PluginPageTask(activity, plugin, null, 5), 3);
               }
            }
            return Unit.INSTANCE;
         }
         // onMatch is called with true only when the now-playing plugin id equals this plugin's
         // id, with null compared when nothing is playing; otherwise nothing is called.
         default: {
            MainActivity activity = (MainActivity)this.receiver;
            PluginInfo plugin = (PluginInfo)this.argument;
            Function1 onMatch = (Function1)this.extra;
            Song current = MainActivity.getCurrentSong();
            if (ObjectUtils.areEqual(current != null ? current.pluginId : null, plugin.id)) {
               onMatch.invoke(Boolean.TRUE);
            }
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * General constructor: label picks the branch, and the three objects must have the types that
    * branch casts to.
    */
   public DispatchTask(Object receiver, Object argument, Object extra, int label) {
      this.label = label;
      this.receiver = receiver;
      this.argument = argument;
      this.extra = extra;
      this.content = null;
   }
}

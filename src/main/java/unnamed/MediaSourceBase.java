/*
 * Base for media sources that tracks listener registration and timeline delivery on a single
 * looper. prepareSource records the first caller's looper and runs prepareSourceInternal once;
 * later callers receive the current timeline at once if one exists. refreshSource stores each new
 * timeline and sends it to every prepared listener. enabledCallbacks holds all prepared listeners
 * and pendingCallbacks the enabled ones, whose transitions between empty and non-empty fire
 * onEnabled and onDisabled.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class MediaSourceBase {
   public Looper looper;
   public Timeline timeline;
   public PlaybackEngine analyticsCollector;
   public PlaybackListener timeoutProvider;
   public final ArrayList enabledCallbacks = new ArrayList<>(1);
   public final HashSet pendingCallbacks = new HashSet<>(1);
   public final EventDispatcher drmEventDispatcher = new EventDispatcher(new CopyOnWriteArrayList(), 0, null);
   public final EventDispatcher eventDispatcher = new EventDispatcher(new CopyOnWriteArrayList<>(), 0, null);

   public boolean canHandle(ItemInfo entry) {
      return false;
   }

   public final EventDispatcher createEventDispatcher(PeriodId id) {
      // Each new dispatcher gets the base dispatcher's listener list and the given period id.
      return new EventDispatcher((CopyOnWriteArrayList)this.drmEventDispatcher.listeners, 0, id);
   }

   public final void disableCallback(TimelineListener listener) {
      HashSet pending = this.pendingCallbacks;
      // onDisabled fires only on the change from non-empty to empty; removing a listener from an
      // already empty set fires nothing.
      boolean wasEmpty = pending.isEmpty();
      pending.remove(listener);
      if (!wasEmpty && pending.isEmpty()) {
         this.onDisabled();
      }
   }

   public void onDisabled() {
   }

   public final void enableCallback(TimelineListener listener) {
      // getClass serves as a null check, so calling before prepareSource has set the looper throws
      // NullPointerException.
      this.looper.getClass();
      HashSet pending = this.pendingCallbacks;
      boolean wasEmpty = pending.isEmpty();
      pending.add(listener);
      // onEnabled fires only when the set was empty before the add.
      if (wasEmpty) {
         this.onEnabled();
      }
   }

   public void onEnabled() {
   }

   public Timeline getInitialTimeline() {
      return null;
   }

   public boolean isSingleWindow() {
      return true;
   }

   public final void prepareSource(TimelineListener listener, PlaybackEngine tracker, PlaybackListener provider) {
      Looper current = Looper.myLooper();
      Looper existing = this.looper;
      // All listeners must prepare on the same looper; a call from a different looper fails the
      // argument check.
      Checks.checkArgument(existing == null || existing == current);
      this.analyticsCollector = tracker;
      this.timeoutProvider = provider;
      // Read before any change so that a later caller can be given the timeline already known.
      Timeline snapshot = this.timeline;
      this.enabledCallbacks.add(listener);
      // The first caller's listener goes straight into the enabled set without onEnabled, and the
      // subclass then prepares.
      if (this.looper == null) {
         this.looper = current;
         this.pendingCallbacks.add(listener);
         provider.getClass();
         this.prepareSourceInternal(provider);
         return;
      }
      // Later callers are enabled and sent the timeline only when one exists; otherwise they wait
      // for refreshSource.
      if (snapshot != null) {
         this.enableCallback(listener);
         listener.onTimelineChanged(this, snapshot);
      }
   }

   public final void refreshSource(Timeline snapshot) {
      this.timeline = snapshot;
      ArrayList callbacks = this.enabledCallbacks;
      // The size is read once, so listeners added during delivery are not notified in this round.
      int size = callbacks.size();
      int index = 0;
      while (index < size) {
         Object callback = callbacks.get(index);
         index++;
         ((TimelineListener)callback).onTimelineChanged(this, snapshot);
      }
   }

   public final void releaseSource(TimelineListener listener) {
      ArrayList callbacks = this.enabledCallbacks;
      callbacks.remove(listener);
      // The last release clears the looper, timeline, collector and enabled set before
      // releaseSourceInternal, so a later prepareSource starts fresh; timeoutProvider is not
      // cleared.
      if (callbacks.isEmpty()) {
         this.looper = null;
         this.timeline = null;
         this.analyticsCollector = null;
         this.pendingCallbacks.clear();
         this.releaseSourceInternal();
         return;
      }
      // Other listeners remain, so only this one is disabled, which may fire onDisabled.
      this.disableCallback(listener);
   }

   public final void removeEventListener(MediaEventListener listener) {
      CopyOnWriteArrayList entries = this.eventDispatcher.listeners;
      // A CopyOnWriteArrayList iterates over a snapshot, so removing during the loop is allowed;
      // every entry for the listener, matched by identity, is removed.
      for (MediaSourceEventListener_EventDispatcher entry : (CopyOnWriteArrayList<MediaSourceEventListener_EventDispatcher>)entries) {
         if (entry.listener == listener) {
            entries.remove(entry);
         }
      }
   }

   public final void removeDrmEventListener(DrmEventListener listener) {
      CopyOnWriteArrayList entries = (CopyOnWriteArrayList)this.drmEventDispatcher.listeners;
      for (DrmListenerEntry entry : (CopyOnWriteArrayList<DrmListenerEntry>)entries) {
         if (entry.listener == listener) {
            entries.remove(entry);
         }
      }
   }

   public void onMediaItemChanged(ItemInfo entry) {
   }

   public abstract PeriodHandle createPeriod(PeriodId id, SampleAllocator allocator, long startPositionUs);

   public abstract ItemInfo getMediaItem();

   public abstract void maybeThrowSourceInfoRefreshError();

   public abstract void prepareSourceInternal(PlaybackListener listener);

   public abstract void releasePeriod(PeriodHandle period);

   public abstract void releaseSourceInternal();
}

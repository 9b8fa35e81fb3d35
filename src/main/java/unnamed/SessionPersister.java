/*
 * Tears down a saving session on dispose. It first writes the pending progress to the shared
 * preferences under the key, unless isAlreadyHandling reports isReady. It then detaches the
 * request and releases the client.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class SessionPersister implements DisposeHandle {
   public final Lifecycle dispatcher;
   public final LifecycleEventObserver request;
   public final wt0 client;
   public final PlayerEventListener config;
   public final MutableState isReady;
   public final String key;
   public final SharedPreferences prefs;
   public final MutableState pendingState;
   public final MutableState savedState;

   public SessionPersister(
           Lifecycle dispatcher,
           LifecycleEventObserver request,
           wt0 client,
           PlayerEventListener config,
           MutableState isReady,
           String key,
           SharedPreferences prefs,
           MutableState pendingState,
           MutableState savedState
   ) {
      this.dispatcher = dispatcher;
      this.request = request;
      this.client = client;
      this.config = config;
      this.isReady = isReady;
      this.key = key;
      this.prefs = prefs;
      this.pendingState = pendingState;
      this.savedState = savedState;
   }

   @Override
   public final void dispose() {
      boolean alreadyHandling = MvPlayerKt.isAlreadyHandling(this.isReady);
      wt0 client = this.client;
      if (!alreadyHandling) {
         MvPlayerKt.saveProgress(client, this.pendingState, this.savedState, this.prefs, this.key);
      }

      // This cleanup runs whether or not the save was skipped. client.close comes last because
      // both saveProgress and unregister are handed the client before it.
      this.dispatcher.removeObserver(this.request);
      client.unregister(this.config);
      client.close();
   }
}

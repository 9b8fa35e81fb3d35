/*
 * Tears down a saving session on dispose. It first writes the pending progress to the shared
 * preferences under the key, unless isAlreadyHandling reports isReady. It then detaches the
 * request and releases the client.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SessionPersister implements DisposeHandle {
   public final EventDispatcher dispatcher;
   public final Request request;
   public final PrefsWrapper client;
   public final ConfigHolder config;
   public final MutableState isReady;
   public final String key;
   public final SharedPreferences prefs;
   public final MutableState pendingState;
   public final MutableState savedState;

   public SessionPersister(
           EventDispatcher dispatcher,
           Request request,
           PrefsWrapper client,
           ConfigHolder config,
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
      boolean alreadyHandling = ButtonUtils.isAlreadyHandling(this.isReady);
      PrefsWrapper client = this.client;
      if (!alreadyHandling) {
         ButtonUtils.saveProgress(client, this.pendingState, this.savedState, this.prefs, this.key);
      }

      // This cleanup runs whether or not the save was skipped. client.close comes last because
      // both saveProgress and unregister are handed the client before it.
      this.dispatcher.remove(this.request);
      client.unregister(this.config);
      client.close();
   }
}

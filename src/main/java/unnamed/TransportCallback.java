/*
 * Handles the result of a load for one LoaderState. A failure goes straight to the registry. A
 * success stores the carrier and builds a new processor from it. It then marks the registry as
 * loaded and posts every queued pending entry on the registry's handler.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;

public final class TransportCallback extends ListUtils {
   public final LoaderState connection;

   public TransportCallback(LoaderState connection) {
      this.connection = connection;
   }

   @Override
   public final void onFailed(Throwable error) {
      LoaderState state = this.connection;
      LoaderRegistry registry = state.registry;
      registry.notifyFailure(error);
   }

   @Override
   public final void onLoaded(ResponseCarrier carrier) {
      LoaderState state = this.connection;
      state.repo = carrier;
      ResponseCarrier repo = state.repo;
      LoaderRegistry registry = state.registry;
      state.processor = new ColorScheme3(repo, registry.spanFactory, registry.glyphChecker, Build.VERSION.SDK_INT >= 34 ? Api34Sets.consistencySet() : CollectionFactory.getEmojiConsistencySet());
      registry = state.registry;
      List pending = new ArrayList();
      ((ReadWriteLock)registry.lock).writeLock().lock();

      // Setting loadState, copying pending and clearing it all happen under one write lock. The
      // post runs after the unlock and gets the local copy.
      try {
         registry.loadState = 1;
         pending.addAll(registry.pending);
         registry.pending.clear();
      } finally {
         ((ReadWriteLock)registry.lock).writeLock().unlock();
      }

      registry.handler.post(new CallbackDispatch(pending, registry.loadState, null));
   }
}

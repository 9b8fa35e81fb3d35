/*
 * Saves and restores the bundles of all saved-state handles held by a lazily created
 * HandlesViewModel. restoreState runs at most once per cycle: it pulls the registry's stored
 * bundle under a fixed key and merges it into restoredState. saveState writes that merged bundle
 * plus each handle's current bundle, then clears isRestored so the next restoreState runs again.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import tv.prism.MainActivity;

public final class SavedHandlesProvider implements BundleSaver {
   public final StateRegistry registry;
   public final LazyValue handlesProvider;
   public boolean isRestored;
   public Bundle restoredState;

   public SavedHandlesProvider(StateRegistry registry, MainActivity activity) {
      // Calling getClass() makes a null registry throw immediately.
      registry.getClass();
      this.registry = registry;
      this.handlesProvider = new LazyValue(new HandlesFactory(activity, 0));
   }

   @Override
   public final Bundle saveState() {
      KeyValuePair[] pairs = new KeyValuePair[0];
      Bundle state = BundleUtils.bundleOf(Arrays.copyOf(pairs, pairs.length));
      Bundle restored = this.restoredState;
      if (restored != null) {
         state.putAll(restored);
      }

      // Handle bundles are written after the restored entries, so a live handle replaces a
      // restored entry with the same key. Empty bundles are skipped and leave any restored entry
      // in place.
      for (Map.Entry entry : (Set<Map.Entry>)((HandlesViewModel)this.handlesProvider.getValue()).handles.entrySet()) {
         String key = (String)entry.getKey();
         Bundle saved = ((BundleSource)((SavedHandle)entry.getValue()).handle.provider).save();
         if (!saved.isEmpty()) {
            key.getClass();
            state.putBundle(key, saved);
         }
      }

      this.isRestored = false;
      return state;
   }

   public final void restoreState() {
      if (!this.isRestored) {
         Bundle consumed = this.registry.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");
         KeyValuePair[] pairs = new KeyValuePair[0];
         Bundle state = BundleUtils.bundleOf(Arrays.copyOf(pairs, pairs.length));
         Bundle restored = this.restoredState;
         if (restored != null) {
            state.putAll(restored);
         }

         // The consumed bundle is merged after the existing restoredState, so its entries win on
         // duplicate keys.
         if (consumed != null) {
            state.putAll(consumed);
         }

         this.restoredState = state;
         this.isRestored = true;
         // reading the lazy value forces it to initialize
         HandlesViewModel viewModel = (HandlesViewModel)this.handlesProvider.getValue();
      }

   }
}

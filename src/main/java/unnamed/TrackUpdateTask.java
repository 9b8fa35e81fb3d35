/*
 * Finds the item whose id matches the request's id and opens a track sheet for it on the activity,
 * passing the request's payload and source. The first match wins, and nothing happens when no item
 * matches. Both mode values run the same code.
 */
package unnamed;

import kotlin.Unit;
import java.util.List;

import org.json.JSONObject;

import tv.prism.MainActivity;

public final class TrackUpdateTask implements Action4 {
   public final int mode;
   /**
    * Each visited element is cast to PluginInfo, so an element of another type before the match
    * throws ClassCastException.
    */
   public final List items;
   public final FavoriteItem request;
   public final MainActivity activity;

   public TrackUpdateTask(List items, FavoriteItem request, MainActivity activity, int mode) {
      this.mode = mode;
      this.items = items;
      this.request = request;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      Object found = null;
      FavoriteItem request = this.request;
      Iterable items = this.items;
      switch (mode) {
         case 0: {
            // A linear scan stops at the first id equal to request.id. For example, ids a, b, b
            // with request b select the second element.
            for (Object item : items) {
               if (((PluginInfo) item).id.equals(request.pluginId)) {
                  found = item;
                  break;
               }
            }

            PluginInfo match = (PluginInfo) found;
            if (match != null) {
               JSONObject payload = request.data;
               String source = request.type;
               MainActivity.openTrackSheet(this.activity, match, payload, source, null, 24);
            }

            return unit;
         }
         // Any mode other than 0 lands here and behaves exactly like mode 0.
         default: {
            for (Object item : items) {
               if (((PluginInfo) item).id.equals(request.pluginId)) {
                  found = item;
                  break;
               }
            }

            PluginInfo match = (PluginInfo) found;
            if (match != null) {
               JSONObject payload = request.data;
               String source = request.type;
               MainActivity.openTrackSheet(this.activity, match, payload, source, null, 24);
            }

            return unit;
         }
      }
   }
}

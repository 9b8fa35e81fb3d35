/*
 * A three-argument callback that switches on kind to serve MainActivity. Kinds 0 to 2 draw
 * composable content from activity state, kind 3 removes a playlist entry after checks, and any
 * other kind opens a track sheet. The arguments mean different things per kind, so each case casts
 * them to its own types.
 */
package unnamed;

import kotlin.Unit;
import org.json.JSONObject;

import tv.prism.MainActivity;

public final class MainActivityActionHandler implements ComposableBodyFunction {
   public final int kind;
   public final MainActivity activity;

   public MainActivityActionHandler(MainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public Object invoke(Object first, Object second, Object third) {
      int kind = this.kind;
      MainActivity activity = this.activity;
      Unit result = null;
      Unit unit = Unit.INSTANCE;
      switch(kind) {
      case 0: {
         Composer composer = (Composer)second;
         int changed = (Integer)third;
         // The second argument to S is false only when bit 4 of changed is set and bit 0 is clear:
         // 16 gives false, while 0 or 17 give true.
         if (composer.S(changed & 1, (changed & 17) != 16)) {
            int size = activity.getSourceList().size();
            Integer count = size;
            // An empty source list passes null instead of 0, while five sources pass 5.
            Integer shownCount = size > 0 ? count : null;
            Object remembered = composer.P();
            if (remembered == EmptyMarker.marker) {
               remembered = new ScrollState2(24);
               composer.l0(remembered);
            }

            AacUiUtil.DrawTrackRow("专辑", shownCount, "", (Action)remembered, null, null, null, false, "张", composer, 100666758, 240);
         } else {
            composer.V();
         }

         return unit;
      }
      case 1: {
         Composer composer = (Composer)second;
         int changed = (Integer)third;
         if (composer.S(changed & 1, (changed & 17) != 16)) {
            PlayerUtils.showLoadingText((String)activity.albumLoadingText.getValue(), composer, 48);
         } else {
            composer.V();
         }

         return unit;
      }
      case 2: {
         Composer composer = (Composer)second;
         int changed = (Integer)third;
         if (composer.S(changed & 1, (changed & 17) != 16)) {
            PlayerUtils.showLoadingText((String)activity.coverUrl2.getValue(), composer, 48);
         } else {
            composer.V();
         }

         return unit;
      }
      case 3: {
         String requester = (String)first;
         int index = (Integer)second;
         String songKey = (String)third;
         Song song = (Song)CollectionUtils.getOrNull(index, PlayerStore.queue());
         // Guards against a stale index: the song now at that index must still carry songKey, or
         // nothing is removed and the playlist-changed message is shown.
         if (Objects2.areEqual(song != null ? song.getKey() : null, songKey)) {
            // The now-playing and ownership checks apply only while the activity reports ready;
            // otherwise the removal goes straight through.
            if (activity.isPartyMode()) {
               if (index == PlayerStore.currentIndex.getIntValue()) {
                  Logger2.show("正在播放的歌曲不能移除");
                  return result;
               }

               // Removal requires a non-blank requester equal to the one stored in commandFlow for
               // this song key.
               if (StringUtils.isBlank(requester) || !Objects2.areEqual(activity.commandFlow.get(songKey), requester)) {
                  Logger2.show("只能移除自己点的歌曲");
                  return result;
               }
            }

            activity.removeFromPlaylist(index);
            // Unit marks a completed removal, and every refused path returns null.
            result = unit;
         } else {
            Logger2.show("播放列表已变化，请重新查看");
         }

         return result;
      }
      default: {
         PluginInfo plugin = (PluginInfo)first;
         AccountEntry entry = (AccountEntry)second;
         String source = (String)third;
         JSONObject json = entry.toJson();
         // The account entry is converted to JSON before it is handed to openTrackSheet with the
         // plugin and source.
         MainActivity.openTrackSheet(this.activity, plugin, json, "sheet", source, 16);
         return unit;
      }
      }
   }
}

/*
 * Composable body for one lazy-list row. It takes a scope, a position, the composer and change
 * bits. The position is mapped through items to an index into keys, which gives the Song. It then
 * builds a modifier chain with click handling and a highlight for the current track. Click, drag,
 * play and menu callbacks are remembered in slots and rebuilt only when their keys change.
 * Everything ends in AacUiUtil.DrawCard.
 */
package unnamed;

import kotlin.Unit;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Content of one row of the play queue.
public final class QueueItemContent implements ItemContent {
  public final List items;
  public final List keys;
  public final ComposableFunction onClick;
  public final int currentIndex;
  public final Action3 colors;
  public final Map labels;
  public final Action2 listener;
  public final Set selectedKeys;
  public final Set favoriteKeys;
  public final Action menuItem;
  public final ComposableFunction menuAction;
  public final MutableState onPlay;
  public final MutableState onRemove;
  public final AnimatableValue itemState;
  public final Callback3 tooltip;

  public QueueItemContent(List items, List keys, ComposableFunction onClick, int currentIndex, Action3 colors, Map labels, Action2 listener, Set selectedKeys, Set favoriteKeys, Action menuItem, ComposableFunction menuAction, MutableState onPlay, MutableState onRemove, AnimatableValue itemState, Callback3 tooltip) {
    this.items = items;
    this.keys = keys;
    this.onClick = onClick;
    this.currentIndex = currentIndex;
    this.colors = colors;
    this.labels = labels;
    this.listener = listener;
    this.selectedKeys = selectedKeys;
    this.favoriteKeys = favoriteKeys;
    this.menuItem = menuItem;
    this.menuAction = menuAction;
    this.onPlay = onPlay;
    this.onRemove = onRemove;
    this.itemState = itemState;
    this.tooltip = tooltip;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
    ComposeScope scope = (ComposeScope) obj;
    int intValue = ((Number) obj2).intValue();
    Composer $composer = (Composer) obj3;
    int changed = ((Number) obj4).intValue();
    int $changed;
    // Bits 6 and 48 are the change markers for scope and position. When a marker is still zero, it
    // is filled in by asking the composer: 4 or 32 means changed, and 2 or 16 means the same.
    if ((changed & 6) == 0) {
      $changed = ($composer.f(scope) ? 4 : 2) | changed;
    } else {
      $changed = changed;
    }

    if ((changed & 48) == 0) {
      $changed |= $composer.d(intValue) ? 32 : 16;
    }

    // The row is skipped only when the masked bits equal 146, which includes both "same" markers,
    // 2 and 16.
    if ($composer.S($changed & 1, ($changed & 147) != 146)) {
      // The list position is not the track index: items maps it to itemIndex, and that index
      // selects the Song and is compared with currentIndex.
      int itemIndex = ((Number) this.items.get(intValue)).intValue();
      // Opens a group that the p(false) after DrawCard closes, so every path through the body must
      // reach that call.
      $composer.b0(-2071986177);
      Song albumTrack = (Song) keys.get(itemIndex);
      // The index keeps keys unique when the same track appears twice. For example, key "abc" at
      // index 4 gives "queue:abc:4".
      String key = "queue:" + (Object) albumTrack.getKey() + ":" + itemIndex;
      Action3 rememberedClick = (Action3) onClick.invoke(key);
      Modifier companion = Modifier.INSTANCE;
      Modifier modifier = Layout2.align(companion, rememberedClick);
      int i = this.currentIndex;
      // Only the row whose itemIndex equals currentIndex gets the colors modifier; other rows
      // append the plain companion.
      modifier = modifier.h(itemIndex == i ? Layout2.align(companion, this.colors) : companion);

      int i2 = $changed & 112;
      // Rebuild when the position changed: either it is re-checked with d while its bits are
      // unresolved, or it is already marked 32.
      boolean z = (i2 ^ 48) > 32 && $composer.d(intValue) || ($changed & 48) == 32;

      Object helper = $composer.P();
      if (z || helper == EmptyMarker.marker) {
        MutableState helper2 = this.onRemove;
        AnimatableValue helper3 = this.itemState;
        MutableState playState = this.onPlay;
        // Keyed only on the position, so new onPlay, onRemove or itemState objects alone do not
        // replace a stored DragHandler.
        helper = new DragHandler(intValue, playState, helper2, helper3);
        $composer.l0(helper);
      }

      modifier = ConfigSaver.clickable(modifier, (ComposableFunction) helper);
      String str = (String) this.labels.get(albumTrack.getKey());
      if (str == null) {
        str = "";
      }
      boolean selected = (itemIndex == i);
      if (intValue == 0) {
        $composer.b0(-205360240);
        Object $this$remember$iv = $composer.P();
        if ($this$remember$iv == EmptyMarker.marker) {
          $this$remember$iv = new TooltipAction(this.tooltip, 1);
          $composer.l0($this$remember$iv);
        }

        modifier = MusicSourceUi.applyClickHandler(modifier, (ComposableFunction) $this$remember$iv);
      } else {
        $composer.b0(-205357557);
      }

      $composer.p(false);
      Action2 helper4 = this.listener;
      boolean changed$iv = $composer.f(helper4);
      changed$iv |= $composer.h(albumTrack);
      changed$iv |= $composer.d(itemIndex);
      changed$iv |= $composer.f(rememberedClick);
      Object it$iv = $composer.P();
      if (changed$iv || it$iv == EmptyMarker.marker) {
        Action helper5 = new PlaybackTask(helper4, albumTrack, itemIndex, rememberedClick);
        $composer.l0(helper5);
        it$iv = helper5;
      }

      u11 playAction = (u11) it$iv;
      // The two flags use different fields of the track: selectedKeys is matched against the
      // track's key, favoriteKeys against its pluginId.
      boolean favActive = (this.selectedKeys.contains(albumTrack.getKey()));
      boolean favDisabled = (this.favoriteKeys.contains(albumTrack.pluginId));
      String infoLabel;
      // A non-blank label is appended after the artist. For example, artist "A" and label "B" give
      // "A · 点歌：B". A missing or blank label leaves just the artist.
      if (!StringUtils.isBlank(str)) {
        String a = albumTrack.getArtist();
        String s = " · 点歌：";
        infoLabel = LocaleUtils.concatThree(a, s, str);
      } else {
        infoLabel = albumTrack.getArtist();
      }

      Action menuItem = this.menuItem;
      boolean menuChanged = $composer.f(menuItem);
      menuChanged |= $composer.f(menuAction);
      menuChanged |= $composer.d(itemIndex);
      it$iv = $composer.P();
      if (menuChanged || it$iv == EmptyMarker.marker) {
        Action result$iv = new MenuAction(menuItem, menuAction, itemIndex, 1);
        $composer.l0(result$iv);
        it$iv = result$iv;
      }

      // Only the position's change bits ($changed & 112) are passed on to DrawCard.
      AacUiUtil.DrawCard(albumTrack, intValue, selected, modifier, playAction, favActive, favDisabled, infoLabel, (u11) it$iv, $composer, $changed & 112, 0);
      $composer.p(false);

    } else {
      $composer.V();

    }

    return Unit.INSTANCE;
  }
}

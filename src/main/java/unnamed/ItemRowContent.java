/*
 * Renders one song row in a list. The index picks a SongItem, and handlers receive the absolute
 * position offset + index. DrawCard shows the song with an expanded flag taken from expandedKeys
 * and a subtitle built from source, artist and album. The changed mask is widened from e.f and e.d
 * checks, and when e.S returns false the body is skipped through e.V.
 */
package unnamed;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ItemRowContent implements ItemContent {
   public final List items;
   public final int offset;
   public final Callback3 onItemClick;
   public final Set expandedKeys;
   public final ValueCallback onSelect;

   public ItemRowContent(List items, int offset, Callback3 onItemClick, Set expandedKeys, ValueCallback onSelect) {
      this.items = items;
      this.offset = offset;
      this.onItemClick = onItemClick;
      this.expandedKeys = expandedKeys;
      this.onSelect = onSelect;
   }

   @Override
   public final Object invoke(Object key, Object index, Object composer, Object changed) {
      ItemScope itemKey = (ItemScope)key;
      int position = ((Number)index).intValue();
      Composer e = (Composer)composer;
      int changedFlags = ((Number)changed).intValue();
      int dirty;
      // Mask 6 covers the key and mask 48 the index. When the caller leaves those bits clear, they
      // are filled from e.f(itemKey) as 4 or 2, and from e.d(position) as 32 or 16.
      if ((changedFlags & 6) == 0) {
         dirty = (e.f(itemKey) ? 4 : 2) | changedFlags;
      } else {
         dirty = changedFlags;
      }

      if ((changedFlags & 48) == 0) {
         dirty |= e.d(position) ? 32 : 16;
      }

      if (e.S(dirty & 1, (dirty & 147) != 146)) {
         SongItem item = (SongItem)this.items.get(position);
         e.b0(984872094);
         Song song = item.song;
         // Handlers receive the offset-adjusted index: offset 20 and position 3 give 23.
         int absoluteIndex = this.offset + position;
         boolean indexChanged = e.d(absoluteIndex);
         Callback3 onItemClick = this.onItemClick;
         boolean invalid = indexChanged | e.f(onItemClick);
         Object clickHandler = e.P();
         EmptyMarker empty = EmptyMarker.marker;
         // The click handler is rebuilt and passed to e.l0 only when a check reports true or e.P()
         // returns EmptyMarker.marker. Otherwise the object from e.P() is reused.
         if (invalid || clickHandler == empty) {
            clickHandler = new IndexedClick(absoluteIndex, onItemClick, 2);
            e.l0(clickHandler);
         }

         ValueCallback onClick = (ValueCallback)clickHandler;
         Modifier modifier = MusicSourceUi.applyClickHandler(Modifier.INSTANCE, onClick);
         boolean expanded = this.expandedKeys.contains(song.getKey());
         Iterable parts = CollectionFactory.asListOrEmpty(new String[]{song.getSourceName(), song.getArtist(), song.getAlbum()});
         ArrayList nonBlank = new ArrayList();
         for (Object part : parts) {
            String text = (String)part;
            text.getClass();
            // Parts for which c84.U is false are kept. The kept parts and " · " then go to xy.b1
            // to form the subtitle.
            if (!StringUtils.isBlank(text)) {
               nonBlank.add(part);
            }
         }

         String subtitle = CollectionUtils.joinToString(nonBlank, " · ", null, null, null, 62);
         ValueCallback onSelect = this.onSelect;
         boolean selectChanged = e.f(onSelect) | e.h(item);
         Object selectHandler = e.P();
         if (selectChanged || selectHandler == empty) {
            selectHandler = new SelectAction(onSelect, 6, item);
            e.l0(selectHandler);
         }

         AacUiUtil.DrawCard(song, absoluteIndex, false, modifier, null, expanded, false, subtitle, (u11)selectHandler, e, 384, 80);
         e.p(false);
      } else {
         e.V();
      }

      return Unit.INSTANCE;
   }
}

/*
 * Supplies four small composable bodies for a playlist screen, chosen by kind: a "loading more"
 * caption, a favourites section header, a music-source icon, and a row with a faded divider, an
 * "querying online sources" caption and a small progress indicator. All of them take their colours
 * from the shared colors object and return UnitResult whether the content was emitted or skipped.
 * Each branch asks the composer whether to run; when it declines, skipGroup keeps the earlier
 * output in place.
 */
package unnamed;

public final class PlaylistPlaceholderContent implements Action2 {
   public final PrismColors colors;
   public final int kind;

   public PlaylistPlaceholderContent(PrismColors colors, int kind) {
      this.kind = kind;
      this.colors = colors;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object flags) {
      UnitResult result = UnitResult.INSTANCE;
      switch (this.kind) {
         case 0: {
            ItemScope item = (ItemScope) scope;
            Composer ui = (Composer) composer;
            int changed = (Integer) flags;
            item.getClass();
            // The second argument is false only when bits 0 and 4 of changed equal 16 exactly;
            // e.g. changed 16 gives false, while 17 or 0 gives true.
            if (ui.shouldCompose(changed & 1, (changed & 17) != 16)) {
               long color = this.colors.foreground;
               long fontSize = TextUnits.sp(11);
               TextComposable.text("正在加载更多…", Objects2.padding(Modifier.INSTANCE, 0.0F, 6.0F, 0.0F, 0.0F, 13), color, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, ui, 3126, 0, 131056);
            } else {
               ui.skipGroup();
            }
            break;
         }
         case 1: {
            ItemScope item = (ItemScope) scope;
            Composer ui = (Composer) composer;
            int changed = (Integer) flags;
            item.getClass();
            if (ui.shouldCompose(changed & 1, (changed & 17) != 16)) {
               long color = this.colors.foreground;
               long fontSize = TextUnits.sp(13);
               // Letter spacing is set only for the section header; the other captions pass 0L.
               long spacing = TextUnits.em(0.4D);
               TextComposable.text("收藏的歌单", Objects2.padding(Modifier.INSTANCE, 0.0F, 14.0F, 0.0F, 2.0F, 5), color, fontSize, null, null, spacing, null, 0L, 0, false, 0, 0, null, null, ui, 12586038, 0, 130928);
            } else {
               ui.skipGroup();
            }
            break;
         }
         case 2: {
            MusicSource source = (MusicSource) scope;
            Composer ui = (Composer) composer;
            int changed = (Integer) flags;
            // When the caller has not already marked the source's change state in bits 1–2, the
            // composer compares the ordinal (or -1 for null) and records 4 if it changed, 2 if
            // not.
            if ((changed & 6) == 0) {
               changed |= ui.changedInt(source == null ? -1 : source.ordinal()) ? 4 : 2;
            }

            if (ui.shouldCompose(changed & 1, (changed & 19) != 18)) {
               Modifier root = Modifier.INSTANCE;
               // A null source shows a generic compass icon tinted with the text colour instead of
               // a source-specific icon.
               if (source == null) {
                  ui.startGroup(200502673);
                  MusicSourceUi.icon("compass", SizedModifierFactory.size(root, 22.0F), this.colors.foreground, ui, 54);
                  ui.endGroup(false);
               } else {
                  // The two branches use different group keys, so switching between null and a
                  // real source replaces the icon group rather than reusing it.
                  ui.startGroup(200505384);
                  MusicSourceUi.sourceIcon(source, SizedModifierFactory.size(root, 22.0F), ui, changed & 14 | 48);
                  ui.endGroup(false);
               }
            } else {
               ui.skipGroup();
            }
            break;
         }
         default: {
            ItemScope item = (ItemScope) scope;
            Composer ui = (Composer) composer;
            int changed = (Integer) flags;
            item.getClass();
            if (ui.shouldCompose(changed & 1, (changed & 17) != 16)) {
               Modifier root = Modifier.INSTANCE;
               // The divider spans the full width, one unit tall, with symmetric padding, filled
               // with the accent colour at 45% alpha.
               ImageSupport.spacer(BackgroundUtil.background(SizedModifierFactory.height(Objects2.paddingSymmetric(SizedModifierFactory.fillWidth(root, 1.0F), 0.0F, 8.0F, 1), 1.0F), Color2.copyWithAlpha(0.45F, this.colors.accent), ShapeDefaults.RECTANGLE), ui, 0);
               long color = this.colors.foreground;
               long fontSize = TextUnits.sp(11);
               TextWeight emphasis = TextWeight.EMPHASIS;
               TextComposable.text("正在查询在线音源…", Objects2.padding(root, 12.0F, 0.0F, 0.0F, 8.0F, 6), color, fontSize, emphasis, null, 0L, null, 0L, 0, false, 0, 0, null, null, ui, 199734, 0, 131024);
               // The progress indicator follows the caption inside the same row.
               SearchRendering.SkeletonLoader(false, false, 0, 4, false, ui, 3078, 22);
            } else {
               ui.skipGroup();
            }
         }
      }

      return result;
   }
}

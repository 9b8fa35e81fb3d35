/*
 * Draws a 136-wide rounded pill that shows a formatted time and a label. The pill is positioned
 * horizontally inside its box so that its center tracks a fraction of the box width, and the
 * offset is animated. The box constraints are passed in as the first argument. The pill is kept
 * fully inside the box and sits on a translucent dark background with a border in the palette's
 * primary color. A centered row then shows the time text at 14sp, followed by the label at 12sp.
 */
package unnamed;

import kotlin.Unit;

public final class ScrubPillContent implements ComposableBodyFunction {
   public final float width;
   public final boolean dimmed;
   public final PrismColors palette;
   public final MutableState visible;
   public final long time;
   public final String label;

   public ScrubPillContent(
	   float width, boolean dimmed, PrismColors palette, MutableState visible, long time, String label
   ) {
      this.width = width;
      this.dimmed = dimmed;
      this.palette = palette;
      this.visible = visible;
      this.time = time;
      this.label = label;
   }

   @Override
   public final Object invoke(Object arg0, Object arg1, Object arg2) {
      ConstraintsScope box = (ConstraintsScope) arg0;
      Composer composer = (Composer) arg1;
      int flags = (Integer) arg2;
      // As in the other composables, the composer checks the box argument only when the caller
      // supplied no change bits: 4 means changed and 2 means unchanged.
      if ((flags & 6) == 0) {
         flags |= composer.changed(box) ? 4 : 2;
      }

      int noDelay = 0;
      if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
         // Subtracts half the pill width, 68, so the pill's center lands at the given fraction of
         // the box width.
         float start = box.maxWidth() * this.width - 68.0F;
         Dp target = new Dp(start);
         Dp lower = new Dp(0.0F);
         // The offset is clamped to the range from 0 to the larger of (maxWidth − 136) and 0. With
         // maxWidth 300: fraction 0.1 gives −38, which becomes 0; fraction 0.9 gives 202, which
         // becomes 164. A box narrower than 136 pins the pill at 0.
         float limit = box.maxWidth() - 136.0F;
         float offset = ((Dp) DpAnimations.animate(
               ((Dp) ObjectUtils.clamp(target, lower, ObjectUtils.max(new Dp(limit), new Dp(0.0F)))).value,
               UiHelpers.tween(this.dimmed && !((Boolean) this.visible.getValue()).booleanValue() ? 100 : noDelay, 2, Easings.DEFAULT),
               "mv scrub pill offset",
               composer
            ).getValue()).value;
         // The clip and the border both use a 50% rounded shape, so the pill's ends are fully
         // round.
         Modifier pill = UiHelpers.background(
            ClipUtils.clip(SizeUtils.width(ConfigSaver.offset(Modifier.INSTANCE, offset, 0.0F, 2), 136.0F), DpFactory.pixels(50)),
            Color2.copyWithAlpha(0.92F, ColorPacking.longToColorBits(4279111700L)),
            AacUiUtil.defaultShape
         );
         PrismColors palette = this.palette;
         // The content is padded by 14 and 7 inside the border.
         Modifier content = Objects2.padding(
            BitmapLoader.border(pill, 1.0F, Color2.copyWithAlpha(0.58F, palette.accent), DpFactory.pixels(50)), 14.0F, 7.0F
         );
         Alignment alignment = Alignments.centerVertically;
         ComposeState policy = Animation.policy(Arrangements.centered, alignment, composer, 54);
         long keyHash = composer.compositeKeyHash;
         int hash = (int) (keyHash ^ keyHash >>> 32);
         PersistentMap locals = composer.currentLocalMap();
         Modifier materialized = Closeables.materialize(composer, content);
         // As in the row above, a node is created when inserting and reused otherwise. Policy,
         // locals, hash and modifier are then applied before the two texts are emitted.
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(ComposeNode.factory);
         } else {
            composer.useNode();
         }

         ComposeUtils.set(UiNode.SET, composer, policy);
         ComposeUtils.set(UiNode.SET, composer, locals);
         Integer hashValue = hash;
         ComposeUtils.set(UiNode.SET, composer, hashValue);
         ComposeUtils.updateHash(composer);
         ComposeUtils.set(UiNode.SET, composer, materialized);
         // The time is rendered through ButtonUtils.formatTime. The label is shown as given.
         String timeText = ButtonUtils.formatTime(this.time);
         long timeColor = Color2.text;
         long timeSize = TextUnits.sp(14);
         FontUtils timeWeight = FontUtils.STRONG;
         TextStyle timeStyle;
         timeStyle = new TextStyle(0L, 0L, null, 0L, null, 0, 0L, 16777151);
         TextComposable.text(
            timeText, null, timeColor, timeSize, timeWeight, null, 0L, null, 0L, 0, false, 0, 0, null, timeStyle,
            composer, 200064, 1572864, 65490
         );
         long labelColor = palette.accent;
         long labelSize = TextUnits.sp(12);
         FontUtils labelWeight = FontUtils.NORMAL;
         TextStyle labelStyle = new TextStyle(0L, 0L, null, 0L, null, 0, 0L, 16777151);
         TextComposable.text(
            this.label, null, labelColor, labelSize, labelWeight, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle,
            composer, 199680, 1572864, 65490
         );
         // Closes the row node started above.
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}

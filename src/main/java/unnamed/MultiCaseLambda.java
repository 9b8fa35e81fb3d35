/*
 * One ValueCallback that holds seven unrelated behaviours, chosen by caseIndex. apply casts arg1,
 * arg2 and target to the types that case needs, and uses flag as each case's switch. The cases
 * cover target assignment, focus mirroring, a layered radial glow, fading rings, layer
 * scale/alpha/origin, semantics, and a one-unit edge line. The drawing cases return scope.draw's
 * result; the others return xl4.a. The first constructor always selects case 4; the other two
 * differ only in parameter order.
 */
package unnamed;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MultiCaseLambda implements ComposableFunction {
   public final int caseIndex;
   public final Object arg1;
   public final boolean flag;
   public final Object arg2;

   public MultiCaseLambda(ReadOnlyState arg1, ReadOnlyState arg2, boolean flag) {
      this.caseIndex = 4;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.flag = flag;
   }

   public MultiCaseLambda(Object arg1, boolean flag, Object arg2, int caseIndex) {
      this.caseIndex = caseIndex;
      this.arg1 = arg1;
      this.flag = flag;
      this.arg2 = arg2;
   }

   public MultiCaseLambda(boolean flag, Object arg1, Object arg2, int caseIndex) {
      this.caseIndex = caseIndex;
      this.flag = flag;
      this.arg1 = arg1;
      this.arg2 = arg2;
   }

   @Override
   public final Object invoke(Object target) {
      int caseIndex = this.caseIndex;
      // 0.52 is the default intensity. When flag is false, case 2 overrides it with 1.0 and case 3
      // with 0.44.
      float factor = 0.52F;
      float fallback = 0.0F;
      Unit unit = Unit.INSTANCE;
      Object arg2 = this.arg2;
      boolean flag = this.flag;
      Object arg1 = this.arg1;
      switch (caseIndex) {
         case 0: {
            Callback3 preferred = (Callback3)arg1;
            Callback3 other = (Callback3)arg2;
            TargetScope scope = (TargetScope)target;
            scope.getClass();
            // The scope takes the preferred handler's target only if flag is set and that handler
            // is non-null and attached. In every other case the other handler goes to
            // dismissFirstEnabled.
            if (flag && preferred != null && preferred.isAttached()) {
               scope.assign(preferred.target);
            } else {
               ComposeUtils2.dismissFirstEnabled(scope, other);
            }

            return unit;
         }
         case 1: {
            Action callback = (Action)arg1;
            MutableState state = (MutableState)arg2;
            Flag focus = (Flag)target;
            focus.getClass();
            // The state mirrors focus on every call. The callback fires only while focus is active
            // and flag is true, so it fires again on each such call.
            state.setValue(focus.isActive());
            if (focus.isActive() && flag) {
               callback.invoke();
            }
            return unit;
         }
         case 2: {
            List colors = (List)arg1;
            PrismColors prism = (PrismColors)arg2;
            CacheScope scope = (CacheScope)target;
            scope.getClass();
            // With flag false the factor is 1.0 and the glow alpha is 0.45. With flag true it
            // stays 0.52, giving a glow alpha of about 0.234.
            if (!flag) {
               factor = 1.0F;
            }
            long glowColor = Color2.copyWithAlpha(0.45F * factor, ((Color2)colors.get(0)).packedValue);
            Color2 glow = new Color2(glowColor);
            long backgroundColor = Color2.copyWithAlpha(0.92F, prism.background);
            List stops = CollectionFactory.asListOrEmpty(new Color2[]{glow, new Color2(backgroundColor)});
            // The size's high 32 bits are read as the x float and its low 32 bits as the y float.
            // The centre is half of each, repacked in the same layout.
            long size = scope.params.size();
            float centerX = Float.intBitsToFloat((int)(size >> 32)) * 0.5F;
            size = scope.params.size();
            float centerY = Float.intBitsToFloat((int)(size & 0xFFFFFFFFL)) * 0.5F;
            long center = (long)Float.floatToRawIntBits(centerX) << 32 | (long)Float.floatToRawIntBits(centerY) & 4294967295L;
            // The radius depends on the x extent alone.
            float radius = Float.intBitsToFloat((int)(scope.params.size() >> 32)) * 0.85F;
            RadialBrush base = new RadialBrush(stops, center, radius);
            long color = ((Color2)colors.get(2)).packedValue;
            float alpha = factor * 0.55F;
            // Three sweep brushes use colors 2, 0 and 1, at factor-scaled alphas 0.55, 0.5 and
            // 0.38. colors must hold at least three entries, or List.get throws.
            RadialBrush first = DisplayComponents.createSweepBrush(scope, color, alpha, 0.48F, 0.06F, 0.62F);
            color = ((Color2)colors.get(0)).packedValue;
            alpha = factor * 0.5F;
            RadialBrush second = DisplayComponents.createSweepBrush(scope, color, alpha, 0.29F, 0.35F, 0.46F);
            color = ((Color2)colors.get(1)).packedValue;
            alpha = factor * 0.38F;
            RadialBrush third = DisplayComponents.createSweepBrush(scope, color, alpha, 0.71F, 0.63F, 0.52F);
            return scope.draw(new BrushLayers(base, first, second, third, 1));
         }
         case 3: {
            PrismColors prism = (PrismColors)arg1;
            AnimationState theme = (AnimationState)arg2;
            CacheScope scope = (CacheScope)target;
            scope.getClass();
            long baseColor;
            // With flag true the prism background fades from an intensity of 0.52; with flag false
            // black fades from 0.44.
            if (flag) {
               baseColor = prism.background;
            } else {
               baseColor = Color2.BLACK;
            }

            if (!flag) {
               factor = 0.44F;
            }

            long size = scope.params.size();
            float centerX = Float.intBitsToFloat((int)(size >> 32)) * 0.5F;
            size = scope.params.size();
            float centerY = Float.intBitsToFloat((int)(size & 0xFFFFFFFFL)) * 0.5F;
            long center = (long)Float.floatToRawIntBits(centerX) << 32 | (long)Float.floatToRawIntBits(centerY) & 4294967295L;
            IntRange2 steps = new IntRange2(0, 6, 1);
            List ringColors = new ArrayList(CollectionUtils.collectionSizeOrDefault(steps, 10));
            Iterator iterator = steps.iterator();

            while (true) {
               IntRangeIterator stepIterator = (IntRangeIterator)iterator;
               if (!stepIterator.hasRemaining) {
                  break;
               }
               // Each step i gives alpha factor × (1 − i/6)². With a factor of 0.52, i = 0 gives
               // 0.52 and i = 3 gives 0.13, so the rings fade quadratically.
               float fade = 1.0F - stepIterator.nextInt() / 6.0F;
               long ringColor = Color2.copyWithAlpha(factor * fade * fade, baseColor);
               ringColors.add(new Color2(ringColor));
            }

            float radius = SizeUtils.minDimension(scope.params.size()) * 0.62F;
            RadialBrush brush = new RadialBrush(ringColors, center, radius);
            return scope.draw(new DispatchLambda(theme, 15, brush));
         }
         case 4: {
            ReadOnlyState scale = (ReadOnlyState)arg1;
            ReadOnlyState alpha = (ReadOnlyState)arg2;
            StyleTarget layer = (StyleTarget)target;
            layer.getClass();
            // One state drives both scale axes, so scaling is always uniform. Both states must
            // hold Numbers.
            Number scaleX = (Number)scale.getValue();
            layer.setScaleX(scaleX.floatValue());
            Number scaleY = (Number)scale.getValue();
            layer.setScaleY(scaleY.floatValue());
            Number alphaValue = (Number)alpha.getValue();
            layer.setAlpha(alphaValue.floatValue());
            float originX;
            // flag sets the origin's x to 0.5, otherwise to 0.0; y is 0.5 in both cases. Both are
            // packed by Compression.pack.
            if (flag) {
               originX = 0.5F;
            } else {
               originX = fallback;
            }

            long origin = Compression.pack(originX, 0.5F);
            layer.setTransformOrigin(origin);
            return unit;
         }
         case 5: {
            String label = (String)arg1;
            MutableState state = (MutableState)arg2;
            ActionCallback2 semantics = (ActionCallback2)target;
            semantics.getClass();
            // The description is always set. With flag false the node is marked disabled and gets
            // no click action. With flag true it gets a click action with the same label, which
            // runs ActionRunner over the state.
            SemanticsHelpers.setDescription(semantics, label);
            if (!flag) {
               SemanticsHelpers.setDisabled(semantics);
            } else {
               SemanticsHelpers.setClickAction(semantics, label, new ActionRunner(state, 1));
            }

            return unit;
         }
         default: {
            PerformanceMode mode = (PerformanceMode)arg1;
            PrismColors prism = (PrismColors)arg2;
            DrawScope paint = (DrawScope)target;
            paint.getClass();
            // The rectangle is toPx(1) wide, starts at 0L and spans the paint's full height.
            float width = paint.toPx(1.0F);
            // Every mode except hm.Lite draws a three-stop brush. The stops are white at alpha
            // 0.65 (flag) or 0.16 at 0, the line colour at 0.45, and the line colour at alpha 0.45
            // at 1. hm.Lite draws a solid line colour instead.
            if (mode != PerformanceMode.Lite) {
               Float start = 0.0F;
               long edgeColor = Color2.copyWithAlpha(flag ? 0.65F : 0.16F, Color2.WHITE);
               Color2 edge = new Color2(edgeColor);
               InputMethodState firstStop = new InputMethodState(start, edge);
               Float middle = 0.45F;
               long lineColor = prism.line;
               Color2 line = new Color2(lineColor);
               InputMethodState middleStop = new InputMethodState(middle, line);
               Float end = 1.0F;
               long fadedColor = Color2.copyWithAlpha(0.45F, prism.line);
               Color2 faded = new Color2(fadedColor);
               ColorStops stops = ComposeSlots.fromPairs(new InputMethodState[]{firstStop, middleStop, new InputMethodState(end, faded)});
               float height = Float.intBitsToFloat((int)(paint.getSize() & 0xFFFFFFFFL));
               long rectSize = (long)Float.floatToRawIntBits(width) << 32 | (long)Float.floatToRawIntBits(height) & 4294967295L;
               ComposerSupport.drawBrushRect(paint, stops, 0L, rectSize, 0.0F, null, 120);
               return unit;
            }

            long lineColor = prism.line;
            float height = Float.intBitsToFloat((int)(paint.getSize() & 0xFFFFFFFFL));
            long rectSize = (long)Float.floatToRawIntBits(width) << 32 | (long)Float.floatToRawIntBits(height) & 4294967295L;
            ComposerSupport.drawColorRect(paint, lineColor, 0L, rectSize, 120);
            return unit;
         }
      }
   }
}

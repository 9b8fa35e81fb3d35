/*
 * Holds a default five-color ContextMenuColors and three UI functions that draw with it. Each function opens a
 * group on composer with a fixed key and folds per-argument change bits from composer into the
 * mask. When composer.S reports nothing changed, it skips its body. Otherwise it emits a layout
 * node with a measure policy, local map, key hash and modifier, then closes it. Each then stores
 * an object holding its arguments in composer.t()'s result, if any, so the call can be repeated.
 * IndicatorDefault fills in defaults and delegates to Indicator.
 */
package unnamed;

public abstract class AnimationDefaults {

  public static final ContextMenuColors DEFAULT_SPEC;

  static {
    long WHITE = Color2.WHITE;
    long BLACK = Color2.BLACK;
    // The last two of the five slots apply Color2.copyWithAlpha(0.38F, ...) to the second value.
    DEFAULT_SPEC = new ContextMenuColors(WHITE, BLACK, BLACK,
        Color2.copyWithAlpha(0.38F, BLACK),
        Color2.copyWithAlpha(0.38F, BLACK));
  }


  public static void Indicator(ContextMenuColors contextMenuColors, Modifier modifier, ComposableLambda2 flowLineFunction, Composer composer, int mask) {
    int changed;
      composer.d0(-527864079);
    // Each argument owns a pair of mask bits (6, 48, 384). When the caller left both clear,
    // composer is asked, and the upper bit (4, 32, 256) is set if f or h returns true, else the
    // lower bit (2, 16, 128).
    if ((mask & 6) == 0) {
        changed = (composer.f(contextMenuColors) ? 4 : 2) | mask;
    } else {
        changed = mask;
    }
    if ((mask & 48) == 0) {
        changed |= composer.f(modifier) ? 32 : 16;
    }
    if ((mask & 384) == 0) {
        changed |= composer.h(flowLineFunction) ? 256 : 128;
    }
    // 146 is 2|16|128, meaning every argument is marked by its lower bit; only then, with bit 0
    // clear, is the second argument false. Example: changed = 2|16|256 gives 18 after masking, not
    // 146, so it is true.
    if (composer.S(changed & 1, (changed & 147) != 146)) {

      bq3 shape = CornerShapes.b(4.0F);

      // The ternary below reduces to atEnd alone: e14 is added to the modifier only when
      // dm0.b(3.0F, 0.0F) is positive.
      boolean atEnd = dm0.b(3.0F, 0.0F) > 0;
      long shadowStartPos = l41.a;

      Modifier progressBarModifier = yq.D0(mi1.i0(ju2.i0(nn.k(
              (dm0.b(3.0F, 0.0F) <= 0 && !atEnd) ? modifier : modifier.h(new e14(shape, atEnd, shadowStartPos, shadowStartPos)), contextMenuColors.a, rk.j)),
              0.0F, w60.d,
          1), yq.z0(composer), true
      );

      // Moves the content lambda's change bits from 128/256 into the 16/32 slot passed below,
      // since shifting left 3 and then right 6 nets a right shift of 3. Example: 256 becomes 32,
      // and the call gets 32 | 6 = 38.
      int contentMask = changed << 3 & 7168;
      MeasurePolicy columnPolicy = uz.a(pt4.b, q7.A, composer, 0);
      long keyHash = composer.T;

      // Folds the 64-bit composer.T into an int by XOR of its two halves, e.g. 0x0000000100000002
      // gives 3.
      int parentHash = (int) (keyHash ^ keyHash >>> 32);
      PersistentMap localMap = composer.l();

      Modifier materializedModifier = rj3.C(composer, progressBarModifier);

      composer.f0();
      boolean inserting = composer.S;
      NodeConstructor nodeFactory = LayoutNodes.g0;

      // A node is created with LayoutNodes.g0 only while inserting; otherwise the existing one is reused,
      // and the setters that follow apply in both cases.
      if (inserting) composer.k(nodeFactory);
      else composer.o0();

      ComposerNodeUtils.j(UiNode.SET, composer, columnPolicy);
      ComposerNodeUtils.j(UiNode.SET, composer, localMap);
      ComposerNodeUtils.j(UiNode.SET, composer, parentHash);
      ComposerNodeUtils.i(composer);
      ComposerNodeUtils.j(UiNode.SET, composer, materializedModifier);
      flowLineFunction.i(wz.a, composer, contentMask >> 6 & 112 | 6);
      composer.p(true);
    } else {
        composer.V();
    }

    ScopeUpdate updateParam = composer.t();
    if (updateParam != null) {
      // Stores the same arguments with tag 5 for a repeat call; it passes the original mask, not
      // changed.
      updateParam.block = new ra(contextMenuColors, modifier, flowLineFunction, mask, 5);
    }
  }

  public static void IndicatorDefault(Modifier modifier, ContextMenuColors style, ValueCallback content, Composer composer, int mask, int mask1) {
    composer.d0(-625529233);

    int changed;
    // Bit 1 of mask1 means modifier is left to its default and is marked fixed with 6; bit 2 does
    // the same for style with 48.
    if ((mask1 & 1) != 0) {
        changed = mask | 6;
    } else {
        changed = (composer.f(modifier) ? 4 : 2) | mask;
    }

    if ((mask1 & 2) != 0) {
        changed |= 48;
    } else {
        changed |= composer.f(style) ? 32 : 16;
    }

    // content's pair of bits in mask is never consulted here; composer.h is always asked.
    changed |= composer.h(content) ? 256 : 128;

    if (composer.S(changed & 1, (changed & 147) != 146)) {
      // Defaults are substituted only in the running branch, after the change bits were computed
      // from the arguments as passed.
      if ((mask1 & 1) != 0) {
          modifier = Modifier.INSTANCE;
      }
      if ((mask1 & 2) != 0) {
          style = DEFAULT_SPEC;
      }

      // Swaps the first two slots into Indicator's order (style, then modifier) and marks the
      // content wrapper with 384. Example: changed = 4|32 becomes 32|4|384 = 420.
      Indicator(style, modifier, br2.i0(-250345048, new x60(content, 0, style), composer), composer,
          changed << 3 & 112 | (changed >> 3 & 14 | 384));

    } else {
        composer.V();
    }

    ScopeUpdate updateParam = composer.t();
    if (updateParam != null) {
      // Records the possibly defaulted modifier and style with the original masks, so a repeat
      // call substitutes the defaults again.
      updateParam.block = new ra(modifier, style, content, mask, mask1);
    }
  }

  public static void LabeledItem(String label, boolean enabled, ContextMenuColors colors, Modifier modifier, Action2 iconContent, u11 onClick, Composer composer, int mask) {
    composer.d0(-2001167027);
    int flags = mask;
    if ((flags & 6) == 0) {
      flags |= composer.f(label) ? 4 : 2;
    }
    if ((flags & 48) == 0) {
      flags |= composer.g(enabled) ? 32 : 16;
    }
    if ((flags & 384) == 0) {
      flags |= composer.f(colors) ? 256 : 128;
    }
    if ((flags & 3072) == 0) {
      flags |= composer.f(modifier) ? 2048 : 1024;
    }
    if ((flags & 24576) == 0) {
      flags |= composer.h(iconContent) ? 16384 : 8192;
    }
    if ((flags & 196608) == 0) {
      flags |= composer.h(onClick) ? 131072 : 65536;
    }
    // 74898 sums the lower bits of all six argument slots, 2 through 65536; the body is skipped
    // only when all six are marked that way and bit 0 is clear.
    if (composer.S(flags & 1, (flags & 74899) != 74898)) {

      Alignment verticalAlignment = w60.a;

      float horizontalPadding = w60.c;
      SpacedAlignedArrangement spacedArrangement = new SpacedAlignedArrangement(horizontalPadding, Alignment.START);
      // The click lambda is rebuilt and saved with l0 when enabled's bits read 32, when onClick's
      // read 131072, or when composer.P() returns the EmptyMarker.marker marker; the non-short-circuit |
      // evaluates both tests.
      boolean isActive = (flags & 112) == 32 | (flags & 458752) == 131072;
      Object rememberedLambda = composer.P();
      if (isActive || rememberedLambda == EmptyMarker.marker) {
        rememberedLambda = new y60(enabled, onClick, 0);
        composer.l0(rememberedLambda);
      }

        // modifier gets f72.l with enabled, label and the click lambda, then SizeModifiers.d with 1.0f,
        // SizeModifiers.l with 112, 48, 280 and 48, and finally mi1.i0 with the horizontal padding w60.c.
        Modifier rowModifier = mi1.i0(
            SizeModifiers.l(
                SizeModifiers.d(
                    f72.l(modifier, enabled, label, null, (u11) rememberedLambda, 12),
                    1.0f
                ),
                112f,
                48f,
                280f,
                48f
            ),
            horizontalPadding,
            0.0f, 2
        );

      MeasurePolicy rowPolicy = kq3.a(spacedArrangement, verticalAlignment, composer, 54);
      long keyHash = composer.T;
      int parentHash = (int) (keyHash ^ keyHash >>> 32);

      PersistentMap localMap = composer.l();

      Modifier materializedModifier = rj3.C(composer, rowModifier);
      composer.f0();
      boolean inserting = composer.S;
      NodeConstructor nodeFactory = LayoutNodes.g0;
      if (inserting) composer.k(nodeFactory);
      else composer.o0();
      Object setPolicy = UiNode.SET;
      ComposerNodeUtils.j(setPolicy, composer, rowPolicy);
      Object setLocalMap = UiNode.SET;
      ComposerNodeUtils.j(setLocalMap, composer, localMap);
      Object setKeyHash = UiNode.SET;
      ComposerNodeUtils.j(setKeyHash, composer, parentHash);
      ComposerNodeUtils.i(composer);
      Object setModifier = UiNode.SET;
      ComposerNodeUtils.j(setModifier, composer, materializedModifier);

      // The two group keys differ by one so the with-icon and without-icon shapes get separate
      // groups; the null branch opens and closes an empty group.
      if (iconContent == null) {
        composer.b0(-1597947094);
        composer.p(false);
      } else {
          composer.b0(-1597947093);

          float iconPadding = w60.e;
          Modifier iconModifier = SizeModifiers.i(Modifier.INSTANCE, iconPadding, 0.0f, iconPadding, iconPadding, 2);

          MeasurePolicy boxMeasurePolicy = ir.d(q7.o, false);
          long iconKeyHash = composer.T;
          int iconParentHash = (int) (iconKeyHash ^ iconKeyHash >>> 32);
          PersistentMap iconLocalMap = composer.l();
          Modifier iconMaterializedModifier = rj3.C(composer, iconModifier);

          composer.f0();
          if (composer.S) {
              composer.k(nodeFactory);
          } else {
              composer.o0();
          }
          ComposerNodeUtils.j(setPolicy, composer, boxMeasurePolicy);
          ComposerNodeUtils.j(setLocalMap, composer, iconLocalMap);
          ev0.D(iconParentHash, composer, setKeyHash, composer);
          ComposerNodeUtils.j(setModifier, composer, iconMaterializedModifier);
          // Disabled items use colors.e for the icon and colors.d for the text; enabled ones use c
          // and b.
          long iconColor = enabled ? colors.c : colors.e;
          iconContent.invoke(new Color2(iconColor), composer, 0);
          composer.p(true);
          composer.p(false);
      }

      long textColor = enabled ? colors.b : colors.d;

      mg4 textStyle = new mg4(textColor, w60.h, w60.i, w60.k, null, w60.b, w60.j, 16613240);

      // flags & 14 forwards only the label's change bits to ListUtils.c.
      ListUtils.c(label, new WeightModifier(1.0F, true), textStyle, null, 0, false, 1, 0, composer, flags & 14 | 0x180000, 952);
      composer.p(true);
    } else {
        composer.V();
    }

    ScopeUpdate updateParam = composer.t();
    if (updateParam != null) {
      // Stores all six arguments with the original mask for a repeat call.
      updateParam.block = new z60(label, enabled, colors, modifier, iconContent, onClick, mask);
    }
  }

}

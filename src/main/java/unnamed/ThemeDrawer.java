/*
 * Draws the theme's decorative backgrounds and an icon, picking one routine by kind and coloring
 * everything from PrismColors entries with varied alpha. Kinds 0 to 2 and the default take a
 * DrawScope, paint directly and return Unit. Kinds 3 to 5 take a LayerScope, build brushes from
 * its size and return whatever record gives back for the effect built from them. Sizes are read
 * from packed longs, with width in the high 32 bits and height in the low 32 bits as float bits,
 * and new points are packed the same way.
 */
package unnamed;

import kotlin.Unit;
import java.util.List;

public final class ThemeDrawer implements ValueCallback {
    /**
     * Picks the routine in draw: 0 to 5 have cases, and any other value draws the default icon.
     */
    public final int kind;
    public final PrismColors theme;

    public ThemeDrawer(PrismColors theme, int kind) {
        this.kind = kind;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object target) {
        int kind = this.kind;
        // First ring radius, in scaled units, for the ring loop in kind 0; it steps by 5 from
        // here.
        int ring = 5;
        Unit instance = Unit.INSTANCE;
        PrismColors theme = this.theme;
        switch (kind) {
            case 0:
                {
                    DrawScope drawScope = (DrawScope) target;
                    // Sizes are scaled relative to a 190-unit tall canvas.
                    float scale = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) / 190.0F;
                    long offset = drawScope.getOffset();
                    float offsetY = Float.intBitsToFloat((int) (drawScope.getOffset() & 0xffffffffL));
                    // lift is 10 scaled units; a height of 380 gives scale 2, lift 20, a
                    // background gradient radius of 264 and guide rings at 140 and 175.
                    float lift = 10.0F * scale;
                    // The gradient center is built from the offset, with its second coordinate
                    // reduced by lift.
                    long center = TransformBase.withOffset(offset, offsetY - lift, 1);
                    long panel = theme.panel;
                    long glow = theme.glow;
                    // Center color blends panel toward glow by 0.24; the background gradient runs
                    // from it at the center out to plain panel.
                    long innerColor = ColorPacking.lerpColor(panel, glow, 0.24F);
                    List backgroundColors = CollectionFactory.asListOrEmpty(new Color2[]{new Color2(innerColor), new Color2(panel)});
                    ComposerSupport.drawRect(drawScope, new RadialBrush(backgroundColors, center, 132.0F * scale), 0L, 0L, 0.0F, null, 126);
                    // Two guide rings at 70 and 87.5 scaled units, the inner at 0.33 alpha and the
                    // outer at 0.2, both stroked one scale unit wide.
                    for (Number radius : (List<Number>) CollectionFactory.asListOrEmpty(new Float[]{70.0F, 87.5F})) {
                        float floatValue = radius.floatValue();
                        ComposerSupport.drawCircle(drawScope, Color2.copyWithAlpha(floatValue == 70.0F ? 0.33F : 0.2F, glow),
                                floatValue * scale, drawScope.getOffset(), new StrokeStyle(scale, 0.0F, 0, 0, 30), 104);
                    }
                    long haloColor = Color2.copyWithAlpha(0.45F, glow);
                    Color2 halo = new Color2(haloColor);
                    long transparent = Color2.TRANSPARENT;
                    List haloColors = CollectionFactory.asListOrEmpty(new Color2[]{halo, new Color2(transparent)});
                    float haloRadius = 65.0F * scale;
                    // Halo fades from 45 percent glow at the center to transparent at 65 scaled
                    // units, and the core disk is drawn over it next.
                    ComposerSupport.drawCircleBrush(drawScope, new RadialBrush(haloColors, center, haloRadius), haloRadius, center, null, 120);
                    long coreColor = ColorPacking.lerpColor(panel, theme.line, 0.28F);
                    // Core disk of radius 41.5 scaled units, colored by blending panel toward line
                    // by 0.28.
                    float coreRadius = scale * 41.5F;
                    ComposerSupport.drawCircle(drawScope, coreColor, coreRadius, center, null, 120);
                    int lastRing = ProgressionUtil.lastElement(5, 40, 5);
                    // Rings are stroked at 5, 10, 15 and so on up to lastRing. The loop ends only
                    // on equality, so lastRing must be 5 plus a multiple of 5, and a value below 5
                    // draws none.
                    if (5 <= lastRing) {
                        while (true) {
                            ComposerSupport.drawCircle(drawScope, Color2.copyWithAlpha(0.22F, theme.muted), ring * scale, center,
                                    new StrokeStyle(scale, 0.0F, 0, 0, 30), 104);
                            if (ring == lastRing) {
                                break;
                            }
                            ring += 5;
                        }
                    }
                    // Full-glow outline on the core edge, drawn after the rings so it sits on top
                    // of them.
                    ComposerSupport.drawCircle(drawScope, theme.glow, coreRadius, center, new StrokeStyle(scale, 0.0F, 0, 0, 30), 104);
                    long accent = theme.accent;
                    Color2 accentColor = new Color2(accent);
                    long fade = Color2.TRANSPARENT;
                    List accentColors = CollectionFactory.asListOrEmpty(new Color2[]{accentColor, new Color2(fade)});
                    float accentRadius = 20.0F * scale;
                    ComposerSupport.drawCircleBrush(drawScope, new RadialBrush(accentColors, center, accentRadius), accentRadius, center, null, 120);
                    // The accent dot reuses lift as its radius, 10 scaled units, inside the
                    // 20-unit accent fade.
                    ComposerSupport.drawCircle(drawScope, theme.accent, lift, center, null, 120);
                    return instance;
                }
            case 1:
                {
                    DrawScope drawScope = (DrawScope) target;
                    Float start = 0.0F;
                    long glow = theme.glow;
                    long startColor = Color2.copyWithAlpha(0.24F, glow);
                    ColorStop startStop = new ColorStop(start, new Color2(startColor));
                    Float middle = 0.45F;
                    long middleColor = Color2.copyWithAlpha(0.06F, glow);
                    ColorStop middleStop = new ColorStop(middle, new Color2(middleColor));
                    Float end = 1.0F;
                    long transparent = Color2.TRANSPARENT;
                    ColorStop[] stops = {startStop, middleStop, new ColorStop(end, new Color2(transparent))};
                    // The gradient center sits at 84 percent of the width on the bottom edge, so a
                    // 400 by 300 size gives (336, 300). The stops fade glow from 0.24 alpha to
                    // 0.06 at 45 percent, then to transparent.
                    float centerX = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.84F;
                    float centerY = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
                    // Points are packed as the x bits shifted high, OR the y bits masked to 32.
                    // Without the mask, a y whose float bits have the sign bit set would
                    // sign-extend and overwrite x. The & binds before the |.
                    ComposerSupport.drawRect(drawScope,
                            ComposableLambda.radialStops(stops,
                                    (long) Float.floatToRawIntBits(centerX) << 32
                                    | Float.floatToRawIntBits(centerY) & 0xffffffffL, 8), 0L, 0L, 0.0F, null, 126);
                    long shadeColor = Color2.copyWithAlpha(0.16F, glow);
                    List shadeColors = CollectionFactory.asListOrEmpty(new Color2[]{new Color2(shadeColor), new Color2(transparent)});
                    long offset = drawScope.getOffset();
                    // Shade circle radius is 0.46 of the smaller dimension, 138 for a 400 by 300
                    // size, centered at the offset.
                    float radius = DimensionUtils.minDimension(drawScope.getSize()) * 0.46F;
                    ComposerSupport.drawCircleBrush(drawScope, new RadialBrush(shadeColors, offset, radius),
                            DimensionUtils.minDimension(drawScope.getSize()) * 0.46F, drawScope.getOffset(), null, 120);
                    return instance;
                }
            case 2:
                {
                    DrawScope drawScope = (DrawScope) target;
                    DrawPath path = PathFactory.create();
                    // Triangle with its apex at half width, 16 percent down, and base corners at
                    // 17 and 83 percent across, 84 percent down; a 100 by 100 size gives (50, 16),
                    // (17, 84) and (83, 84).
                    path.moveTo(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) / 2.0F,
                            Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.16F);
                    path.lineTo(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.17F,
                            Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.84F);
                    path.lineTo(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.83F,
                            Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.84F);
                    path.close();
                    // Outlined, not filled, with a width of one unit converted by toPx so it
                    // follows screen density.
                    ComposerSupport.drawPath(drawScope, path, theme.accent, new StrokeStyle(drawScope.toPx(1.0F), 0.0F, 1, 1, 18), 52);
                    return instance;
                }
            case 3:
                {
                    LayerScope layerScope = (LayerScope) target;
                    // Radius is 49 percent of the smaller dimension and the center is the middle
                    // of the size: 200 by 100 gives radius 49 at (100, 50).
                    float radius = DimensionUtils.minDimension(layerScope.scope.getSize()) * 0.49F;
                    float centerX = Float.intBitsToFloat((int) (layerScope.scope.getSize() >> 32)) * 0.5F;
                    float centerY = Float.intBitsToFloat((int) (layerScope.scope.getSize() & 0xffffffffL)) * 0.5F;
                    long center = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                    long transparent = Color2.TRANSPARENT;
                    Color2 clear = new Color2(transparent);
                    long glowColor = Color2.copyWithAlpha(0.18F, theme.glow);
                    // Transparent, then 18 percent glow, then transparent again, so the radial
                    // fill peaks between center and edge as a soft ring rather than a filled
                    // center.
                    List colors = CollectionFactory.asListOrEmpty(new Color2[]{clear, new Color2(glowColor), new Color2(transparent)});
                    RadialBrush brush = new RadialBrush(colors, center, radius);
                    // Unlike the DrawScope kinds, this returns record's result instead of Unit.
                    return layerScope.record(new BlurEffect(brush, radius, 2));
                }
            case 4:
                {
                    LayerScope layerScope = (LayerScope) target;
                    float radius = DimensionUtils.minDimension(layerScope.scope.getSize()) * 0.49F;
                    float centerX = Float.intBitsToFloat((int) (layerScope.scope.getSize() >> 32)) * 0.5F;
                    float centerY = Float.intBitsToFloat((int) (layerScope.scope.getSize() & 0xffffffffL)) * 0.5F;
                    long center = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                    // Five-stop linear brush anchored on the center: faint accent, 65 percent
                    // accent, 12 percent glow, transparent and faint accent again.
                    long edgeColor = Color2.copyWithAlpha(0.02F, theme.accent);
                    Color2 edge = new Color2(edgeColor);
                    long accent = theme.accent;
                    long brightColor = Color2.copyWithAlpha(0.65F, accent);
                    Color2 bright = new Color2(brightColor);
                    long glowColor = Color2.copyWithAlpha(0.12F, theme.glow);
                    Color2 glow = new Color2(glowColor);
                    long transparent = Color2.TRANSPARENT;
                    Color2 clear = new Color2(transparent);
                    long tailColor = Color2.copyWithAlpha(0.02F, accent);
                    List colors = CollectionFactory.asListOrEmpty(new Color2[]{edge, bright, glow, clear, new Color2(tailColor)});
                    LinearBrush brush = new LinearBrush(center, colors);
                    // Stroke widths are the density times 1 and times 0.5, so the two outlines
                    // scale with the display.
                    StrokeStyle stroke = new StrokeStyle(layerScope.getDensity() * 1.0F, 0.0F, 0, 0, 30);
                    StrokeStyle thinStroke = new StrokeStyle(layerScope.getDensity() * 0.5F, 0.0F, 0, 0, 30);
                    long shadowColor = Color2.copyWithAlpha(0.08F, accent);
                    // A separate 8 percent accent color is passed alongside the brush, the radius
                    // and both strokes.
                    return layerScope.record(new ShadowStyle(brush, radius, stroke, shadowColor, thinStroke));
                }
            case 5:
                {
                    LayerScope layerScope = (LayerScope) target;
                    Float start = 0.0F;
                    long glow = theme.glow;
                    long startColor = Color2.copyWithAlpha(0.14F, glow);
                    ColorStop startStop = new ColorStop(start, new Color2(startColor));
                    Float middle = 0.34F;
                    long middleColor = Color2.copyWithAlpha(0.045F, glow);
                    ColorStop middleStop = new ColorStop(middle, new Color2(middleColor));
                    Float end = 1.0F;
                    long transparent = Color2.TRANSPARENT;
                    ColorStop[] stops = {startStop, middleStop, new ColorStop(end, new Color2(transparent))};
                    // The spot gradient is centered at 78 percent of the width on the bottom edge,
                    // fading glow from 0.14 to 0.045 at 34 percent of its reach and then to
                    // transparent.
                    float spotX = Float.intBitsToFloat((int) (layerScope.scope.getSize() >> 32)) * 0.78F;
                    float spotY = Float.intBitsToFloat((int) (layerScope.scope.getSize() & 0xffffffffL));
                    PaintBrush spot = ComposableLambda.radialStops(stops,
                            (long) Float.floatToRawIntBits(spotX) << 32
                            | Float.floatToRawIntBits(spotY) & 0xffffffffL, 8);
                    long haloColor = Color2.copyWithAlpha(0.075F, glow);
                    List haloColors = CollectionFactory.asListOrEmpty(new Color2[]{new Color2(haloColor), new Color2(transparent)});
                    // Halo centered at 76 percent across and 20 percent down, with a radius of 52
                    // percent of the width: for 500 by 800 that is (380, 160) with radius 260.
                    float haloX = Float.intBitsToFloat((int) (layerScope.scope.getSize() >> 32)) * 0.76F;
                    float haloY = Float.intBitsToFloat((int) (layerScope.scope.getSize() & 0xffffffffL)) * 0.2F;
                    long haloCenter = (long) Float.floatToRawIntBits(haloX) << 32 | Float.floatToRawIntBits(haloY) & 0xffffffffL;
                    float haloRadius = Float.intBitsToFloat((int) (layerScope.scope.getSize() >> 32)) * 0.52F;
                    RadialBrush halo = new RadialBrush(haloColors, haloCenter, haloRadius);
                    Color2 clear = new Color2(transparent);
                    long backgroundColor = Color2.copyWithAlpha(0.6F, theme.background);
                    // Vertical fade from transparent at 52 percent of the height to 60 percent
                    // background at the bottom, tinting the lower half.
                    PaintBrush fade = ComposableLambda.linearStops(CollectionFactory.asListOrEmpty(new Color2[]{clear, new Color2(backgroundColor)}),
                            Float.intBitsToFloat((int) (layerScope.scope.getSize() & 0xffffffffL)) * 0.52F,
                            Float.intBitsToFloat((int) (layerScope.scope.getSize() & 0xffffffffL)), 8);
                    // All three brushes are handed to one recorded effect.
                    return layerScope.record(new SwitchLambda2(spot, halo, fade, 25));
                }
            default:
                {
                    DrawScope drawScope = (DrawScope) target;
                    // Icon geometry is measured in fractions of the smaller dimension; the
                    // examples below use a size of 100.
                    float size = DimensionUtils.minDimension(drawScope.getSize());
                    long offset = drawScope.getOffset();
                    long transparent = Color2.TRANSPARENT;
                    Color2 clear = new Color2(transparent);
                    long glowColor = Color2.copyWithAlpha(0.34F, theme.glow);
                    List glowColors = CollectionFactory.asListOrEmpty(new Color2[]{clear, new Color2(glowColor), new Color2(transparent)});
                    float half = size * 0.5F;
                    // Glow disk of radius half the size: transparent at the center, 34 percent
                    // glow partway out and transparent at the edge.
                    ComposerSupport.drawCircleBrush(drawScope, new RadialBrush(glowColors, offset, half), half, 0L, null, 124);
                    long accent = theme.accent;
                    long faintAccent = Color2.copyWithAlpha(0.04F, accent);
                    Color2 faint = new Color2(faintAccent);
                    long strongAccent = Color2.copyWithAlpha(0.8F, accent);
                    Color2 strong = new Color2(strongAccent);
                    long glow = theme.glow;
                    long softGlow = Color2.copyWithAlpha(0.12F, glow);
                    Color2 soft = new Color2(softGlow);
                    long tailAccent = Color2.copyWithAlpha(0.04F, accent);
                    List ringColors = CollectionFactory.asListOrEmpty(new Color2[]{faint, strong, soft, new Color2(tailAccent)});
                    // Ring of radius 0.34 of the size, stroked 1.4 percent wide with a four-color
                    // linear brush running from faint to strong accent, then soft glow, then faint
                    // accent.
                    ComposerSupport.drawCircleBrush(drawScope, new LinearBrush(9205357640488583168L, ringColors), 0.34F * size, 0L,
                            new StrokeStyle(size * 0.014F, 0.0F, 0, 0, 30), 108);
                    // The path sets an apex at (50, 29), draws a line to (31, 66) and a base to
                    // (63, 66), then lifts and runs from (69, 66) back to the apex, leaving a gap
                    // in the base.
                    DrawPath path = PathFactory.create();
                    float topY = 0.29F * size;
                    path.moveTo(half, topY);
                    float bottomY = 0.66F * size;
                    path.lineTo(0.31F * size, bottomY);
                    path.lineTo(0.63F * size, bottomY);
                    path.moveTo(0.69F * size, bottomY);
                    path.lineTo(half, topY);
                    long foreground = theme.foreground;
                    // The path is stroked, not filled, 1.8 percent of the size wide, with a
                    // gradient through foreground, accent and glow.
                    ComposerSupport.drawPathBrush(drawScope, path,
                            ComposableLambda.gradientFromColors(CollectionFactory.asListOrEmpty(new Color2[]{new Color2(foreground), new Color2(accent), new Color2(glow)})),
                            0.0F, new StrokeStyle(size * 0.018F, 0.0F, 1, 1, 18), 52);
                    // Final accent stroke at 55 percent alpha from (60, 57) to (83, 72), 0.9 units
                    // wide.
                    ComposerSupport.drawLine(drawScope, Color2.copyWithAlpha(0.55F, accent),
                            (long) Float.floatToRawIntBits(0.6F * size) << 32
                            | Float.floatToRawIntBits(0.57F * size) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(size * 0.83F) << 32
                            | Float.floatToRawIntBits(0.72F * size) & 0xffffffffL, size * 0.009F, null, 480);
                    return instance;
                }
        }
    }
}

/*
 * Part of the UI toolkit stand-in (see Composer): the placement blocks that the first commit's
 * measure policies hand to layout(width, height, lines, placement) — all children (or one, or none)
 * placed by the block's kind. The stand-in runs no layout pass, so a block only keeps what it
 * would place.
 */
package unnamed;

import java.util.List;

/** Places a list of measured children (LayoutMeasurePolicy's row, column and grid kinds). */
final class PlaceablesPlacer implements ValueCallback {
    final int kind;
    final List placeables;

    PlaceablesPlacer(int kind, List placeables) {
        this.kind = kind;
        this.placeables = placeables;
    }

    @Override
    public Object invoke(Object placementScope) {
        return kotlin.Unit.INSTANCE;
    }
}

/** Places a box's measured children over each other. */
final class StackPlacer implements ValueCallback {
    final int kind;
    final List placeables;

    StackPlacer(int kind, List placeables) {
        this.kind = kind;
        this.placeables = placeables;
    }

    @Override
    public Object invoke(Object placementScope) {
        return kotlin.Unit.INSTANCE;
    }
}

/** Places a box's one measured child. */
final class SinglePlacer implements ValueCallback {
    final int kind;
    final MeasureScope placeable;

    SinglePlacer(int kind, MeasureScope placeable) {
        this.kind = kind;
        this.placeable = placeable;
    }

    @Override
    public Object invoke(Object placementScope) {
        return kotlin.Unit.INSTANCE;
    }
}

/** Places nothing (a layout without children). */
final class EmptyPlacer implements ValueCallback {
    static final EmptyPlacer INSTANCE = new EmptyPlacer();

    @Override
    public Object invoke(Object placementScope) {
        return kotlin.Unit.INSTANCE;
    }
}

/** Places the measurables of a wrapped measure action (MeasurePolicyWrapper). */
final class Lut4 implements ValueCallback {
    final List measurables;
    final int kind;
    final Object policy;

    Lut4(List measurables, int kind, Object policy) {
        this.measurables = measurables;
        this.kind = kind;
        this.policy = policy;
    }

    @Override
    public Object invoke(Object placementScope) {
        return kotlin.Unit.INSTANCE;
    }
}

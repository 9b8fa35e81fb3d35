/*
 * Stand-in for the UI toolkit's shape presets object (the rounded-corner shapes' holder), as
 * OptionListContent touches it before taking Closeables.DEFAULT_SHAPE; the stand-in draws no shape.
 */
package unnamed;

public final class ShapePresets {
    public static final ShapePresets INSTANCE = new ShapePresets();

    private ShapePresets() {
    }
}

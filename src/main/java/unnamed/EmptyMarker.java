/*
 * The composer's empty-slot sentinel: the one value a slot holds before anything was remembered
 * in it (ComposerDefaults.EMPTY and rememberedValue() of an unfilled slot are this marker).
 */
package unnamed;

public final class EmptyMarker implements SlotToken, UiValues {
    public static final EmptyMarker marker = new EmptyMarker();

    private EmptyMarker() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}

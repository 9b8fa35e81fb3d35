/*
 * Part of the UI toolkit stand-in (see Composer): a derived state, as the player screens
 * (DisplayComponents) remember one: its value is its calculation's result, computed again on each
 * read, so a read inside a composable body records the states the calculation reads.
 */
package unnamed;

public final class DerivedValue implements ReadOnlyState<Object> {
    private final Action calculation;

    public DerivedValue(Action calculation) {
        this.calculation = calculation;
    }

    @Override
    public Object getValue() {
        return calculation.invoke();
    }
}

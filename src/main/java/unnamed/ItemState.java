/*
 * The scroll state of a scrolled panel or list: the offset scrolled so far and the largest offset
 * there is (the screens ask whether they can still scroll back or on). rememberScrollState gives
 * one (t93.n).
 */
package unnamed;

public final class ItemState {
    public final StateHolder<Integer> value;
    public int maxValue = Integer.MAX_VALUE;

    public ItemState(int initial) {
        this.value = new StateHolder<>(initial);
    }

    public boolean canScrollBackward() {
        return value.getValue() > 0;
    }

    public boolean canScrollForward() {
        return value.getValue() < maxValue;
    }
}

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

    /** How a scroll state is saved and restored: by its offset. */
    public static final Object saver = null;

    /** The offset scrolled so far (ConfigSaver reads it as position). */
    public StateHolder<Integer> getPosition() {
        return value;
    }

    /** The interactions of a drag on the panel: the stand-in's scroll reports none. */
    public Object getSource() {
        return null;
    }

    public boolean canScrollBackward() {
        return value.getValue() > 0;
    }

    public boolean canScrollForward() {
        return value.getValue() < maxValue;
    }
}

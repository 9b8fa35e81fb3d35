/*
 * Forwards a fixed index and flag to a PlaybackListener's onToggle. accept casts its argument, so
 * any other type throws ClassCastException.
 */
package unnamed;

public final class BooleanIndexConsumer implements Acceptor {
    public final boolean enabled;
    public final int index;

    public BooleanIndexConsumer(int index, boolean enabled) {
        this.enabled = enabled;
        this.index = index;
    }

    @Override
    public final void accept(Object value) {
        int index = this.index;
        ((PlaybackListener) value).onToggle(index, this.enabled);
    }
}

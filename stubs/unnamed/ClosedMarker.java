/*
 * Stand-in for kotlinx.coroutines' internal Symbol: a marker value known by its name (CLOSED,
 * INVOKED, REMOVED_TASK ...) that a state field holds to say what happened; it prints as <name>.
 */
package unnamed;

public final class ClosedMarker {
    public final String symbol;

    public ClosedMarker(String symbol, int kind) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}

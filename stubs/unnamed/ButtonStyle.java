/*
 * Stand-in for the UI toolkit's rounded-corner shape (see Composer): four corner sizes, top start,
 * top end, bottom end and bottom start, each a pixel or percent corner size. Nothing is drawn; the
 * nodes that take it keep it.
 */
package unnamed;

public final class ButtonStyle implements Shape, RoundShape {
    public final Object topStart;
    public final Object topEnd;
    public final Object bottomEnd;
    public final Object bottomStart;

    public ButtonStyle(Object topStart, Object topEnd, Object bottomEnd, Object bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }
}

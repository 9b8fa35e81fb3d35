/*
 * Stand-in for the media engine's small policy objects chosen by kind (a load error policy, a
 * listener given to a media source factory): the player stand-in keeps the kind and asks nothing
 * more of them.
 */
package unnamed;

public class SpanOwner {
    public final int kind;

    public SpanOwner(int kind) {
        this.kind = kind;
    }
}

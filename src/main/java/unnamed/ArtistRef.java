/*
 * The artist entry that an artist page is opened from (CoroutineTask state 0): the focus requester
 * of the place to come back to.
 */
package unnamed;

public final class ArtistRef {
    public final Callback3 originFocus;

    public ArtistRef(Callback3 originFocus) {
        this.originFocus = originFocus;
    }
}

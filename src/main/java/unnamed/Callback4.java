/*
 * The focus-properties block of two rows of the login settings screen (LoginSettingsScreen):
 * built from three focus requesters and a kind (2 for the info item, 3 for the reset item) and
 * handed to Action4.layer. It keeps what it is given; which focus neighbour each requester becomes
 * no line shows, so the block's body (invoke) is left out.
 */
package unnamed;

public final class Callback4 {
    public final Callback3 first;
    public final Callback3 second;
    public final Callback3 third;
    public final int kind;

    public Callback4(Callback3 first, Callback3 second, Callback3 third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}

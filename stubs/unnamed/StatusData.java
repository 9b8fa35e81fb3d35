/*
 * Stand-in for the UI toolkit's box scope as the home tabs shell receives it (see Composer): the
 * scope of the box its column and status message are children of. The stand-in lays out nothing,
 * so the scope carries nothing.
 */
package unnamed;

public final class StatusData {
    public static final StatusData INSTANCE = new StatusData();

    private StatusData() {
    }
}

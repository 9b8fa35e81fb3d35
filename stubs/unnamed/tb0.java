/*
 * Stand-in for a library piece that only MediaRequestCache's media and route roles name: a
 * settings value sent with an event.
 */
package unnamed;

final class tb0 {
    final int value;
    final int kind;

    tb0(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}

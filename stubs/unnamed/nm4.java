/*
 * Stand-in for a library piece that only MediaRequestCache's media and route roles name: tells IP
 * literals from host names.
 */
package unnamed;

final class nm4 {
    static final nm4 f = new nm4();

    boolean e(String host) {
        return host.matches("[0-9.]+") || host.contains(":");
    }
}

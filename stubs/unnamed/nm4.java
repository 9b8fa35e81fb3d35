/*
 * Stand-in for a library piece that only MediaRequestCache's media and route roles name: tells IP
 * literals from host names.
 */
package unnamed;

final class nm4 {
    static final nm4 f = new nm4();

    /** Checks that offset and count lie within an array of size: else ArrayIndexOutOfBoundsException. */
    static void c(long size, long offset, long count) {
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + count);
        }
    }

    boolean e(String host) {
        return host.matches("[0-9.]+") || host.contains(":");
    }
}

/*
 * Stand-in for a library piece that only MediaRequestCache's media and route roles name: a
 * growable list of sample times.
 */
package unnamed;

final class ef2 {
    long[] values = new long[16];
    int size;
}

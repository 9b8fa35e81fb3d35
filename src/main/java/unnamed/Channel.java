/*
 * The input-mode manager the screens read through CompositionLocals.LOCAL_CHANNEL: getSize is the
 * current input mode (1 touch, 2 keyboard or remote; a TV is 2). SizeHolder is the one the program
 * makes.
 */
package unnamed;

public interface Channel {
    int getSize();
}

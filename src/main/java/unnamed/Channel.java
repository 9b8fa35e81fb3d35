/*
 * The input-mode manager the screens read through CompositionLocals.LOCAL_CHANNEL: getSize is the
 * current input mode (1 touch, 2 keyboard or remote; a TV is 2). SizeHolder is the one the program
 * makes.
 */
package unnamed;

public interface Channel {
    int getSize();

    /**
     * HotSearchFetcher mode 0 binds the list's scope to the input-mode manager before its frame
     * wait; what the binding does is not known from its one caller, so it does nothing.
     */
    static void bind(kotlinx.coroutines.CoroutineScope scope, Channel channel) {
    }
}

/*
 * The input-mode manager the screens read through CompositionLocals.LOCAL_CHANNEL: getSize is the
 * current input mode (1 touch, 2 keyboard or remote; a TV is 2). SizeHolder is the one the program
 * makes. It is the focus code's Helper under the name the screens give it (the focus claims take it
 * as one: ScreenRefreshCoroutine).
 */
package unnamed;

public interface Channel extends Helper {
    int getSize();

    /**
     * HotSearchFetcher mode 0 binds the list's scope to the input-mode manager before its frame
     * wait; what the binding does is not known from its one caller, so it does nothing.
     */
    static void bind(kotlinx.coroutines.CoroutineScope scope, Channel channel) {
    }
}

/*
 * The MV player's controls as the MV screen hands them to the activity (PlaybackActionHandler's
 * default kind stores them; its MV branches call them): previous, next, restart, fill, loop and
 * speed steps, its state (an MvPlaybackInfo) and a seek to a position in ms.
 */
package unnamed;

import java.util.function.Supplier;

import kotlin.jvm.functions.Function1;

public final class MvControls {
    public final Supplier<Object> previous;
    public final Supplier<Object> next;
    public final Supplier<Object> restart;
    public final Supplier<Object> fill;
    public final Supplier<Object> loop;
    public final Supplier<Object> speed;
    public final Supplier<Object> state;
    public final Function1<Long, Object> seek;

    public MvControls(Supplier<Object> previous, Supplier<Object> next, Supplier<Object> restart, Supplier<Object> fill,
            Supplier<Object> loop, Supplier<Object> speed, Supplier<Object> state, Function1<Long, Object> seek) {
        this.previous = previous;
        this.next = next;
        this.restart = restart;
        this.fill = fill;
        this.loop = loop;
        this.speed = speed;
        this.state = state;
        this.seek = seek;
    }
}

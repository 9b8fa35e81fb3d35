/*
 * Stand-in for the media session's task type: one command of a controller, run with that
 * controller (CommandHolder, MediaSessionCommandDispatcher).
 */
package unnamed;

public interface CommandSink {
    void dispatch(Command controller);
}

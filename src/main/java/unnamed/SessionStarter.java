/*
 * Defers one dispatch to later execution: run hands the stored callback, together with a
 * MediaSessionCommandDispatcher built from the service, flags, config and persistent flag, to the
 * service's dispatch method.
 */
package unnamed;

public final class SessionStarter implements Runnable {
    public final CommandHolder service;
    public final ControllerInfo callback;
    public final int flags;
    public final CommandSink config;
    public final boolean persistent;

    public SessionStarter(final CommandHolder service, final ControllerInfo callback, final int flags, final CommandSink config, final boolean persistent) {
        this.service = service;
        this.callback = callback;
        this.flags = flags;
        this.config = config;
        this.persistent = persistent;
    }

    @Override
    public final void run() {
        // Each run builds a new dispatcher.
        this.service.dispatch(this.callback, new MediaSessionCommandDispatcher(this.service, this.flags, this.config, this.persistent));
    }
}

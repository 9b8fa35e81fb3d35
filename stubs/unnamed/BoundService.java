/*
 * Stand-in (see Composer): a service bound to a holder; clear releases it.
 */
package unnamed;

public interface BoundService extends ListenerService {
    void clear();
}

/*
 * Stand-in (see Composer): a source an observing node reads: the callback that takes its value
 * and a value still waiting to be delivered (null when none).
 */
package unnamed;

public interface ObservedSource {
    ValueCallback callback();

    Object pendingValue();
}

/*
 * A handle on one source that a sync run works through: value is the value it resolved for the
 * source, and run drives the source with an update block (called with each change) and a finish
 * block (called once at the end).
 */
package unnamed;

public abstract class SourceHandle {
    public Object value;

    public abstract void run(Object updateBlock, Object finishBlock);
}

/*
 * Mutable holder for transition data plus loading and error flags.
 */
package unnamed;

public final class ContentState2 extends Object {
    public TransitionData data;
    public boolean loading;
    public boolean error;
}

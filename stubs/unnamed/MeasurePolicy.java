/*
 * Stand-in for the UI toolkit's measure policy (see Composer): what a layout node measures and
 * places its children with. The stand-in keeps the policy on the node and never runs it.
 */
package unnamed;

public interface MeasurePolicy extends ComposeState {
}

/*
 * Stand-in for the lifecycle library's view model base class: a screen's state holder that outlives
 * a configuration change. The program keeps its view models on the one activity, so nothing more
 * is needed of the base.
 */
package unnamed;

public abstract class ViewModelBase {
}

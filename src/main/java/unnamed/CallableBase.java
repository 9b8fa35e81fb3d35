/*
 * What ComposableLambda3 keeps in its action field: a click handler (Action) for kinds 0 to 2, a
 * composable body (ComposableLambda2) for kind 3. Its invoke casts it back by kind.
 */
package unnamed;

public interface CallableBase {
}

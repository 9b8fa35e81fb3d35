/*
 * Base for objects that supply a UiState through createPolicy.
 */
package unnamed;

public abstract class LayoutPolicyProvider {
    public abstract UiState createPolicy();
}

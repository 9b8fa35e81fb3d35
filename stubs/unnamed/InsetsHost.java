/*
 * Stand-in for the host of the API 30 system-bars controller: a SystemUiHost over the same view.
 */
package unnamed;

public class InsetsHost extends SystemUiHost {
    public InsetsHost(Object parent) {
        super(parent);
    }
}

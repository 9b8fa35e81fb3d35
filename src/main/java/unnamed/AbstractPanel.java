/*
 * Adds nothing to DelayHelper; every behaviour is inherited unchanged.
 */
package unnamed;

public abstract class AbstractPanel extends DelayHelper {
}

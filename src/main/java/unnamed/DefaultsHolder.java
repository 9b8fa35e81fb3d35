/*
 * Holds one shared DefaultEntry built with argument 0, created when this class is initialized.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final DefaultEntry defaults = new DefaultEntry(0);
}

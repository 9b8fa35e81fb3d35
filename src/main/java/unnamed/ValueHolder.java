/*
 * Exposes a held value with a readiness check and a long reading.
 */
package unnamed;

public interface ValueHolder {
    HeldValue getValue();

    boolean isReady();

    void setValue(HeldValue value);

    long getLongValue();
}

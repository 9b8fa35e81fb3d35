/*
 * Supplies the same fixed code for every instance, whatever string it was built with.
 */
package unnamed;

public final class ConstantIdProvider implements CodeProvider {
    public final String value;

    public ConstantIdProvider(String value) {
        this.value = value;
    }

    @Override
    public final int getCode() {
        return 1852994675;
    }
}

/*
 * An action over a captured value, chosen by kind. Kind 8 is a theme card of the appearance page
 * (PlaylistPageRenderer kind 2): choosing it writes its theme id as the "theme" setting through
 * the page's updatePreference writer.
 */
package unnamed;

public final class Holder2 implements Action {
    public final Object value;
    public final int kind;
    public final Object target;

    public Holder2(Object value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 8:
                return ((SuspendFunction) target).invoke("theme", value);
            default:
                throw new IllegalStateException("Holder2 kind " + kind);
        }
    }
}

/*
 * An action that hands the value it captured to a one-argument callback. Kind 7 is a discover tag
 * chip (TagRowContent): it selects that tag.
 */
package unnamed;

public final class ArgumentAction implements Action {
    public final ValueCallback callback;
    public final int kind;
    public final Object argument;

    public ArgumentAction(ValueCallback callback, int kind, Object argument) {
        this.callback = callback;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        return callback.invoke(argument);
    }
}

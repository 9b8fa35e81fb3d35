/*
 * A focus-properties block over two lists, by kind. Kind 9 is an action sheet's close box
 * (PromptFieldContent): DOWN from it goes to the first entry's focus requester (the first list),
 * else to the first of the second list.
 */
package unnamed;

import java.util.List;

public final class ListPairLambda implements ValueCallback {
    private final List first;
    private final int kind;
    private final List second;

    public ListPairLambda(List first, int kind, List second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public Object invoke(Object value) {
        if (kind != 9) {
            throw new IllegalStateException("ListPairLambda kind " + kind);
        }
        List targets = first.isEmpty() ? second : first;
        if (!targets.isEmpty()) {
            ((FocusOptions) value).down = (Callback3) targets.get(0);
        }
        return kotlin.Unit.INSTANCE;
    }
}

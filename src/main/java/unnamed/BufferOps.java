/*
 * A semantics block, by kind. Kind 23 is an action sheet's close box (PromptFieldContent): it is a
 * button that closes the sheet, described as "关闭".
 */
package unnamed;

public final class BufferOps implements ValueCallback {
    private final int kind;

    public BufferOps(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind != 23) {
            throw new IllegalStateException("BufferOps kind " + kind);
        }
        SemanticsWriter.set(value, ActionTarget.CONTENT_DESCRIPTION, "关闭");
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * A one-argument action chosen by kind. Kind 0 is the playback page's preferred-quality choice
 * (SourceChooserContent kind 1): the chosen quality key is written as the "quality" setting
 * through the page's writer.
 */
package unnamed;

public final class ItemClickAction implements ValueCallback {
    public final int kind;
    public final SuspendFunction writer;

    public ItemClickAction(int kind, SuspendFunction writer) {
        this.kind = kind;
        this.writer = writer;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                return writer.invoke("quality", (String) value);
            default:
                throw new IllegalStateException("ItemClickAction kind " + kind);
        }
    }
}

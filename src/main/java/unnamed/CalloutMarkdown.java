/*
 * A callout block: a "> [!KIND]" quote whose remaining lines (those not starting with '<') are
 * drawn under the kind's label in the kind's tone.
 */
package unnamed;

import java.util.ArrayList;

public final class CalloutMarkdown extends MarkdownBlock {
    public final CalloutKind kind;
    public final ArrayList lines;

    public CalloutMarkdown(CalloutKind kind, ArrayList lines) {
        this.kind = kind;
        this.lines = lines;
    }
}

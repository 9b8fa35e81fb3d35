/*
 * Wraps a failed operation together with its source, target, retry policy and op number, keeping
 * the failing exception as the cause. getMessage builds a readable report by draining a sequence
 * built over this exception.
 */
package unnamed;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;

public final class OpChainException extends RuntimeException {

    public final Source source;

    public final Source target;

    public final RetryPolicy retryPolicy;

    public final int op;

    public OpChainException(Source source, Source target, RetryPolicy retryPolicy, int op, Exception exception) {
        super(exception);
        this.source = source;
        this.target = target;
        this.retryPolicy = retryPolicy;
        this.op = op;
    }

    @Override
    public final String getMessage() {
        SequenceIterator iterator = DelayHelper.sequence(new OpFailureSequence(this, null));
        List lines;
        // Avoids allocating an ArrayList when the sequence yields zero or one line.
        if (!iterator.hasNext()) {
            lines = EmptyList.INSTANCE;
        } else {
            Object next = iterator.next();
            if (!iterator.hasNext()) {
                lines = CollectionFactory.singletonListOf(next);
            } else {
                ArrayList list = new ArrayList();
                list.add(next);
                while (iterator.hasNext()) {
                    list.add(iterator.next());
                }
                lines = list;
            }
        }
        // Keeps at most the first 50 lines, joined by newlines; a sequence of 80 lines, for
        // example, reports only the first 50.
        String result = CollectionUtils.joinToString(CollectionUtils.take(50, lines), "\n", null, null, null, 62);
        return kotlin.text.StringsKt.trimMargin("\n            |Failed to execute op number " + op + ":\n            |" + result + "\n            ", "|");
    }
}

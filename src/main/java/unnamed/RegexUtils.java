/*
 * Sequence and text helpers in the forms their callers use: transform maps each item of a
 * sequence lazily (the Kotlin runtime's map).
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class RegexUtils {
    private RegexUtils() {
    }

    public static Sequence transform(Sequence source, Function1 mapper) {
        return SequencesKt.map(source, mapper);
    }
}

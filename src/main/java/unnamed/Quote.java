/*
 * Immutable block that holds a list of quote lines. Equality, hashing and the printed form all
 * come from that list.
 */
package unnamed;

import java.util.ArrayList;

public final class Quote extends MarkdownBlock {
    public final ArrayList lines;

    public Quote(ArrayList lines) {
        this.lines = lines;
    }

    public final boolean equals(Object obj) {
        // Identity short-circuits to true. Otherwise only another Quote with an equal list
        // matches.
        if (this != obj) {
            return (obj instanceof Quote) && lines.equals(((Quote) obj).lines);
        }
        return true;
    }

    public final int hashCode() {
        return this.lines.hashCode();
    }

    public final String toString() {
        return "Quote(lines=" + this.lines + ")";
    }
}

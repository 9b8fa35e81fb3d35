/*
 * Stand-in for the save half of the text toolkit's state savers (Codecs pairs each with a
 * restorer under one key): one saver object whose kind picks which value it saves. Codecs only
 * constructs them; no line shows what any kind saves, so the saving itself is left out.
 */
package unnamed;

public final class StateSaver {
    public final int kind;

    public StateSaver(int kind) {
        this.kind = kind;
    }
}

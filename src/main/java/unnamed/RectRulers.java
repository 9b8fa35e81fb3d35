/*
 * Holds four rulers for a rectangle's start, top, end and bottom sides, built either from a name
 * or by merging the rulers of several child RectRulers. The array constructor reads one side's
 * ruler from every child, then wraps start and end in RulerCombiner and top and bottom in
 * RulerSelector. kind records which constructor ran, and toString uses it to read source. The
 * getters return the stored field for both kinds.
 */
package unnamed;

import java.io.Serializable;

public final class RectRulers {

    /**
     * 0 when built from child RectRulers and 1 when built from a name; toString branches on it.
     */
    public final int kind;

    /**
     * Holds the RectRulers[] children when kind is 0 and the String name when kind is 1; the casts
     * in the constructor and toString rely on that pairing.
     */
    public final Serializable source;

    public final i91 startRuler;

    public final i91 topRuler;

    public final i91 endRuler;

    public final i91 bottomRuler;

    /**
     * Each side's rulers are gathered in child order. The first i91 argument is 1 for start and
     * end and 0 for top and bottom, the same as in the name constructor. An empty array yields
     * combiners and selectors over zero-length arrays. A null element throws NullPointerException.
     */
    public RectRulers(RectRulers[] rulers) {
        this.kind = 0;
        this.source = rulers;
        int length = rulers.length;
        i91[] rulerArr = new i91[length];
        for (int i = 0; i < length; i++) {
            rulerArr[i] = ((RectRulers[]) this.source)[i].getStartRuler();
        }
        this.startRuler = new i91(1, new RulerCombiner(rulerArr, 1));
        int length2 = ((RectRulers[]) this.source).length;
        i91[] rulerArr2 = new i91[length2];
        for (int i2 = 0; i2 < length2; i2++) {
            rulerArr2[i2] = ((RectRulers[]) this.source)[i2].getTopRuler();
        }
        this.topRuler = new i91(0, new RulerSelector(rulerArr2, 1));
        int length3 = ((RectRulers[]) this.source).length;
        i91[] rulerArr3 = new i91[length3];
        for (int i3 = 0; i3 < length3; i3++) {
            rulerArr3[i3] = ((RectRulers[]) this.source)[i3].getEndRuler();
        }
        this.endRuler = new i91(1, new RulerCombiner(rulerArr3, 0));
        int length4 = ((RectRulers[]) this.source).length;
        i91[] rulerArr4 = new i91[length4];
        for (int i4 = 0; i4 < length4; i4++) {
            rulerArr4[i4] = ((RectRulers[]) this.source)[i4].getBottomRuler();
        }
        this.bottomRuler = new i91(0, new RulerSelector(rulerArr4, 0));
    }

    public final i91 getBottomRuler() {
        int i = this.kind;
        return this.bottomRuler;
    }

    public final i91 getStartRuler() {
        int i = this.kind;
        return this.startRuler;
    }

    public final i91 getEndRuler() {
        int i = this.kind;
        return this.endRuler;
    }

    public final i91 getTopRuler() {
        int i = this.kind;
        return this.topRuler;
    }

    @Override
    public final String toString() {
        int i = this.kind;
        Serializable serializable = this.source;
        // Kind 0 formats the child array through ArrayOps.arrayToString. Any other kind wraps the
        // name, so the name "a" gives RectRulers(a).
        switch (i) {
            case 0:
                return ArrayOps.arrayToString(57, (RectRulers[]) serializable);
            default:
                return ComposerSupport.concat("RectRulers(", (String) serializable, ")");
        }
    }

    /**
     * Leaf form: every side gets an i91 with null where the array constructor passes a combiner or
     * selector.
     */
    public RectRulers(String name) {
        this.kind = 1;
        this.source = name;
        this.startRuler = new i91(1, null);
        this.topRuler = new i91(0, null);
        this.endRuler = new i91(1, null);
        this.bottomRuler = new i91(0, null);
    }
}

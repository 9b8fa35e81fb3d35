/*
 * Stand-ins for toolkit pieces under the short names the search page's merged lambdas
 * (ComposeSlotRenderer) use: the context menu's scope (v60), a packed offset (gm2) and its
 * animation converter (by3), and the text styling a span takes its typeface from (s54 a span
 * style; db4, j01 in AccountPageKits, h01, i01 its family, weight, style and synthesis; bc/cc the
 * paragraph's span context and its font resolver tz0, which gives a resolved typeface ll4; pl3 a
 * resolved typeface kept in the chain of the ones before it; vz0 the typeface span).
 */
package unnamed;

import android.graphics.Typeface;
import android.text.style.MetricAffectingSpan;
import android.text.TextPaint;
import java.util.ArrayList;
import java.util.List;

/** The context menu's scope: its entries (composable bodies) in order; a draws them. */
final class v60 {
    final List a = new ArrayList();

    void a(ContextMenuColors colors, Composer composer, int changed) {
        Emit.node(Modifier.INSTANCE, () -> {
            for (Object entry : new ArrayList<>(a)) {
                Invoke.call2(entry, composer, 0);
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}

/** An offset packed as x's float bits (high 32) and y's (low 32). */
final class gm2 {
    final long a;

    gm2(long packed) {
        a = packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof gm2 && ((gm2) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}

/** The offset's animation converter (b: an offset to its two-float vector and back) and its threshold c (half a pixel each way). */
final class by3 {
    static final LambdaPair b = new LambdaPair(
        value -> {
            long packed = ((gm2) value).a;
            VectorValue vector = new VectorValue(2);
            vector.set(0, Float.intBitsToFloat((int) (packed >> 32)));
            vector.set(1, Float.intBitsToFloat((int) packed));
            return vector;
        },
        vector -> new gm2(((long) Float.floatToRawIntBits(((VectorValue) vector).get(0)) << 32)
            | (Float.floatToRawIntBits(((VectorValue) vector).get(1)) & 0xFFFFFFFFL)));
    static final long c = ((long) Float.floatToRawIntBits(0.5F) << 32) | (Float.floatToRawIntBits(0.5F) & 0xFFFFFFFFL);
}

/** A span style's font parts: weight c, style d, synthesis e, family f (null: not set). */
final class s54 {
    final j01 c;
    final h01 d;
    final i01 e;
    final db4 f;

    s54(db4 family, j01 weight, h01 style, i01 synthesis) {
        f = family;
        c = weight;
        d = style;
        e = synthesis;
    }
}

/** A font family. */
class db4 {
}

/** A font style (0 normal, 1 italic). */
final class h01 {
    final int a;

    h01(int value) {
        a = value;
    }
}

/** A font synthesis mask. */
final class i01 {
    final int a;

    i01(int value) {
        a = value;
    }
}

/** The span context of a paragraph: o is its paragraph context (cc). */
final class bc {
    final Object o;

    bc(cc context) {
        o = context;
    }
}

/** A paragraph's context: r its font resolver (tz0), w the typefaces it resolved so far. */
final class cc {
    final Object r;
    pl3 w;

    cc(tz0 resolver) {
        r = resolver;
    }
}

/** The font resolver: b resolves a family, weight, style and synthesis to a typeface. */
final class tz0 {
    final FontFamilyResolver resolver = new FontFamilyResolver();

    ll4 b(db4 family, j01 weight, int style, int synthesis) {
        return new ll4(resolver.resolve(family, weight, style));
    }
}

/** A resolved typeface (n). */
final class ll4 {
    final Object n;

    ll4(Object typeface) {
        n = typeface;
    }
}

/** A resolved typeface q kept before the ones resolved earlier (previous). */
final class pl3 {
    final Object q;
    final pl3 previous;

    pl3(ll4 resolved, pl3 previous) {
        this.q = resolved.n;
        this.previous = previous;
    }
}

/** A span that sets its typeface on the text it covers. */
final class vz0 extends MetricAffectingSpan {
    final int kind;
    final Typeface typeface;

    vz0(int kind, Typeface typeface) {
        this.kind = kind;
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}

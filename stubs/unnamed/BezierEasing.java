/*
 * Stand-in for the UI toolkit's cubic Bezier easing: the curve from (0,0) to (1,1) with control
 * points (a,b) and (c,d); transform finds the curve's x for the fraction by bisection and returns
 * its y. The three-argument form leaves d at 1.
 */
package unnamed;

public final class BezierEasing implements Easing {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public BezierEasing(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public BezierEasing(float a, float b, float c) {
        this(a, b, c, 1.0F);
    }

    private static float cubic(float p1, float p2, float t) {
        float u = 1 - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }

    @Override
    public float transform(float fraction) {
        if (fraction <= 0) {
            return 0;
        }
        if (fraction >= 1) {
            return 1;
        }
        float lo = 0, hi = 1, t = fraction;
        for (int i = 0; i < 40; i++) {
            t = (lo + hi) / 2;
            if (cubic(a, c, t) < fraction) {
                lo = t;
            } else {
                hi = t;
            }
        }
        return cubic(b, d, t);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BezierEasing && ((BezierEasing) other).a == a && ((BezierEasing) other).b == b
            && ((BezierEasing) other).c == c && ((BezierEasing) other).d == d;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(a) * 31 + Float.hashCode(b)) * 31 + Float.hashCode(c)) * 31 + Float.hashCode(d);
    }
}

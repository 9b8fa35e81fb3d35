/*
 * Gathers long constants from tq2 under numbered BIT_ names, all assigned once when the class
 * initializes; the abstract class holds nothing but these static values.
 */
package unnamed;

public abstract class CapabilityFlags {
    public static final long BIT_0 = tq2.i;
    public static final long BIT_1 = tq2.c;
    public static final long BIT_2 = tq2.d;
    public static final long BIT_3 = tq2.h;
    public static final long BIT_4 = tq2.q;
    public static final long BIT_5 = tq2.g;
    public static final long BIT_6 = tq2.f;
    public static final long BIT_7 = tq2.b;
    public static final long BIT_8 = tq2.a;
    public static final long BIT_9 = tq2.o;
    public static final long BIT_10 = tq2.n;
    public static final long BIT_11 = tq2.t;
    public static final long BIT_12 = tq2.s;
    /**
     * Reads BIT_6, which is already set because static fields initialize in textual order, so the
     * two constants always hold the same value.
     */
    public static final long BIT_13 = CapabilityFlags.BIT_6;
    public static final long BIT_14 = tq2.j;
    public static final long BIT_15 = tq2.x;
    public static final long BIT_16 = tq2.w;
    public static final long BIT_17 = tq2.k;
    public static final long BIT_18 = tq2.l;
    public static final long BIT_19 = tq2.p;
    public static final long BIT_20 = tq2.r;
    public static final long BIT_21 = tq2.e;
    public static final long BIT_22 = tq2.u;
    public static final long BIT_23 = tq2.v;
    /**
     * Same aliasing as above: BIT_24 always equals BIT_0.
     */
    public static final long BIT_24 = CapabilityFlags.BIT_0;
    public static final long BIT_25 = tq2.m;
    public static final long BIT_26 = tq2.y;
    public static final long BIT_27 = tq2.z;
}

/*
 * Stand-ins for the library internals that ServiceHolder's other kinds (besides the phone's search
 * state) are written against: the image loader's request, options, size, scale, cache policy and
 * hardware-bitmap checks (wc1, ip2, o24, ks3, eu, s51, bb4, g, h, li, tr0, pl2, me0, z51, ac4, ar2),
 * the media engine's extension loader, extractor and logger (ub0, ju0, o02), the work scheduler's data
 * and start tokens (sy, v64, w82), a media-session caller (k82), a flag set (jw0) and a lazy input
 * method manager (jc). Only the members ServiceHolder calls; no job of the app runs through them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Work data: its values by key (a); b is the empty one. */
final class sy {
    static final sy b = new sy(Collections.emptyMap());
    final Map a;

    sy(Map a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof sy && a.equals(((sy) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}

/** The work scheduler's check of a keyed entry (no check here). */
final class w82 {
    private w82() {
    }

    static void c() {
    }
}

/** A start token of one work item. */
final class v64 {
    final lt4 a;

    v64(lt4 a) {
        this.a = a;
    }
}

/** The image loader's failed result: no image, the request and the error. */
final class tr0 {
    final Object a;
    final wc1 b;
    final Throwable c;

    tr0(Object a, wc1 b, Throwable c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}

/** The image loader's "request has no data" error. */
final class pl2 extends RuntimeException {
}

/** An image the loader shows in place of one it could not load. */
final class me0 {
}

/** The image loader's defaults: the fallback image (a) and whether a request allows an inexact size (a(request)). */
final class g {
    static final me0 a = new me0();

    private g() {
    }

    static boolean a(wc1 request) {
        return request.z;
    }
}

/** The bitmap configs the image loader can transform. */
final class h {
    static final Bitmap.Config[] a = {Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};

    private h() {
    }
}

/** Array helpers: whether an array holds an element. */
final class li {
    private li() {
    }

    static boolean W(Object[] array, Object element) {
        for (Object item : array) {
            if (item == null ? element == null : item.equals(element)) {
                return true;
            }
        }
        return false;
    }
}

/** How an image is scaled into its size. */
enum ks3 {
    FILL,
    FIT
}

/** A cache policy: whether it reads (n) and writes. */
enum eu {
    ENABLED(true),
    READ_ONLY(true),
    WRITE_ONLY(false),
    DISABLED(false);

    final boolean n;

    eu(boolean n) {
        this.n = n;
    }
}

/** An image's target size: its width (a) and height (b) dimensions. */
final class o24 {
    final Object a;
    final Object b;

    o24(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}

/** The image loader's transformations, tags and crop of a request. */
final class z51 {
}

final class ac4 {
}

final class ar2 {
}

/** An image request: the fields ServiceHolder's options read. */
final class wc1 {
    Context a;
    Bitmap.Config e = Bitmap.Config.ARGB_8888;
    List g = Collections.emptyList();
    boolean l;
    boolean m = true;
    boolean n;
    boolean z;
    String i;
    z51 j;
    ac4 y;
    eu o = eu.ENABLED;
    eu p = eu.ENABLED;
    eu q = eu.ENABLED;
    ks3 x = ks3.FIT;
    me0 B;
}

/** The options an image is decoded with. */
final class ip2 {
    final Context a;
    final Bitmap.Config b;
    final ColorSpace c;
    final o24 d;
    final ks3 e;
    final boolean f;
    final boolean g;
    final boolean h;
    final String i;
    final z51 j;
    final ac4 k;
    final ar2 l;
    final eu m;
    final eu n;
    final eu o;

    ip2(Context a, Bitmap.Config b, ColorSpace c, o24 d, ks3 e, boolean f, boolean g, boolean h, Object i, Object j, Object k, Object l,
            eu m, eu n, eu o) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = (String) i;
        this.j = (z51) j;
        this.k = (ac4) k;
        this.l = (ar2) l;
        this.m = m;
        this.n = n;
        this.o = o;
    }
}

/** Whether hardware bitmaps may be used: for a size (e) and at all (q). */
final class s51 {
    boolean e(o24 size) {
        return false;
    }

    boolean q() {
        return false;
    }
}

/** The disk cache's state: a() brings it up to date, r says whether it resolves packages. */
final class bb4 {
    boolean r;

    void a() {
    }
}

/** The media engine's loader of an optional extension's constructor. */
final class ub0 {
    final String className;

    ub0(String className) {
        this.className = className;
    }

    Constructor a() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(className).getConstructor();
    }
}

/** An extractor the media engine creates. */
interface ju0 {
}

/** The media engine's logger. */
final class o02 {
    private o02() {
    }

    static void U(String tag, String message) {
        Log.w(tag, message);
    }
}

/** A media-session caller: package (a), pid (b) and uid (c). */
final class k82 {
    final String a;
    final int b;
    final int c;

    k82(String a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}

/** A set of flags. */
final class jw0 {
    final SparseBooleanArray a = new SparseBooleanArray();
}

/** The holder's input method manager, worked out from its view when first asked (kind 17). */
final class jc implements kotlin.jvm.functions.Function0<Object> {
    final int kind;
    final ServiceHolder holder;

    jc(int kind, ServiceHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return (InputMethodManager) ((View) holder.first).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}

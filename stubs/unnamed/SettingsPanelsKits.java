/*
 * Stand-ins for the library pieces SettingsPanelsKt bundles beside the settings panels, under their
 * short names: an HTTP media type (la2, parsed by f72.v) and a request body over bytes or a complex
 * colour (h11), the view tag a composition's recomposer is kept under (yr3, vn3), colour-state
 * list inflation (rz), the list builders (z9, xy) and the database schema rows (wb4, xb4) read
 * through a connection's query (k11, zv). Nothing in the app calls these copies.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewParent;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A media type ("type/subtype; name=value ..."): its text and its charset parameter. */
final class la2 {
    static final Pattern c = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
    static final Pattern PARAMETER = Pattern.compile(";\\s*(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)=(?:\"([^\"]*)\"|([^;\\s]*)))?");
    final String text;
    final String charset;

    la2(String text, String charset) {
        this.text = text;
        this.charset = charset;
    }

    /** The named charset, or fallback when none is named or it is unknown. */
    Charset a(Charset fallback) {
        try {
            return charset != null ? Charset.forName(charset) : fallback;
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    @Override
    public String toString() {
        return text;
    }
}

final class f72 {
    private f72() {
    }

    /** Whether a pointer hovers the source's node (the MV screen's buttons): none does on the stand-in. */
    static UntypedState m(ne2 source, Composer composer) {
        return () -> Boolean.FALSE;
    }

    /** A graphics layer (scale, alpha) over the node: the stand-in draws nothing, so the chain stays. */
    static Modifier B(Modifier modifier, ValueCallback layer) {
        return modifier;
    }

    /** Parses a media type; a malformed one fails with IllegalArgumentException. */
    static la2 v(String text) {
        Matcher type = la2.c.matcher(text);
        if (!type.lookingAt()) {
            throw new IllegalArgumentException("No subtype found for: \"" + text + '"');
        }
        String charset = null;
        Matcher parameter = la2.PARAMETER.matcher(text);
        for (int at = type.end(); at < text.length(); at = parameter.end()) {
            parameter.region(at, text.length());
            if (!parameter.lookingAt()) {
                throw new IllegalArgumentException("Parameter is not formatted correctly: \"" + text.substring(at) + '"');
            }
            String name = parameter.group(1);
            if (name != null && name.toLowerCase(Locale.US).equals("charset")) {
                charset = parameter.group(2) != null ? parameter.group(2) : parameter.group(3);
            }
        }
        return new la2(text, charset);
    }
}

/** A request body of bytes in a media type, or a complex colour (a shader or a colour list, else one colour). */
final class h11 {
    final la2 mediaType;
    final byte[] bytes;
    final int length;
    final Shader shader;
    final ColorStateList colors;
    final int color;

    h11(la2 mediaType, int length, byte[] bytes, int offset) {
        this.mediaType = mediaType;
        this.length = length;
        this.bytes = bytes;
        this.shader = null;
        this.colors = null;
        this.color = 0;
    }

    h11(Shader shader, ColorStateList colors, int color) {
        this.mediaType = null;
        this.length = 0;
        this.bytes = null;
        this.shader = shader;
        this.colors = colors;
        this.color = color;
    }

    /** The colour list resource id as a complex colour. */
    static h11 f(Resources resources, int id, Resources.Theme theme) {
        ColorStateList list = resources.getColorStateList(id, theme);
        return new h11((Shader) null, list, list.getDefaultColor());
    }
}

/** A composition's recomposer as a view tag holds it. */
final class yr3 {
}

final class vn3 {
    private vn3() {
    }

    static ViewParent c(View view) {
        return view.getParent();
    }
}

final class rz {
    private rz() {
    }

    /** A per-thread scratch value of the inflater. */
    static final ThreadLocal a = new ThreadLocal();

    static ColorStateList a(Resources resources, XmlResourceParser parser, Resources.Theme theme) throws Exception {
        return ColorStateList.createFromXml(resources, parser, theme);
    }
}

final class z9 {
    private z9() {
    }

    static ItemList J() {
        return new ItemList();
    }

    static ItemList D(ItemList list) {
        return list;
    }

    /** Whether a bitmap config is the hardware one (ServiceHolder's image options). */
    static boolean j0(android.graphics.Bitmap.Config config) {
        return config == android.graphics.Bitmap.Config.HARDWARE;
    }
}

final class xy {
    private xy() {
    }

    /** A read-only copy of the list. */
    static List k1(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }

    /** The first count entries of the list (take). */
    static List P0(List list, int count) {
        return new ArrayList(list.subList(0, Math.max(0, Math.min(count, list.size()))));
    }
}

/** A foreign-key row: from column, id, sequence, to column. */
final class wb4 {
    final String from;
    final int id;
    final int sequence;
    final String to;

    wb4(String from, int id, int sequence, String to) {
        this.from = from;
        this.id = id;
        this.sequence = sequence;
        this.to = to;
    }
}

/** An index: its name, whether it is unique, its columns and their orders. */
final class xb4 {
    final String name;
    final boolean unique;
    final List columns;
    final List orders;

    xb4(String name, boolean unique, List columns, List orders) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
        this.orders = orders;
    }
}

/** A query: its SQL. */
final class zv {
    final String sql;

    zv(String sql, int mask) {
        this.sql = sql;
    }
}

/** A database connection that runs a query to a cursor. */
interface k11 {
    Cursor q(zv query);
}

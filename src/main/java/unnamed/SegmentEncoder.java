/*
 * Finds the cheapest way to split a string into encoding segments by dynamic programming over a
 * lattice of edges. encode seeds edges at position 0, then walks positions in ascending order and,
 * for each edge ending there, asks encodeAt to add every edge that can start at that position.
 * placeEdge keeps only the cheapest edge per end position, encoder index and mode slot. The
 * cheapest edge at the string's end is handed, with its chain of previous edges, to tt4. encode
 * and encodeAt cast input to String and encoders to hp0, so they need an object built by the
 * String constructor.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

public final class SegmentEncoder {
    /**
     * In the String constructor this is the hp0 encoder set; encode and encodeAt read its encoder
     * array a and its priority index b.
     */
    public final Object encoders;
    /**
     * Holds the input text in the String constructor; the other constructors store a Context or a
     * GestureOwner here.
     */
    public final Object input;
    public boolean gs1Enabled;
    public int mode;

    public SegmentEncoder(Context context) {
        this.input = context;
        this.encoders = new CoroutineIntrinsics(27);
        DefaultConfig table = DefaultConfigs.instance;
        this.mode = 2131361805;
    }

    /**
     * Files an edge under the position where it ends (position plus edge.d characters) and its
     * encoder index edge.c, in one of four slots chosen by mode. An existing edge in the slot is
     * replaced only by one with a strictly lower f, so on equal cost the edge placed first wins. A
     * mode outside the four cases is passed to w82.q and nothing is stored.
     */
    public static void placeEdge(jb2[][][] edges, int position, jb2 edge) {
        jb2[] edgesAtPos = edges[position + edge.d][edge.c];
        int modeIndex;
        // Slot index chosen by the mode's ordinal
        switch (edge.a.ordinal()) {
            case 1:
                modeIndex = 2;
                break;
            case 2:
                modeIndex = 1;
                break;
            case 4:
                modeIndex = 3;
                break;
            case 6:
                modeIndex = 0;
                break;
            default:
                w82.q(edge.a, "Illegal mode ");
                return;
        }
        jb2 existingEdge = edgesAtPos[modeIndex];
        if (existingEdge == null || existingEdge.f > edge.f) {
            edgesAtPos[modeIndex] = edge;
        }
    }

    /**
     * Tests one character against a mode by ordinal: 1 accepts only the ASCII digits, 2 looks the
     * character up in rq0.a, 4 accepts everything, 6 defers to rq0.b, and any other ordinal
     * rejects.
     */
    public static boolean canEncodeIn(nb2 mode, char c) {
        int subModeIndex;
        switch (mode.ordinal()) {
            case 1:
                return c >= '0' && c <= '9';
            case 2:
                int[] table = rq0.a;
                // Characters at or above '`' are rejected without touching the table; a table
                // entry of -1 also means rejection.
                subModeIndex = c < '`' ? table[c] : -1;
                return subModeIndex != -1;
            case 4:
                return true;
            case 6:
                return rq0.b(String.valueOf(c));
            default:
                return false;
        }
    }

    /**
     * Maps CoroutineHelper.rangeIndex of the version to one of three ao4 values; index 2 and any
     * other index both give ao4.a(40).
     */
    public static ao4 modeFor(int version) {
        switch (CoroutineHelper.rangeIndex(version)) {
            case 0:  return ao4.a(9);
            case 1:  return ao4.a(26);
            case 2:  return ao4.a(40);
            default: return ao4.a(40);
        }
    }

    /**
     * Adds every edge that can start at position, each linked to previous and built for the given
     * version. Byte and kanji edges cover one character; alphanumeric takes up to two and numeric
     * up to three consecutive characters that fit. For "12345", numeric at 0 gets length 3 and
     * ends at 3; from 3 it gets length 2 and ends at 5. position must be below the content length,
     * since charAt(position) is read unconditionally.
     */
    public void encodeAt(ao4 version, jb2[][][] edges, int position, jb2 previous) {
        String content = ((String) this.input);
        hp0 encoderSet = (hp0) this.encoders;
        CharsetEncoder[] encoders = encoderSet.a;

        CharsetEncoder[] encoders2 = encoderSet.a;
        int encodersCount = encoders.length;

        // A usable priority encoder limits the byte edges to that single encoder
        int i = encoderSet.b;

        // When b is set and that encoder handles the current character, the bound becomes b + 1
        // and the loop starts at b, so only encoder b yields a byte edge; with b = 2 and four
        // encoders, only j = 2 runs. Otherwise every encoder from 0 is tried.
        if (i >= 0) {
            char c1 = content.charAt(position);
            if (encoders2[i].canEncode(c1 + "")) {
                encodersCount = i + 1;
            } else {
                i = 0;
            }
        } else {
            i = 0;
        }

        for (int j = i; j < encodersCount; j++) {
            char c = content.charAt(position);
            if (encoders2[j].canEncode(c + "")) {
                nb2 mode = nb2.BYTE;
                jb2 tmp = new jb2(this, mode, position, j, 1, previous, version);
                placeEdge(edges, position, tmp);
            }
        }

        char cc = content.charAt(position);
        nb2 mode3 = nb2.KANJI;

        if (canEncodeIn(mode3, cc)) {
            // Kanji, alphanumeric and numeric edges always carry encoder index 0, so they compete
            // only in row 0 at their end position.
            jb2 kanjiEdge = new jb2(this, mode3, position, 0, 1, previous, version);
            placeEdge(edges, position, kanjiEdge);
        }

        int inputLength = content.length();

        char cc_alnum = content.charAt(position);
        nb2 mode_alnum = nb2.ALPHANUMERIC;
        if (canEncodeIn(mode_alnum, cc_alnum)) {
            int i_alnum = 1;
            // The length check stops the lookahead at the end of the string, so a one-character
            // remainder yields a length-1 edge.
            if (inputLength > position + 1) {
                int i2 = position + 1;
                char cc2_alnum = content.charAt(i2);
                if (canEncodeIn(mode_alnum, cc2_alnum)) {
                    i_alnum = 2;
                }
            }
            jb2 edge = new jb2(this, mode_alnum, position, 0, i_alnum, previous, version);
            placeEdge(edges, position, edge);
        }

        char curr_char_numeric = content.charAt(position);
        nb2 mode_numeric = nb2.NUMERIC;
        if (canEncodeIn(mode_numeric, curr_char_numeric)) {
            int numericLength = 1;

            if (inputLength > position + 1) {
                int i2 = position + 1;
                char nextChar = content.charAt(i2);

                if (canEncodeIn(mode_numeric, nextChar)) {
                    numericLength = 2;

                    if (inputLength > position + 2) {
                        int i3 = position + 2;
                        char curr_char2 = content.charAt(i3);

                        if (canEncodeIn(mode_numeric, curr_char2)) {
                            numericLength = 3;
                        }
                    }
                }
            }

            jb2 numericEdge = new jb2(this, mode_numeric, position, 0, numericLength, previous, version);
            placeEdge(edges, position, numericEdge);
        }
    }

    /**
     * Runs the lattice search for one version and returns a tt4 built from the cheapest complete
     * path; throws tl when no edge reaches the end.
     */
    public tt4 encode(ao4 version) throws tl {
        String content = (String) this.input;

        int inputLength = content.length();
        hp0 encoderSet = (hp0) this.encoders;

        int hyper = content.length() + 1;
        CharsetEncoder[] encoders2 = encoderSet.a;
        int j = encoders2.length;
        int modeNum = 4;
        int[] sizes = new int[]{hyper, j, modeNum};
        // Rows run from 0 to inputLength inclusive, because an edge covering the last character is
        // stored at index inputLength.
        jb2[][][] edges = new jb2[sizes[0]][sizes[1]][sizes[2]];
        // Seeds from position 0 with no previous edge; with empty content, charAt(0) here throws
        // StringIndexOutOfBoundsException.
        encodeAt(version, edges, 0, null);
        // Ascending order matters: every edge is stored strictly after its start, so all edges
        // ending at pos are final before pos is expanded. Edges at inputLength are only collected,
        // not expanded.
        for (int pos = 1; pos <= inputLength; pos++) {
            for (int encoderIndex = 0; encoderIndex < encoders2.length; encoderIndex++) {
                for (int mode = 0; mode < 4; mode ++) {
                    jb2 edge = edges[pos][encoderIndex][mode];
                    if (edge != null && pos < inputLength) {
                        encodeAt(version, edges, pos, edge);
                    }
                }
            }
        }
        int minCost = Integer.MAX_VALUE;
        int minEncoderIndex = -1;
        int minMode = -1;
        for (int encoderIndex = 0; encoderIndex < encoders2.length; encoderIndex++) {
            for (int mode = 0; mode < 4; mode ++) {
                jb2 edge = edges[inputLength][encoderIndex][mode];
                // Strict comparison keeps the first minimum found, scanning by encoder index and
                // then by slot.
                if (edge != null && edge.f < minCost) {
                    minCost = edge.f;
                    minEncoderIndex = encoderIndex;
                    minMode = mode;
                }
            }
        }
        // minEncoderIndex stays -1 only when no edge reached the end of the input.
        if (minEncoderIndex < 0) {
            throw new tl(CoroutineHelper.concat("Internal error: failed to encode \"", content, "\""));
        }

        jb2 best = edges[inputLength][minEncoderIndex][minMode];
        return new tt4(this, version, best);
    }

    public SegmentEncoder(String charset, Charset encoding, boolean gs1) {
        this.input = charset;
        this.gs1Enabled = gs1;
        this.encoders =  new hp0(charset, encoding);
        this.mode = 4;
    }

    public SegmentEncoder(Context context, GestureOwner owner) {
        this.input = owner;
        this.mode = 0;
        this.encoders = new GestureDetector(context, new GestureListener(this));
    }

}

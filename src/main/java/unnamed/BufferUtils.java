/*
 * Byte-buffer helpers: a lowercase hex digit table, a line reader that drops a trailing LF or CR
 * LF, and a trie walker that matches the buffer's leading bytes against a set of options without
 * consuming them. selectPrefix walks the circular list of segments starting at head and keeps the
 * last option fully matched.
 */
package unnamed;

import java.io.EOFException;

import kotlin.text.Charsets;
import okio.Buffer;

public abstract class BufferUtils {
    /**
     * ASCII bytes of the sixteen lowercase hex digits, indexed by nibble value.
     */
    public static final byte[] hexDigits;

    static {
        byte[] asciiBytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        asciiBytes.getClass();
        hexDigits = asciiBytes;
    }

    /**
     * byteCount is the offset of the line feed; when the byte before it is 13, the line stops
     * there and two bytes are skipped, otherwise one. Example: "ab\r\n" with byteCount 3 reads
     * "ab" and skips 2.
     */
    public static final String readLine(long byteCount, Buffer byteBuf) throws EOFException {
        boolean hasCarriageReturnLineEnding = false;
        if (byteCount > 0) {
            byte last = byteBuf.getByte(byteCount - 1);
            if (last == 13) {
                hasCarriageReturnLineEnding = true;
            }
        }
        if (hasCarriageReturnLineEnding) {
            String result = byteBuf.readString(byteCount - 1, Charsets.UTF_8);
            byteBuf.skip(2);
            return result;
        } else {
            String result = byteBuf.readString(byteCount, Charsets.UTF_8);
            byteBuf.skip(1);
            return result;
        }
    }

    // Walks the trie of the options against the buffered bytes; -2 means the buffer ended mid-match.
    public static final int selectPrefix(Buffer byteBuf, TrieOptions trieOptions, boolean selectTruncated) {
        trieOptions.getClass();
        BufferSegment s = byteBuf.head;
        if (s != null) {
            byte[] data = s.data;
            int pos = s.pos;
            int limit = s.limit;
            // Trie layout: each node starts with an opcode and the option index that ends at this
            // node, or -1. A negative opcode -n is a scan node followed by n literal bytes; a
            // positive n is a select node followed by n bytes and then their n next steps.
            int[] trie = trieOptions.trie;
            BufferSegment sLoop = s;
            int selectChoice = -1;
            int triePos = 0;
            outer:
            while (true) {
                int scanOrSelect = trie[triePos];
                int possiblePrefixIndex = trie[triePos + 1];
                triePos += 2;
                // Remembers the last option completed on this path, which is returned when a later
                // byte fails to match.
                if (possiblePrefixIndex != -1) {
                    selectChoice = possiblePrefixIndex;
                }
                // sLoop becomes null once the walk wraps back to head, meaning every buffered byte
                // has been read.
                if (sLoop == null) {
                    break;
                }
                int nextPos;
                int nextStep;
                if (scanOrSelect < 0) {
                    int stringsLimit = scanOrSelect * -1 + triePos;
                    while (true) {
                        nextPos = pos + 1;
                        int byte0 = data[pos] & 255;
                        int nextTriePos = triePos + 1;
                        if (byte0 != trie[triePos]) {
                            return selectChoice;
                        }
                        boolean scanComplete = nextTriePos == stringsLimit;
                        if (nextPos == limit) {
                            sLoop.getClass();
                            sLoop = sLoop.next;
                            sLoop.getClass();
                            nextPos = sLoop.pos;
                            data = sLoop.data;
                            limit = sLoop.limit;
                            // Wrapping to head in the middle of a literal means the buffer ended
                            // inside it, which leads to the truncated result.
                            if (sLoop == s) {
                                if (!scanComplete) {
                                    break outer;
                                }
                                sLoop = null;
                            }
                        }
                        if (scanComplete) {
                            nextStep = trie[nextTriePos];
                            break;
                        }
                        pos = nextPos;
                        triePos = nextTriePos;
                    }
                } else {
                    nextPos = pos + 1;
                    int b = data[pos] & 255;
                    int selectLimit = triePos + scanOrSelect;
                    while (true) {
                        if (triePos == selectLimit) {
                            return selectChoice;
                        }
                        if (b == trie[triePos]) {
                            nextStep = trie[triePos + scanOrSelect];
                            if (nextPos == limit) {
                                sLoop = sLoop.next;
                                sLoop.getClass();
                                nextPos = sLoop.pos;
                                data = sLoop.data;
                                limit = sLoop.limit;
                                if (sLoop == s) {
                                    sLoop = null;
                                }
                            }
                            break;
                        }
                        triePos++;
                    }
                }
                // A non-negative next step is the matched option's index; a negative one is the
                // negated trie offset of the next node.
                if (nextStep >= 0) {
                    return nextStep;
                }
                triePos = -nextStep;
                pos = nextPos;
            }
            // With selectTruncated, running out of data returns -2 so the caller can read more;
            // otherwise the last completed option or -1 is returned.
            if (selectTruncated) {
                return -2;
            }
            return selectChoice;
        }
        // An empty buffer matches nothing: -1, or -2 when truncation is reported.
        if (!selectTruncated) {
            return -1;
        }
        return -2;
    }
}

/*
 * An input contract with two positions, a read position and a peek position. It offers skip, peek
 * and read operations in plain, fully and optionally forms; the optional forms take
 * allowEndOfInput and return a boolean.
 */
package unnamed;

public interface ExtractorInput extends DataSource2 {
    int skip(int length);

    long getLength();

    long getPeekPosition();

    long getPosition();

    void skipFully(int length);

    boolean skipOptionally(int length, boolean allowEndOfInput);

    void resetPeekPosition();

    void peekFully(byte[] buffer, int offset, int length);

    boolean peekOptionally(byte[] buffer, int offset, int length, boolean allowEndOfInput);

    int peek(byte[] buffer, int offset, int length);

    void readFully(byte[] buffer, int offset, int length);

    boolean readOptionally(byte[] buffer, int offset, int length, boolean allowEndOfInput);

    void advancePeek(int length);

    boolean advancePeekOptionally(int length, boolean allowEndOfInput);
}

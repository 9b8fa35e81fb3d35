/*
 * Stand-in for the media engine's parser exception: a stream or a header that can't be parsed.
 * contentIsMalformed tells a broken stream from an unsupported one.
 */
package unnamed;

import java.io.IOException;

public class ParserException extends IOException {
    public final boolean contentIsMalformed;
    public final int dataType;

    public ParserException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }

    public static ParserException createForMalformedHeader(String message, Throwable cause) {
        return new ParserException(message, cause, true, 1);
    }

    public static ParserException createForMalformedContainer(String message, Throwable cause) {
        return new ParserException(message, cause, true, 1);
    }

    public static ParserException createForUnsupportedContainerFeature(String message) {
        return new ParserException(message, null, false, 1);
    }
}

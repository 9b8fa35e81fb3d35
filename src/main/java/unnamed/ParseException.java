/*
 * An IOException that carries two extra facts: whether the content was malformed, and an int data
 * type. Four factories fix those values, and getMessage appends both to the text.
 */
package unnamed;

import java.io.IOException;

public class ParseException extends IOException {
    public final boolean contentIsMalformed;
    public final int dataType;

    public ParseException(String str, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(str, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }

    /**
     * This factory and createForMalformedHeader both use data type 1. Only the malformed flag
     * tells them apart: true here, false there.
     */
    public static ParseException createForIOException(String str, Exception exc) {
        return new ParseException(str, exc, true, 1);
    }

    public static ParseException createForMalformedContainer(String str, Exception exc) {
        return new ParseException(str, exc, true, 4);
    }

    public static ParseException createForMalformedSample(String str) {
        return new ParseException(str, null, true, 8);
    }

    public static ParseException createForMalformedHeader(String str) {
        return new ParseException(str, null, false, 1);
    }

    /** createForMalformedHeader with a cause, as AacUiUtil's AAC parser calls it. */
    public static ParseException createForMalformedHeader(String str, Throwable cause) {
        return new ParseException(str, cause, false, 1);
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        // A null message adds nothing. Otherwise the message and a space come before the braces,
        // so the two fields show even when there is no message.
        return CollectionUtils.o(new StringBuilder().append(message != null ? message.concat(" ") : "").append("{contentIsMalformed=").append(this.contentIsMalformed).append(", dataType="), this.dataType, "}");
    }
}

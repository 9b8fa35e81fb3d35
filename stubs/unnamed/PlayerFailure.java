/*
 * Stand-in for the media engine's playback exception: why the player stopped, with an error code
 * (2000s for I/O, 3000s for parsing, 1000 unspecified).
 */
package unnamed;

public class PlayerFailure extends Exception {
    public static final int ERROR_CODE_UNSPECIFIED = 1000;
    public static final int ERROR_CODE_IO_UNSPECIFIED = 2000;

    public final int errorCode;

    public PlayerFailure(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    /** The failure as the session sends it to controllers: "errorCode" and "message". */
    public android.os.Bundle toBundle() {
        android.os.Bundle b = new android.os.Bundle();
        b.putInt("errorCode", errorCode);
        b.putString("message", getMessage());
        return b;
    }

    public static PlayerFailure fromBundle(android.os.Bundle b) {
        return new PlayerFailure(b.getString("message"), null, b.getInt("errorCode", ERROR_CODE_UNSPECIFIED));
    }
}

/*
 * Stand-in for the profile installer's diagnostics callback: onComplete when the profile asset
 * is stored compressed (AssetFileLoader), onEvent with a result code and its data (a Throwable for
 * the failure codes), as MediaUtils answers them.
 */
package unnamed;

public interface SessionCallback {
    void onComplete();

    void onEvent(int code, Object data);
}

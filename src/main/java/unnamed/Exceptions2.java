/*
 * Failures of reflective construction (AndroidViewModelFactory): the model class could not be made.
 */
package unnamed;

public final class Exceptions2 {
    private Exceptions2() {
    }

    /** Throws a RuntimeException that names the class, caused by the reflective failure. */
    public static void rethrow(String message, Class modelClass, Throwable cause) {
        throw new RuntimeException(message + modelClass, cause);
    }
}

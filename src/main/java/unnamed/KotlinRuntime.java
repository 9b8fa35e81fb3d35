/*
 * Small pieces of the Kotlin runtime that the compiled suspend bodies call: failed resume results
 * (made, recognised, rethrown), and reading a whole text stream.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

public final class KotlinRuntime {
    private KotlinRuntime() {
    }

    /** Throws the exception of a failed result (a kotlin.Result failure); does nothing otherwise. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The failed result that carries the exception (what a resume with an exception passes). */
    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** The exception of a failed result; null for a value. */
    public static Throwable exceptionOf(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }

    /** The rest of the reader as one string. */
    public static String readText(Reader reader) throws IOException {
        StringWriter out = new StringWriter();
        char[] buffer = new char[8192];
        int n;
        while ((n = reader.read(buffer)) >= 0) {
            out.write(buffer, 0, n);
        }
        return out.toString();
    }
}

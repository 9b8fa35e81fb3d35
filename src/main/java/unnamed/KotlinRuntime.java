/*
 * Small pieces of the Kotlin runtime that the compiled suspend bodies call: rethrowing a failed
 * resume result, and reading a whole text stream.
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

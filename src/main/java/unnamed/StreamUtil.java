/*
 * Reads a whole stream into one byte array by filling chunks of growing size and joining them at
 * the end.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class StreamUtil {

    static {
        java.io.OutputStream.nullOutputStream();
    }

    public static byte[] concatChunks(ArrayDeque chunks, int totalLength) {
        if (chunks.isEmpty()) return new byte[0];

        byte[] first = (byte[]) chunks.remove();
        // The first chunk is returned as it is when it is exactly long enough. When it is longer,
        // copyOf truncates it and the loop never runs. For example, a 128-byte chunk holding 100
        // read bytes gives a 100-byte result.
        if (first.length == totalLength) return first;

        int remaining = totalLength - first.length;
        byte[] result = Arrays.copyOf(first, totalLength);

        while (remaining > 0) {
            byte[] next = (byte[]) chunks.remove();
            int toCopy = Math.min(remaining, next.length);
            System.arraycopy(next, 0, result, totalLength - remaining, toCopy);
            remaining -= toCopy;
        }
        return result;
    }

    public static byte[] readBytes(InputStream in) throws IOException {
        ArrayDeque chunks = new ArrayDeque<>(20);
        // highestOneBit(0) is 0, so the first chunk is 128 bytes. Chunks then grow fourfold below
        // 4096 and double after that: 128, 512, 2048, 8192, 16384.
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int totalRead = 0;

        // 2147483639 is Integer.MAX_VALUE minus 8, the largest total gathered; any further byte
        // ends in OutOfMemoryError.
        while (totalRead < 2147483639) {
            int toRead = Math.min(bufferSize, 2147483639 - totalRead);
            byte[] chunk = new byte[toRead];
            chunks.add(chunk);

            int read = 0;
            while (read < toRead) {
                int n = in.read(chunk, read, toRead - read);
                if (n == -1) return concatChunks(chunks, totalRead);
                read += n;
                totalRead += n;
            }
            bufferSize = ComposeUtils.clampToInt((long) bufferSize * (long) (bufferSize < 4096 ? 4 : 2));
        }

        if (in.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return concatChunks(chunks, 2147483639);
    }
}

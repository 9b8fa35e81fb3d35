/*
 * Turns either a Source or a raw byte array into a FutureList.
 */
package unnamed;

public interface Fetcher {
    FutureList fromSource(Source source);

    FutureList fromBytes(byte[] bytes);
}

/*
 * Where a painter (UiState) draws: the size of the area it is given, packed as two floats
 * (width in the high 32 bits, height in the low).
 */
package unnamed;

public interface DrawContext {
    long getSize();
}

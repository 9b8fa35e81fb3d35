/*
 * Single-method callback that receives an int index and an untyped value.
 */
package unnamed;

/**
 * Callback taking an index and a value.
 */
public interface IndexedConsumer {

    void onEvent(int index, Object oval);
}

/*
 * Stand-in (see Composer): plays the click sound of a clicked node.
 */
package unnamed;

public interface ClickSound {
    void playClickSound();
}

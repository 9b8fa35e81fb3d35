/*
 * Stand-in for the UI toolkit's graphics layer handle (see Composer): the layer a node draws in.
 * The stand-in draws nothing; layer kinds implement it.
 */
package unnamed;

public interface LayerHandle {
}

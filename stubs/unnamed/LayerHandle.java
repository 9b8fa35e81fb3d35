/*
 * Stand-in for the UI toolkit's graphics layer handle (see Composer): the layer a node draws in,
 * with where it sits (topLeft, a packed int offset), its size (layerSize, a packed int size) and
 * the point it scales and rotates around (pivotOffset, two packed floats; unspecified by default).
 * The stand-in draws nothing; layer kinds extend it.
 */
package unnamed;

public abstract class LayerHandle {
    public long topLeft;
    public long layerSize;
    public long pivotOffset = 0x7FC000007FC00000L;
}

/*
 * Stand-in (see Composer): a graphics layer of a node; c releases what it has drawn (the stand-in
 * draws nothing, so it only marks the layer released).
 */
package unnamed;

public class RenderLayer extends LayerHandle {
    public boolean released;

    public void c() {
        released = true;
    }
}

/*
 * Stand-in for the UI toolkit's measure scope (see Composer). The stand-in lays nothing out, so
 * measure policies that take this scope are kept on their nodes and not run.
 */
package unnamed;

import java.util.Map;

public interface LayoutMeasureScope {
    /** Whether this is a look-ahead pass. */
    boolean w();

    /** The measure result of a layout of the given size that places its children by placement. */
    <T> T f0(int width, int height, Map alignmentLines, Object placement);
}

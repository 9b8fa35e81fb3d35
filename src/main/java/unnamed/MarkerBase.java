/*
 * Empty abstract base that implements SourceMarker without adding members.
 */
package unnamed;

public abstract class MarkerBase implements SourceMarker {
}

/*
 * Stand-in (see Composer): what draws the press and focus indication of a clickable node (the
 * stand-in draws nothing).
 */
package unnamed;

public interface IndicationSource {
}

/*
 * Stand-in (see Composer): a style span of an annotated string.
 */
package unnamed;

public interface SpanItem {
}

/*
 * Stand-in (see Composer): the scope a content state loads in.
 */
package unnamed;

public interface ContentStateScope {
}

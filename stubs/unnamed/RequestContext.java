/*
 * Stand-in (see Composer): the owner a modifier wrapper or a router was made for (a composition
 * local scope); nothing of it is read here.
 */
package unnamed;

public interface RequestContext {
}

/*
 * Abstract base that takes on Tagged and Described and adds no members.
 */
package unnamed;

public abstract class AbstractDataSource implements Tagged, Described {
}

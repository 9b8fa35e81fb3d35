/*
 * What a SetRecord was made from: the description of one work item.
 */
package unnamed;

public interface SetSource {
}

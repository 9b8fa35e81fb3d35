/*
 * Stand-in (see Composer): a modifier node found by its traversal key when nodes are walked.
 */
package unnamed;

public interface InputNode {
    Object getTraversalKey();
}

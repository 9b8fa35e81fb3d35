/*
 * Stand-in consumer under its short name that may fail.
 */
package unnamed;

public interface l50 {
    void accept(Object value) throws Exception;
}

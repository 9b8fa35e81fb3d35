/*
 * Exposes a computed result together with the ResultInfo that describes it.
 */
package unnamed;

public interface ResultProvider {
    Object getResult();

    ResultInfo getMetadata();
}

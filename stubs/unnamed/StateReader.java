/*
 * Stand-in (see Composer): what a composition-local map holds for one local; read gives the value
 * the local has where the map is in force.
 */
package unnamed;

public interface StateReader {
    Object read(ReadScope scope);
}

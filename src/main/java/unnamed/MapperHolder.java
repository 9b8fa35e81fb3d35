/*
 * Holds the Mapper a later step runs (DispatchingFunction kind 27 runs it when it is set).
 */
package unnamed;

public final class MapperHolder {
    public Mapper mapper;

    public MapperHolder(Mapper mapper) {
        this.mapper = mapper;
    }
}

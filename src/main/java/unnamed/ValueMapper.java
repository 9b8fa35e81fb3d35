/*
 * Maps a value, either alone or with a MapperScope supplied.
 */
package unnamed;

public interface ValueMapper {
    Object map(Object obj);

    Object mapWith(MapperScope mapperScope, Object obj);
}

/*
 * Iterator wrapper whose map step applies the stored ElementFunction to each element that the
 * underlying iterator yields.
 */
package unnamed;

import java.util.Iterator;

public final class MappingIterator extends TransformingIterator {
    public final ElementFunction mapper;

    public MappingIterator(Iterator iterator, ElementFunction mapper) {
        super(iterator);
        this.mapper = mapper;
    }

    @Override
    public final Object map(Object o) {
        return this.mapper.apply(o);
    }
}

/*
 * Iterator wrapper whose map step applies the stored ElementFunction to each element that the
 * underlying iterator yields.
 */
package unnamed;

import java.util.Iterator;

public final class MappingIterator extends TransformingIterator {
    public final com.google.common.base.Function mapper;

    public MappingIterator(Iterator iterator, com.google.common.base.Function mapper) {
        super(iterator);
        this.mapper = mapper;
    }

    @Override
    public final Object map(Object o) {
        return this.mapper.apply(o);
    }
}

/*
 * Measures the child with the given constraints and reports its own size. The one exception is
 * when w() holds on the scope and the predicate rejects the current source value: then the
 * reported size is 0 by 0. The child is placed through rf in every case.
 */
package unnamed;

public final class MatchFunction extends bl1 implements Action2 {
    public final ValueCallback $predicate;
    public final sj4 $sourceOutputData;

    public MatchFunction(ValueCallback predicate, sj4 sourceOutputData) {
        super(3);
        this.$predicate = predicate;
        this.$sourceOutputData = sourceOutputData;
    }

    @Override
    public final Object invoke(Object scope, Object measurable, Object constraints) {
        long packedValue;
        LayoutMeasureScope layoutDirectionProvider = (LayoutMeasureScope) scope;
        Placeable placeable = ((x02) measurable).d(((d50) constraints).a);
        if (layoutDirectionProvider.w()) {
            Object value = this.$sourceOutputData.d.getValue();
            if (((Boolean) this.$predicate.invoke(value)).booleanValue()) {
                // n goes in the high 32 bits and o in the low 32. The mask stops a negative o from
                // sign-extending over n. For example, 100 and 40 pack to (100 << 32) | 40 and
                // unpack back to 100 and 40.
                packedValue = ((long) placeable.n << 32) | (((long) placeable.o) & 4294967295L);
            } else {
                packedValue = 0;
            }
        } else {
            packedValue = ((long) placeable.n << 32) | (((long) placeable.o) & 4294967295L);
        }
        return layoutDirectionProvider.f0((int) (packedValue >> 32), (int) (packedValue & 4294967295L), kq0.n, new rf(placeable, 0));
    }
}

/*
 * A function reference of arity 2 to createSegment. invoke reads the segment id as a long and
 * takes the previous segment, then returns a new SemaphoreSegment built from both, with 0 as the
 * last argument. CREATE_SEGMENT is its one shared instance.
 */
package unnamed;

public final class SegmentCreatorFunction extends FunctionRefBase implements BiCallable {
    public static final SegmentCreatorFunction CREATE_SEGMENT = new SegmentCreatorFunction(2, SemaphoreFunctions.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SegmentCreatorFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        long id = ((Number) p1).longValue();
        SemaphoreSegment previous = (SemaphoreSegment) p2;
        // ensures the owner class is initialized
        int segmentSize = SemaphoreFunctions.SEGMENT_SIZE;
        return new SemaphoreSegment(id, previous, 0);
    }
}

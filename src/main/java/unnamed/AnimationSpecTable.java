/*
 * Builds a static lookup from packed pairs of ColorSpaceRegistry space ids to connector objects,
 * covering base to base, base to paired and paired to base.
 */
package unnamed;

public abstract class AnimationSpecTable {
    public static final IntKeyMap table;

    static {
        // Keys pack the source and destination space ids as (source | destination << 6).
        ColorSpace2 colorSpace2 = ColorSpaceRegistry.base;
        int hashCode = colorSpace2.id;
        DirectConnector direct = new DirectConnector(colorSpace2, colorSpace2, 1);

        int hashCode2 = colorSpace2.id;
        ColorSpace2 colorSpace22 = ColorSpaceRegistry.paired;
        // Ids must fit in six bits for keys to stay distinct; with a base id of 2 and a paired id
        // of 5 this key is 2 | 320 = 322.
        int hashCode3 = hashCode2 | (colorSpace22.id << 6);
        CrossConnector forward = new CrossConnector(colorSpace2, colorSpace22, 0);
        // Shifting the base id instead makes paired the source and base the destination; the same
        // ids give 5 | 128 = 133.
        int hashCode4 = (hashCode2 << 6) | colorSpace22.id;
        CrossConnector backward = new CrossConnector(colorSpace22, colorSpace2, 0);

        IntKeyMap empty = IntKeyMaps.empty;
        IntKeyMap map = new IntKeyMap();
        map.put(hashCode | (hashCode << 6), direct);
        map.put(hashCode3, forward);
        map.put(hashCode4, backward);
        table = map;
    }
}

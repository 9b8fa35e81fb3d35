/*
 * Immutable value for a transition spec: optional fade, size-change and scale settings, a hold
 * flag, and a map of extra effects. equals and hashCode are value-based over those five fields.
 * toString also prints slide and veil entries, which are always null. The mask constructor lets
 * callers leave arguments at their defaults.
 */
package unnamed;


import java.util.LinkedHashMap;
import java.util.Map;

public final class TransitionData {
    public final FadeData fade;

    public final ChangeSizeData changeSize;

    public final ScaleData scale;

    public final boolean hold;

    public final Map effectsMap;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransitionData)) {
            return false;
        }
        // Any change to the fields compared here must also be made in hashCode so that equal
        // objects keep equal hashes.
        TransitionData that = (TransitionData) other;
        if (!Objects2.areEqual(this.fade, that.fade)) {
            return false;
        }
        if (!Objects2.areEqual(this.changeSize, that.changeSize)) {
            return false;
        }
        if (!Objects2.areEqual(this.scale, that.scale)) {
            return false;
        }
        if (this.hold != that.hold) {
            return false;
        }
        if (!Objects2.areEqual(this.effectsMap, that.effectsMap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        FadeData fadeData = this.fade;
        int i2 = 0;
        if (fadeData == null) {
            i = 0;
        } else {
            i = fadeData.hashCode();
        }
        // The always-null slide and veil fields fold into the 961 (31 * 31) factors.
        int i3 = i * 961;
        ChangeSizeData changeSizeData = this.changeSize;
        if (changeSizeData == null) {
            i = 0;
        } else {
            i = changeSizeData.hashCode();
        }
        i3 = (i3 + i) * 31;
        ScaleData scaleData = this.scale;
        if (scaleData != null) {
            i2 = scaleData.hashCode();
        }
        // The second 961 stands for the always-null veil slot between scale and hold.
        i3 = (i3 + i2) * 961;
        int i4;
        // 1231 and 1237 are the same values Boolean.hashCode gives for true and false.
        if (this.hold) {
            i4 = 1231;
        } else {
            i4 = 1237;
        }
        // effectsMap is hashed without a null check, so an instance needs a non-null map before it
        // goes into a hash-based collection.
        return this.effectsMap.hashCode() + ((i3 + i4) * 31);
    }

    @Override
    public final String toString() {
        return "TransitionData(fade=" + this.fade + ", slide=" + null + ", changeSize=" + this.changeSize + ", scale=" + this.scale + ", veil=" + null + ", hold=" + this.hold + ", effectsMap=" + this.effectsMap + ")";
    }

    // Set bits in mask select the default for the matching argument.
    public TransitionData(FadeData fadeData, ChangeSizeData changeSizeData, ScaleData scaleData, LinkedHashMap linkedHashMap, int mask) {
        // Bits 1, 4 and 8 null out fade, changeSize and scale. Bit 64 swaps the map for
        // EmptyMap.INSTANCE. hold is true unless bit 32 is set. For example, mask 72 (64 | 8)
        // gives a null scale, an empty map and hold true.
        this((mask & 1) != 0 ? null : fadeData, (mask & 4) != 0 ? null : changeSizeData, (mask & 8) != 0 ? null : scaleData, (mask & 32) == 0, (mask & 64) != 0 ? EmptyMap.INSTANCE : linkedHashMap);
    }

    public TransitionData(FadeData fadeData, ChangeSizeData changeSize, ScaleData scale, boolean hold, Map map) {
        this.fade = fadeData;
        this.changeSize = changeSize;
        this.scale = scale;
        this.hold = hold;
        this.effectsMap = map;
    }
}

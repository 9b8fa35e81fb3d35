/*
 * Edit command that drops any current composition and then, if the clamped bounds differ, sets
 * them in ascending order as the buffer's composing region. equals and hashCode use start and end
 * exactly as given, before any clamping.
 */
package unnamed;

/**
 * Sets the composing region to the given bounds, clamped to the text length.
 * Any existing composition is cleared first; an empty range leaves no region.
 */
public final class ComposingRegionCommand implements TextEditCommand {
    public final int start;
    public final int end;

    /**
     * Sets the composition to a specific start and end. If values provided are reversed, we will
     * coerce these values as start = min(start, end)
     * end = max(start, end)
     *
     * @param start the desired start bound of the composition.
     * @param end   the desired end bound of the composition.
     */
    public ComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void apply(EditBuffer editBuffer) {
        // A compositionStart of -1 means there is no composition, and both ends are reset
        // together.
        boolean commitComposition = editBuffer.composingStart != -1;
        EditableText sb = (EditableText) editBuffer.text;
        if (commitComposition) {
            editBuffer.composingStart = -1;
            editBuffer.composingEnd = -1;
        }
        // Example with text length 5: start 8 and end 2 clamp to 5 and 2, giving the composing
        // region (2, 5). Start 7 and end 9 both clamp to 5, so nothing is set.
        int clamp = ListUtils.clamp(this.start, 0, sb.length());
        int clamp2 = ListUtils.clamp(this.end, 0, sb.length());
        // Equal bounds return only after the composition has already been cleared.
        if (clamp == clamp2) {
            return;
        }
        if (clamp < clamp2) {
            editBuffer.setComposingRegion(clamp, clamp2);
        } else {
            editBuffer.setComposingRegion(clamp2, clamp);
        }
    }

    @Override
    public final String toString() {
        return StringConcat.concat("SetComposingRegionCommand(start=", this.start, ", end=", this.end, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposingRegionCommand)) {
            return false;
        }
        ComposingRegionCommand composingRegionCommand = (ComposingRegionCommand) obj;
        return this.start == composingRegionCommand.start && this.end == composingRegionCommand.end;
    }

    @Override
    public final int hashCode() {
        // Reversed pairs hash differently: (1, 2) gives 33, while (2, 1) gives 63.
        return (this.start * 31) + this.end;
    }
}

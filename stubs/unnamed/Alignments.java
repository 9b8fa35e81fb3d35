/*
 * Part of the UI toolkit stand-in (see Composer): the alignments (MediaHelper's constants), under
 * the names the screens read them by: two-axis (Alignment), horizontal (IconSpecKey) and vertical
 * (VerticalBias).
 */
package unnamed;

public final class Alignments {
    private Alignments() {
    }

    public static final Alignment ALIGN_TOP_START = MediaHelper.ALIGN_TOP_START;
    public static final Alignment ALIGN_TOP_CENTER = MediaHelper.ALIGN_TOP_CENTER;
    public static final Alignment ALIGN_TOP_END = MediaHelper.ALIGN_TOP_END;
    public static final Alignment ALIGN_CENTER_START = MediaHelper.ALIGN_CENTER_START;
    public static final Alignment ALIGN_CENTER = MediaHelper.ALIGN_CENTER;
    public static final Alignment ALIGN_CENTER_END = MediaHelper.ALIGN_CENTER_END;
    public static final Alignment ALIGN_BOTTOM_START = MediaHelper.ALIGN_BOTTOM_START;
    public static final Alignment ALIGN_BOTTOM_CENTER = MediaHelper.ALIGN_BOTTOM_CENTER;
    public static final Alignment ALIGN_BOTTOM_END = MediaHelper.ALIGN_BOTTOM_END;
    public static final Alignment topStart = ALIGN_TOP_START;
    public static final Alignment topEnd = ALIGN_TOP_END;
    public static final Alignment center = ALIGN_CENTER;
    public static final Alignment CENTER = ALIGN_CENTER;
    public static final Alignment centerStart = ALIGN_CENTER_START;
    public static final Alignment bottomCenter = ALIGN_BOTTOM_CENTER;
    public static final Alignment bottomStart = ALIGN_BOTTOM_START;
    public static final Alignment boxAlignment = ALIGN_TOP_START;
    public static final VerticalBias SCALE_FIT_START = MediaHelper.SCALE_FIT_START;
    public static final VerticalBias SCALE_FIT_CENTER = MediaHelper.SCALE_FIT_CENTER;
    public static final VerticalBias SCALE_FIT_END = MediaHelper.SCALE_FIT_END;
    public static final VerticalBias top = SCALE_FIT_START;
    public static final VerticalBias ALIGN_TOP = SCALE_FIT_START;
    public static final VerticalBias centerVertically = SCALE_FIT_CENTER;
    public static final VerticalBias CENTER_VERTICALLY = SCALE_FIT_CENTER;
    public static final VerticalBias ALIGN_CENTER_VERTICALLY = SCALE_FIT_CENTER;
    public static final VerticalBias alignCenterVertically = SCALE_FIT_CENTER;
    public static final VerticalBias alignTop = SCALE_FIT_START;
    public static final VerticalBias ALIGN_BOTTOM = SCALE_FIT_END;
    public static final VerticalBias rowAlignment = SCALE_FIT_CENTER;
    public static final IconSpecKey SCALE_CROP_START = MediaHelper.SCALE_CROP_START;
    public static final IconSpecKey SCALE_CROP_CENTER = MediaHelper.SCALE_CROP_CENTER;
    public static final IconSpecKey SCALE_CROP_END = MediaHelper.SCALE_CROP_END;
    public static final IconSpecKey start = SCALE_CROP_START;
    public static final IconSpecKey START = SCALE_CROP_START;
    public static final IconSpecKey ALIGN_START = SCALE_CROP_START;
    public static final IconSpecKey alignStart = SCALE_CROP_START;
    public static final IconSpecKey END = SCALE_CROP_END;
    public static final IconSpecKey centerHorizontally = SCALE_CROP_CENTER;
    public static final IconSpecKey columnAlignment = SCALE_CROP_START;
}

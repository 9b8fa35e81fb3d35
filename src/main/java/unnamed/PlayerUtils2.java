/*
 * Helpers of the player's source checks. getSourceId names a plugin as it is configured now (its
 * id, script, description and variables): a radio or a saved choice made under another id stops
 * when the source or its login changed. Beside them, small helpers that other files reach here:
 * the painter's silent transition target, a screen's focus gate and a 4x4 matrix inverse.
 */
package unnamed;

public final class PlayerUtils2 {
    private PlayerUtils2() {
    }

    /**
     * The target a painter hands a transition factory only to learn which transition it makes
     * (AsyncPainterState): the painter draws the result itself, so this target shows nothing.
     */
    public static final TransitionTarget DEFAULT_HELPER = new TransitionTarget() {
        @Override
        public void onSuccess(android.graphics.drawable.Drawable drawable) {
        }

        @Override
        public void onError(android.graphics.drawable.Drawable drawable) {
        }
    };

    /** A flow holding value (an image painter's draw size, AsyncPainterState). */
    public static kotlinx.coroutines.flow.MutableStateFlow wrapOrEmpty(Object value) {
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value);
    }

    /**
     * Whether a screen's deferred focus step may move the focus now (DeferredCheck): only where the
     * screens move the focus themselves (BitmapLoader.shouldAutoFocus); the step then asks the
     * plan's places in turn.
     */
    public static boolean shouldShowFooter(Plan plan, Config config, Helper inputModeManager) {
        return BitmapLoader.shouldAutoFocus(config, inputModeManager);
    }

    /**
     * Writes the inverse of the 4x4 matrix m (16 floats) into out, as a graphics layer's inverse
     * transform (GraphicsLayerImpl); false, with out untouched, when m has no inverse.
     */
    public static boolean invertMatrix4(float[] m, float[] out) {
        float b00 = m[0] * m[5] - m[1] * m[4];
        float b01 = m[0] * m[6] - m[2] * m[4];
        float b02 = m[0] * m[7] - m[3] * m[4];
        float b03 = m[1] * m[6] - m[2] * m[5];
        float b04 = m[1] * m[7] - m[3] * m[5];
        float b05 = m[2] * m[7] - m[3] * m[6];
        float b06 = m[8] * m[13] - m[9] * m[12];
        float b07 = m[8] * m[14] - m[10] * m[12];
        float b08 = m[8] * m[15] - m[11] * m[12];
        float b09 = m[9] * m[14] - m[10] * m[13];
        float b10 = m[9] * m[15] - m[11] * m[13];
        float b11 = m[10] * m[15] - m[11] * m[14];
        float det = b00 * b11 - b01 * b10 + b02 * b09 + b03 * b08 - b04 * b07 + b05 * b06;
        if (det == 0f) {
            return false;
        }
        float inv = 1f / det;
        float[] r = {
            (m[5] * b11 - m[6] * b10 + m[7] * b09) * inv,
            (-m[1] * b11 + m[2] * b10 - m[3] * b09) * inv,
            (m[13] * b05 - m[14] * b04 + m[15] * b03) * inv,
            (-m[9] * b05 + m[10] * b04 - m[11] * b03) * inv,
            (-m[4] * b11 + m[6] * b08 - m[7] * b07) * inv,
            (m[0] * b11 - m[2] * b08 + m[3] * b07) * inv,
            (-m[12] * b05 + m[14] * b02 - m[15] * b01) * inv,
            (m[8] * b05 - m[10] * b02 + m[11] * b01) * inv,
            (m[4] * b10 - m[5] * b08 + m[7] * b06) * inv,
            (-m[0] * b10 + m[1] * b08 - m[3] * b06) * inv,
            (m[12] * b04 - m[13] * b02 + m[15] * b00) * inv,
            (-m[8] * b04 + m[9] * b02 - m[11] * b00) * inv,
            (-m[4] * b09 + m[5] * b07 - m[6] * b06) * inv,
            (m[0] * b09 - m[1] * b07 + m[2] * b06) * inv,
            (-m[12] * b03 + m[13] * b01 - m[14] * b00) * inv,
            (m[8] * b03 - m[9] * b01 + m[10] * b00) * inv,
        };
        System.arraycopy(r, 0, out, 0, 16);
        return true;
    }

    public static String getSourceId(PluginManager manager, PluginInfo plugin) {
        return PluginUtils.INSTANCE.buildCacheKey(plugin);
    }

    /**
     * The MV seek bar: the played and buffered parts (fractions of the duration, asked of their
     * actions), focused or not, enabled or not. The stand-in draws no bar: a node that the focus
     * and the keys reach.
     */
    public static void seekBar(Action4 progress, boolean focused, boolean enabled, Modifier modifier, Action4 buffered,
            Composer composer, int changed, int defaults) {
        Emit.node(modifier, null);
    }
}

/*
 * Keeps the state of one drawing layer tied to an AndroidOwner view: its packed size, position and
 * pivot, a transform matrix built from the renderer's properties, and its place in the owner's
 * dirty-layer list. Size and position changes notify or invalidate the view, and updateSize goes
 * through invalidateIfNeeded to attach the layer so the owner lists it as dirty. drawLayer later
 * refreshes the renderer pivot, records the content through drawBlock and detaches the layer.
 * getMatrix rebuilds the matrix lazily when matrixDirty is set, and getInverseMatrix derives and
 * caches the inverse from it; callers set those flags and this code only clears them.
 */
package unnamed;

import android.os.Build;
import android.view.ViewParent;

public final class GraphicsLayerImpl implements ManagedLayer {
    public LayerHandle layerData;
    public final LayerOwner owner;
    public final AndroidOwner view;
    public SuspendFunction density;
    public Action block;
    /**
     * Only read here: while it is true, invalidateIfNeeded does nothing.
     */
    public boolean isDirty;
    /**
     * True while setAttached has registered this layer with the owner's dirty or pending list;
     * drawLayer records only while it is true.
     */
    public boolean attached;
    /**
     * Packed size: width as an int in the high 32 bits and height in the low 32 bits, as drawLayer
     * unpacks it.
     */
    public long size;
    public int count;
    public final float[] matrix;
    /**
     * Allocated on the first getInverseMatrix call; NaN in element 0 marks that the last inversion
     * failed.
     */
    public float[] inverseMatrix;
    public boolean matrixDirty;
    public boolean inverseDirty;
    /**
     * Set from ChannelKt.isIdentity after each rebuild; when true, getInverseMatrix hands back the
     * forward matrix as its own inverse.
     */
    public boolean matrixValid;
    public MusicSourceUi outline;

    public final CanvasHolder lvList;
    public final CaseLambda drawBlock;
    public Density position;
    public LayoutDirection layoutDirection;
    public boolean hasOutline;
    /**
     * Two packed floats, x in the high bits and y in the low bits, multiplied by size in drawLayer
     * to get the pixel pivot; PivotOrigin.DEFAULT skips that step.
     */
    public long pivot;

    public GraphicsLayerImpl(LayerHandle layerData, LayerOwner owner, AndroidOwner view, SuspendFunction density, Action block) {
        super();

        this.layerData = layerData;
        this.owner = owner;
        this.view = view;
        this.density = density;
        this.block = block;
        this.size = 9223372034707292159L;
        this.matrix = Matrices.create();
        this.position = DensityDefaults.create();
        this.layoutDirection = LayoutDirection.Ltr;
        this.lvList = new CanvasHolder();
        this.pivot = PivotOrigin.DEFAULT;
        this.matrixValid = true;
        this.drawBlock = new CaseLambda(23, this);
    }

    /**
     * Returns null when the matrix cannot be inverted. When inverseDirty is set, it first
     * refreshes the forward matrix. If that matrix is identity, the forward array itself is
     * returned, since identity is its own inverse; otherwise the inverse is written into the
     * cached array. A failed inversion writes NaN into element 0, so later calls with inverseDirty
     * clear keep returning null without retrying.
     */
    public final float[] getInverseMatrix() {
        float[] matrix = this.inverseMatrix;
        if (matrix == null) {
            matrix = Matrices.create();
            this.inverseMatrix = matrix;
        }
        if (this.inverseDirty) {
            this.inverseDirty = false;
            float[] it = getMatrix();
            if (this.matrixValid) {
                System.arraycopy(it, 0, matrix, 0, matrix.length);
                matrix = it;
            } else {
                if (!PlayerUtils2.invertMatrix4(it, matrix)) {
                    matrix[0] = Float.NaN;
                    return null;
                }
            }
        } else if (Float.isNaN(matrix[0])) {
            return null;
        }
        return matrix;
    }

    /**
     * Rebuilds the cached 4x4 matrix only when matrixDirty is set. It combines rotations from
     * rotationX, rotationY and rotationZ, scales the first two rows by scaleX and scaleY, and
     * folds in the translation and pivot.
     */
    public final float[] getMatrix() {
        float[] fArr = this.matrix;
        if (this.matrixDirty) {
            LayerHandle layer = this.layerData;
            long jE = layer.pivotOffset;
            LayerRenderer renderer = layer.renderer;
            // An unspecified pivot falls back to the center of the layer size.
            if ((0x7fffffff7fffffffL & jE) == 9205357640488583168L) {
                jE = ComposeUtils.centerOf(ComposableLambda.toSize(this.size));
            }
            // The pivot long holds two float bit patterns: x in the high 32 bits and y in the low
            // 32.
            float fIntBitsToFloat = Float.intBitsToFloat((int) (jE >> 32));
            float fIntBitsToFloat2 = Float.intBitsToFloat((int) (jE & 4294967295L));
            float fT = renderer.translationX();
            float fG = renderer.translationY();
            float fX = renderer.rotationX();
            float fF = renderer.rotationY();
            float fK = renderer.rotationZ();
            float fD = renderer.scaleX();
            float fJ = renderer.scaleY();
            // translationY is rotated with the first angle into f5 and f6, then translationX joins
            // in with the second angle to give f10 and f16.
            double d = fX * 0.017453292519943295d;
            float fSin = (float) Math.sin(d);
            float fCos = (float) Math.cos(d);
            float f2 = -fSin;
            float f5 = (fG * fCos) - (0.0f * fSin);
            float f6 = (0.0f * fCos) + (fG * fSin);
            double d2 = fF * 0.017453292519943295d;
            float fSin2 = (float) Math.sin(d2);
            float fCos2 = (float) Math.cos(d2);
            float f9 = -fSin2;
            float f11 = fSin * fSin2;
            float f12 = fSin * fCos2;
            float f13 = fCos * fSin2;
            float f14 = fCos * fCos2;
            float f10 = (f6 * fSin2) + (fT * fCos2);
            float f16 = (f6 * fCos2) + ((-fT) * fSin2);
            double d3 = fK * 0.017453292519943295d;
            float fSin3 = (float) Math.sin(d3);
            float fCos3 = (float) Math.cos(d3);
            float f17 = -fSin3;
            float f18 = ((f11 * fSin3) + (fCos2 * fCos3)) * fD;
            float f19 = fSin3 * fCos * fD;
            float f20 = ((fSin3 * f12) + (fCos3 * f9)) * fD;
            float f21 = ((fCos3 * f11) + (f17 * fCos2)) * fJ;
            float f22 = fCos * fCos3 * fJ;
            float f23 = ((fCos3 * f12) + (f17 * f9)) * fJ;
            float f24 = f13 * 1.0f;
            float f25 = f2 * 1.0f;
            float f26 = f14 * 1.0f;
            // Elements are written only when the array holds at least 16 entries; the flags below
            // are updated either way.
            if (fArr.length >= 16) {
                fArr[0] = f18;
                fArr[1] = f19;
                fArr[2] = f20;
                fArr[3] = 0.0f;
                fArr[4] = f21;
                fArr[5] = f22;
                fArr[6] = f23;
                fArr[7] = 0.0f;
                fArr[8] = f24;
                fArr[9] = f25;
                fArr[10] = f26;
                fArr[11] = 0.0f;
                // Entries 12 to 14 hold the translation: the pivot is subtracted, the linear part
                // applied, and the pivot added back for x and y. With no rotation, unit scale and
                // zero translation, entry 12 is -px + px = 0.
                float f27 = -fIntBitsToFloat;
                fArr[12] = (f18 * f27) - (fIntBitsToFloat2 * f21) + f10 + fIntBitsToFloat;
                fArr[13] = (f19 * f27) - (fIntBitsToFloat2 * f22) + f5 + fIntBitsToFloat2;
                fArr[14] = (f27 * f20) - (fIntBitsToFloat2 * f23) + f16;
                fArr[15] = 1.0f;
            }
            this.matrixDirty = false;
            // Recording identity lets getInverseMatrix skip the inversion.
            this.matrixValid = ChannelKt.isIdentity(fArr);
        }
        return fArr;
    }

    /**
     * Does nothing while attached or isDirty; otherwise it invalidates the view and attaches the
     * layer so the owner lists it as dirty.
     */
    public final void invalidateIfNeeded() {
        if (!this.attached && !this.isDirty) {
            this.view.invalidate();
            setAttached(true);
        }
    }

    /**
     * The argument is the layer's top-left position, with x in the high 32 bits and y in the low
     * 32 as ints. The renderer position changes only when topLeft differs, but the view or its
     * parent is notified on every call.
     */
    public final void updatePivot(long j) {
        if (AndroidOwner.needsLayerNotification()) {
            this.view.notifyLayerChanged(-4.0f);
        }
        LayerHandle layer = this.layerData;
        if (!IntOffsets.areEqual(layer.topLeft, j)) {
            layer.topLeft = j;
            long j2 = layer.layerSize;
            layer.renderer.setPosition((int) (j >> 32), (int) (j & 4294967295L), j2);
        }
        // From API level 26 the parent's onDescendantInvalidated is used, and nothing is notified
        // when there is no parent; older levels invalidate the whole view.
        if (Build.VERSION.SDK_INT >= 26) {
            ViewParent parent = this.view.getParent();
            if (parent != null) {
                parent.onDescendantInvalidated(this.view, this.view);
                return;
            }
            return;
        }
        this.view.invalidate();
    }

    public final void updateSize(long j) {
        // An unchanged size returns at once, so repeating an equal size causes no notification or
        // invalidation.
        if (!PackedSize.areEqual(j, this.size)) {
            if (AndroidOwner.needsLayerNotification()) {
                this.view.notifyLayerChanged(-4.0f);
            }
            this.size = j;
            invalidateIfNeeded();
        }
    }

    /**
     * Moves this layer in or out of the owner's dirty tracking only when the state actually
     * changes. While the owner isDrawing, attaching goes to pendingDirtyLayers, created on first
     * need, instead of dirtyLayers. Detaching during drawing changes only the flag and leaves both
     * lists untouched.
     */
    public final void setAttached(boolean z) {
        if (z != this.attached) {
            this.attached = z;
            AndroidOwner androidOwner = this.view;
            LayerList dirtyLayers = androidOwner.dirtyLayers;
            boolean z2 = androidOwner.isDrawing;
            if (z) {
                if (z2) {
                    LayerList pending = androidOwner.pendingDirtyLayers;
                    if (pending == null) {
                        pending = new LayerList();
                        androidOwner.pendingDirtyLayers = pending;
                    }
                    pending.add(this);
                    return;
                }
                dirtyLayers.add(this);
                return;
            }
            if (z2) {
                return;
            }
            dirtyLayers.remove(this);
            LayerList pendingLayers = androidOwner.pendingDirtyLayers;
            if (pendingLayers != null) {
                pendingLayers.remove(this);
            }
        }
    }

    /**
     * Work happens only while attached, and the layer detaches after recording, so each attach
     * yields at most one recording.
     */
    public final void drawLayer() {
        AndroidOwner.needsLayerNotification();
        if (this.attached) {
            // The pixel pivot is recomputed only for a non-default pivot and only when the
            // renderer's layerSize differs from size. For example, size 200x100 with pivot
            // fractions 0.5 and 0.25 gives x 100 and y 25, packed as float bits into pivotOffset.
            if (!PivotOrigin.areEqual(this.pivot, PivotOrigin.DEFAULT) && !PackedSize.areEqual(this.layerData.layerSize, this.size)) {
                float fIntBitsToFloat = Float.intBitsToFloat((int) (this.pivot >> 32));
                float fIntBitsToFloat2 = Float.intBitsToFloat((int) (this.pivot & 4294967295L));
                LayerHandle layer = this.layerData;
                float fI = ((int) (this.size >> 32)) * fIntBitsToFloat;
                float fI2 = ((int) (this.size & 4294967295L)) * fIntBitsToFloat2;
                long jIntBitsToFloat = ((long) Float.floatToRawIntBits(fI)) << 32;
                long jIntBitsToFloat2 = (Float.floatToRawIntBits(fI2) & 4294967295L) | jIntBitsToFloat;
                // The renderer is updated only when the packed offset actually changes.
                if (!DurationHolder.areEqual(layer.pivotOffset, jIntBitsToFloat2)) {
                    layer.pivotOffset = jIntBitsToFloat2;
                    layer.renderer.setPivotOffset(jIntBitsToFloat2);
                }
            }
            // Recording uses the current position, layoutDirection and size, with drawBlock
            // supplying the content.
            this.layerData.record(this.position, this.layoutDirection, this.size, this.drawBlock);
            setAttached(false);
        }
    }
}

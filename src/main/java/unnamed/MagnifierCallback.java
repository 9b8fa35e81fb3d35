/*
 * One callable with two behaviours chosen by kind. With kind 0 it receives an Action and builds a
 * MagnifierImpl, handing it a kind-1 instance as its size callback. With any other kind it
 * receives a PackedFloatPair, converts both halves to whole pixels with density, and stores the
 * result in sizeState.
 */
package unnamed;

import kotlin.Unit;

import android.os.Build;

public final class MagnifierCallback implements ComposableFunction {
    // 0 builds the magnifier, any other value stores the rounded size
    public final int kind;
    public final PixelDensity density;
    public final StateValue sizeState;
    public MagnifierCallback(PixelDensity density, StateValue sizeState, int kind) {
        this.kind = kind;
        this.density = density;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object payloadObj) {
        switch (this.kind) {
            case 0: {
                Action lambda = (Action) payloadObj;
                // The kind-1 callback shares this instance's density and sizeState, so sizes
                // reported by the magnifier land in the same state.
                LambdaWrapper lambdaWrapper = new LambdaWrapper(lambda, 10);
                MagnifierCallback callback = new MagnifierCallback(this.density, this.sizeState, 1);
                // On unsupported platforms this throws UnsupportedOperationException rather than
                // returning a no-op.
                if (!MagnifierSupport.isSupported()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Magnifier is only supported on API level ");
                    sb.append(28);
                    sb.append(" and higher.");
                    throw new UnsupportedOperationException(sb.toString());
                }
                // API level 28 gets its own factory; every later supported level uses the modern
                // one.
                MagnifierFactory magnifierFactory = Build.VERSION.SDK_INT == 28 ? MagnifierFactory.LEGACY : MagnifierFactory.MODERN;
                if (MagnifierSupport.isSupported()) {
                    return new MagnifierImpl(lambdaWrapper, callback, magnifierFactory);
                }
                return Modifier.INSTANCE;
            }
            default: {
                PackedFloatPair packedFloatPair = (PackedFloatPair) payloadObj;

                // The first float is in the high 32 bits and the second in the low 32 bits. Each
                // is rounded to pixels separately and repacked in the same layout, masking the low
                // half so a negative value cannot spill into the high half.
                long packed = packedFloatPair.packed;
                float f = Float.intBitsToFloat((int) (packed >> 32));
                float f2 = Float.intBitsToFloat((int) (packed & 4294967295L));
                int i = this.density.roundToPx(f);
                int i2 = this.density.roundToPx(f2);
                long packedLocal = ((i2 & 4294967295L) | (((long) i) << 32));
                sizeState.setValue(new PackedSize(packedLocal));
                return Unit.INSTANCE;
            }
        }
    }
}

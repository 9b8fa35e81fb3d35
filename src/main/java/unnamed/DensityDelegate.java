/*
 * Implements LayoutDirectionProvider by forwarding every call unchanged to density. It also keeps
 * the parent, a resources value taken from the parent, and a new le2 cache.
 */
package unnamed;

import java.util.Map;

public final class DensityDelegate implements LayoutDirectionProvider {
	public final an1 parent;
	public final c94 density;
	public final wn1 resources;
	public final le2 cache;

	public DensityDelegate(an1 parent, c94 density) {
		this.parent = parent;
		this.density = density;
		// The resources value comes from parent.b.a() and is cast to wn1 before nh1.a() and the
		// cache are created. A value of another type fails here with ClassCastException.
		this.resources = (wn1)parent.b.a();
		nh1.a();
		this.cache = new le2();
	}

	@Override
	public final float B(float value) {
		return density.B(value);
	}

	@Override
	public final float I(long value) {
		return density.I(value);
	}

	/**
	 * This overload also passes rulers, while f0 below forwards the same call without them.
	 */
	@Override
	public final d12 N(int width, int height, Map alignmentLines, ValueCallback rulers, ValueCallback placement) {
		return density.N(width, height, alignmentLines, rulers, placement);
	}

	@Override
	public final int P(float value) {
		return density.P(value);
	}

	@Override
	public final long W(long value) {
		return density.W(value);
	}

	@Override
	public final float Z(long value) {
		return density.Z(value);
	}

	@Override
	public final float c() {
		return density.c();
	}

	@Override
	public final d12 f0(int width, int height, Map alignmentLines, ValueCallback placement) {
		return density.f0(width, height, alignmentLines, placement);
	}

	@Override
	public final LayoutDirection getLayoutDirection() {
		return density.getLayoutDirection();
	}

	@Override
	public final long h0(float value) {
		return density.h0(value);
	}

	@Override
	public final float n0(int value) {
		return density.n0(value);
	}

	@Override
	public final float p() {
		return density.p();
	}

	@Override
	public final float r0(float value) {
		return density.r0(value);
	}

	@Override
	public final boolean w() {
		return density.w();
	}

	@Override
	public final long z(long value) {
		return density.z(value);
	}
}

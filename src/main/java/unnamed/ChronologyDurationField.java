/*
 * A duration field that passes every calculation to the ax3 callbacks, which are also handed to
 * the superclass. b and d return null, and c returns this field itself.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

public final class ChronologyDurationField extends fo3 implements ia0 {
	public final ax3 chronology;

	public ChronologyDurationField(Format chronology, ImmutableList preconditions, ax3 callbacks, ArrayList listeners) {
		super(chronology, preconditions, callbacks, listeners);
		// The field stores the third constructor argument, not the first one named chronology.
		this.chronology = callbacks;
	}

	@Override
	public final long a(long period) {
		return this.chronology.h(period);
	}

	@Override
	public final String b() {
		return null;
	}

	@Override
	public final ia0 c() {
		return this;
	}

	@Override
	public final mj3 d() {
		return null;
	}

	/**
	 * f forwards to the callbacks' g, and g forwards to their f. The names cross over between the
	 * two types.
	 */
	@Override
	public final long f(long minuendInstant, long subtrahendDuration) {
		return chronology.g(minuendInstant, subtrahendDuration);
	}

	@Override
	public final long g(long minuendInstant, long subtrahendInstant) {
		return chronology.f(minuendInstant, subtrahendInstant);
	}

	@Override
	public final long k(long instant, long durationToSubtract) {
		return this.chronology.d(instant, durationToSubtract);
	}

	@Override
	public final long m(long instant, long years) {
		if (chronology.f != null) {
			// A non-null f makes m return Long.MIN_VALUE + 1 without computing.
			return -9223372036854775807L;
		}
		// Otherwise m computes in steps. first comes from d, end is c plus first, and start comes
		// from h(end). The result is f(end, instant) + start minus the callbacks' i field.
		long first = this.k(instant, years);
		long end = x(instant, years) + first;
		long start = this.a(end);
		return this.g(end, instant) + start - chronology.i;
	}

	@Override
	public final mj3 n(long currentInstant) {
		return this.chronology.i(this, currentInstant);
	}

	@Override
	public final boolean p() {
		return this.chronology.j();
	}

	@Override
	public final long r() {
		return this.chronology.d;
	}

	@Override
	public final long v(long currentInstant) {
		return this.chronology.e(currentInstant);
	}

	@Override
	public final long x(long instant, long subtraction) {
		return this.chronology.c(instant, subtraction);
	}
}

/*
 * A ValueCallback callback whose index picks which setting the incoming value is written as. Every branch
 * passes a key and a string value to writer.j, and returns xl4.a.
 */
package unnamed;

import kotlin.Unit;

public final class SettingWriter implements ValueCallback {
	public final int index;
	public final SuspendFunction writer;

	public SettingWriter(int index, SuspendFunction writer) {
		this.index = index;
		this.writer = writer;
	}

	@Override
	public final Object invoke(Object value) {
		int kind = index;
		Object unit = Unit.INSTANCE;
		SuspendFunction target = writer;
		// Booleans and ints are written through String.valueOf, so true becomes "true" and 15
		// becomes "15". The getClass calls throw on null strings before anything is written.
		switch (kind) {
			case 0:
				PointerChange change = (PointerChange)value;
				// The upper 32 bits of the packed long are read as float bits. For example, a high
				// word of 0x3F800000 yields 1.0f, which is written together with the change before
				// change.a() is called.
				long offset = FocusChecks.P(change, false);
				target.invoke(change, Float.intBitsToFloat((int)(offset >> 32)));
				change.consume();
				value = unit;
				break;
			case 1:
				target.invoke("reduceMotion", String.valueOf(((Boolean)value).booleanValue()));
				value = unit;
				break;
			case 2:
				String recommendation = (String)value;
				recommendation.getClass();
				target.invoke("recommendationSource", recommendation);
				value = unit;
				break;
			case 3:
				String chart = (String)value;
				chart.getClass();
				target.invoke("chartSource", chart);
				value = unit;
				break;
			case 4:
				target.invoke("oledPixelShift", String.valueOf(((Boolean)value).booleanValue()));
				value = unit;
				break;
			case 5:
				target.invoke("playerIdleEnabled", String.valueOf(((Boolean)value).booleanValue()));
				value = unit;
				break;
			case 6:
				target.invoke("playerIdleMinutes", String.valueOf(((Integer)value).intValue()));
				value = unit;
				break;
			case 7:
				String idleAction = (String)value;
				idleAction.getClass();
				target.invoke("playerIdleAction", idleAction);
				value = unit;
				break;
			case 8:
				ToggleSetting toggle = (ToggleSetting)value;
				toggle.getClass();
				// Writes the inverse of the current flag under the toggle's own key, so a flag of
				// true stores "false".
				target.invoke(toggle.key, String.valueOf(!toggle.flag));
				value = unit;
				break;
			case 9:
				target.invoke("miniLyrics", String.valueOf(((Boolean)value).booleanValue()));
				value = unit;
				break;
			case 10:
				target.invoke("hideHeading", String.valueOf(((Boolean)value).booleanValue()));
				value = unit;
				break;
			case 11:
				target.invoke("subLyrics", String.valueOf(((Boolean)value).booleanValue()));
				value = unit;
				break;
			// Every index outside 0 to 11, including negatives, lands here and treats the value as
			// an ActiveAnimation.
			default:
				LambdaPair pair = VectorConverters.FLOAT;
				ActiveAnimation animation = (ActiveAnimation)value;
				target.invoke(animation.valueState.getValue(), pair.second.invoke(animation.interpolator));
				value = unit;
		}

		return value;
	}
}

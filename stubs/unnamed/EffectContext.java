/*
 * Stand-in for what an Effect is applied to: a bag of named values the effects read and write.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EffectContext {
    public final Map<String, Object> values = new HashMap<>();
}

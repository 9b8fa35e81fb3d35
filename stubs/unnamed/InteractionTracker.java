/*
 * Stand-in for the UI toolkit's interaction source: remembered per component, it records press,
 * focus and hover interactions as they start and end, so indications can read what is active.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class InteractionTracker {
    private final List<Object> active = new ArrayList<>();

    public synchronized void start(Object interaction) {
        active.add(interaction);
    }

    public synchronized void end(Object interaction) {
        active.remove(interaction);
    }

    public synchronized List<Object> activeInteractions() {
        return new ArrayList<>(active);
    }
}

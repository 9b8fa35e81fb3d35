/*
 * Stand-in for the UI toolkit's enter and exit transitions of animated visibility: fades and
 * scales, each with its animation spec, joined with plus. The stand-in shows content as soon as it
 * is visible and drops it as soon as it is not, so a transition only records what it would do.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Transitions {
    private Transitions() {
    }

    /** One part of a transition: its kind (fade or scale), spec and the alpha or scale it starts or ends at. */
    public static final class Part {
        public final String kind;
        public final Object spec;
        public final float value;

        Part(String kind, Object spec, float value) {
            this.kind = kind;
            this.spec = spec;
            this.value = value;
        }
    }

    public static final class Enter implements EnterAnim, EnterSpec {
        public final List<Part> parts;

        Enter(List<Part> parts) {
            this.parts = parts;
        }

        public Enter plus(Enter other) {
            List<Part> all = new ArrayList<>(parts);
            all.addAll(other.parts);
            return new Enter(all);
        }
    }

    public static final class Exit implements ExitAnim, ExitSpec {
        public final List<Part> parts;

        Exit(List<Part> parts) {
            this.parts = parts;
        }

        public Exit plus(Exit other) {
            List<Part> all = new ArrayList<>(parts);
            all.addAll(other.parts);
            return new Exit(all);
        }
    }

    private static List<Part> one(String kind, Object spec, float value) {
        List<Part> parts = new ArrayList<>();
        parts.add(new Part(kind, spec, value));
        return parts;
    }

    /** Fades in from initialAlpha (bit 2 of mask: left out, 0). */
    public static Enter fadeIn(Object spec, float initialAlpha, int mask) {
        return new Enter(one("fade", spec, (mask & 2) != 0 ? 0.0F : initialAlpha));
    }

    public static Enter fadeIn(Object spec, int mask) {
        return fadeIn(spec, 0.0F, mask | 2);
    }

    /** Fades out to targetAlpha (bit 2 of mask: left out, 0). */
    public static Exit fadeOut(Object spec, float targetAlpha, int mask) {
        return new Exit(one("fade", spec, (mask & 2) != 0 ? 0.0F : targetAlpha));
    }

    public static Exit fadeOut(Object spec, int mask) {
        return fadeOut(spec, 0.0F, mask | 2);
    }

    /** Scales in from initialScale. */
    public static Enter scaleIn(Object spec, float initialScale) {
        return new Enter(one("scale", spec, initialScale));
    }

    /** Scales out to targetScale. */
    public static Exit scaleOut(Object spec, float targetScale) {
        return new Exit(one("scale", spec, targetScale));
    }
}

/*
 * Stand-in for the UI toolkit's path factory: create gives an empty path that keeps the commands
 * drawn into it (the toolkit stand-in draws nothing, so they are only kept).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PathFactory {
    private PathFactory() {
    }

    public static DrawPath create() {
        return new RecordedPath();
    }

    /** A path as the list of its commands: each is its name followed by its coordinates. */
    public static final class RecordedPath implements DrawPath {
        public final List<Object[]> commands = new ArrayList<>();

        @Override
        public void moveTo(float x, float y) {
            commands.add(new Object[] {"moveTo", x, y});
        }

        @Override
        public void lineTo(float x, float y) {
            commands.add(new Object[] {"lineTo", x, y});
        }

        @Override
        public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
            commands.add(new Object[] {"cubicTo", x1, y1, x2, y2, x3, y3});
        }

        @Override
        public void close() {
            commands.add(new Object[] {"close"});
        }
    }
}

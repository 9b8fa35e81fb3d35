/*
 * Stand-in for a library piece that only MediaRequestCache's media and route roles name: a player
 * value holder: o is the player whose settings setValue changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class lt0 {
    final Player o = new Player();

    static final class Player {
        final Loop l = new Loop();
        final Messages m = new Messages();
        int checks;

        void v1() {
            checks++;
        }
    }

    static final class Loop {
        final Target t = new Target();
    }

    static final class Target {
        final List<int[]> sent = new ArrayList<>();

        Message b(int what, int arg1, int arg2) {
            return new Message(this, new int[]{what, arg1, arg2});
        }
    }

    static final class Message {
        final Target target;
        final int[] values;

        Message(Target target, int[] values) {
            this.target = target;
            this.values = values;
        }

        void b() {
            target.sent.add(values);
        }
    }

    static final class Messages {
        final List<Object> events = new ArrayList<>();

        void f(int event, Object value) {
            events.add(value);
        }
    }
}

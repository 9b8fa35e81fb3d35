/*
 * Stand-in for the media session's controller info: who sent a command to the session (its
 * package, uid, connection hints), whether it is the app's own (primary) controller, and the
 * version of the session interface it speaks. The app's controller and another of the same app
 * (the notification's, not primary) are two controllers.
 */
package unnamed;

import android.os.Bundle;

public class Command {
    public final String packageName;
    public final int uid;
    public final int version;
    public final boolean primary;
    public final Bundle connectionHints;

    public Command(String packageName, int uid, int version, boolean primary, Bundle connectionHints) {
        this.packageName = packageName;
        this.uid = uid;
        this.version = version;
        this.primary = primary;
        this.connectionHints = connectionHints == null ? new Bundle() : connectionHints;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Command && ((Command) o).packageName.equals(packageName) && ((Command) o).uid == uid
                && ((Command) o).primary == primary;
    }

    @Override
    public int hashCode() {
        return packageName.hashCode() * 31 + uid;
    }

    @Override
    public String toString() {
        return "Command(" + packageName + ", " + uid + (primary ? ", primary" : "") + ")";
    }
}

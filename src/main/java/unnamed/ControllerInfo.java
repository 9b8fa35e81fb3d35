/*
 * Identifies a remote media controller by pid, package name and uid. Both constructors reject a
 * null or empty package name, then wrap the values in a CacheKey that alone decides equals and
 * hashCode.
 */
package unnamed;

import android.media.session.MediaSessionManager;
import android.os.Build;
import android.text.TextUtils;

public final class ControllerInfo {
    public final CacheKey delegate;

    public ControllerInfo(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
        String packageName = remoteUserInfo.getPackageName();
        if (packageName == null) {
            PolicyBase.fail("package shouldn't be null");
            throw null;
        }
        if (TextUtils.isEmpty(packageName)) {
            Logger2.logError("packageName should be nonempty");
            throw null;
        }
        // RemoteUserInfo is an API 28 type, so this constructor always builds the V28 key.
        this.delegate = new CacheKeyV28(remoteUserInfo.getPid(), remoteUserInfo.getPackageName(), remoteUserInfo.getUid());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ControllerInfo)) {
            return false;
        }
        // Equality is delegated wholly to the key; the identity check above is only a shortcut.
        return this.delegate.equals(((ControllerInfo) o).delegate);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    public ControllerInfo(int pid, String packageName, int uid) {
        if (packageName == null) {
            PolicyBase.fail("package shouldn't be null");
            throw null;
        }
        if (TextUtils.isEmpty(packageName)) {
            Logger2.logError("packageName should be nonempty");
            throw null;
        }
        // From API 28 the V28 key is used, matching the RemoteUserInfo constructor; older levels
        // get the base CacheKey.
        if (Build.VERSION.SDK_INT >= 28) {
            this.delegate = new CacheKeyV28(pid, packageName, uid);
            return;
        }
        this.delegate = new CacheKey(pid, packageName, uid);
    }
}

/*
 * Stand-in for the media library's remote-user-info key from API 28 on: the sender's pid, package
 * and uid, compared as CacheKey compares them (ControllerInfo).
 */
package unnamed;

public class CacheKeyV28 extends CacheKey {
    public CacheKeyV28(int pid, String packageName, int uid) {
        super(pid, packageName, uid);
    }
}

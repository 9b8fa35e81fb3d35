/*
 * Stand-in for a callback type of the profile installer that MediaUtils implements beside its
 * diagnostics callback (SessionCallback); no file calls a member of it.
 */
package unnamed;

public interface ProfileInstallerHook {
}

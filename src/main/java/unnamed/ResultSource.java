/*
 * A scope owner that also exposes a ScopeInfo through getInfo.
 */
package unnamed;

public interface ResultSource extends ScopeOwner {
   ScopeInfo getInfo();
}

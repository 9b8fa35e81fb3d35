/*
 * Callbacks for attach, detach and reset events, with no arguments or results.
 */
package unnamed;

public interface LifecycleListener {
   void onAttach();

   void onDetach();

   void onReset();
}

/*
 * Static wrappers around ConnectivityManager and NetworkCapabilities calls that make a null
 * receiver fail with NullPointerException before delegating.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public abstract class NetworkUtils {
   public static final NetworkCapabilities capabilitiesOf(ConnectivityManager manager, Network network) {
      manager.getClass();
      return manager.getNetworkCapabilities(network);
   }

   public static final boolean supportsCapability(NetworkCapabilities capabilities, int capability) {
      capabilities.getClass();
      return capabilities.hasCapability(capability);
   }

   /**
    * Both manager and callback are checked for null before the callback is unregistered.
    */
   public static final void stopNetworkCallback(ConnectivityManager manager, ConnectivityManager.NetworkCallback callback) {
      manager.getClass();
      callback.getClass();
      manager.unregisterNetworkCallback(callback);
   }
}

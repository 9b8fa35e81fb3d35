/*
 * Static wrappers around ConnectivityManager and NetworkCapabilities calls that make a null
 * receiver fail with NullPointerException before delegating. getLanAddress finds the address a
 * phone on the same network reaches this device at (the system property prism.lanAddress, when
 * set, names it instead: runs and tests point it at this machine's loopback address).
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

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

   /**
    * The first site-local IPv4 address of an interface that is up and not loopback, or null.
    * context may be null.
    */
   public static final String getLanAddress(Context context) {
      String configured = System.getProperty("prism.lanAddress");
      if (configured != null && !configured.isEmpty()) {
         return configured;
      }
      try {
         for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (!nif.isUp() || nif.isLoopback()) {
               continue;
            }
            for (InetAddress address : Collections.list(nif.getInetAddresses())) {
               if (address instanceof Inet4Address && address.isSiteLocalAddress()) {
                  return address.getHostAddress();
               }
            }
         }
      } catch (Exception e) {
         // No interfaces to read: no address.
      }
      return null;
   }

   public static final void logMessage(int priority, String message) {
      Log.println(priority, "RemoteInputServer", message);
   }
}

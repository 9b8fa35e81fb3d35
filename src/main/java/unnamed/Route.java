/*
 * Value type for one route: an address, a proxy and a socket address. Equality and hashing use all
 * three, while toString shows only the socket address.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class Route {
   public final RouteAddress address;
   public final Proxy proxy;
   public final InetSocketAddress socketAddress;

   public Route(RouteAddress address, Proxy proxy, InetSocketAddress socketAddress) {
      // getClass throws NullPointerException for a null socketAddress before any field is set.
      socketAddress.getClass();
      this.address = address;
      this.proxy = proxy;
      this.socketAddress = socketAddress;
   }

   public boolean equals(Object other) {
      boolean isRoute = other instanceof Route;
      boolean result = false;
      if (isRoute) {
         Route route = (Route)other;
         if (route.address.equals(this.address) && route.proxy.equals(this.proxy) && Objects2.areEqual(route.socketAddress, this.socketAddress)) {
            result = true;
         }
      }

      return result;
   }

   public int hashCode() {
      // Adding 527 (17 × 31) to the first hash matches a 31-multiplier hash seeded with 17.
      return ((this.address.hashCode() + 527) * 31 + this.proxy.hashCode()) * 31 + this.socketAddress.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Route{");
      // Only the socket address is printed, so two routes with different proxies can print the
      // same.
      builder.append(this.socketAddress);
      builder.append("}");
      return builder.toString();
   }
}

/*
 * Forwards audio routing changes to a background executor as RoutingUpdateTask jobs for the owning
 * SessionContext.
 */
package unnamed;

import android.media.AudioRouting;

public final class RoutingChangeListener implements AudioRouting.OnRoutingChangedListener {
   public final SessionContext owner;

   public RoutingChangeListener(SessionContext owner) {
      this.owner = owner;
   }

   @Override
   public final void onRoutingChanged(AudioRouting routing) {
      SessionContext session = this.owner;
      RoutingChangeListener listener = (RoutingChangeListener) session.routingListener;
      // A change that arrives while the session holds no routing listener is dropped.
      if (listener == null) {
         return;
      } else {
         AnimationSpecs.getExecutor().execute(new RoutingUpdateTask(session, 4, routing));
      }
   }
}

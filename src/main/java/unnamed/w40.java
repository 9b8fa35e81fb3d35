/*
 * Logs every received broadcast and starts SystemAlarmService with the
 * "ACTION_CONSTRAINTS_CHANGED" action, whatever the incoming intent holds.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

public abstract class w40 extends BroadcastReceiver {
   public static final String a = zv1.f("ConstraintProxy");

   @Override
   public final void onReceive(Context context, Intent intent) {
      zv1.d().a(a, "onReceive : " + intent);
      String action = j00.s;
      Intent serviceIntent = new Intent(context, SystemAlarmService.class);
      // The action is set from a literal string.
      serviceIntent.setAction("ACTION_CONSTRAINTS_CHANGED");
      context.startService(serviceIntent);
   }
}

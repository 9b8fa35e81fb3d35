/*
 * Logs every received broadcast and starts SystemAlarmService with the
 * "ACTION_CONSTRAINTS_CHANGED" action, whatever the incoming intent holds.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

public abstract class ConstraintProxy extends BroadcastReceiver {
   public static final String a = LogTags.tagWithPrefix("ConstraintProxy");

   @Override
   public final void onReceive(Context context, Intent intent) {
      Log.d(a, "onReceive : " + intent);
      Intent serviceIntent = new Intent(context, SystemAlarmService.class);
      // The action is set from a literal string.
      serviceIntent.setAction("ACTION_CONSTRAINTS_CHANGED");
      context.startService(serviceIntent);
   }
}

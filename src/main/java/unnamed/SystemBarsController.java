/*
 * Hides system bars when started and restores decor view visibility when stopped. kind chooses
 * between the View system UI flags and a WindowInsetsController. Kind 1 fetches the insets
 * controller from the window at construction. Kind 0 keeps the host and works through
 * setSystemUiVisibility on the window's decor view.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class SystemBarsController extends TimeoutSupport {
   public final int kind;
   public final Window window;
   public final Object controller;

   public SystemBarsController(Window window, SystemUiHost host, int kind) {
      super();
      this.kind = kind;
      switch (kind) {
         case 1:
            // Window.getInsetsController exists only from Android API 30, so kind 1 depends on
            // that level.
            this.controller = window.getInsetsController();
            this.window = window;
            break;
         default:
            this.window = window;
            this.controller = host;
      }
   }

   @Override
   public final void onStarted() {
      int kind = this.kind;
      Object controller = this.controller;
      switch (kind) {
         case 0:
            int type = 1;

            // Walk the bar type bits and apply those in the hide mask
            while (type <= 512) {
               if ((0x207 & type) != 0) {
                  switch (type) {
                     case 1:
                        this.addSystemUiFlags(4);
                        break;
                     case 2:
                        this.addSystemUiFlags(2);
                        break;
                     case 8:
                        ((SystemUiHost)((SystemUiHost)controller).parent).refresh();
                        break;
                     default:
                        break;
                  }
               }

               type <<= 1;
            }

            return;
         default:
            ((WindowInsetsController)controller).hide(519);
      }
   }

   @Override
   public void onStopped() {
      int kind = this.kind;
      Window window = this.window;
      switch (kind) {
         case 0:
            window.getDecorView().setTag(356039078, Integer.valueOf(2));
            View decorView = window.getDecorView();
            // Masking with -2049 clears only the 2048 bit; 4096 is then added on top of the
            // remaining flags.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -2049);
            this.addSystemUiFlags(4096);
            break;
         default:
            // With a window, the same tag and flag changes as kind 0 are made inline. Only a null
            // window falls back to the insets controller.
            if (window != null) {
               window.getDecorView().setTag(356039078, Integer.valueOf(2));
               View view = window.getDecorView();
               view.setSystemUiVisibility(view.getSystemUiVisibility() & -2049);
               view = window.getDecorView();
               view.setSystemUiVisibility(view.getSystemUiVisibility() | 4096);
            } else {
               InsetsHelper.apply((WindowInsetsController)this.controller);
            }
      }
   }

   public void addSystemUiFlags(int flags) {
      // Needs a non-null window. The flags are OR'd in, so existing visibility bits are kept and
      // none are cleared here.
      View decorView = this.window.getDecorView();
      decorView.setSystemUiVisibility(flags | decorView.getSystemUiVisibility());
   }
}

/*
 * Routes media session results to their receivers. kind selects the behaviour of dispatch and
 * accept2, while accept ignores it. accept waits on a library operation's future, turns
 * cancellation or failure into an error LibraryResult, and sends the result to the command's
 * browser at index. dispatch forwards either a params value or an item to a RemoteSink at index.
 * accept2 replaces a connected controller's layout items (kind 2) or list items (any other kind),
 * then rebuilds its tree and resolved result. It also asks the session listener for a result
 * future and attaches a StateCallback to it.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.common.collect.ImmutableList;

import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class ResultDispatcher implements ResultConsumer, ResultCallback2, Acceptor {
   public final int kind;
   public final int index;
   public final Object target;

   /**
    * Both constructors fill the same three fields; only the parameter order and the declared
    * target type differ.
    */
   public ResultDispatcher(int index, ImmutableList target, int kind) {
      super();
      this.kind = kind;
      this.index = index;
      this.target = target;
   }

   public ResultDispatcher(Object target, int index, int kind) {
      super();
      this.kind = kind;
      this.target = target;
      this.index = index;
   }

   @Override
   public void accept(Object value) {
      Command command = (Command)this.target;
      int index = this.index;
      Future future = (ListenableFuture)value;
      LibraryResult result;
      try {
         // get() blocks the calling thread until the future completes.
         result = (LibraryResult)future.get();
         CacheBarCommand.checkNotNull(result, "LibraryResult must not be null");
      } catch (CancellationException cancelled) {
         Logger.warn("MediaSessionStub", "Library operation cancelled", cancelled);
         SessionError error = new SessionError("no error message provided", 1, Bundle.EMPTY);
         long elapsedRealtime = SystemClock.elapsedRealtime();
         int code = error.code;
         result = new LibraryResult(code, elapsedRealtime, null, error, null, 4);
      } catch (ExecutionException | InterruptedException failure) {
         Logger.warn("MediaSessionStub", "Library operation failed", failure);
         SessionError error = new SessionError("no error message provided", -1, Bundle.EMPTY);
         long elapsedRealtime = SystemClock.elapsedRealtime();
         int code = error.code;
         result = new LibraryResult(code, elapsedRealtime, null, error, null, 4);
      }

      try {
         BrowserStub browser = command.browser;
         browser.sendResult(index, result);
      } catch (RemoteException remoteException) {
         Logger.warn("MediaSessionStub", "Failed to send result to browser " + command, remoteException);
      }
   }

   @Override
   public void dispatch(Object sink) {
      switch (this.kind) {
         case 0:
            LibraryParams params = (LibraryParams)this.target;
            ((RemoteSink)sink).deliver(params.value, this.index);
            break;
         default:
            ItemInfo item = (ItemInfo)this.target;
            int index = this.index;
            ((RemoteSink)sink).sendItem(index, item);
      }
   }

   @Override
   public void accept2(RemoteController controller) {
      int kind = this.kind;
      DirectExecutor executor = DirectExecutor.INSTANCE;
      Object target = this.target;
      int index = this.index;
      switch (kind) {
         case 2:
            PlaybackSession session = controller.session;
            ImmutableList layoutItems = (ImmutableList)target;
            // Disconnected controllers are left unchanged and get no callback.
            if (controller.isConnected()) {
               // The old tree and resolved result are captured before rebuilding so the new tree
               // can be compared with the old one.
               ImmutableList previousTree = controller.resolvedButtons;
               ImmutableList previousResolved = controller.layout;
               controller.mediaButtons = ImmutableList.copyOf(layoutItems);
               // The tree combines the new layout items with the current list items. The resolved
               // result is derived from that fresh tree, so this order must hold.
               controller.resolvedButtons = RemoteController.resolveButtons(layoutItems, controller.buttons, controller.sessionCommands, controller.availableCommands, controller.sessionExtras);
               controller.layout = RemoteController.buildLayout(controller.resolvedButtons, controller.buttons, controller.sessionExtras, controller.sessionCommands, controller.availableCommands, controller.getDepth());
               boolean sameTree = controller.resolvedButtons.equals(previousTree);
               controller.layout.equals(previousResolved);
               // Must run on the session handler's looper thread, and this is checked before the
               // listener is used.
               CacheBarCommand.checkState(Looper.myLooper() == session.handler.getLooper());
               PlayerListener listener = session.listener;
               ListenableFuture future = listener.createResult(session, controller.layout);
               // flush runs only when the rebuilt tree differs from the previous one.
               if (!sameTree) {
                  listener.flush();
               }

               StateCallback callback = new StateCallback(controller, future, index, 3);
               // The StateCallback receives the controller, the future and index, and is
               // registered with DirectExecutor.INSTANCE.
               future.addListener(callback, executor);
            }
            break;
         default:
            PlaybackSession playbackSession = controller.session;
            List listItems = (List)target;
            if (controller.isConnected()) {
               ImmutableList previousTree = controller.resolvedButtons;
               ImmutableList previousResolved = controller.layout;
               // Mirrors the kind 2 branch with the roles swapped: the list items are replaced and
               // combined with the existing layout items.
               controller.buttons = ImmutableList.copyOf(listItems);
               controller.resolvedButtons = RemoteController.resolveButtons(controller.mediaButtons, listItems, controller.sessionCommands, controller.availableCommands, controller.sessionExtras);
               controller.layout = RemoteController.buildLayout(controller.resolvedButtons, listItems, controller.sessionExtras, controller.sessionCommands, controller.availableCommands, controller.getDepth());
               boolean sameTree = controller.resolvedButtons.equals(previousTree);
               controller.layout.equals(previousResolved);
               CacheBarCommand.checkState(Looper.myLooper() == playbackSession.handler.getLooper());
               PlayerListener listener = playbackSession.listener;
               ListenableFuture future = listener.createResult(playbackSession, controller.layout);
               if (!sameTree) {
                  listener.flush();
               }

               StateCallback callback = new StateCallback(controller, future, index, 3);
               future.addListener(callback, executor);
            }
      }
   }
}

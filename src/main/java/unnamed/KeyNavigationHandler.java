/*
 * Handles key events for a list of NavTab entries (route key, focus requester), moving a
 * selection back and forth or leaving the list. The selection lives in shared MutableState holders (currentId, pendingId, focusedRef,
 * lastFocus) that b reads and updates, partly through PlaylistScreens helpers. The key matching
 * Color3.f acts as back, and the keys matching Color3.g and Color3.h step by -1 and +1. While
 * isPlaying is true, these keys take a separate path. b returns Boolean.TRUE when it consumes the
 * key and Boolean.FALSE otherwise.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.view.KeyEvent;

import java.util.Iterator;
import java.util.List;

public final class KeyNavigationHandler implements ValueCallback {
   public final List items;
   public final ValueCallback onSelect;
   public final boolean homeEnabled;
   public final MutableState currentId;
   public final String homeRoute;
   public final Action onBack;
   public final Action readyProvider;
   public final Action onNext;
   public final Callback3 queue;
   public final MutableState isPlaying;
   public final ValueCallback navigateTo;
   public final MutableState lastFocus;
   public final CoroutineScope scope;
   public final MutableState focusedRef;
   public final MutableState pendingId;

   public KeyNavigationHandler(boolean homeEnabled, String homeRoute, Action onBack, Action readyProvider, Action onNext, List items, ValueCallback onSelect, Callback3 queue, CoroutineScope scope, MutableState isPlaying, MutableState currentId, MutableState pendingId, ValueCallback navigateTo, MutableState focusedRef, MutableState lastFocus) {
      super();
      this.items = items;
      this.onBack = onBack;
      this.readyProvider = readyProvider;
      this.onNext = onNext;
      this.scope = scope;
      this.isPlaying = isPlaying;
      this.currentId = currentId;
      this.pendingId = pendingId;
      this.navigateTo = navigateTo;
      this.lastFocus = lastFocus;
      this.focusedRef = focusedRef;
      this.queue = queue;
      this.homeRoute = homeRoute;
      this.onSelect = onSelect;
      this.homeEnabled = homeEnabled;
   }

   @Override
   public final Object invoke(Object value) {
      KeyEvent event = ((KeyEventHolder) value).nativeKeyEvent;
      event.getClass();
      // Only events for which mi1.W returns 2 are handled; any other event returns FALSE and
      // leaves state untouched.
      if (mi1.W(event) == 2) {
         boolean isBack = Color3.a(CoroutineLauncher.keyOf(event.getKeyCode()), Color3.f);
         UntypedState isPlaying = this.isPlaying;
         String homeRoute = this.homeRoute;
         MutableState pendingId = this.pendingId;
         MutableState currentId = this.currentId;
         Object match = null;
         boolean handled = true;
         if (isBack) {
            boolean playing = (Boolean) isPlaying.getValue();
            Action onBack = this.onBack;
            if (!playing) {
               // The target is currentId, or else pendingId unless that equals homeRoute. For
               // example, currentId null and pendingId "x" selects "x", while a pendingId equal to
               // homeRoute selects nothing.
               String target = (String) currentId.getValue();
               if (target == null) {
                  target = (String) pendingId.getValue();
                  if (target == null || target.equals(homeRoute)) {
                     target = null;
                  }
               }
               if (target != null) {
                  PlaylistScreens.handleTagSelection(this.items, this.navigateTo, this.focusedRef, this.currentId, this.lastFocus, pendingId, target);
                  return Boolean.TRUE;
               }
               // Without a target, a pendingId of "home" selects the "home" entry only when
               // homeEnabled is set, and a pendingId equal to homeRoute calls onBack. Otherwise
               // the key falls through to the step checks below.
               if (Objects2.areEqual((String) pendingId.getValue(), "home") && this.homeEnabled) {
                  PlaylistScreens.handleTagSelection(this.items, this.navigateTo, this.focusedRef, this.currentId, this.lastFocus, pendingId, "home");
                  return Boolean.TRUE;
               }
               if (Objects2.areEqual((String) pendingId.getValue(), homeRoute)) {
                  onBack.invoke();
                  return Boolean.TRUE;
               }
            } else {
               // While playing, back calls onBack unless readyProvider yields a handler whose a()
               // returns true; in that case the key also falls through to the step checks.
               Callback3 handler = (Callback3) this.readyProvider.invoke();
               if (handler == null || !handler.a()) {
                  onBack.invoke();
                  return Boolean.TRUE;
               }
            }
         }
         long key = CoroutineLauncher.keyOf(event.getKeyCode());
         int index = -1;
         int step;
         if (Color3.a(key, Color3.g)) {
            step = -1;
         } else {
            if (!Color3.a(key, Color3.h)) {
               return Boolean.FALSE;
            }
            step = 1;
         }
         boolean playing = (Boolean) isPlaying.getValue();
         Action onNext = this.onNext;
         List items = this.items;
         // While playing, the backward step calls onNext and requests focus on the tab whose
         // key matches homeRoute, if there is one. Every step key is consumed.
         if (playing) {
            if (step < 0) {
               onNext.invoke();
               Iterator iterator = items.iterator();
               while (iterator.hasNext()) {
                  Object candidate = iterator.next();
                  if (Objects2.areEqual(((NavTab) candidate).key, homeRoute)) {
                     match = candidate;
                     break;
                  }
               }
               NavTab homeItem = (NavTab) match;
               if (homeItem != null) {
                  Callback3 callback = (Callback3) homeItem.value;
                  if (callback != null) {
                     Callback3.a(callback);
                  }
               }
            }
            return Boolean.TRUE;
         }
         // index becomes the position of the tab whose key matches pendingId, or homeRoute when
         // pendingId is null. It stays -1 when nothing matches.
         int position = 0;
         for (NavTab item : (List<NavTab>) items) {
            Object id = item.key;
            String selected = (String) pendingId.getValue();
            if (selected == null) {
               selected = homeRoute;
            }
            if (Objects2.areEqual(id, selected)) {
               index = position;
               break;
            }
            position++;
         }
         NavTab next = (NavTab) ListUtils.getOrNull(index + step, items);
         MutableState focusedRef = this.focusedRef;
         if (next == null) {
            // Only a forward step from the last item (index equal to size - 1) calls onNext,
            // reports currentId to onSelect, clears focus and runs queue.
            if (step > 0 && index == items.size() - 1) {
               onNext.invoke();
               String current = (String) currentId.getValue();
               if (current != null) {
                  this.onSelect.invoke(current);
               }
               PlaylistScreens.clearFocus(focusedRef, currentId);
               Callback3.a(this.queue);
            }
            // handled is always true here, so the result is FALSE only when no item matched the
            // selection.
            return index < 0 ? false : handled;
         }
         onNext.invoke();
         PlaylistScreens.clearFocus(focusedRef, currentId);
         // currentId and a new focus job are set only when Callback3.a on the next tab's value
         // returns true. The job from CoroutineLauncher.D goes into focusedRef, the same holder
         // clearFocus is given before each move.
         if (Callback3.a((Callback3) next.value)) {
            currentId.setValue(next.key);
            TabFocusTask focusTask = new TabFocusTask(next, this.onSelect, this.lastFocus, pendingId, this.currentId, null, 15);
            focusedRef.setValue(CoroutineLauncher.launch(this.scope, null, null, focusTask, 3));
         }
         return Boolean.TRUE;
      }
      return Boolean.FALSE;
   }
}

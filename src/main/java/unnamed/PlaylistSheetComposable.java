/*
 * Composable body that provides a PlayerController2 through PlayerLocals.LOCAL and renders a
 * SectionRenderLambda within that scope. The constructor only captures the controller and the
 * seventeen values the section needs. invoke ignores its first argument and reads the composer and
 * the change flags from the second and third.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tv.prism.MainActivity;

public final class PlaylistSheetComposable implements ComposableBodyFunction {
   public final PlayerController2 controller;
   public final LibraryState screenState;
   public final int flags;
   public final List arrivedKeys;
   public final ArrayList knownItems;
   public final Map keyToItem;
   public final Map lastKnownLocation;
   public final List items;
   public final List offsets;
   public final Callback3 callback;
   public final CoroutineScope scope;
   public final boolean enabled;
   public final Modifier layout;
   public final PlayerUiState uiState;
   public final List titles;
   public final MainActivity activity;
   public final MutableValue headerVisible;
   public final MutableValue navigateTo;

   public PlaylistSheetComposable(PlayerController2 controller, LibraryState screenState, int flags, List arrivedKeys, ArrayList knownItems, Map keyToItem, Map lastKnownLocation, List items, List offsets, Callback3 callback, CoroutineScope scope, boolean enabled, Modifier layout, PlayerUiState uiState, List titles, MainActivity activity, MutableValue headerVisible, MutableValue navigateTo) {
      this.controller = controller;
      this.screenState = screenState;
      this.flags = flags;
      this.arrivedKeys = arrivedKeys;
      this.knownItems = knownItems;
      this.keyToItem = keyToItem;
      this.lastKnownLocation = lastKnownLocation;
      this.items = items;
      this.offsets = offsets;
      this.callback = callback;
      this.scope = scope;
      this.enabled = enabled;
      this.layout = layout;
      this.uiState = uiState;
      this.titles = titles;
      this.activity = activity;
      this.headerVisible = headerVisible;
      this.navigateTo = navigateTo;
   }

   @Override
   public Object invoke(Object first, Object second, Object third) {
      Composer composer = (Composer)second;
      int changed = (Integer)third;
      // The second argument to S is false only when bit 4 of changed is set and bit 0 is clear: 16
      // gives false, while 0 or 17 give true. When S returns false, V runs instead and no local is
      // provided.
      if (composer.S(changed & 1, (changed & 17) != 16)) {
         ProvidedEntry provided = PlayerLocals.LOCAL.provides(this.controller);
         SectionRenderLambda content;
         // Every captured value except the controller is forwarded unchanged; the controller is
         // not passed to the section directly and is only provided through LOCAL.
         content = new SectionRenderLambda(this.screenState, this.flags, this.arrivedKeys, this.knownItems, this.keyToItem, this.lastKnownLocation, this.items, this.offsets, this.callback, this.scope, this.enabled, this.layout, this.uiState, this.titles, this.activity, this.headerVisible, this.navigateTo);
         // The section is wrapped by composableLambda under the fixed key 1390610796 and runs with
         // the provided controller entry in effect.
         ComposeUtils.withLocal(provided, RuntimeHelpers.composableLambda(1390610796, content, composer), composer, 56);
      } else {
         composer.V();
      }

      return Unit.INSTANCE;
   }
}

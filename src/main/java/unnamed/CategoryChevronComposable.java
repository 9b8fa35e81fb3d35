/*
 * Renders a category header with a rotating chevron and, while the expanded state is true, a list
 * of all categories beneath it. The header label comes from whichever of the first three
 * categories matches selectedCategory by its JSON "id", and the chevron angle animates between 0
 * and 180 degrees as expanded flips. Handlers and state objects are reused across runs: the value
 * $composer.P() returns is compared with EmptyMarker.marker, and a new object is built and passed
 * to l0 only on a match or when a tracked input is reported changed. Acting on or selecting a
 * category goes through task objects built from listState, expanded and iconTertiary.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class CategoryChevronComposable implements ComposableBodyFunction {
   /**
    * Read on every run to pick the chevron angle and to decide whether the list is emitted; also
    * handed to the toggle and to both category tasks.
    */
   public final MutableState expanded;
   public final List categories;
   public final String contentDescription;
   public final Callback3 onMoreClick;
   public final Modifier modifier;
   public final CoroutineScope listState;
   public final ValueCallback onCategorySelected;
   /**
    * Only its "id" string is read, for the label match, the list index and the isLoading flag.
    */
   public final JSONObject selectedCategory;
   public final Callback3 iconPrimary;
   public final Callback3 iconSecondary;
   public final Callback3 iconTertiary;
   public final Map colorMap;
   public final Map typographyMap;
   public final MutableState selectedState;

   public CategoryChevronComposable(MutableState expanded, List categories, String contentDescription, Callback3 onMoreClick, Modifier modifier, CoroutineScope listState, ValueCallback onCategorySelected, JSONObject selectedCategory, Callback3 iconPrimary, Callback3 iconSecondary, Callback3 iconTertiary, Map colorMap, Map typographyMap, MutableState selectedState) {
      this.expanded = expanded;
      this.categories = categories;
      this.contentDescription = contentDescription;
      this.onMoreClick = onMoreClick;
      this.modifier = modifier;
      this.listState = listState;
      this.onCategorySelected = onCategorySelected;
      this.selectedCategory = selectedCategory;
      this.iconPrimary = iconPrimary;
      this.iconSecondary = iconSecondary;
      this.iconTertiary = iconTertiary;
      this.colorMap = colorMap;
      this.typographyMap = typographyMap;
      this.selectedState = selectedState;
   }

   /**
    * Always returns Unit.INSTANCE; receiver must be an ItemScope, composerArg a Composer and
    * changedArg a non-null Integer, or the casts and unboxing throw.
    */
   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
      ItemScope $this$item = (ItemScope)receiver;
      Composer $composer = (Composer)composerArg;
      int $changed = (Integer)changedArg;
      $this$item.getClass();

      // When this check fails, the whole body is skipped and only $composer.V() runs.
      if ($composer.S($changed & 1, ($changed & 17) != 16)) {
         Object remembered = $composer.P();
         Object empty = EmptyMarker.marker;
         if (remembered == empty) {
            remembered = AnimateKt.mutableStateOf(Insets.DEFAULT);
            $composer.l0(remembered);
         }

         MutableState loadingSrc = (MutableState)remembered;
         PerformanceMode menuStyle = (PerformanceMode)$composer.j(AuraUi.performanceLocal);
         boolean animationsEnabled = (Boolean)$composer.j(AuraUi.animationsEnabledLocal);
         // Example: expanded true targets 180 degrees; with the Lite menu style or animations
         // disabled the tween duration is 0, so the angle jumps straight to its target.
         float deg = ((Boolean)this.expanded.getValue()).booleanValue() ? 180.0F : 0.0F;
         int duration;
         if (menuStyle != PerformanceMode.Lite && animationsEnabled) {
            duration = 200;
         } else {
            duration = 0;
         }

         ReadOnlyState rot = FloatAnimations.animateTo(deg, AnimateKt.tween(duration, 2, Dispatchers2.INSTANCE), "category chevron", $composer);
         Object pointerHandler = $composer.P();
         if (pointerHandler == empty) {
            pointerHandler = new AnimatedContentItem(loadingSrc, 3);
            $composer.l0(pointerHandler);
         }

         ValueCallback onPointer = (ValueCallback)pointerHandler;
         Modifier boxModifier = MusicSourceUi.withPointerHandler((Modifier)Modifier.INSTANCE, onPointer);
         MeasurePolicy measurePolicy = BoxLayouts.measurePolicyFor(Alignments.ALIGN_TOP_START, false);
         long keyHash = $composer.T;
         // Folds the 64-bit key into an int by XORing its high half into its low half before it is
         // set on the node.
         int compoundKey = (int)(keyHash ^ keyHash >>> 32);
         PersistentMap locals = $composer.l();
         Modifier materialized = ComposedModifiers.materialize($composer, boxModifier);
         $composer.f0();
         if ($composer.S) {
            $composer.k(ComposeConstants.CONSTRUCTOR);
         } else {
            $composer.o0();
         }

         ComposerNodeUtils.set(UiNode.SET, $composer, measurePolicy);
         ComposerNodeUtils.set(UiNode.SET, $composer, locals);
         Integer keyValue = compoundKey;
         ComposerNodeUtils.set(UiNode.SET, $composer, keyValue);
         ComposerNodeUtils.applyKeyHash($composer);
         ComposerNodeUtils.set(UiNode.SET, $composer, materialized);

         // Only the first three categories can be shown as the selected tab label.
         Iterator iterator = CollectionUtils.take(this.categories, 3).iterator();
         InputMethodState selected;
         while(true) {
            if (!iterator.hasNext()) {
               selected = null;
               break;
            }

            // The first match wins; when none of the first three categories match, selected stays
            // null.
            InputMethodState candidate = (InputMethodState)iterator.next();
            if (Objects2.areEqual(((JSONObject)candidate.json).optString("id"), this.selectedCategory.optString("id"))) {
               selected = candidate;
               break;
            }
         }

         String tabLabel;
         // Falls back to the fixed label literal when nothing matched or the match has a null
         // label. Example: with ids a, b, c, d and d selected, the header keeps the fallback label
         // even though d is in the list.
         if (selected == null || (tabLabel = (String)selected.label) == null) {
            tabLabel = "\u5168\u90e8\u5206\u7c7b";
         }

         Object toggle = $composer.P();
         if (toggle == empty) {
            toggle = new ActionRunner(this.expanded, 22);
            $composer.l0(toggle);
         }

         Action action = (Action)toggle;
         Modifier categoryModifier = PlaylistScreens.pickCategoryModifier(this.iconPrimary, this.iconSecondary, this.iconTertiary, this.colorMap, this.typographyMap, this.selectedState, "more", this.contentDescription);
         Callback3 moreClick = this.onMoreClick;
         boolean moreClickChanged = $composer.f(moreClick);
         Object clickHandler = $composer.P();
         if (moreClickChanged || clickHandler == empty) {
            clickHandler = new NavigationLambda(moreClick, 14);
            $composer.l0(clickHandler);
         }

         Modifier rowModifier = MusicSourceUi.applyClickHandler(categoryModifier, (ValueCallback)clickHandler).then(this.modifier);
         float deg1 = ((Number)rot.getValue()).floatValue();
         boolean showCat;
         // The category indicator shows when a match exists among the first three or while the
         // list is open.
         if (selected != null || ((Boolean)this.expanded.getValue()).booleanValue()) {
            showCat = true;
         } else {
            showCat = false;
         }

         AuraUi.chevronRow(tabLabel, action, rowModifier, false, false, null, null, null, "chev", deg1, false, showCat, $composer, 805306416, 0, 2552);
         if (((Boolean)this.expanded.getValue()).booleanValue()) {
            $composer.b0(1742243220);
            // Searches the whole list, not just the first three, for the selected id; idx becomes
            // -1 when absent, so the a, b, c, d example above yields 3.
            Iterator selectedIndex = this.categories.iterator();
            int idx = 0;

            while(true) {
               if (selectedIndex.hasNext()) {
                  if (Objects2.areEqual(((JSONObject)((InputMethodState)selectedIndex.next()).json).optString("id"), this.selectedCategory.optString("id"))) {
                     break;
                  }

                  ++idx;
                  continue;
               }

               idx = -1;
               break;
            }

            Object dispatch = $composer.P();
            if (dispatch == empty) {
               dispatch = new DispatchFunction(24);
               $composer.l0(dispatch);
            }

            ValueCallback onDispatch = (ValueCallback)dispatch;
            CoroutineScope scope = this.listState;
            boolean scopeChanged = $composer.h(scope);
            Object actionTask = $composer.P();
            // The action task is rebuilt whenever the composer reports listState changed, so it
            // holds the current scope.
            if (scopeChanged || actionTask == empty) {
               actionTask = new CategoryActionTask(scope, this.expanded, this.iconTertiary);
               $composer.l0(actionTask);
            }

            Action onAction = (Action)(FunctionReference)actionTask;
            ValueCallback onSelected = this.onCategorySelected;
            // The non-short-circuit | makes both f and h run on every pass, whatever the first one
            // returns.
            boolean selectionChanged = $composer.f(onSelected) | $composer.h(scope);
            Object selectTask = $composer.P();
            if (selectionChanged || selectTask == empty) {
               selectTask = new CaseTask(onSelected, scope, this.expanded, this.iconTertiary);
               $composer.l0(selectTask);
            }

            ValueCallback onSelect = (ValueCallback)selectTask;
            ComposableLambda2 layout = AacUiUtil.DEFAULT_LAYOUT;
            Insets insets = (Insets)loadingSrc.getValue();
            String selectedId = this.selectedCategory.optString("id");
            selectedId.getClass();
            boolean isLoading;
            // isLoading is true only when the selected id has at least one character.
            if (selectedId.length() > 0) {
               isLoading = true;
            } else {
               isLoading = false;
            }

            ComposeKit.categoryList(this.categories, idx, onDispatch, onAction, onSelect, null, null, layout, insets, isLoading, $composer, 12583296, 96);
            $composer.p(false);
         } else {
            $composer.b0(-1836209534);
            $composer.p(false);
         }

         $composer.p(true);
      } else {
         $composer.V();
      }

      return Unit.INSTANCE;
   }
}

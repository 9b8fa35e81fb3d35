/*
 * Renders one of two composable bodies, chosen by the mode that each constructor fixes. Mode 0
 * draws a detail screen for the current item through AacUiUtil.DrawDetails. Mode 1 lays out a QR
 * login panel built from nested column and box nodes. Both constructors store their arguments in
 * the same Object fields, so a field's real type depends on the mode, and invoke casts each field
 * back in the matching branch. The composer is threaded through every call, and every group and
 * node started during invoke must be ended in reverse order before it returns Unit.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import org.json.JSONArray;
import org.json.JSONObject;

import tv.prism.MainActivity;

public final class QrLoginContent implements Action2 {
   public final int mode;
   /**
    * In mode 0 this holds the MainActivity, and in mode 1 it holds the JSONArray of tracks. The
    * other Object fields are reused the same way: for example, title is a String in mode 0 but a
    * MutableState in mode 1.
    */
   public final Object activity;
   public final Object title;
   public final Object subtitle;
   public final Object imageUrl;
   public final Object label;
   public final MutableState loginModel;
   public final Object extra;
   public final Action3 handler;
   public final MutableState stateFlow;
   public final Object session;
   public final CoroutineScope navigator;
   public final boolean showQr;
   public final Object userInfo;
   public final Object token;
   public final Action4 onComplete;

   /**
    * This is the mode 0 constructor. Each argument is stored as given and cast back to this exact
    * type in case 0 of invoke, so changing a parameter type here requires changing the matching
    * cast there.
    */
   public QrLoginContent(
           MainActivity activity,
           String title,
           String subtitle,
           String imageUrl,
           String label,
           MutableState loginModel,
           LibraryData extra,
           Action3 handler,
           MutableState stateFlow,
           LibraryState session,
           CoroutineScope navigator,
           boolean showQr,
           JSONObject userInfo,
           String token,
           Action4 onComplete
   ) {
      this.mode = 0;
      this.activity = activity;
      this.title = title;
      this.subtitle = subtitle;
      this.imageUrl = imageUrl;
      this.label = label;
      this.loginModel = loginModel;
      this.extra = extra;
      this.handler = handler;
      this.stateFlow = stateFlow;
      this.session = session;
      this.navigator = navigator;
      this.showQr = showQr;
      this.userInfo = userInfo;
      this.token = token;
      this.onComplete = onComplete;
   }

   /**
    * This is the mode 1 constructor, and its arguments go into fields whose names do not match
    * their role. For example, tracks goes into activity, the PrismColors into label and a status
    * MutableState into imageUrl. The default branch of invoke, not the field names, defines what
    * each field holds in this mode.
    */
   public QrLoginContent(
           boolean showQr,
           JSONArray tracks,
           MutableState loginModel,
           MutableState stateFlow,
           MutableState title,
           Action3 handler,
           Action3 subtitle,
           MutableState imageUrl,
           PrismColors label,
           MutableState token,
           MutableState extra,
           Action4 onComplete,
           CoroutineScope navigator,
           SuspendFunction session,
           Action3 userInfo
   ) {
      this.mode = 1;
      this.showQr = showQr;
      this.activity = tracks;
      this.loginModel = loginModel;
      this.stateFlow = stateFlow;
      this.title = title;
      this.handler = handler;
      this.subtitle = subtitle;
      this.imageUrl = imageUrl;
      this.label = label;
      this.token = token;
      this.extra = extra;
      this.onComplete = onComplete;
      this.navigator = navigator;
      this.session = session;
      this.userInfo = userInfo;
   }

   /**
    * The arguments are the scope, the composer and the changed flags. The scope is a ComposeScope
    * in mode 0 and a Modifier in mode 1, and the flags arrive as an Integer whose bits drive the
    * skip check.
    */
   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      EmptyMarker empty = EmptyMarker.marker;
      Object userInfo = this.userInfo;
      Object session = this.session;
      Object extra = this.extra;
      Object token = this.token;
      Object label = this.label;
      Object imageUrl = this.imageUrl;
      Object subtitle = this.subtitle;
      Object title = this.title;
      Object activity = this.activity;
      switch (mode) {
         case 0: {
            MainActivity mainActivity = (MainActivity) activity;
            String titleText = (String) title;
            String subtitleText = (String) subtitle;
            String imageUrlText = (String) imageUrl;
            String labelText = (String) label;
            LibraryData libraryData = (LibraryData) extra;
            LibraryState libraryState = (LibraryState) session;
            JSONObject userJson = (JSONObject) userInfo;
            String tokenText = (String) token;
            ComposeScope composeScope = (ComposeScope) scope;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // Calling getClass forces a NullPointerException here if the scope is null, before any
            // composition work starts. The title texts and, in mode 1, the modifier are checked
            // the same way.
            composeScope.getClass();
            // The second argument is false only when bits 0x11 of changed are exactly 16. For
            // example, changed = 16 gives false, while changed = 17 gives 17 and true.
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               String detailTitle = (String) mainActivity.detailTitle.getValue();
               titleText.getClass();
               subtitleText.getClass();
               // isArtist is true only when the activity's current song key equals "artist", and
               // it is handed on to DrawDetails.
               boolean isArtist = UiUtils.areEqual(mainActivity.getCurrentSongKey(), "artist");
               boolean activityChanged = composer.changedInstance(mainActivity);
               // The leaveBrowse function reference is cached in the composer slot. It is rebuilt
               // only when a different MainActivity instance arrives or the slot is still empty,
               // so recompositions with the same activity reuse one object.
               Object leaveBrowse = composer.rememberedValue();
               if (activityChanged || leaveBrowse == empty) {
                  leaveBrowse = new LeaveBrowseReference(0, mainActivity, MainActivity.class, "leaveBrowse", "leaveBrowse$app()V", 0, 0, 2);
                  composer.updateRememberedValue(leaveBrowse);
               }

               FunctionReference leaveBrowseReference = (FunctionReference) leaveBrowse;
               Modifier modifier = UiUtils.padding(Modifier.INSTANCE, 0.0F, 0.0F, 0.0F, 20.0F, 7);
               Action4 onLeave = (Action4) leaveBrowseReference;
               MutableState loginModel = this.loginModel;
               // The handler is recreated only when the loginModel state object itself is reported
               // as changed, so ordinary recompositions keep the same handler.
               boolean modelChanged = composer.changed(loginModel);
               Object handlerValue = composer.rememberedValue();
               if (modelChanged || handlerValue == empty) {
                  handlerValue = new ActionHandler(loginModel, 13);
                  composer.updateRememberedValue(handlerValue);
               }

               // The last lambda is remembered under a fixed key so the content it builds keeps
               // its identity between recompositions. It captures the handler, state flow,
               // navigator, showQr flag, user JSON, token and completion callback.
               AacUiUtil.DrawDetails(detailTitle, imageUrlText, labelText, titleText, subtitleText, modifier, isArtist, onLeave, (ComposableFunction) handlerValue,
                       ComposableLambdas.rememberLambda(-92078645, new PlaybackScreenLambda(
                               libraryData, (Callback3) this.handler, mainActivity, this.stateFlow, libraryState, this.navigator, this.showQr, userJson, tokenText, this.onComplete
                       ), composer),
                       composer, 805502976);
            } else {
               // When skipping, the composer jumps to the end of this group, so the output from
               // the previous composition stays as it was.
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            JSONArray tracks = (JSONArray) activity;
            MutableState titleState = (MutableState) title;
            Action3 subtitleAction = (Action3) subtitle;
            MutableState statusState = (MutableState) imageUrl;
            PrismColors palette = (PrismColors) label;
            MutableState resultState = (MutableState) token;
            MutableState messageState = (MutableState) extra;
            SuspendFunction sessionHandler = (SuspendFunction) session;
            Action3 userInfoAction = (Action3) userInfo;
            // In mode 1 the scope argument is the Modifier applied to the outer column.
            Modifier modifier = (Modifier) scope;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            modifier.getClass();
            // If neither bit 2 nor bit 4 is already set, the composer compares the modifier
            // itself. changed gains 4 when the modifier differs and 2 when it is the same, and
            // this result feeds the check below.
            if ((changed & 6) == 0) {
               changed |= composer.changed(modifier) ? 4 : 2;
            }

            // Worked case: changed = 16 with an unchanged modifier becomes 18, and 18 & 0x13 is
            // 18, so the second argument is false. With a changed modifier it becomes 20, and 20 &
            // 0x13 = 16, so the argument is true.
            if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
               SpacedAlignedArrangement spacing = Arrangements.spacedBy(12.0F);
               Alignment columnAlignment = ComposeNodeKeys.COLUMN_ALIGNMENT;
               // The outer column spaces its children 12 apart and uses the shared column
               // alignment, which the text column below also reuses.
               MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(spacing, columnAlignment, composer, 6);
               long keyHash = composer.compoundKeyHash;
               // The 64-bit compound key hash is folded to an int by XORing its high and low
               // halves. For example, 0x0000000100000002 becomes 1 ^ 2 = 3.
               int hash = (int) (keyHash ^ keyHash >>> 32);
               PersistentMap locals = composer.currentLocals();
               Modifier columnModifier = Closeables.materialize(composer, modifier);
               ComposeInternals.INSTANCE.getClass();
               // This opens the outer column node. A new node is created from the factory while
               // inserting, and the existing one is reused otherwise. The setters that follow then
               // write the policy, locals, key hash and modifier onto that node.
               composer.startReusableNode();
               boolean inserting = composer.inserting;
               ComposeKeys factory = ComposeNode.nodeFactory;
               if (inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
               ComposeUtils.set(setMeasurePolicy, composer, columnPolicy);
               NodeSetter setLocals = NodeSetters.SET_LOCALS;
               ComposeUtils.set(setLocals, composer, locals);
               Integer hashValue = hash;
               NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
               ComposeUtils.set(setKeyHash, composer, hashValue);
               // syncKeyHash follows directly after the key hash setter. The box and text nodes
               // below do the same step through NodeHelpers.applyKeyHash.
               ComposeUtils.syncKeyHash(composer);
               NodeSetter setModifier = NodeSetters.SET_MODIFIER;
               ComposeUtils.set(setModifier, composer, columnModifier);
               boolean showQr = this.showQr;
               Action3 handler = this.handler;
               // The track list is drawn only when showQr is true. Each branch opens a replace
               // group with its own key, and the single endGroup(false) below closes whichever one
               // was opened, which keeps the groups balanced.
               if (showQr) {
                  composer.startReplaceGroup(-599760168);
                  NodeTraversal.render(null, Arrangements.spacedBy(10.0F), Arrangements.spacedBy(8.0F), null, 0, 0,
                          ComposableLambdas.rememberLambda(1719876934, new TrackListContent(
                                  tracks, this.loginModel, this.stateFlow, titleState, handler, subtitleAction, statusState
                          ), composer),
                          composer, 1573296, 57);
               } else {
                  composer.startReplaceGroup(-1482719876);
               }

               composer.endGroup(false);
               // The box height is 88 sp converted to dp with the current font scale, and that
               // dp value is what height receives.
               float boxHeight = ((Density) composer.consume(CompositionLocals.DENSITY)).spToDp(TextUnits.sp(88));
               Modifier emptyModifier = Modifier.INSTANCE;
               Modifier sizedModifier = BoxLayout.height(BoxLayout.fillMaxWidth(emptyModifier, 1.0F), boxHeight);
               Object semantics = composer.rememberedValue();
               // The semantics lambda has no key, so it is created once, when the slot is empty,
               // and then reused at this position.
               if (semantics == empty) {
                  semantics = new SemanticsLambda(19);
                  composer.updateRememberedValue(semantics);
               }

               Modifier boxModifier = ClickableModifiers.semantics(sizedModifier, false, (ComposableFunction) semantics);
               SampleReader boxPolicy = ImageSupport.measurePolicy(Alignment.START, false);
               long boxKeyHash = composer.compoundKeyHash;
               int boxHash = (int) (boxKeyHash ^ boxKeyHash >>> 32);
               PersistentMap boxLocals = composer.currentLocals();
               Modifier boxMaterialized = Closeables.materialize(composer, boxModifier);
               // This opens the box node inside the column. It is filled the same way as the
               // column, with applyKeyHash taking the place of the separate set and sync calls.
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               ComposeUtils.set(setMeasurePolicy, composer, boxPolicy);
               ComposeUtils.set(setLocals, composer, boxLocals);
               NodeHelpers.applyKeyHash(boxHash, composer, setKeyHash, composer);
               ComposeUtils.set(setModifier, composer, boxMaterialized);
               // This inner column holds the two text lines, spaced 6 apart, and uses the empty
               // modifier.
               MeasurePolicy textPolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(6.0F), columnAlignment, composer, 6);
               long textKeyHash = composer.compoundKeyHash;
               int textHash = (int) (textKeyHash ^ textKeyHash >>> 32);
               PersistentMap textLocals = composer.currentLocals();
               Modifier textModifier = Closeables.materialize(composer, emptyModifier);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               ComposeUtils.set(setMeasurePolicy, composer, textPolicy);
               ComposeUtils.set(setLocals, composer, textLocals);
               NodeHelpers.applyKeyHash(textHash, composer, setKeyHash, composer);
               ComposeUtils.set(setModifier, composer, textModifier);
               // Status line for the current step of the QR login
               String status;
               // The text follows the LoginStatus ordinal, so reordering that enum changes which
               // text appears for a given status.
               switch (((LoginStatus) statusState.getValue()).ordinal()) {
                  case 0:
                     status = "正在获取二维码";
                     break;
                  case 1:
                     status = "等待扫码登录";
                     break;
                  case 2:
                     status = "已扫码，请在手机确认";
                     break;
                  case 3:
                     status = "已连接";
                     break;
                  case 4:
                     status = "正在保存登录信息";
                     break;
                  case 5:
                     status = "登录成功";
                     break;
                  case 6:
                     status = "二维码已失效";
                     break;
                  case 7:
                     // Ordinal 7 splits on resultState. A non-null JSONObject shows the "login
                     // info not saved" text, and null shows the "QR login not completed" text.
                     status = (JSONObject) resultState.getValue() != null ? "登录信息未保存" : "扫码登录未完成";
                     break;
                  default:
                     // Ordinals beyond 7 call Errors.unreachable, and the method then returns null
                     // instead of Unit.
                     Errors.unreachable();
                     return null;
               }

               // The status line is drawn in the palette's title color at 16 sp with the emphasis
               // style.
               TextComposable.text(status, null, palette.foreground, TextUnits.sp(16), TextStyles.EMPHASIS, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                       199680, 0, 131026);
               // Below the status line, the current messageState text is drawn in the subtitle
               // color at 12 sp.
               TextComposable.text((String) messageState.getValue(), null, palette.muted, TextUnits.sp(12), null, null, 0L, null, TextUnits.sp(16), 2, false,
                       3, 0, null, null, composer, 3072, 3126, 119794);
               // These two endGroup calls close the text column and then the box, in the reverse
               // order of their startReusableNode calls.
               composer.endGroup(true);
               composer.endGroup(true);
               // The action content after the box receives the result, status and message states,
               // the session handler and the showQr flag read above. It therefore works on the
               // same states that the status lines display.
               NodeTraversal.render(null, Arrangements.spacedBy(10.0F), Arrangements.spacedBy(8.0F), null, 0, 0,
                       ComposableLambdas.rememberLambda(907037483, new ScreenLambda(
                               this.onComplete, resultState, this.navigator, statusState, messageState, sessionHandler, titleState, (Callback3) subtitleAction, showQr, (Callback3) userInfoAction, (Callback3) handler
                       ), composer),
                       composer, 1573296, 57);
               // This closes the outer column node opened at the start of this branch.
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}

/*
 * Renders three Compose content bodies from one class. A constructor stores its arguments in
 * shared Object fields and fixes stateIndex, and invoke casts those fields back and builds the
 * matching body. Branch 0 wraps a list in an ActivityKeyHandler-based modifier and hands it to
 * UpdateListLambda. Branch 1 works out favourite state and emits a row of AuraUi.l buttons, and
 * branch 2 emits a header with an optional back chip, text lines and the trackInfo content lambda.
 * Every remembered object follows one pattern: reuse the value read by P unless a key check is
 * true or the read returned the EmptyMarker.marker sentinel, and otherwise build a new one and store it
 * with l0.
 */
package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import tv.prism.MainActivity;

/**
 * Which of the three bodies invoke produces is fixed at construction and never changes afterwards,
 * since every field is final.
 */
public final class PlaybackScreenLambda implements ComposableBodyFunction {
    /**
     * Set to 0 by the constructor taking MainActivity first, 1 by the one taking LibraryData first
     * and 2 by the one taking PrismColors first; any value other than 0 or 1 reaches the default
     * branch of invoke.
     */
    public final int stateIndex;
    /**
     * Each constructor stores different types in these Object fields and each invoke branch casts
     * them back to match. For example, playlist holds a LibraryData in branch 1, an Callback3
     * in branch 0 and a ValueCallback in branch 2.
     */
    public final Object playlist;
    public final Object player;
    public final Object activity;
    /**
     * Declared as MutableState by all three constructors; every branch passes it on to a remembered handler
     * or lambda (UpdateListLambda, HeaderKeyHandler, PlaybackScreenLambdaHelper,
     * PointerInputLambda).
     */
    public final MutableState navController;
    public final Object viewModel;
    public final Object callbacks;
    /**
     * In branches 0 and 1 it is both a rebuild key and a captured argument of the key handlers; in
     * branch 2 it picks the title sizes and chooses between the NodeTraversal.c block and the
     * trailing row for the content lambda.
     */
    public final boolean expanded;
    /**
     * Holds a second MutableState in branch 0, the JSONObject whose title or name identifies the favourite
     * in branch 1, and the ComposableLambda2 content in branch 2.
     */
    public final Object trackInfo;
    public final Object items;
    public final Object actions;

    /**
     * Sets up branch 1, the button row: items is the String also captured by DispatchTask, and
     * actions is the Action wrapped by ActionWrapper for the compass button.
     */
    public PlaybackScreenLambda(LibraryData playlist, Callback3 player, MainActivity activity, MutableState navController, LibraryState viewModel, CoroutineScope callbacks, boolean expanded, JSONObject trackInfo, String items, Action actions) {
        this.stateIndex = 1;
        this.playlist = playlist;
        this.player = player;
        this.activity = activity;
        this.navController = navController;
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.expanded = expanded;
        this.trackInfo = trackInfo;
        this.items = items;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        int stateIndex = this.stateIndex;
        // modifier is the base every modifier chain below starts from, brush is the sentinel
        // compared with each P result, and unit is the shared return value.
        Modifier modifier = Modifier.INSTANCE;
        EmptyMarker brush = EmptyMarker.marker;
        Unit unit = Unit.INSTANCE;
        Object actions = this.actions;
        Object items = this.items;
        Object trackInfo = this.trackInfo;
        Object playlist = this.playlist;
        Object player = this.player;
        Object viewModel = this.viewModel;
        Object callbacks = this.callbacks;
        Object activity = this.activity;
        switch (stateIndex) {
            // Branch 0: list content with key handling attached to its modifier.
            case 0: {
                MainActivity activity2 = (MainActivity) activity;
                CoroutineScope scope = (CoroutineScope) callbacks;
                LibraryState libraryState = (LibraryState) viewModel;
                Callback3 callback = (Callback3) player;
                Callback3 handler = (Callback3) playlist;
                MutableState navState = (MutableState) trackInfo;
                List list = (List) items;
                ItemContent content = (ItemContent) actions;
                Composer composer2 = (Composer) composer;
                int intValue = ((Integer) changed).intValue();
                int i1 = intValue & 0x11;
                // changed is masked with 0x11 before the S call. For example, changed 16 gives 16,
                // so S gets first argument 0 and second argument false, while changed 17 gives 17
                // and passes true. When S returns false the else arm calls V and nothing is built.
                if (composer2.S(intValue & 1, i1 != 16)) {
                    Callback3 callback2 = null;
                    // callback2 stays null unless CollectionUtils.X0 yields a Song from the
                    // activity queue, in which case it becomes the LibraryState callback for that
                    // song's id. Either way it is a rebuild key of ActivityKeyHandler and one of
                    // its constructor arguments.
                    Song currentSong = (Song) CollectionUtils.X0(activity2.Q());
                    if (currentSong != null) {
                        callback2 = libraryState.obtainTaskChannel(currentSong.getKey());
                    }
                    // ComposeUtils2.p returns an InputMethodState whose n and o fields are cast to
                    // an Modifier base modifier and a Callback2 value. The Callback2 value is a rebuild key and
                    // constructor argument of ActivityKeyHandler.
                    InputMethodState contentPaddingValues = ComposeUtils2.p(composer2);
                    Modifier baseModifier = (Modifier) contentPaddingValues.n;
                    Callback2 suspendFn = (Callback2) contentPaddingValues.o;
                    boolean z = composer2.h(scope);
                    boolean expanded = this.expanded;
                    boolean z2 = z | composer2.g(expanded);
                    boolean f1 = composer2.f(libraryState);
                    boolean f2 = composer2.f(callback);
                    boolean h1 = composer2.h(activity2);
                    boolean f3 = composer2.f(suspendFn);
                    boolean f4 = composer2.f(handler);
                    // The checks are joined with non-short-circuit |, so every one of them runs on
                    // every pass. Any true result, or the sentinel, rebuilds ActivityKeyHandler
                    // with all eight captured values.
                    boolean z3 = z2 | f1 | f2 | h1 | f3 | f4 | composer2.f(callback2);
                    Object rememberedValue3 = composer2.P();
                    if (z3 || rememberedValue3 == brush) {
                        rememberedValue3 = new ActivityKeyHandler(activity2, suspendFn, scope, expanded, libraryState, callback, handler, callback2);
                        composer2.l0(rememberedValue3);
                    }
                    // ComposeUtils.s0 attaches the handler to the base modifier. The resulting
                    // onKeyEvent modifier goes to UpdateListLambda together with navController,
                    // the library state, the activity, the second MutableState, the list and the item
                    // content.
                    Modifier onKeyEvent = ComposeUtils.s0(baseModifier, (ValueCallback) rememberedValue3);
                    // A ListPositionState built from 0.0f feeds ScrollBehaviors.a, whose result
                    // ComposeUtils.f receives alongside the list lambda wrapped by br2.i0.
                    ContentInsets positionState = ComposeUtils2.rememberEdgeDistances(0.0f, composer2, 6);
                    ComposeUtils.Provide(LocalHolder.LOCAL.provides(positionState), br2.i0(1775489276, new UpdateListLambda(onKeyEvent, this.navController, libraryState, activity2, navState, list, content), composer2), composer2, 56);
                } else {
                    composer2.V();
                }
                return unit;
            }
            // Branch 1: builds the action button row; receiver must be a SizedModifierFactory.
            case 1: {
                LibraryData ls = (LibraryData) playlist;
                Callback3 callback = (Callback3) player;
                MainActivity activity2 = (MainActivity) activity;
                LibraryState libraryState = (LibraryState) viewModel;
                // The action handler is taken from the LibraryState, not from a field. It is
                // applied only through ComposeUtils2.f on the rb4 chain.
                Callback3 handler = libraryState.actionHandler;
                CoroutineScope scope = (CoroutineScope) callbacks;
                JSONObject object = (JSONObject) trackInfo;
                String s1 = (String) items;
                Action action = (Action) actions;
                SizedModifierFactory factory = (SizedModifierFactory) receiver;
                Composer composer2 = (Composer) composer;
                int intValue = ((Integer) changed).intValue();
                // getClass on a null receiver throws NullPointerException, so a missing receiver
                // fails here before any composition work; the same pattern guards source and url
                // inside the loop.
                factory.getClass();
                if (composer2.S(intValue & 1, (intValue & 0x11) != 16)) {
                    boolean f1 = false;
                    List cls = ls.subjects;
                    // isFavorite becomes true at the first favourite whose id equals the key
                    // produced by ConfigSaver.G. An empty list leaves it false without
                    // entering the loop.
                    if (cls == null || !cls.isEmpty()) {
                        for (Object favoriteItem : cls) {
                            String string = ((FavoriteItem) favoriteItem).key();
                            String source = activity2.currentSourceKey();
                            String url = activity2.getCurrentSongKey();
                            source.getClass();
                            url.getClass();
                            // The display name falls back in order: the title entry, then the name
                            // entry when StringUtils.U holds for the title, then a fixed literal
                            // when it also holds for the name. The chosen name then passes through
                            // ConfigSaver.H with the JSONObject.
                            String candidateName = object.optString("title");
                            if (StringUtils.U(candidateName)) {
                                candidateName = object.optString("name");
                                if (StringUtils.U(candidateName)) {
                                    candidateName = "\u672a\u547d\u540d";
                                }
                            }
                            String finalName = ConfigSaver.H(object, candidateName);
                            // The key text is the source id, the url and the final name joined by
                            // colons; with source s, url u and name n it is s:u:n. That text goes
                            // to G with an empty second argument, and G's result is compared with
                            // the favourite id.
                            if (string.equals(ConfigSaver.G(source + ":" + url + ":" + finalName, ""))) {
                                f1 = true;
                                break;
                            }
                        }
                    }
                    boolean isFavorite = f1;
                    // NavigationLambda(callback, 2) is rebuilt only when the callback key check is
                    // true or the slot holds the sentinel. MusicSourceUi.B then applies it to the
                    // base modifier.
                    boolean f2 = composer2.f(callback);
                    Object rememberedValue3 = composer2.P();
                    if (f2 || rememberedValue3 == brush) {
                        rememberedValue3 = new NavigationLambda(callback, 2);
                        composer2.l0(rememberedValue3);
                    }
                    Modifier focusModifier = MusicSourceUi.B(modifier, (ValueCallback) rememberedValue3);
                    // Five keys decide whether HeaderKeyHandler is rebuilt: activity,
                    // navController, library state, scope and expanded. These are exactly the
                    // values it captures.
                    boolean f3 = composer2.h(activity2) | composer2.f(this.navController) | composer2.f(libraryState) | composer2.h(scope) | composer2.g(this.expanded);
                    Object rememberedValue32 = composer2.P();
                    if (f3 || rememberedValue32 == brush) {
                        rememberedValue32 = new HeaderKeyHandler(activity2, libraryState, scope, this.navController, this.expanded);
                        composer2.l0(rememberedValue32);
                    }
                    // The chain grows in a fixed order: keyModifier wraps focusModifier, rb3 adds
                    // PlaybackActionHandler on top, and rb4 adds ActionCallback on top of rb3.
                    // Each button receives either rb3 or rb4 combined with the handler.
                    Modifier keyModifier = ComposeUtils.s0(focusModifier, (ValueCallback) rememberedValue32);
                    // isEmpty reflects the queue at this moment. It decides which buttons appear
                    // and which one carries the rb4 chain.
                    boolean isEmpty = activity2.Q().isEmpty();
                    boolean hasPlaylists = false;
                    // hasPlaylists is true once any SourceEntry in activity2.animator has enabled
                    // set. It shows the compass button and suppresses the open-player button.
                    List queue = activity2.getPluginList().plugins();
                    if (queue == null || !queue.isEmpty()) {
                        Iterator it = queue.iterator();
                        while (it.hasNext()) {
                            if (((PluginInfo) it.next()).enabled) {
                                hasPlaylists = true;
                                break;
                            }
                        }
                    }
                    boolean f4 = composer2.h(activity2);
                    Object playSelectionRecomposer = composer2.P();
                    if (f4 || playSelectionRecomposer == brush) {
                        playSelectionRecomposer = new PlaybackActionHandler(activity2, 1);
                        composer2.l0(playSelectionRecomposer);
                    }
                    Modifier rb3 = MusicSourceUi.B(keyModifier, (ValueCallback) playSelectionRecomposer);
                    boolean z = composer2.f(libraryState);
                    Object shuffleSelectionRecomposer = composer2.P();
                    if (z || shuffleSelectionRecomposer == brush) {
                        shuffleSelectionRecomposer = new ActionCallback(libraryState, 1);
                        composer2.l0(shuffleSelectionRecomposer);
                    }
                    Modifier rb4 = ConfigSaver.v0(rb3, (ValueCallback) shuffleSelectionRecomposer);
                    // With a non-empty queue the play and shuffle buttons appear, and play carries
                    // rb4 plus the handler. Each arm calls b0 with its own number, and both arms
                    // meet at the shared p(false) after the if.
                    if (!isEmpty) {
                        composer2.b0(1370238270);
                        boolean h1 = composer2.h(activity2);
                        Object playAllAction = composer2.P();
                        if (h1 || playAllAction == brush) {
                            playAllAction = new MainActivityAction(activity2, 4);
                            composer2.l0(playAllAction);
                        }
                        AuraUi.button("\u64ad\u653e\u5168\u90e8", (Action) playAllAction, ComposeUtils2.withAction(rb4, handler), true, false, null, "play", null, null, 0.0f, false, false, composer2, 12585990, 0, 8048);
                        boolean h2 = composer2.h(activity2);
                        Object shuffleAction = composer2.P();
                        if (h2 || shuffleAction == brush) {
                            shuffleAction = new MainActivityAction(activity2, 5);
                            composer2.l0(shuffleAction);
                        }
                        Action shuffleAction2 = (Action) shuffleAction;
                        // Shuffle uses rb3, so it lacks the ActionCallback layer of rb4 and the
                        // handler.
                        AuraUi.button("\u968f\u673a\u64ad\u653e", shuffleAction2, rb3, false, false, null, "shuffle", null, null, 0.0f, false, false, composer2, 12582918, 0, 8056);
                    } else {
                        composer2.b0(1355312855);
                    }
                    composer2.p(false);
                    // The label and icon key both follow isFavorite: one literal with heartFilled
                    // when a match was found, and the other literal with heart when not.
                    String favoriteLabel = isFavorite ? "\u5df2\u6536\u85cf" : "\u6536\u85cf";
                    // DispatchTask captures the activity, the JSONObject and the String, and it is
                    // rebuilt when any of them changes.
                    boolean favoriteChanged = composer2.h(activity2) | composer2.h(object) | composer2.f(s1);
                    Object favoriteAction = composer2.P();
                    if (favoriteChanged || favoriteAction == brush) {
                        favoriteAction = new DispatchTask(activity2, object, s1, 4);
                        composer2.l0(favoriteAction);
                    }
                    // At most one button gets rb4 with the handler. Play gets it when the queue
                    // has items, favourite gets it when the queue is empty and isPlayerOpen is
                    // false, and none does when the queue is empty but the player is open.
                    AuraUi.button(favoriteLabel, (Action) favoriteAction, isEmpty && !activity2.isPlayerOpen() ? ComposeUtils2.withAction(rb4, handler) : rb3, false, false, null, isFavorite ? "heartFilled" : "heart", null, null, 0.0f, false, false, composer2, 0, 0, 8056);
                    if (hasPlaylists) {
                        composer2.b0(1371282970);
                        // ActionWrapper wraps the constructor's Action and is rebuilt only when
                        // that Action changes.
                        boolean f = composer2.f(action);
                        Action action3 = action;
                        Object rememberedValue2 = composer2.P();
                        if (f || rememberedValue2 == brush) {
                            rememberedValue2 = new ActionWrapper(action3, 1);
                            composer2.l0(rememberedValue2);
                        }
                        AuraUi.button("\u53d1\u73b0\u4e3b\u9875", (Action) rememberedValue2, rb3, false, false, null, "compass", null, null, 0.0f, false, false, composer2, 12582918, 0, 8056);
                    } else {
                        composer2.b0(1355312855);
                    }
                    composer2.p(false);
                    // The open-player button shows only when the queue is empty, no source is
                    // enabled and PlayerStore.getPlayers is not empty. For example, an empty queue
                    // with one enabled source shows the compass button instead.
                    if (isEmpty && !hasPlaylists && !PlayerStore.queue().isEmpty()) {
                        composer2.b0(1371483664);
                        boolean h1 = composer2.h(activity2);
                        Object recomposer = composer2.P();
                        if (h1 || recomposer == brush) {
                            recomposer = new MainActivityAction(activity2, 6);
                            composer2.l0(recomposer);
                        }
                        AuraUi.button("\u6253\u5f00\u64ad\u653e\u5668", (Action) recomposer, rb3, false, false, null, null, null, null, 0.0f, false, false, composer2, 6, 0, 8184);
                    } else {
                        composer2.b0(1355312855);
                    }
                    composer2.p(false);
                } else {
                    composer2.V();
                }
                return unit;
            }
            // Branch 2: header block. Here activity holds PrismColors, callbacks the title,
            // viewModel the subtitle, player the third text, playlist a ValueCallback, trackInfo the content
            // lambda, items an optional Action and actions the top label text.
            default: {
                PrismColors colors = (PrismColors) activity;
                String s1 = (String) callbacks;
                String s2 = (String) viewModel;
                String s3 = (String) player;
                ValueCallback w1 = (ValueCallback) playlist;
                ComposableLambda2 t = (ComposableLambda2) trackInfo;
                Action u2 = (Action) items;
                String s4 = (String) actions;
                Modifier rb = (Modifier) receiver;
                Composer composer2 = (Composer) composer;
                int intValue = ((Integer) changed).intValue();
                // Throws NullPointerException for a null receiver modifier.
                rb.getClass();
                int rememberedValue3 = intValue;
                // When bits 1 and 2 of changed are both clear, they are filled from the receiver:
                // 4 when f(rb) is true, else 2. For changed 0 with f true the value becomes 4, and
                // 4 & 0x13 is 0, not 18, so S gets true. Changed 18 keeps its bits, and 18 & 0x13
                // is 18, which gives false.
                if ((intValue & 6) == 0) {
                    rememberedValue3 = intValue | (composer2.f(rb) ? 4 : 2);
                }
                if (composer2.S(rememberedValue3 & 1, (rememberedValue3 & 0x13) != 18)) {
                    // Every layout node in this branch follows one fixed sequence: compute the
                    // policy, fold T into an int, read l, build the modifier with rj3.C, call f0,
                    // call k with LayoutNodes.g0 when S is set or o0 otherwise, then write R, Q, S
                    // and P of MediaHelper. Nested nodes repeat the same order.
                    MeasurePolicy rp = CompositionUtils.a(ComposeUtils.b, MediaHelper.A, composer2, 0);
                    long i1 = composer2.T;
                    // XOR of the high and low 32 bits of T, the same folding Long.hashCode uses;
                    // for T = 0x100000002 it gives 3.
                    int i2 = (int) (i1 ^ i1 >>> 32);
                    PersistentMap composer3 = composer2.l();
                    Modifier columnModifier = rj3.C(composer2, rb);
                    ComposeInternals.c.getClass();
                    composer2.f0();
                    Composer composableLambda = composer2;
                    if (composer2.S) {
                        composableLambda.k(LayoutNodes.g0);
                    } else {
                        composableLambda.o0();
                    }
                    ComposerNodeUtils.j(UiNode.SET, composableLambda, rp);
                    ComposerNodeUtils.j(UiNode.SET, composableLambda, composer3);
                    ComposerNodeUtils.j(UiNode.SET, composableLambda, Integer.valueOf(i2));
                    ComposerNodeUtils.i(composableLambda);
                    ComposerNodeUtils.j(UiNode.SET, composableLambda, columnModifier);
                    VerticalBias y = MediaHelper.y;
                    // A second node inside the first, built with kq3.a from 8.0f and vertical bias
                    // y. The back chip and the top label are emitted between its setup and the
                    // p(true) after the label.
                    MeasurePolicy mq = kq3.a(new SpacedAlignedArrangement(8.0f, Alignment.START), y, composableLambda, 54);
                    long i4 = composableLambda.T;
                    int i5 = (int) (i4 ^ i4 >>> 32);
                    PersistentMap composer5 = composableLambda.l();
                    Modifier rb3 = rj3.C(composableLambda, modifier);
                    composableLambda.f0();
                    if (composableLambda.S) {
                        composableLambda.k(LayoutNodes.g0);
                    } else {
                        composableLambda.o0();
                    }
                    ComposerNodeUtils.j(UiNode.SET, composableLambda, mq);
                    ComposerNodeUtils.j(UiNode.SET, composableLambda, composer5);
                    ComposerSupport.D(i5, composableLambda, UiNode.SET, composableLambda);
                    ComposerNodeUtils.j(UiNode.SET, composableLambda, rb3);
                    // u2 only decides whether the back chip appears. The chip's semantics and
                    // pointer handlers are built from navController, and u2 itself is not invoked
                    // here.
                    if (u2 != null) {
                        composableLambda.b0(779780027);
                        // Chip styling: 32.0f is passed to BoxLayout.h, a 999 value from
                        // DpFactory.fromPercent is used by br2.B and again for the border, the surface
                        // colour at 0.72 alpha forms the background, and the border is 1.0 wide in
                        // text colour at 0.14 alpha.
                        Modifier paddedModifier = BoxLayout.h(modifier, 32.0f, 0.0f, 2);
                        Modifier rb4 = br2.B(paddedModifier, DpFactory.fromPercent(999.0f));
                        Modifier backgroundModifier = AnimationSpecs.background(rb4, Color2.copyWithAlpha(0.72f, colors.panel), ShapeConstants.j);
                        Modifier borderModifier = BitmapLoader.border(backgroundModifier, 1.0f, Color2.copyWithAlpha(0.14f, colors.foreground), DpFactory.fromPercent(999.0f));
                        Object rememberedValue32 = composableLambda.P();
                        // DispatchFunction(0) has no key check, so it is built once and reused for
                        // as long as this slot keeps it.
                        if (rememberedValue32 == brush) {
                            rememberedValue32 = new DispatchFunction(0);
                            composableLambda.l0(rememberedValue32);
                        }
                        Modifier tappableModifier = MusicSourceUi.B(borderModifier, (ValueCallback) rememberedValue32);
                        BoxLayout.a.getClass();
                        Modifier clippedModifier = ComposeUtils2.withElement(tappableModifier, rj3.n);
                        // PlaybackScreenLambdaHelper(navController, 11) and
                        // PointerInputLambda(navController, 2) are each rebuilt only when
                        // navController changes. The pointer handler is installed with xl4.a as
                        // its key, and Objects2.h0 is then applied with 10.0f and 6.0f.
                        boolean f1 = composableLambda.f(this.navController);
                        Object rememberedValue222 = composableLambda.P();
                        if (f1 || rememberedValue222 == brush) {
                            rememberedValue222 = new PlaybackScreenLambdaHelper(this.navController, 11);
                            composableLambda.l0(rememberedValue222);
                        }
                        Modifier semanticModifier = SemanticsModifiers.a(clippedModifier, true, (ValueCallback) rememberedValue222);
                        boolean f2 = composableLambda.f(this.navController);
                        Object rememberedValue22b = composableLambda.P();
                        if (f2 || rememberedValue22b == brush) {
                            rememberedValue22b = new PointerInputLambda(this.navController, 2);
                            composableLambda.l0(rememberedValue22b);
                        }
                        Modifier paddedChip = Objects2.padding(pa4.c(semanticModifier, unit, (PointerInputEventHandler) rememberedValue22b), 10.0f, 6.0f);
                        // The chip is itself a node using ImageSupport.d with MediaHelper.s. It
                        // holds a row made by kq3.a from 4.0f, which contains the back icon at
                        // size 14 and the label literal at size 12 in text colour.
                        MeasurePolicy chipPolicy = ImageSupport.boxMeasurePolicy(MediaHelper.s, false);
                        long chipKey = composableLambda.T;
                        int chipHash = (int) (chipKey ^ chipKey >>> 32);
                        PersistentMap chipLocals = composableLambda.l();
                        Modifier chipModifier = rj3.C(composableLambda, paddedChip);
                        composableLambda.f0();
                        if (composableLambda.S) {
                            composableLambda.k(LayoutNodes.g0);
                        } else {
                            composableLambda.o0();
                        }
                        ComposerNodeUtils.j(UiNode.SET, composableLambda, chipPolicy);
                        ComposerNodeUtils.j(UiNode.SET, composableLambda, chipLocals);
                        ComposerSupport.D(chipHash, composableLambda, UiNode.SET, composableLambda);
                        ComposerNodeUtils.j(UiNode.SET, composableLambda, chipModifier);
                        MeasurePolicy mq22k = kq3.a(new SpacedAlignedArrangement(4.0f, Alignment.START), y, composableLambda, 54);
                        long int1046 = composableLambda.T;
                        int int1047 = (int) (int1046 ^ int1046 >>> 32);
                        PersistentMap l6 = composableLambda.l();
                        Modifier rb5 = rj3.C(composableLambda, modifier);
                        composableLambda.f0();
                        if (composableLambda.S) {
                            composableLambda.k(LayoutNodes.g0);
                        } else {
                            composableLambda.o0();
                        }
                        ComposerNodeUtils.j(UiNode.SET, composableLambda, mq22k);
                        ComposerNodeUtils.j(UiNode.SET, composableLambda, l6);
                        ComposerSupport.D(int1047, composableLambda, UiNode.SET, composableLambda);
                        ComposerNodeUtils.j(UiNode.SET, composableLambda, rb5);
                        MusicSourceUi.c("back", BoxLayout.j(modifier, 14.0f), colors.foreground, composableLambda, 54);
                        TextComposable.text("\u8fd4\u56de", null, colors.foreground, TextUnits.sp(12), TextWeight.MEDIUM, null, 0L, null, 0L, 0, false, 0, 0, null, null, composableLambda, 199686, 0, 131026);
                        ComposerSupport.G(composableLambda, true, true, false);
                    } else {
                        composableLambda.b0(744684927);
                        composableLambda.p(false);
                    }
                    // The top label text is drawn in accent colour at size 10, with
                    // TextUnits.sp(2) as its seventh argument. The p(true) that follows it ends
                    // the row begun with kq3.a and 8.0f.
                    TextComposable.text(s4, null, colors.accent, TextUnits.sp(10), null, null, TextUnits.sp(2), null, 0L, 0, false, 0, 0, null, null, composableLambda, 12585984, 0, 130930);
                    composableLambda.p(true);
                    // An 8.0f spacer from BoxLayout.f separates that row from the title.
                    UiHelpers.a(composableLambda, BoxLayout.f(modifier, 8.0f));
                    boolean expanded = this.expanded;
                    // Title text: expanded picks 28 and 34 for the two DimensionUnit.i arguments
                    // and otherwise 34 and 42, so the collapsed title gets the larger values.
                    TextComposable.text(s1, null, colors.foreground, expanded ? TextUnits.sp(28) : TextUnits.sp(34), TextWeight.BOLD, null, 0L, null, expanded ? TextUnits.sp(34) : TextUnits.sp(42), 2, false, 1, 0, null, null, composableLambda, 196608, 3120, 119762);
                    // The subtitle and the third text each appear only when StringUtils.U is false
                    // for them, each after its own spacer (6.0f and 8.0f). Both else arms pass the
                    // same b0 number, and a p(false) follows each if.
                    if (!StringUtils.U(s2)) {
                        composableLambda.b0(-2021171040);
                        UiHelpers.a(composableLambda, BoxLayout.f(modifier, 6.0f));
                        TextComposable.text(s2, null, colors.muted, TextUnits.sp(12), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composableLambda, 3072, 3120, 120818);
                    } else {
                        composableLambda.b0(-2058267965);
                    }
                    composableLambda.p(false);
                    if (!StringUtils.U(s3)) {
                        composableLambda.b0(-2020924559);
                        UiHelpers.a(composableLambda, BoxLayout.f(modifier, 8.0f));
                        TextComposable.text(s3, null, Color2.copyWithAlpha(0.76f, colors.foreground), TextUnits.sp(12), null, null, 0L, null, TextUnits.sp(18), 2, false, 3, 0, null, null, composableLambda, 3072, 3126, 119794);
                    } else {
                        composableLambda.b0(-2058267965);
                    }
                    composableLambda.p(false);
                    // Expanded case: a 16.0f spacer, then the content lambda t goes into
                    // NodeTraversal.Column with a BoxLayout.d(modifier, 1.0f) modifier wrapped by
                    // WrappedInvoker(2, w1).
                    if (expanded) {
                        composableLambda.b0(-2020613567);
                        UiHelpers.a(composableLambda, BoxLayout.f(modifier, 16.0f));
                        Modifier rb5_2 = BoxLayout.d(modifier, 1.0f);
                        // Both WrappedInvoker instances are rebuilt only when w1 changes; their
                        // first argument, 2 or 3, is the only difference between the two arms.
                        boolean f2 = composableLambda.f(w1);
                        Object rememberedValue22c = composableLambda.P();
                        if (f2 || rememberedValue22c == brush) {
                            rememberedValue22c = new WrappedInvoker(2, w1);
                            composableLambda.l0(rememberedValue22c);
                        }
                        Modifier h2 = ConfigSaver.v0(rb5_2, (ValueCallback) rememberedValue22c);
                        SpacedAlignedArrangement spring3 = new SpacedAlignedArrangement(10.0f, Alignment.START);
                        SpacedAlignedArrangement tween3 = new SpacedAlignedArrangement(8.0f, Alignment.START);
                        NodeTraversal.Column(h2, spring3, tween3, null, 0, 0, t, composableLambda, 432, 56);
                        composableLambda.p(false);
                    } else {
                        // Collapsed case: a spacer built from SpacedAlignedArrangement(1.0f,
                        // true), then a row node from kq3.a and MediaHelper.x whose modifier
                        // carries WrappedInvoker(3, w1). Inside that row, t is called directly
                        // with PrismColorsHelper.a.
                        composableLambda.b0(-2020164315);
                        UiHelpers.a(composableLambda, new WeightModifier(1.0f, true));
                        boolean f2 = composableLambda.f(w1);
                        Object rememberedValue222b = composableLambda.P();
                        if (f2 || rememberedValue222b == brush) {
                            rememberedValue222b = new WrappedInvoker(3, w1);
                            composableLambda.l0(rememberedValue222b);
                        }
                        Modifier h2 = ConfigSaver.v0(modifier, (ValueCallback) rememberedValue222b);
                        SpacedAlignedArrangement spring4 = new SpacedAlignedArrangement(10.0f, Alignment.START);
                        MeasurePolicy mq6 = kq3.a(spring4, MediaHelper.x, composableLambda, 6);
                        long rememberedValue6k = composableLambda.T;
                        int i47 = (int) (rememberedValue6k ^ rememberedValue6k >>> 32);
                        PersistentMap composer11 = composableLambda.l();
                        Modifier rb6 = rj3.C(composableLambda, h2);
                        composableLambda.f0();
                        if (composableLambda.S) {
                            composableLambda.k(LayoutNodes.g0);
                        } else {
                            composableLambda.o0();
                        }
                        ComposerNodeUtils.j(UiNode.SET, composableLambda, mq6);
                        ComposerNodeUtils.j(UiNode.SET, composableLambda, composer11);
                        ComposerSupport.D(i47, composableLambda, UiNode.SET, composableLambda);
                        ComposerNodeUtils.j(UiNode.SET, composableLambda, rb6);
                        t.i(RowScopeImpl.INSTANCE, composableLambda, 6);
                        composableLambda.p(true);
                        composableLambda.p(false);
                    }
                    // This last p(true) follows the outermost node, the one set up from
                    // CompositionUtils.a at the start of this branch.
                    composableLambda.p(true);
                } else {
                    composer2.V();
                }
                return unit;
            }
        }
    }

    /**
     * Sets up branch 2. The parameter named activity is a PrismColors, and the String parameters
     * land in callbacks, viewModel, player and actions, which invoke draws as title, subtitle,
     * third text and top label.
     */
    public PlaybackScreenLambda(PrismColors activity, boolean expanded, String callbacks, String viewModel, String player, ValueCallback playlist, ComposableLambda2 trackInfo, Action items, MutableState navController, String actions) {
        this.stateIndex = 2;
        this.activity = activity;
        this.expanded = expanded;
        this.callbacks = callbacks;
        this.viewModel = viewModel;
        this.player = player;
        this.playlist = playlist;
        this.trackInfo = trackInfo;
        this.items = items;
        this.navController = navController;
        this.actions = actions;
    }

    /**
     * Sets up branch 0. Two MutableState values are stored, one in navController and one in trackInfo, and
     * items holds the List handed to UpdateListLambda.
     */
    public PlaybackScreenLambda(MainActivity activity, CoroutineScope callbacks, boolean expanded, LibraryState viewModel, Callback3 player, Callback3 playlist, MutableState navController, MutableState trackInfo, List items, ItemContent actions) {
        this.stateIndex = 0;
        this.activity = activity;
        this.callbacks = callbacks;
        this.expanded = expanded;
        this.viewModel = viewModel;
        this.player = player;
        this.playlist = playlist;
        this.navController = navController;
        this.trackInfo = trackInfo;
        this.items = items;
        this.actions = actions;
    }
}

/*
 * Stand-in for the UI toolkit's composer (the toolkit is a renderer that can't be had, see
 * DESIGN.md "The UI toolkit"). It runs composable bodies and keeps what they remember in a slot
 * table of groups: each group has a key, its remembered slots and its child groups. A group that
 * is met again with the same key keeps its slots; one that is not met again is dropped, and what it
 * remembered is forgotten (LifecycleListener.onDetach). A replace group (a conditional's branch) is
 * matched only where it stands, so it never takes a later sibling's group of the same key.
 * `changed` compares with the slot honestly.
 * A restart group owns a ScopeUpdate; a state read inside it records that scope, and a state write
 * invalidates it, so only the readers run again. Nodes are LayoutNodes kept in a tree that follows
 * the groups. The short names (P, l0, f, h, S, V ...) are the same members under the names that
 * the calling files give them.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public class Composer {
    /** What rememberedValue answers for a slot that holds nothing yet. */
    public static final EmptyMarker EMPTY = EmptyMarker.marker;
    public static final EmptyMarker Empty = EmptyMarker.marker;

    /** The composer whose body is running on this thread (state reads record its scope). */
    static final ThreadLocal<Composer> CURRENT = new ThreadLocal<>();

    /** One group of the slot table. */
    static final class Group {
        final int key;
        final Object dataKey;
        Group parent;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        UiNode node;
        ScopeUpdate scope;
        boolean replace;
        PersistentMap provided;

        Group(int key, Object dataKey) {
            this.key = key;
            this.dataKey = dataKey;
        }
    }

    /** Where the composer stands inside one open group. */
    static final class Frame {
        final Group group;
        int child;
        int slot;
        boolean skipped;
        final PersistentMap locals;
        final long hash;
        boolean inserting;

        Frame(Group group, PersistentMap locals, long hash) {
            this.group = group;
            this.locals = locals;
            this.hash = hash;
        }
    }

    /** The reusing-group reader that inline reusable-content code compares with z. */
    public static final class Reader {
        public int i = -2;
    }

    final Group root = new Group(0, null);
    final UiNode rootNode;
    private final ArrayDeque<Frame> frames = new ArrayDeque<>();
    private final ArrayDeque<ScopeUpdate> scopes = new ArrayDeque<>();
    private final ArrayList<ScopeUpdate> invalid = new ArrayList<>();
    /** Remembered values told onAttach once the composition that remembered them is done. */
    private final ArrayList<LifecycleListener> remembered = new ArrayList<>();
    private boolean forceAll;
    private boolean composing;
    private boolean scheduled;
    private PersistentMap rootLocals = PersistentMap.EMPTY;
    /** Runs the recomposition that a state write asks for; the host sets it (or tests run it). */
    public Runnable scheduler;
    /** The scope that effects launch their coroutines in (the activity's). */
    public kotlinx.coroutines.CoroutineScope effectScope;
    Object content;

    // Fields that inline code reads; kept up to date as groups open and close.
    public boolean inserting;
    public boolean S;
    public int compoundKeyHash;
    public int compositeKeyHash;
    public int currentCompositeKeyHash;
    public int compositionKey;
    public int compoundHash;
    public int key;
    public long T;
    public long compositeKeyHashCode;
    public int cacheKey;
    public boolean y;
    public int z = -1;
    public final Reader G = new Reader();
    public final Object applier;

    public Composer() {
        this(new UiNode());
    }

    public Composer(UiNode rootNode) {
        this.rootNode = rootNode;
        this.applier = rootNode;
        rootNode.composer = this;
    }

    /**
     * The changed flags a restart block passes when it runs again: per parameter (3 bits from bit
     * 1), "same" (low bit) and "different" (high bit) both become "uncertain but known", so the
     * callee compares again; the static bit stays.
     */
    public static int updateChangedFlags(int flags) {
        int low = flags & 0x12492492;
        int high = flags & 0x24924924;
        return (flags & 0xc9249249) | (low | (high >> 1)) | ((low << 1) & high);
    }

    public static Composer current() {
        return CURRENT.get();
    }

    // ---- composition of a whole content -------------------------------------------------------

    /** Composes content (a body taking (composer, changed)) as the root of this composition. */
    public void setContent(Object content) {
        this.content = content;
        composeRoot();
    }

    /** Gives local a value for the whole composition (the host provides context, owner ...). */
    public void provideRootLocal(AsyncImageStateFactory local, Object value) {
        rootLocals = rootLocals.putEntry(local, new StaticValueHolder(value));
    }

    void composeRoot() {
        if (content == null) {
            return;
        }
        Composer outer = CURRENT.get();
        CURRENT.set(this);
        composing = true;
        try {
            frames.clear();
            Frame rf = new Frame(root, rootLocals, 0);
            rf.inserting = root.children.isEmpty();
            frames.push(rf);
            forceAll = true;
            startGroup(100);
            Invoke.composable(content, this, 1);
            endGroup();
            finish(frames.pop());
            forceAll = false;
        } finally {
            composing = false;
            CURRENT.set(outer);
        }
        invalid.removeIf(scope -> !scope.invalid);
        rootNode.syncChildren(root);
        dispatchRemembered();
        if (!invalid.isEmpty() && !scheduled && scheduler != null) {
            scheduled = true;
            scheduler.run();
        }
    }

    private final ArrayList<Object> afterEffects = new ArrayList<>();

    /** Runs effect (a function of no arguments) once the composition that is running is done. */
    public void afterComposition(Object effect) {
        afterEffects.add(effect);
    }

    private void dispatchRemembered() {
        ArrayList<Object> after = new ArrayList<>(afterEffects);
        afterEffects.clear();
        while (!remembered.isEmpty()) {
            ArrayList<LifecycleListener> batch = new ArrayList<>(remembered);
            remembered.clear();
            for (LifecycleListener l : batch) {
                l.onAttach();
            }
        }
        for (Object effect : after) {
            Invoke.call0(effect);
        }
    }

    /** Runs every scope that a state write invalidated; returns whether any ran. */
    public boolean recompose() {
        scheduled = false;
        boolean any = false;
        int guard = 0;
        while (!invalid.isEmpty() && guard++ < 100) {
            ArrayList<ScopeUpdate> batch = new ArrayList<>(invalid);
            invalid.clear();
            for (ScopeUpdate scope : batch) {
                if (scope.invalid && scope.group != null && isAttached(scope.group)) {
                    recomposeScope(scope);
                    any = true;
                }
            }
        }
        if (any) {
            rootNode.syncChildren(root);
        }
        dispatchRemembered();
        return any;
    }

    private boolean isAttached(Group group) {
        Group g = group;
        while (g.parent != null) {
            if (!g.parent.children.contains(g)) {
                return false;
            }
            g = g.parent;
        }
        return g == root;
    }

    private void recomposeScope(ScopeUpdate scope) {
        Object block = scope.restartBlock();
        if (block == null) {
            if (scope.group.parent != null && scope.group.parent != root) {
                scope.invalid = false;
            }
            composeRoot();
            return;
        }
        Group group = scope.group;
        Group holder = new Group(group.parent.key, null);
        holder.children.add(group);
        Composer outer = CURRENT.get();
        CURRENT.set(this);
        composing = true;
        try {
            frames.clear();
            frames.push(new Frame(holder, scope.locals != null ? scope.locals : rootLocals, scope.parentHash));
            Invoke.call2(block, this, 1);
            frames.pop();
            Group replaced = holder.children.isEmpty() ? null : holder.children.get(0);
            int at = group.parent.children.indexOf(group);
            if (replaced != null && replaced != group && at >= 0) {
                group.parent.children.set(at, replaced);
                replaced.parent = group.parent;
                drop(group);
            } else if (replaced != null) {
                replaced.parent = group.parent;
            }
        } finally {
            composing = false;
            CURRENT.set(outer);
        }
    }

    void invalidate(ScopeUpdate scope) {
        if (!invalid.contains(scope)) {
            invalid.add(scope);
        }
        if (!scheduled && !composing) {
            scheduled = true;
            Runnable run = scheduler;
            if (run != null) {
                run.run();
            }
        }
    }

    public boolean hasInvalidations() {
        return !invalid.isEmpty();
    }

    // ---- groups -------------------------------------------------------------------------------

    private Frame top() {
        return frames.peek();
    }

    private Group open(int key, Object dataKey) {
        return open(key, dataKey, false);
    }

    /** A replace group where another replace group stands matches only that one, or replaces it. */
    private Group open(int key, Object dataKey, boolean replace) {
        Frame f = top();
        Group parent = f.group;
        Group found = null;
        boolean here = replace && f.child < parent.children.size() && parent.children.get(f.child).replace;
        for (int i = f.child; i < (here ? f.child + 1 : parent.children.size()); i++) {
            Group c = parent.children.get(i);
            if (c.key == key && Objects.equals(c.dataKey, dataKey)) {
                found = c;
                if (i != f.child) {
                    parent.children.remove(i);
                    parent.children.add(f.child, c);
                }
                break;
            }
        }
        boolean fresh = found == null;
        if (fresh) {
            if (here) {
                drop(parent.children.remove(f.child));
            }
            found = new Group(key, dataKey);
            found.replace = replace;
            found.parent = parent;
            parent.children.add(f.child, found);
        }
        f.child++;
        long hash = (Long.rotateLeft(f.hash, 3) ^ key) ^ (dataKey == null ? 0 : dataKey.hashCode());
        Frame nf = new Frame(found, found.provided != null ? found.provided : f.locals, hash);
        nf.inserting = fresh || f.inserting;
        frames.push(nf);
        setInserting(nf.inserting);
        setHash(hash);
        return found;
    }

    private void setInserting(boolean value) {
        inserting = value;
        S = value;
    }

    private void setHash(long hash) {
        T = hash;
        compositeKeyHashCode = hash;
        compoundKeyHash = (int) (hash ^ (hash >>> 32));
        compositeKeyHash = compoundKeyHash;
        currentCompositeKeyHash = compoundKeyHash;
        compositionKey = compoundKeyHash;
        compoundHash = compoundKeyHash;
        key = compoundKeyHash;
        cacheKey = compoundKeyHash;
    }

    private void close() {
        Frame f = frames.pop();
        finish(f);
        Frame up = top();
        if (up != null) {
            setHash(up.hash);
            setInserting(up.inserting);
        }
    }

    /** Drops what the closed group did not meet again, unless its rest was skipped. */
    private void finish(Frame f) {
        if (f.skipped) {
            return;
        }
        Group g = f.group;
        while (g.children.size() > f.child) {
            drop(g.children.remove(g.children.size() - 1));
        }
        while (g.slots.size() > f.slot) {
            forget(g.slots.remove(g.slots.size() - 1));
        }
    }

    private void drop(Group g) {
        for (Group c : new ArrayList<>(g.children)) {
            drop(c);
        }
        for (int i = g.slots.size() - 1; i >= 0; i--) {
            forget(g.slots.get(i));
        }
        if (g.scope != null) {
            g.scope.release();
        }
        if (g.node != null) {
            g.node.detach();
        }
    }

    private void forget(Object value) {
        // One forgotten in the pass that remembered it is never attached (a launched effect that keys replaced at once).
        remembered.remove(value);
        if (value instanceof LifecycleListener) {
            ((LifecycleListener) value).onDetach();
        }
    }

    public void startGroup(int key) {
        open(key, null);
    }

    public void startGroup(int key, Object dataKey) {
        open(key, dataKey);
    }

    public void startReplaceGroup(int key) {
        open(key, null, true);
    }

    public void startReplaceableGroup(int key) {
        open(key, null, true);
    }

    public void startReplaceableGroup(int key, String sourceInformation) {
        open(key, null, true);
    }

    public void startMovableGroup(int key, Object dataKey) {
        open(key, dataKey);
    }

    public void startReusableGroup(int key, Object dataKey) {
        open(key, dataKey);
    }

    public void startDefaults() {
        open(-127, null);
    }

    public void beginGroup() {
        open(0, null);
    }

    public void b0(int key) {
        open(key, null);
    }

    public void X() {
        startDefaults();
    }

    public void e0(Object dataKey) {
        open(207, dataKey);
    }

    public void endGroup() {
        close();
    }

    public void endGroup(boolean isNode) {
        close();
    }

    public void end(boolean isNode) {
        close();
    }

    public void p(boolean isNode) {
        close();
    }

    public void endBlock(boolean isNode) {
        close();
    }

    public void endReplaceGroup() {
        close();
    }

    public void endReplaceableGroup() {
        close();
    }

    public void endReplaceableGroup(boolean isNode) {
        close();
    }

    public void endMovableGroup() {
        close();
    }

    public void endReusableGroup() {
        close();
    }

    public void endDefaults() {
        close();
    }

    public void q() {
        close();
    }

    public void s() {
        close();
    }

    public void r() {
        close();
    }

    public void Z(int key, Object dataKey) {
        open(key, dataKey);
    }

    public boolean D() {
        return inserting;
    }

    public Object x() {
        return applier;
    }

    public PersistentMap z() {
        return locals();
    }

    public boolean c(float value) {
        return changed(value);
    }

    public boolean getDefaultsInvalid() {
        return false;
    }

    public boolean defaultsInvalid() {
        return false;
    }

    public boolean B() {
        return false;
    }

    public boolean getInserting() {
        return inserting;
    }

    public boolean isInserting() {
        return inserting;
    }

    public int getCompoundKeyHash() {
        return compoundKeyHash;
    }

    public Object getApplier() {
        return applier;
    }

    public Object applier() {
        return applier;
    }

    // ---- restart groups and skipping -----------------------------------------------------------

    public Composer startRestartGroup(int key) {
        Group g = open(key, null);
        ScopeUpdate scope = g.scope;
        if (scope == null) {
            scope = new ScopeUpdate(this);
            g.scope = scope;
        }
        scope.group = g;
        Frame f = top();
        Frame parent = null;
        for (Frame x : frames) {
            if (x != f) {
                parent = x;
                break;
            }
        }
        scope.locals = parent != null ? parent.locals : rootLocals;
        scope.parentHash = parent != null ? parent.hash : 0;
        scope.startRead();
        scopes.push(scope);
        return this;
    }

    public Composer startRestartableGroup(int key) {
        return startRestartGroup(key);
    }

    public Composer d0(int key) {
        return startRestartGroup(key);
    }

    public ScopeUpdate endRestartGroup() {
        ScopeUpdate scope = scopes.isEmpty() ? null : scopes.pop();
        if (scope != null) {
            scope.invalid = false;
            invalid.remove(scope);
        }
        close();
        return scope;
    }

    public ScopeUpdate t() {
        return endRestartGroup();
    }

    /** The current restart scope, as the recompose-scope accessor of the toolkit. */
    public ScopeUpdate getRecomposeScope() {
        return scopes.peek();
    }

    /** Whether a composable body runs: it does unless nothing it takes changed and nothing asks. */
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        if (parametersChanged || inserting || forceAll) {
            return true;
        }
        ScopeUpdate scope = scopes.peek();
        return scope != null && scope.invalid;
    }

    public boolean shouldExecute(boolean parametersChanged, int flags) {
        return shouldExecute(flags, parametersChanged);
    }

    public boolean S(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public boolean shouldCompose(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public boolean shouldRecompose(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public boolean shouldSkip(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public boolean shouldRender(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public boolean shouldRun(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public boolean getSkipping() {
        return !inserting && !forceAll && (scopes.peek() == null || !scopes.peek().invalid);
    }

    /** Keeps the rest of the current group as it stands. */
    public void skipToGroupEnd() {
        Frame f = top();
        f.skipped = true;
        if (!scopes.isEmpty()) {
            scopes.peek().keepReads();
        }
        f.child = f.group.children.size();
        f.slot = f.group.slots.size();
    }

    public void V() {
        skipToGroupEnd();
    }

    public void skipGroup() {
        skipToGroupEnd();
    }

    public void skipCurrentGroup() {
        Frame f = top();
        if (f.child < f.group.children.size()) {
            f.child++;
        }
    }

    public void skipRemaining() {
        skipToGroupEnd();
    }

    public void endSkipping() {
        skipToGroupEnd();
    }

    // ---- slots --------------------------------------------------------------------------------

    /** The next remembered slot of the current group, or EMPTY when it holds nothing yet. */
    public Object rememberedValue() {
        Frame f = top();
        Object value = f.slot < f.group.slots.size() ? f.group.slots.get(f.slot) : EMPTY;
        f.slot++;
        return value instanceof Compared ? ((Compared) value).value : value;
    }

    public Object P() {
        return rememberedValue();
    }

    public Object nextSlot() {
        return rememberedValue();
    }

    public Object readSlot() {
        return rememberedValue();
    }

    /** Writes the slot that rememberedValue just read. */
    public void updateRememberedValue(Object value) {
        Frame f = top();
        int at = f.slot - 1;
        if (at < 0) {
            at = 0;
            f.slot = 1;
        }
        ArrayList<Object> slots = f.group.slots;
        while (slots.size() <= at) {
            slots.add(EMPTY);
        }
        Object old = slots.set(at, value);
        if (old != value) {
            forget(old);
            if (value instanceof LifecycleListener) {
                remembered.add((LifecycleListener) value);
            }
        }
    }

    public void l0(Object value) {
        updateRememberedValue(value);
    }

    public void updateValue(Object value) {
        updateRememberedValue(value);
    }

    public void updateRemembered(Object value) {
        updateRememberedValue(value);
    }

    public void updateSlot(Object value) {
        updateRememberedValue(value);
    }

    public void recordSlot(Object value) {
        updateRememberedValue(value);
    }

    public void writeSlot(Object value) {
        updateRememberedValue(value);
    }

    /** A value that changed compares: kept in its slot, not remembered, so never told it is forgotten. */
    private static final class Compared {
        final Object value;

        Compared(Object value) {
            this.value = value;
        }
    }

    /** Keeps value to compare with and tells whether it differs from what the slot held. */
    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old == EMPTY || !Objects.equals(old, value)) {
            updateRememberedValue(new Compared(value));
            return true;
        }
        return false;
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changed(float value) {
        return changed((Object) value);
    }

    public boolean changed(double value) {
        return changed((Object) value);
    }

    public boolean changed(char value) {
        return changed((Object) value);
    }

    /** Like changed, by identity. */
    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old != value) {
            updateRememberedValue(new Compared(value));
            return true;
        }
        return false;
    }

    public boolean f(Object value) {
        return changed(value);
    }

    public boolean h(Object value) {
        return changedInstance(value);
    }

    public boolean g(boolean value) {
        return changed(value);
    }

    public boolean d(int value) {
        return changed(value);
    }

    public boolean e(long value) {
        return changed(value);
    }

    public boolean e(float value) {
        return changed(value);
    }

    public boolean changedObject(Object value) {
        return changed(value);
    }

    public boolean changedValue(Object value) {
        return changed(value);
    }

    public boolean changedRef(Object value) {
        return changedInstance(value);
    }

    public boolean hasChanged(Object value) {
        return changed(value);
    }

    public boolean changedBool(boolean value) {
        return changed(value);
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public boolean changedFlag(boolean value) {
        return changed(value);
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean changedLong(long value) {
        return changed(value);
    }

    public boolean changedFloat(float value) {
        return changed(value);
    }

    // ---- nodes --------------------------------------------------------------------------------

    public void startNode() {
        open(125, null);
    }

    public void startReusableNode() {
        open(125, null);
    }

    public void startRootNode() {
        open(125, null);
    }

    public void f0() {
        startReusableNode();
    }

    /** Creates the node of the node group just started (factory: the node kind; always a UiNode). */
    public void createNode(Object factory) {
        Group g = top().group;
        if (g.node == null) {
            Object made = factory instanceof NodeFactory ? ((NodeFactory) factory).create()
                    : factory instanceof kotlin.jvm.functions.Function0 ? ((kotlin.jvm.functions.Function0<?>) factory).invoke() : null;
            UiNode node = made instanceof UiNode ? (UiNode) made : new UiNode();
            node.composer = this;
            node.opener = FocusOwner.of(rootNode) == null ? null : FocusOwner.of(rootNode).openerOfNew();
            g.node = node;
        }
    }

    public void k(Object factory) {
        createNode(factory);
    }

    public void useNode() {
        Group g = top().group;
        if (g.node == null) {
            createNode(null);
        }
    }

    public void o0() {
        useNode();
    }

    public void endNode() {
        close();
    }

    public void endNode(boolean isNode) {
        close();
    }

    /** The node of the innermost open node group. */
    public UiNode currentNode() {
        for (Frame f : frames) {
            if (f.group.node != null) {
                return f.group.node;
            }
        }
        return rootNode;
    }

    /** Applies value to the current node: block is a setter (node, value) or names what value sets. */
    public void apply(Object value, Object block) {
        currentNode().set(block, value);
    }

    // ---- composition locals -------------------------------------------------------------------

    /** The value local has under map: its provided value there, else its default. */
    static Object readLocal(Object map, Object local) {
        if (local instanceof AsyncImageStateFactory) {
            AsyncImageStateFactory key = (AsyncImageStateFactory) local;
            Object reader = map instanceof PersistentMap ? ((PersistentMap) map).get(key) : null;
            StateReader r = reader instanceof StateReader ? (StateReader) reader : key.holder;
            return r.read(map instanceof ReadScope ? (ReadScope) map : null);
        }
        return Locals.defaultOf(local);
    }

    private PersistentMap locals() {
        Frame f = top();
        return f != null ? f.locals : rootLocals;
    }

    /** The value a composition local has here: the nearest provided one, else its default. */
    /** consume under the player screens' name. */
    public Object readLocal(Object local) {
        return consume(local);
    }

    public Object consume(Object local) {
        return readLocal(locals(), local);
    }

    public Object j(Object local) {
        return consume(local);
    }

    /** Opens a provider group in which the given values are provided (CompositionLocalProvider). */
    public void startProviders(ProvidedValue[] values) {
        PersistentMap parent = locals();
        Group g = open(201, null);
        PersistentMap map = parent;
        for (ProvidedValue v : values) {
            AsyncImageStateFactory key = v.key;
            Object current = parent.get(key);
            StateReader next = key.reconcileState(v, current instanceof StateReader ? (StateReader) current : null);
            map = map.putEntry(key, next);
        }
        g.provided = map;
        Frame f = frames.pop();
        Frame nf = new Frame(g, map, f.hash);
        nf.child = f.child;
        nf.slot = f.slot;
        nf.inserting = f.inserting;
        frames.push(nf);
    }

    public void startProvider(ProvidedValue value) {
        startProviders(new ProvidedValue[] {value});
    }

    public void endProviders() {
        close();
    }

    public void endProvider() {
        close();
    }

    /** The locals in force here, as one map (node setters take it). */
    public PersistentMap currentCompositionLocalMap() {
        return locals();
    }

    public PersistentMap getCurrentCompositionLocalMap() {
        return locals();
    }

    public PersistentMap l() {
        return locals();
    }

    public PersistentMap currentLocalMap() {
        return locals();
    }

    public PersistentMap currentLocals() {
        return locals();
    }

    public PersistentMap getCompositionLocals() {
        return locals();
    }

    public PersistentMap localsMap() {
        return locals();
    }

    public PersistentMap currentCompositionLocalScope() {
        return locals();
    }

    // ---- state reads ----------------------------------------------------------------------------

    /** Readers of the state holders that report through StateObservers. */
    private static final java.util.WeakHashMap<Object, HashSet<ScopeUpdate>> OBSERVED = new java.util.WeakHashMap<>();

    static {
        StateObservers.hook = new StateObservers.Hook() {
            @Override
            public void onRead(Object state) {
                HashSet<ScopeUpdate> readers;
                synchronized (OBSERVED) {
                    readers = OBSERVED.computeIfAbsent(state, k -> new HashSet<>());
                }
                recordRead(state, readers);
            }

            @Override
            public void onWrite(Object state) {
                HashSet<ScopeUpdate> readers;
                synchronized (OBSERVED) {
                    readers = OBSERVED.get(state);
                }
                if (readers != null) {
                    for (ScopeUpdate scope : new ArrayList<>(readers)) {
                        scope.invalidate();
                    }
                }
            }
        };
    }

    /** Records that the running restart scope read state. */
    static void recordRead(Object state, HashSet<ScopeUpdate> readers) {
        Composer c = CURRENT.get();
        if (c == null || !c.composing) {
            return;
        }
        ScopeUpdate scope = c.scopes.peek();
        if (scope == null) {
            scope = c.root.scope;
            if (scope == null) {
                scope = new ScopeUpdate(c);
                scope.group = c.root;
                c.root.scope = scope;
            }
        }
        readers.add(scope);
        scope.reads.add(readers);
    }
}

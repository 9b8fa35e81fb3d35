/*
 * Wraps a delegate node and uses three flags to rewrite the commands it reports and to reroute
 * some lifecycle calls to a callback. While isFlagged is false, every override forwards to the
 * wrapped node or the superclass. While it is true, getCommands adds or removes ids 6 to 9
 * according to the secondary and tertiary flags. In that state onEnter, onSave, onPause and onExit
 * invoke callback with 1 or -1, either instead of forwarding or before it. Each observer gets one
 * ObserverProxy, kept in attachedMap, and setControllerFlags pushes recomputed commands to every
 * attached observer.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FlaggedNodeWrapper extends ForwardingNode {
    public final SessionCommandLambda callback;
    public boolean isFlagged = false;
    public boolean isSecondaryFlagged = false;
    public boolean isTertiaryFlagged = false;
    /**
     * LinkedHashMap keeps attach order, and setControllerFlags notifies observers in that order.
     */
    public final LinkedHashMap attachedMap;
    public final PrefsWrapper delegateContext;

    public FlaggedNodeWrapper(PrefsWrapper delegateNode, SessionCommandLambda callback) {
        super(delegateNode);
        this.delegateContext = delegateNode;
        this.callback = callback;
        this.attachedMap = new LinkedHashMap();
    }

    @Override
    public final void onEnter() {
        // When flagged, onEnter never reaches super; it only calls callback with 1, and only if
        // the tertiary flag is set.
        if (this.isFlagged) {
            if (this.isTertiaryFlagged) {
                Integer direction = 1;
                callback.invoke(direction);
            }
        } else {
            super.onEnter();
        }
    }

    @Override
    public final void attachListener(Observer observer) {
        Map attachedListeners = this.attachedMap;
        // A repeat attach of the same observer is ignored, so each observer has exactly one proxy
        // and one scheduled entry.
        if (attachedListeners.containsKey(observer)) {
            return;
        }
        ObserverProxy proxy = new ObserverProxy(this, observer);
        attachedListeners.put(observer, proxy);
        this.delegateContext.scheduler.schedule(proxy);
    }

    @Override
    public final void onExit() {
        // Only with both flags set does callback receive -1 first. A TRUE result stops the exit;
        // any other result falls through to super.onExit.
        if (this.isFlagged && this.isSecondaryFlagged) {
            Integer direction = -1;
            Boolean consumed = (Boolean) callback.invoke(direction);
            if (consumed) {
                return;
            }
        }
        super.onExit();
    }

    @Override
    public final boolean isItemEnabled(int i) {
        if (!this.isFlagged) {
            OwnerNode wrapped = (OwnerNode) this.wrapped;
            return wrapped.isItemEnabled(i);
        }
        // When flagged, enablement follows the rewritten commands, so it always agrees with
        // getCommands.
        return this.getCommands().contains(i);
    }

    @Override
    public final void onPause() {
        // When flagged, super.onPause is never called; callback receives -1 only if the secondary
        // flag is set.
        if (this.isFlagged) {
            if (this.isSecondaryFlagged) {
                Integer direction = -1;
                callback.invoke(direction);
            }
        } else {
            super.onPause();
        }
    }

    public final void setControllerFlags(boolean primary, boolean secondary, boolean tertiary) {
        // Does nothing when all three flags already match, so observers hear only about a real
        // change.
        if (this.isFlagged != primary || this.isSecondaryFlagged != secondary || this.isTertiaryFlagged != tertiary) {
            this.isFlagged = primary;
            this.isSecondaryFlagged = secondary;
            this.isTertiaryFlagged = tertiary;
            CommandSet commands = this.getCommands();
            Set attachedEntries = this.attachedMap.keySet();
            attachedEntries.getClass();
            Iterator iterator = CollectionUtils.toList((Iterable) attachedEntries).iterator();
            while (iterator.hasNext()) {
                ((Observer) iterator.next()).applyCommands(commands);
            }
        }
    }

    @Override
    public final void detachListener(Observer observer) {
        observer.getClass();
        // An observer that was never attached yields null and nothing is detached. Otherwise the
        // proxy, not the observer, is detached from delegateContext.
        Observer proxy = (Observer) this.attachedMap.remove(observer);
        if (proxy == null) {
            return;
        }
        this.delegateContext.detachListener(proxy);
    }

    @Override
    public final CommandSet getCommands() {
        CommandSet baseCommands = ((OwnerNode) this.wrapped).getCommands();
        baseCommands.getClass();
        if (!this.isFlagged) {
            return baseCommands;
        }
        // Example: base {1, 6, 7, 9} with secondary set and tertiary clear becomes {1, 6, 7}. With
        // secondary clear, 6 is removed but 7 stays if present.
        IntFlagSet flagSet = new IntFlagSet(baseCommands);
        if (this.isSecondaryFlagged) {
            flagSet.addIndex(7);
            flagSet.addIndex(6);
        } else {
            // Each removal first checks that the flag set isn't locked.
            Checks.checkArgument(!flagSet.flags.locked);
            ((SparseBooleanArray) flagSet.flags.array).delete(6);
        }
        if (this.isTertiaryFlagged) {
            flagSet.addIndex(9);
            flagSet.addIndex(8);
        } else {
            Checks.checkArgument(!flagSet.flags.locked);
            ((SparseBooleanArray) flagSet.flags.array).delete(9);
            Checks.checkArgument(!flagSet.flags.locked);
            ((SparseBooleanArray) flagSet.flags.array).delete(8);
        }
        return flagSet.build();
    }

    @Override
    public final void onSave() {
        // When flagged, onSave follows the same rule as onEnter: it calls callback with 1 only if
        // the tertiary flag is set, and never reaches super.
        if (this.isFlagged) {
            if (this.isTertiaryFlagged) {
                Integer direction = 1;
                callback.invoke(direction);
            }
        } else {
            super.onSave();
        }
    }
}

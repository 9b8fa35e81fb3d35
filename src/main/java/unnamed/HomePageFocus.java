/*
 * An immutable bundle of the callbacks, handlers, list state, row map and card and entry actions
 * that the home page uses for focus, with value-style equals, hashCode and toString over all
 * twelve fields. Equality mixes two kinds of comparison. nav, list and rows use Objects2.areEqual and
 * card uses its own equals, while every other field must be the very same instance. Two bundles
 * built with fresh but equivalent handler objects therefore compare unequal.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HomePageFocus {
    public final Callback3 nav;
    public final Callback3 mini;
    public final Callback3 hero;
    public final Callback3 guideHelp;
    public final Callback3 body;
    public final Callback3 player;
    public final Callback3 update;
    public final Callback3 radio;
    public final ListScrollState list;
    /**
     * The constructor accepts only a LinkedHashMap, so this map keeps that class's linked
     * iteration order, which toString also follows.
     */
    public final Map rows;
    public final FocusRequesterMap card;
    public final DismissAction entry;

    public HomePageFocus(Callback3 nav, Callback3 mini, Callback3 hero, Callback3 guideHelp, Callback3 body, Callback3 player, Callback3 update, Callback3 radio, ListScrollState list, LinkedHashMap rows, FocusRequesterMap card, DismissAction entry) {
        this.nav = nav;
        this.mini = mini;
        this.hero = hero;
        this.guideHelp = guideHelp;
        this.body = body;
        this.player = player;
        this.update = update;
        this.radio = radio;
        this.list = list;
        this.rows = rows;
        this.card = card;
        this.entry = entry;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomePageFocus)) {
            return false;
        }
        HomePageFocus focus = (HomePageFocus) other;
        if (!Objects2.areEqual(this.nav, focus.nav)) {
            return false;
        }
        // From here the handler fields are compared by reference, not by equals.
        if (this.mini != focus.mini) {
            return false;
        }
        if (this.hero != focus.hero) {
            return false;
        }
        if (this.guideHelp != focus.guideHelp) {
            return false;
        }
        if (this.body != focus.body) {
            return false;
        }
        if (this.player != focus.player) {
            return false;
        }
        if (this.update != focus.update) {
            return false;
        }
        if (this.radio != focus.radio) {
            return false;
        }
        if (!Objects2.areEqual(this.list, focus.list)) {
            return false;
        }
        if (!Objects2.areEqual(this.rows, focus.rows)) {
            return false;
        }
        // card is dereferenced directly, so this bundle's card must not be null when equals runs.
        if (!this.card.equals(focus.card)) {
            return false;
        }
        if (this.entry != focus.entry) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is a 31-multiplier fold in field order: each step adds the next field's hash to the
        // running value and multiplies by 31, and the handler fields are folded through
        // FontFamilyProvider.mixHash. Every field is dereferenced, so none may be null. If nav hashes
        // to 1 and mini to 2, the first two steps give 31 and then (2 + 31) * 31 = 1023.
        int hash = this.nav.hashCode() * 31;
        hash = (this.mini.hashCode() + hash) * 31;
        hash = FontFamilyProvider.mixHash(hash, this.hero, 31);
        hash = (this.guideHelp.hashCode() + hash) * 31;
        hash = FontFamilyProvider.mixHash(hash, this.body, 31);
        hash = FontFamilyProvider.mixHash(hash, this.player, 31);
        hash = FontFamilyProvider.mixHash(hash, this.update, 31);
        hash = FontFamilyProvider.mixHash(hash, this.radio, 31);
        hash = (this.list.hashCode() + hash) * 31;
        hash = (this.rows.hashCode() + hash) * 31;
        hash = (this.card.hashCode() + hash) * 31;
        // The last field is added without a further multiply.
        return this.entry.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "HomePageFocus(nav=" + this.nav + ", mini=" + this.mini + ", hero=" + this.hero + ", guideHelp=" + this.guideHelp + ", body=" + this.body + ", player=" + this.player + ", update=" + this.update + ", radio=" + this.radio + ", list=" + this.list + ", rows=" + this.rows + ", card=" + this.card + ", entry=" + this.entry + ")";
    }
}

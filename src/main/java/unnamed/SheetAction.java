/*
 * One action of an action sheet (the manage sheet of a subscription group, a plugin's menu): its
 * title, icon name, whether it is destructive, the hint under the title, whether it can be chosen,
 * the group it is listed under, and what it does. mask keeps the caller's flags of the arguments
 * it left to their defaults.
 */
package unnamed;

public final class SheetAction {
    public final String title;
    public final String icon;
    public final boolean destructive;
    public final String hint;
    public final boolean enabled;
    public final AccountContext group;
    public final u11 onClick;
    public final int mask;

    public SheetAction(String title, String icon, boolean destructive, String hint, boolean enabled, AccountContext group, u11 onClick, int mask) {
        this.title = title;
        this.icon = icon;
        this.destructive = destructive;
        this.hint = hint;
        this.enabled = enabled;
        this.group = group;
        this.onClick = onClick;
        this.mask = mask;
    }
}

/*
 * The key of one cached account result: the plugin (account) id and the list item it was loaded
 * for. Equal ids and equal items make equal keys.
 */
package unnamed;

import java.util.Objects;

public final class ContentKey {
    public final String account;
    public final Object item;

    public ContentKey(String account, Object item) {
        this.account = account;
        this.item = item;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ContentKey && ((ContentKey) other).account.equals(account)
                && Objects.equals(((ContentKey) other).item, item);
    }

    @Override
    public int hashCode() {
        return account.hashCode() * 31 + Objects.hashCode(item);
    }
}

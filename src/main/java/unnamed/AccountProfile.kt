/*
 * Who a plugin's account is, as its account check reports it: nickname, user id and avatar
 * address, each blank when the plugin does not say.
 */
package unnamed

data class AccountProfile(
    @JvmField val nickname: String,
    @JvmField val id: String,
    @JvmField val avatar: String,
)

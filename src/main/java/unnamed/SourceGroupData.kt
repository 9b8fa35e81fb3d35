/*
 * The plugin manager's state, as it is kept in its JSON file and published to the screens: the
 * installed plugins, the subscription addresses, a read error that stops writes, the records of
 * removed plugins (address to plugin id) and the subscriptions' descriptions.
 */
package unnamed

data class SourceGroupData(
    @JvmField val plugins: List<PluginInfo> = emptyList(),
    @JvmField val subscriptions: List<String> = emptyList(),
    @JvmField val error: String? = null,
    @JvmField val removed: Map<String, String> = emptyMap(),
    @JvmField val subscriptionDescriptions: Map<String, String> = emptyMap(),
) {
    companion object {
        /**
         * The copy that the Java callers make: each set bit of mask keeps that field of data
         * (plugins 1, subscriptions 2, removed 8, descriptions 16); the read error is kept.
         */
        @JvmStatic
        fun copy(
            data: SourceGroupData,
            plugins: List<PluginInfo>?,
            subscriptions: List<String>?,
            removed: Map<String, String>?,
            subscriptionDescriptions: Map<String, String>?,
            mask: Int,
        ): SourceGroupData = SourceGroupData(
            if (mask and 1 != 0) data.plugins else plugins!!,
            if (mask and 2 != 0) data.subscriptions else subscriptions!!,
            data.error,
            if (mask and 8 != 0) data.removed else removed!!,
            if (mask and 16 != 0) data.subscriptionDescriptions else subscriptionDescriptions!!,
        )
    }
}

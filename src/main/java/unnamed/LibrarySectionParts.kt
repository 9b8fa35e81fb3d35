/*
 * The callbacks a library section's rows (ContentSectionRenderer) remember: each hands the row's
 * entry (a saved subject or a playlist) and its focus requester to the screen's callback it
 * closes over.
 */
package unnamed

/** A saved subject's secondary action: the screen's repository action with the subject and its requester. */
class ConfirmHandler(private val repository: SuspendFunction, private val subject: FavoriteItem, private val requester: Callback3, private val kind: Int) : Action {
    override fun invoke(): Any? = repository.invoke(subject, requester)
}

/** A playlist's secondary action: the screen's action with the playlist and its requester. */
class PlaylistHandler(private val action: SuspendFunction, private val playlist: Playlist, private val requester: Callback3, private val kind: Int) : Action {
    override fun invoke(): Any? = action.invoke(playlist, requester)
}

/** A row's focus handler: when the row takes the focus, onAction gets its requester. */
class ItemBinder(private val onAction: ValueCallback, private val requester: Callback3, private val kind: Int) : ValueCallback {
    override fun invoke(state: Any?): Any? {
        if ((state as Flag).focused) onAction.invoke(requester)
        return Unit
    }
}

/** OK on a saved subject's card: onFavorite gets the subject. */
class FavoriteToggle(private val onFavorite: ValueCallback, private val subject: FavoriteItem, private val kind: Int) : Action {
    override fun invoke(): Any? = onFavorite.invoke(subject)
}

/** OK on a playlist's card: onFavorite gets the playlist. */
class FavoriteActionHandler(private val onFavorite: ValueCallback, private val kind: Int, private val playlist: Playlist) : Action {
    override fun invoke(): Any? = onFavorite.invoke(playlist)
}

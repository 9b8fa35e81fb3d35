package unnamed

/**
 * Starts a text input session for an attached node by handing the block to its input service. If
 * the owner's registry already holds an entry under sessionKey, PolicyFlag.reject is called
 * instead.
 */
val sessionKey = Holder(ComposeKeys(29))

suspend fun establishSession(modifierNode: ModifierNode2, block: MusicTask) {

    if (modifierNode.node.isAttached) {
        val inputService = CoroutineLauncher.requireInputService(modifierNode)
        val registry = CoroutineLauncher.requireOwner(modifierNode).services

        if (BaseCallback.lookup(registry, sessionKey) == null) {
            awaitSession(inputService, block)
        } else {
            PolicyFlag.reject()
        }

    } else {
        Logger2.error("establishTextInputSession called from an unattached node")
    }

}

/**
 * The return type is Nothing, so this never returns normally.
 */
suspend fun awaitSession(inputService: TextInputService, block: SuspendFunction): Nothing {
    (inputService as AndroidOwner).runSession(block)
}

/*
 * Pointer-input node that opens a session on event type 4 and closes it on type 5, handling both
 * in the Main pass only. Each is dispatched from a coroutine in the node scope. currentSession is
 * the state shared by these paths. Stop, pause, detach and release all end it through tryDispatch.
 */
package unnamed

class ScheduledJobController : NodeBase(), PointerEventHandler {
    lateinit var loadDispatcher: LoadDispatcher

    @JvmField
    var currentSession: ActiveSession? = null

    override fun supportsBackground(): Boolean {
        return false
    }

    override fun getDelay(): Long {
        return ZeroConstants.zeroInt
    }
    override fun onStop() {
        onDetach()
    }
    override fun onDetach() {
        releaseCurrent()
    }
    override fun onPause() {
        onDetach()
    }
    override fun onRelease() {
        releaseCurrent()
    }

    override fun onIdle() {
    }

    override fun onTimeTick(
        event: PointerEventInfo,
        pass: PointerPass,
        size: Long,
    ) {
        // Other passes are ignored, so each event is handled once.
        if (pass != PointerPass.Main) return
        val type = event.type
        if (type == 4) {
            CoroutineUtils.launch(getNodeScope(), null, null, { collectSession(this@ScheduledJobController) }, 3)
            return
        }
        if (type == 5) {
            CoroutineUtils.launch(getNodeScope(), null, null, { releaseSession(this@ScheduledJobController) }, 3)
        }
    }

    companion object {
        @JvmStatic
        suspend fun collectSession(node: ScheduledJobController) {
            // A session already open makes a second type-4 event a no-op.
            if (node.currentSession != null) return
            val session = ActiveSession()
            node.loadDispatcher.dispatch(session)
            // currentSession is assigned only after dispatch returns.
            node.currentSession = session
        }

        @JvmStatic
        suspend fun releaseSession(node: ScheduledJobController) {
            val session = node.currentSession ?: return
            val event = FocusLossEvent(session)
            node.loadDispatcher.dispatch(event)
            node.currentSession = null
        }
    }

    fun releaseCurrent() {
        val session = currentSession ?: return
        val event = FocusLossEvent(session)
        // tryDispatch is used here, a non-suspending call, because the lifecycle hooks cannot
        // suspend. The suspending release uses dispatch.
        loadDispatcher.tryDispatch(event)
        currentSession = null
    }
}

/*
 * Waits for two frames and then runs exactly one of two callbacks, chosen by c84.U on the tag; if
 * repeatOnFailure is false it returns at once without calling either. count, index and scope carry
 * the loop across suspensions, and label 1 marks a resume inside it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation

class RetryJob(val repeatOnFailure: Boolean, val tag: String, val onSuccess: Action3, val onFailure: Action3, completion: Continuation<*>?) :
  SuspendLambda(2, completion), Callback2 {
  var count: Int = 0
  var index: Int = 0
  var label: Int = 0
  var scope: Any? = null

  override fun invoke(value: Any?, completion: Any?): Any? {
    return (create(completion as Continuation<*>, value as CoroutineScope?) as RetryJob).invokeSuspend(Unit)
  }

  override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
    val retryJob = RetryJob(this.repeatOnFailure, this.tag, this.onSuccess, this.onFailure, completion)
    retryJob.scope = value
    return retryJob
  }

  override fun invokeSuspend(result: Any?): Any? {
    val current = this.scope as CoroutineScope?
    val state = this.label
    val unit = Unit
    val limit: Int
    var i: Int
    if (state != 0) {
      if (state != 1) {
        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
        return null
      }
      val previous = this.index
      limit = this.count
      KotlinRuntime.throwOnFailure(result)
      // A resume continues the loop after the frame that just finished: index 0 resumes to i = 1,
      // and index 1 to i = 2, which ends the loop.
      i = previous + 1
    } else {
      KotlinRuntime.throwOnFailure(result)
      if (!this.repeatOnFailure) {
        return unit
      }
      limit = 2
      i = 0
    }

    // suspend twice before choosing a callback
    while (i < limit) {
      val dispatchingFunction = DispatchingFunction(16)
      // These are saved before each wait because the locals are lost when s returns the suspended
      // marker.
      this.scope = current
      this.count = limit
      this.index = i
      this.label = 1
      val suspended = COROUTINE_SUSPENDED
      if (ComposeUtils.clockOf(this.o).withFrame(dispatchingFunction, this) === suspended) {
        return suspended
      }
      i++
    }

    // failures of the callbacks are ignored
    if (!StringUtils.isBlank(this.tag)) {
      runCatching { Action3.invoke(this.onSuccess) }
    } else {
      runCatching { Action3.invoke(this.onFailure) }
    }
    return unit
  }
}

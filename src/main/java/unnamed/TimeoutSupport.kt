/*
 * Groups static helpers: a composable remote image with an optional placeholder and callbacks,
 * menu item collection from a node tree, text direction at an offset, weight parent-data access,
 * and a family of timeout calls. The timeout helpers build on each other. withTimeoutMillis turns
 * a duration into milliseconds for withTimeoutOrNull, which drives its own resumable frame. Both
 * withTimeoutOrNull and withTimeout run the block through runTimeoutCoroutine, which arms the
 * timer and decides whether a failure propagates. Nothing here calls the abstract onStarted and
 * onStopped hooks.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import kotlin.time.DurationUnit as TimeScale
import unnamed.Composer as ComposerHandle
import unnamed.ImageLoader as ImageFetcher
import unnamed.ImageRequest as ImageModel
import unnamed.SuspendContinuation2 as TimeoutFrame
import unnamed.ValueCallback as OneArgFunction
import unnamed.WeightModifier as WeightData

abstract class TimeoutSupport {

    abstract fun onStarted()

    abstract fun onStopped()

    companion object {
        @JvmStatic
        fun remoteImage(
            model: ImageModel?,
            contentDescription: String?,
            modifier: Modifier?,
            placeholder: ImagePainter?,
            onSuccess: OneArgFunction?,
            onError: OneArgFunction?,
            composer: ComposerHandle,
            changed: Int,
            defaults: Int
        ) {
            composer.startGroup(1693837359)
            var placeholderPainter = placeholder
            // Bits of defaults mark arguments the caller left at their default: 8 drops the
            // placeholder, 0x80 the success callback and 0x100 the error callback, each replaced
            // by null.
            if ((defaults and 8) != 0) {
                placeholderPainter = null
            }
            var successCallback = onSuccess
            if ((defaults and 0x80) != 0) {
                successCallback = null
            }
            val errorCallback = if ((defaults and 0x100) != 0) null else onError
            val alignment = ImageLoaders.defaultAlignment
            val equality = ModelEquality.DEFAULT
            // A loader from the composition local wins; only when it is absent is one obtained for
            // the Context from LocalContext.
            val localLoader = composer.consume(LoaderLocals.current) as ImageFetcher?
            val loader = localLoader ?: ImageLoaders.loaderFor(composer.consume(LocalContext) as Context?)
            val shifted = changed shl 3
            val flags = (changed and 0x70) or 0x248208 or (shifted and 0x1c00) or (shifted and 0xe000000)
            // This group and the one opened at the start are both closed by the two endGroup calls
            // at the end, so the starts and ends must stay paired.
            composer.startGroup(-1481548872)
            val state = ImageState(model, equality, loader)
            val quality = ImageDefaults.quality
            // Without a placeholder the identity transform is used; otherwise a LambdaHolder
            // capturing the placeholder painter is used.
            val transform: OneArgFunction =
                if (placeholderPainter == null) Transforms.IDENTITY else LambdaHolder(4, placeholderPainter)
            // No callback object is built when both callbacks are null.
            val callbacks =
                if (successCallback != null || errorCallback != null) StateCallbacks(successCallback, errorCallback, 2) else null
            val contentFlags = (flags and 0x70) or ((flags shr 3) and 0x380) or 0x180000
            ImageContent.render(
                state,
                contentDescription,
                modifier,
                transform,
                callbacks,
                alignment,
                ScaleDefaults.FIT,
                composer,
                contentFlags,
                0
            )
            composer.endGroup(false)
            composer.endGroup(false)
        }

        @JvmStatic
        fun collectMenuItems(node: TreeNode?): MenuItemList {
            val collector = MenuItemCollector()
            val addFilterRef = MethodReference(
                1,
                collector,
                MenuItemCollector::class.java,
                "addFilter",
                "addFilter\$foundation(Lkotlin/jvm/functions/Function1;)V",
                0,
                0,
                25
            )
            val collectLambda = CollectorLambda(29, collector)
            val visitor = LambdaHolder(collectLambda, addFilterRef)
            // The traversal runs before collector.items and collector.filters are read below; the
            // visitor carries the collector's addFilter reference and a lambda over the collector.
            TreeTraversal.visitWithKey(node, MenuKeys.TRAVERSE_KEY, visitor)
            val result = ItemBuffer()
            val items = collector.items
            val content = items.content
            val size = items.size
            val separator = MenuItems.SEPARATOR
            var first = true
            var previous: MenuItem? = null
            var i = 0
            // Drops leading and repeated separators and items rejected by a filter.
            while (i < size) {
                val item = content[i] as MenuItem?
                if (!first || item !== separator) {
                    if (item !== separator || previous !== separator) {
                        // Separators bypass the filters, and a non-separator item is kept only if
                        // every filter returns true. A rejected item never becomes previous, so
                        // [A, SEP, X, SEP, B] with X rejected also yields [A, SEP, B].
                        var accepted = true
                        if (item !== separator) {
                            val filters = collector.filters
                            val filterContent = filters.content
                            val filterCount = filters.size
                            for (j in 0 until filterCount) {
                                if (!((filterContent[j] as OneArgFunction).invoke(item) as Boolean)) {
                                    accepted = false
                                    break
                                }
                            }
                        }
                        if (accepted) {
                            result.add(item)
                            previous = item
                        }
                    }
                    first = false
                }
                i++
            }
            // A trailing separator is removed.
            if ((if (!result.isEmpty()) result.content[result.size - 1] else null) as MenuItem? === separator) {
                result.removeAt(result.size - 1)
            }
            // The list view is created once and cached on the buffer, so later reads reuse it.
            var view = result.listView
            if (view == null) {
                view = ItemBufferView(0, result)
                result.listView = view
            }
            return MenuItemList(view)
        }

        @JvmStatic
        fun extractParentData(measurable: ParentData): WeightData? {
            // Any parent data that is not WeightData, including null, gives null.
            val data = measurable.parentData()
            if (data is WeightData) {
                return data
            }
            return null
        }

        @JvmStatic
        fun directionAt(layout: TextLayout, offset: Int): TextDirectionKind {
            val input = layout.layoutInput
            val paragraphs = layout.paragraphs
            // Empty text always uses the paragraph direction.
            if (input.text.text.length != 0) {
                val line = paragraphs.lineForOffset(offset)
                // The bidi run direction is used only when a neighbouring offset lies on the same
                // line. An offset alone on its line, whose neighbours are on other lines or
                // outside the text, falls back to the paragraph direction.
                if (offset != 0 && line == paragraphs.lineForOffset(offset - 1) ||
                    offset != input.text.text.length && line == paragraphs.lineForOffset(offset + 1)
                ) {
                    return layout.bidiRunDirection(offset)
                }
            }
            return layout.paragraphDirection(offset)
        }

        @JvmStatic
        fun valueOrZero(iq: WeightData?): Float {
            // Null data gives a weight of 0.
            return iq?.weight ?: 0f
        }

        @JvmStatic
        fun runTimeoutCoroutine(timeoutCoroutine: TimeoutJob, block: TwoArgFunction?): Any? {
            // The timer is registered with the Delay of the caller's context, and its handle is
            // disposed when the timeout coroutine completes, so a block that finishes early leaves
            // no pending timer.
            val handle = DelayLookup.delayOf(timeoutCoroutine.uCont.context)
                .invokeOnTimeout(timeoutCoroutine.time, timeoutCoroutine, timeoutCoroutine.jobContext)
            CoreUtils.invokeOnCompletion(timeoutCoroutine, true, DisposeHandler(0, handle))
            var outcome: Any?
            try {
                // A compiled lambda has its arity checked and is called directly, with the
                // coroutine as both receiver and continuation; any other block is started
                // undispatched.
                if (block !is ContinuationImpl) {
                    outcome = LambdaSupport.startUndispatched(block, timeoutCoroutine, timeoutCoroutine)
                } else {
                    LambdaSupport.checkArity(2, block)
                    outcome = block.invoke(timeoutCoroutine, timeoutCoroutine)
                }
            } catch (e: Throwable) {
                // A synchronous throw is wrapped as a failed outcome, so it takes the same
                // completion path as a returned value.
                outcome = FailedOutcome(e, false)
            }
            var returned: Any? = COROUTINE_SUSPENDED
            if (outcome !== returned) {
                // If the state is WAITING_CHILDREN, returned stays COROUTINE_SUSPENDED and the
                // caller suspends until the children finish.
                val state = timeoutCoroutine.makeCompletingOnce(outcome)
                if (state !== JobStates.WAITING_CHILDREN) {
                    if (state is FailedOutcome) {
                        val cause = state.cause
                        // Only this coroutine's own timeout is turned into the block's failure.
                        if (cause !is TimedOutException || cause.coroutine !== timeoutCoroutine) {
                            throw cause
                        }
                        // When the failure is this coroutine's own timeout, a block that itself
                        // threw has its own exception rethrown, and a block that returned normally
                        // has its raw outcome returned.
                        if (outcome is FailedOutcome) {
                            throw outcome.cause
                        }
                    } else {
                        // A successful completion state is unboxed to the value the block
                        // produced.
                        outcome = JobStates.unboxState(state)
                    }
                    returned = outcome
                }
            }
            return returned
        }

        // Reads an unsigned long as a double without losing its high bit.
        @JvmStatic
        fun longToDouble(delta: Long): Double {
            // Example: for -1L the upper part is 2^53-1 times 2048 and the low 11 bits add 2047,
            // giving about 1.8446744073709552E19 instead of -1.0.
            return (delta ushr 11).toDouble() * 0x800L + (delta and 0x7ffL).toDouble()
        }

        @JvmStatic
        fun withTimeout(timeMillis: Long, block: TwoArgFunction?, continuation: ContinuationImpl?): Any? {
            // A zero or negative limit throws at once without running the block, whereas
            // withTimeoutOrNull returns null for the same input.
            if (timeMillis <= 0L) {
                throw TimedOutException("Timed out immediately", null)
            }
            return runTimeoutCoroutine(TimeoutJob(timeMillis, continuation), block)
        }

        @JvmStatic
        fun withTimeoutOrNull(timeMillis: Long, block: TwoArgFunction?, continuation: Continuation<Any?>?): Any? {
            var frame: TimeoutFrame? = null
            // A frame is reused only when it carries the sign bit, and clearing that bit restores
            // its label; any other continuation is wrapped in a fresh TimeoutFrame.
            if (continuation is TimeoutFrame) {
                val resumeLabel = continuation.labelBits
                // The sign bit marks a frame that is being resumed.
                if ((resumeLabel and Int.MIN_VALUE) != 0) {
                    continuation.labelBits = resumeLabel - Int.MIN_VALUE
                    frame = continuation
                }
            }
            if (frame == null) {
                frame = TimeoutFrame(continuation)
            }
            val result = frame.result
            val label = frame.labelBits
            val ref: ContinuationOwner
            val error: TimedOutException = if (label == 0) {
                KotlinRuntime.throwOnFailure(result)
                if (timeMillis <= 0L) {
                    return null
                }
                // The TimeoutJob is kept in ref on the frame so that, after a resume, a
                // TimedOutException can be matched to this call's own job.
                ref = ContinuationOwner(0)
                try {
                    frame.owner = ref
                    frame.labelBits = 1
                    val coroutine = TimeoutJob(timeMillis, frame)
                    ref.value = coroutine
                    val outcome = runTimeoutCoroutine(coroutine, block)
                    val suspended = COROUTINE_SUSPENDED
                    if (outcome === suspended) {
                        return suspended
                    }
                    return outcome
                } catch (e: TimedOutException) {
                    // A TimedOutException thrown synchronously by runTimeoutCoroutine becomes
                    // error for the ownership check below.
                    e
                }
            } else {
                if (label != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ref = frame.owner
                try {
                    // On resume, a failed result is rethrown here; only a TimedOutException is
                    // caught, and it goes to the check below.
                    KotlinRuntime.throwOnFailure(result)
                    return result
                } catch (e: TimedOutException) {
                    e
                }
            }
            // A timeout from another, outer job is rethrown; only this call's own job produces
            // null.
            if (error.coroutine !== ref.value) {
                throw error
            }
            return null
        }

        @JvmStatic
        fun withTimeoutMillis(duration: Long, block: TwoArgFunction?, continuation: ContinuationImpl?): Any? {
            var timeMillis = 0L
            // A zero or negative duration keeps timeMillis at 0, which makes withTimeoutOrNull
            // return null without running the block.
            val sign = if (duration > 0L) 1 else 0
            if (sign == 1) {
                // Rounds the duration up to whole milliseconds.
                timeMillis = DurationMath.toMillis(
                    DurationMath.plus(duration, DurationUnits.toDuration(999999L, TimeScale.NANOSECONDS))
                )
            } else if (sign != 0) {
                Failures.noWhenBranch()
                return null
            }
            return withTimeoutOrNull(timeMillis, block, continuation)
        }
    }
}

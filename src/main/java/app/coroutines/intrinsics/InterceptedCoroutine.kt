@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Used for non-empty contexts; ContinuationImpl keeps the context so an interceptor in it can
 * handle resumes.
 */
internal class InterceptedCoroutine(
        completion: Continuation<Any?>,
        context: CoroutineContext,
        private val block: Function2<Any?, Continuation<Any?>, Any?>,
        private val receiver: Any?
) : ContinuationImpl(completion, context) {
    /**
     * 0 before the function is started, 1 after it was started, 2 once its result was delivered.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                // Label becomes 1 before invoking, so a resume after block suspends reaches the
                // second branch.
                label = 1; result.getOrThrow(); block.invoke(receiver, this)
            }
            1 -> {
                label = 2; result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}

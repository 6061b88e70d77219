@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

internal class UninterceptedCoroutine(
        completion: Continuation<Any?>,
        private val block: Function2<Any?, Continuation<Any?>, Any?>,
        private val receiver: Any?
) : RestrictedContinuationImpl(completion) {

    /**
     * 0 before the function is started, 1 after it was started, 2 once its result was delivered.
     */
    private var label = 0

    /**
     * Label 0 starts block with this continuation; label 1 returns the resumed result; any
     * further resume throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                // getOrThrow rethrows a failure passed at start, before block ever runs.
                label = 1; result.getOrThrow(); block.invoke(receiver, this)
            }
            1 -> {
                label = 2; result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}

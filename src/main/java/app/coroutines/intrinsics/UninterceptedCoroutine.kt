@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

internal class UninterceptedCoroutine(
        completion: Continuation<Any?>,
        private val receiver: Function2<Any?, Continuation<Any?>, Any?>,
        private val value: Any?
) : RestrictedContinuationImpl(completion) {

    /**
     * 0 before the function is started, 1 after it was started, 2 once its result was delivered.
     */
    private var label = 0

    /**
     * Label 0 starts receiver with this continuation; label 1 returns the resumed result; any
     * further resume throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                // getOrThrow rethrows a failure passed at start, before receiver ever runs.
                label = 1; result.getOrThrow(); receiver.invoke(value, this)
            }
            1 -> {
                label = 2; result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}

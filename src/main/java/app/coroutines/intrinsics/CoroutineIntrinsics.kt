@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.intrinsics.intercepted as interceptedByContext

/**
 * Creates unintercepted instance of [suspend] function: `(R) -> P` which has one parameter [R]
 * initiated by [receiver]. The result value [P] of [suspend] function will be delivered to [completion]
 */
public fun <R, P> (suspend R.() -> P).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<P>
): Continuation<Unit> {
    // The probe may wrap completion for debug tooling, so the wrapped value, not the original,
    // must be passed on.
    val probeCompletion = probeCoroutineCreated(completion)
    return if (this !is BaseContinuationImpl) createCoroutineUninterceptedFromBeginning(receiver, probeCompletion) else
    // a compiled suspend lambda creates its own continuation
        this.create(receiver, probeCompletion)
}

@Suppress("UNCHECKED_CAST")
private fun <R, P> (suspend R.() -> P).createCoroutineUninterceptedFromBeginning(
    receiver: R,
    completion: Continuation<P>
): Continuation<Unit> {
    val context = completion.context
    // Identity check: only the EmptyCoroutineContext singleton takes the unintercepted path; any
    // other context gets a ContinuationImpl that can be intercepted.
    return if (context === EmptyCoroutineContext)
        UninterceptedCoroutine(completion as Continuation<Any?>, this as Function2<Any?, Continuation<Any?>, Any?>, receiver)
    else
        InterceptedCoroutine(completion as Continuation<Any?>, context, this as Function2<Any?, Continuation<Any?>, Any?>, receiver)
}

/**
 * Returns the intercepted continuation when this is a [ContinuationImpl], otherwise this continuation itself.
 * ContinuationImpl's own intercepted() is internal to the stdlib, so a plain call here would pick this
 * function again; the stdlib's extension reaches it.
 */
public fun Continuation<Any?>.intercepted(): Continuation<Any?> =
    (this as? ContinuationImpl)?.interceptedByContext() ?: this

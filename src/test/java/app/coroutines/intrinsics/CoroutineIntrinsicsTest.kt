/*
 * Tests createCoroutineUnintercepted and intercepted from this package using hand-written
 * continuations. Recorder keeps whatever result reaches it. Greeter is a suspend function object
 * that counts its calls and parks its continuation. Recording lists every continuation an
 * interceptor wraps. The cases are: a compiled receiver lambda, a function object started with and
 * without an interceptor, a start resumed with a failure, and when intercepted consults the
 * context's interceptor.
 */
package app.coroutines.intrinsics

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoroutineIntrinsicsTest {
    /**
     * This continuation is the completion. A result that is still null after the start shows the
     * coroutine is suspended rather than finished.
     */
    private class Recorder(override val context: CoroutineContext = EmptyCoroutineContext) : Continuation<String> {
        var result: Result<String>? = null
        override fun resumeWith(result: Result<String>) { this.result = result }
    }

    /** A suspend function object that is not a compiled lambda; it suspends once before answering. */
    private class Greeter : suspend (String) -> String {
        var calls = 0
        var pending: Continuation<Unit>? = null
        override suspend fun invoke(name: String): String {
            calls++
            suspendCoroutine<Unit> { pending = it }
            return "hello $name"
        }
    }

    private class Recording : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
        val wrapped = ArrayList<Continuation<*>>()
        /**
         * The continuation is returned unchanged, so interception shows only in the list, and
         * results can be compared by identity.
         */
        override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
            continuation.also { wrapped.add(it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun Greeter.asReceiverBlock() = this as suspend String.() -> String

    @Test
    fun suspendLambdaRunsOnItsReceiverAndCompletes() {
        val block: suspend String.() -> String = { "$this!" }
        val completion = Recorder()
        // resume(Unit) runs the body, and because the body never suspends, the completion receives
        // "hi!" at once.
        block.createCoroutineUnintercepted("hi", completion).resume(Unit)
        assertEquals("hi!", completion.result!!.getOrThrow())
    }

    @Test
    fun functionObjectStartsSuspendsAndCompletesOnceResumed() {
        // The same steps run once with an empty context and once with an interceptor, so starting
        // and resuming must work either way.
        for (context in listOf(EmptyCoroutineContext, Recording())) {
            val greeter = Greeter()
            val completion = Recorder(context)
            greeter.asReceiverBlock().createCoroutineUnintercepted("ann", completion).resume(Unit)
            // After the start, the Greeter sits in suspendCoroutine, so there is no result yet;
            // resuming pending lets it return "hello ann".
            assertEquals(null, completion.result)
            greeter.pending!!.resume(Unit)
            assertEquals("hello ann", completion.result!!.getOrThrow())
        }
    }

    @Test
    fun failureAtStartNeverRunsTheBlock() {
        val greeter = Greeter()
        val completion = Recorder()
        val failure = IllegalStateException("cancelled")
        // Starting with a failure passes that same exception to the completion, and a call count
        // of 0 shows invoke never ran.
        greeter.asReceiverBlock().createCoroutineUnintercepted("ann", completion).resumeWith(Result.failure(failure))
        assertSame(failure, completion.result!!.exceptionOrNull())
        assertEquals(0, greeter.calls)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun interceptedGoesThroughTheContextInterceptorOnlyWhenThereIsOne() {
        val interceptor = Recording()
        val intercepted = Greeter().asReceiverBlock()
            .createCoroutineUnintercepted("ann", Recorder(interceptor)) as Continuation<Any?>
        // Recording returns what it is given, so intercepted yields the same object, and the list
        // shows the interceptor saw it exactly once.
        assertSame(intercepted, intercepted.intercepted())
        assertEquals(listOf(intercepted), interceptor.wrapped)

        val plain = Greeter().asReceiverBlock()
            .createCoroutineUnintercepted("ann", Recorder()) as Continuation<Any?>
        // With no interceptor in the context, intercepted returns the continuation itself, and the
        // earlier interceptor's list keeps its single entry.
        assertSame(plain, plain.intercepted())
        assertTrue(interceptor.wrapped.size == 1)
    }
}

/*
 * Wraps a function as a LiveData Observer that calls it with each changed value. Both equals and
 * hashCode go by the wrapped function, so two wrappers of one function count as the same observer.
 */
package com.synemex.phlebo.ui.login

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a function to an [Observer]; equality follows the wrapped function. */
private class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}

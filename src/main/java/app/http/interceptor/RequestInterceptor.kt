@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

/**
 * Http interceptor that opens an exchange for the call and passes the request on
 * through a chain that uses this exchange.
 */
object RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Throws ClassCastException unless the chain is OkHttp's RealInterceptorChain.
        val realChain = chain as RealInterceptorChain
        val exchange = realChain.call.initExchange(realChain)

        val connectedChain = realChain.copy(
            exchange = exchange
        )
        // Later interceptors see the copied chain carrying the new exchange; the request is passed
        // on unchanged.
        return connectedChain.proceed(realChain.request())
    }

}

package com.pluto.plugins.network

import androidx.annotation.Keep
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor that passes each request on unchanged.
 */
@Keep
class PlutoInterceptor() : Interceptor {
  /**
   * Neither the request nor the response is changed.
   */
  override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

package network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds a Retrofit service for a base URL.
 */
object ApiClient {
    /**
     * Builds a new Retrofit instance on each call, with Gson bodies. A base URL with a path must
     * end in '/' or Retrofit throws.
     */
    @JvmStatic
    fun <T> createService(service: Class<T>, baseUrl: String): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
}

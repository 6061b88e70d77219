/*
 * Builds and caches one Retrofit client for the remote API, wrapping an OkHttp client configured
 * here. getService creates the response-checking interceptor, passes it to createHttpClient, hands
 * the built client to createService and stores the result in service, so later calls reuse it.
 * createHttpClient also sets retries, timeouts, optional body logging, TLS 1.2 connection specs on
 * older Android versions, and an SSL socket factory built from the bundled certificate. Set
 * myContext before the first getService call, because building the socket factory reads it.
 */
package app.network

import android.content.Context
import android.os.Build
import android.util.Base64
import com.synemex.phlebo.domain.error_exception.AuthorizationFailureException
import com.synemex.phlebo.domain.error_exception.InternalServerException
import com.synemex.phlebo.domain.error_exception.InvalidUploadFormatException
import com.synemex.phlebo.domain.error_exception.NoContentFoundException
import com.synemex.phlebo.domain.error_exception.ResourceNotFoundException
import com.synemex.phlebo.network.service.SyneMexService
import com.pluto.plugins.network.PlutoInterceptor
import java.io.ByteArrayInputStream
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.TlsVersion
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiServiceFactory {
    /**
     * Read once per instance from a JVM system property, with a fallback when the property is
     * absent; Retrofit rejects a base URL that does not end in a slash.
     */
    private val baseUrl: String = System.getProperty("phlebo.api.url", "https://labs-integration-service.example/phlebo/")
    /**
     * Holds the first service built; getService returns it unchanged afterwards.
     */
    private var service: SyneMexService? = null
    /**
     * Only createSocketFactory reads this, so it must be assigned before the first getService
     * call.
     */
    lateinit var myContext: Context

    private fun createInterceptor(): Interceptor {
        return Interceptor {
            checkResponse(it)
        }
    }

    /**
     * Turns selected HTTP status codes into exceptions. A 401 becomes
     * AuthorizationFailureException(11, "LOG_OUT") only when the URL contains
     * "refreshToken/.json". The other codes map as follows: 406, 204/205, 404 and 500/502/503 each
     * raise their own exception carrying the code. Any other code, such as 200, 400, 504 or a 401
     * from another URL, is returned unchanged.
     */
    private fun checkResponse(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // The response comes back after the later interceptors, including Pluto and logging, have
        // run, so they have already seen it when this method throws.
        val response = chain.proceed(originalRequest)

        // response.request is the last request sent, so after a redirect the URL test applies to
        // the final URL.
        if (response.request.url.toString().contains("refreshToken/.json") &&
            response.code == 401) {
             throw AuthorizationFailureException(11, "LOG_OUT")

        } else if (response.code == 406) {
            throw InvalidUploadFormatException(response.code, "Invalid upload format.")
        } else if (response.code == 204 || response.code == 205) {
            throw NoContentFoundException(response.code,"No content found")
        } else if (response.code == 404) {
            throw ResourceNotFoundException(response.code, "Invalid Request. Check with url or params used while making call")
        } else if (response.code == 500 || response.code == 502 || response.code == 503) {
            throw InternalServerException(response.code, "Oops..Server is not responding in this moment. Please try again.")
        }
        return response
    }

    companion object {
        /**
         * PEM text of the certificate placed in the trust store; createSocketFactory decodes only
         * the part between the markers.
         */
        private const val CERTIFICATE =
            "-----BEGIN CERTIFICATE-----\n" +
                    "MIIFtTCCBJ2gAwIBAgIQBeZe800KxIwL6yM/e2xcNzANBgkqhkiG9w0BAQsFADBe\n" +
                    "MQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3\n" +
                    "d3cuZGlnaWNlcnQuY29tMR0wGwYDVQQDExRSYXBpZFNTTCBSU0EgQ0EgMjAxODAe\n" +
                    "Fw0xOTA4MDIwMDAwMDBaFw0yMDA4MjExMjAwMDBaMBkxFzAVBgNVBAMMDioubWVk\n" +
                    "aWJ1ZGR5LmluMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqv4J45sF\n" +
                    "7+zmb11nWJ2ndxFVi8gAjj4LOz3k05jRgagTMrNQhdU2DyOBsQhvMY1BU/uMddjd\n" +
                    "ZLjIM8wn/K1qhyPtcnbotWdWUSo+UIxWJc22MBys9HN5o3DaHBNTcspkxgp/P44F\n" +
                    "tWoBaH7NzMg0swq43viu7jlIXJsXcAz09U98aR5yM077c99t0W1/GjZE9VHmaf2Y\n" +
                    "ch2TxYkEdO/DL+z/DB7N7P6xNHYjUos3Qq9FW1Iw7o4/lKCdlb2yEp3e9auQ+UJA\n" +
                    "XNlCSDxGmyTXoR4tp1lHo1GP/bwty4TSdmMPeCzy3KofrRae82MEvgxBNqUhC9gC\n" +
                    "lnTdq3j0g0p96wIDAQABo4ICsjCCAq4wHwYDVR0jBBgwFoAUU8oXWfxrwAMhLxqu\n" +
                    "5KqoHIJW2nUwHQYDVR0OBBYEFFuG+uTNUxwNV+C2iM1ZBnz32tH2MCcGA1UdEQQg\n" +
                    "MB6CDioubWVkaWJ1ZGR5LmluggxtZWRpYnVkZHkuaW4wDgYDVR0PAQH/BAQDAgWg\n" +
                    "MB0GA1UdJQQWMBQGCCsGAQUFBwMBBggrBgEFBQcDAjA+BgNVHR8ENzA1MDOgMaAv\n" +
                    "hi1odHRwOi8vY2RwLnJhcGlkc3NsLmNvbS9SYXBpZFNTTFJTQUNBMjAxOC5jcmww\n" +
                    "TAYDVR0gBEUwQzA3BglghkgBhv1sAQIwKjAoBggrBgEFBQcCARYcaHR0cHM6Ly93\n" +
                    "d3cuZGlnaWNlcnQuY29tL0NQUzAIBgZngQwBAgEwdQYIKwYBBQUHAQEEaTBnMCYG\n" +
                    "CCsGAQUFBzABhhpodHRwOi8vc3RhdHVzLnJhcGlkc3NsLmNvbTA9BggrBgEFBQcw\n" +
                    "AoYxaHR0cDovL2NhY2VydHMucmFwaWRzc2wuY29tL1JhcGlkU1NMUlNBQ0EyMDE4\n" +
                    "LmNydDAJBgNVHRMEAjAAMIIBAgYKKwYBBAHWeQIEAgSB8wSB8ADuAHUA7ku9t3XO\n" +
                    "YLrhQmkfq+GeZqMPfl+wctiDAMR7iXqo/csAAAFsUdPeyAAABAMARjBEAiB4UbRL\n" +
                    "8ItejvVqLaH7UC+JnwMO7t5OoVTN27YrDijjEwIgDmw3Z8B10MLIEUDa2gOTrByS\n" +
                    "bAXWdhYSGPf4AqKwEfkAdQCHdb/nWXz4jEOZX73zbv9WjUdWNv9KtWDBtOr/XqCD\n" +
                    "DwAAAWxR099AAAAEAwBGMEQCIGNfewErAqmKAJ/hg8W85WIQi9BcyoFANkCH455s\n" +
                    "eeJqAiAd/onlUIHuy8kFFkLPT29puNN/oX12XUhHRTCxPa0qOzANBgkqhkiG9w0B\n" +
                    "AQsFAAOCAQEANj+DmlQEZ/ss7rgmjbxYrejcI41VXHNfakfIKsqpvBIqz0ByqBrC\n" +
                    "fVs+fj1PuWn6ABNg2SKTWGKnIKso8LokXAiyBRvkYWnyzww+KgwV/+ILdQKVQqjG\n" +
                    "rT8hmlbKt89w7MfE5wNigsZ2iX6JoslQ4siuV0J4mCRARkG25G95n9bPARG/L4VU\n" +
                    "qgJKDOjB9ebRYzGzYE5wZW8uw0417mIZkS49Rgfrz8NCoOiJBRiKys9Ct2Fxa27t\n" +
                    "PcakdNV9bIonAsKoPV1BfCauDmN9xN+HhcgSg76escVQoVV2S4sUTPhZoxLfVM87\n" +
                    "WA8lttChtJVyghhtpfwxRSdBn9sc6VinTA\n" +
                    "-----END CERTIFICATE-----\n"
    }

    /**
     * Builds the socket factory from an SSLContext whose trust managers come from a key store
     * holding just CERTIFICATE.
     */
    private fun createSocketFactory(): SSLSocketFactory {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        myContext.getAssets()
        // With a non-blank constant, the BEGIN and END marker lines are removed so that only the
        // Base64 body is decoded to DER bytes; a blank constant would be passed through as is.
        val trimmedCaCrtString = if (CERTIFICATE.trim().isNotEmpty())
            CERTIFICATE.replace("-----BEGIN CERTIFICATE-----\n", "")
                .replace("-----END CERTIFICATE-----\n", "") else CERTIFICATE

        val certificate = ByteArrayInputStream(Base64.decode(trimmedCaCrtString, Base64.NO_WRAP)).use {
            certificateFactory.generateCertificate(it) }
        // Trust store holding only the bundled certificate.
        val keyStoreType = KeyStore.getDefaultType()
        val keyStore = KeyStore.getInstance(keyStoreType).apply {
            // load(null, null) creates an empty store; setCertificateEntry throws
            // KeyStoreException on a store that was never loaded.
            load(null, null)
            setCertificateEntry("ca", certificate)
        }
        val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
        val tmf = TrustManagerFactory.getInstance(tmfAlgorithm).apply {
            init(keyStore)
        }
        val sslContext = SSLContext.getInstance("TLS").apply {
            // Null key managers mean no client certificate is offered; a null SecureRandom selects
            // the default source.
            init(null, tmf.trustManagers, null)
        }
        return sslContext.socketFactory
    }

    /**
     * Builds Retrofit with Gson for JSON conversion, then caches the created proxy in service.
     */
    private fun createService(client: OkHttpClient): SyneMexService {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        service = retrofit.create(SyneMexService::class.java)
        return service as SyneMexService
    }

    /**
     * Application interceptors run in the order added: checkResponse is outermost, then Pluto,
     * then logging when enabled. Connect and read timeouts are 120 seconds each.
     */
    private fun createHttpClient(interceptor: Interceptor, isLoggingEnabled: Boolean): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.retryOnConnectionFailure(true)
            .followRedirects(true)
            .followSslRedirects(true)
            .addInterceptor(interceptor)
            .addInterceptor(PlutoInterceptor())
            .connectTimeout(120,TimeUnit.SECONDS)
            .readTimeout(120,TimeUnit.SECONDS)
        // Applies only below API 22, where TLS 1.2 may not be on by default.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                // Acts as a probe: if TLSv1.2 is unavailable it throws, and the empty catch leaves
                // the default connection specs in place.
                SSLContext.getInstance("TLSv1.2").init(null, null, null)
                val factory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm()
                )
                factory.init(null as KeyStore?)
                val trustManagers = factory.trustManagers
                // The platform default must be exactly one X509TrustManager; anything else throws
                // and is swallowed below.
                if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                    throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
                }


                val trustManager = trustManagers[0] as X509TrustManager
                val cs = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .build()

                // This list replaces OkHttp's defaults: TLS 1.2 with modern ciphers first, then
                // the broader compatible spec, then cleartext.
                val specs = ArrayList<ConnectionSpec>()
                specs.add(cs)
                specs.add(ConnectionSpec.COMPATIBLE_TLS)
                specs.add(ConnectionSpec.CLEARTEXT)

                builder.connectionSpecs(specs)

            } catch (exc: Exception) {
            }

        }
        // The logging interceptor is added only when isLoggingEnabled is set.
        val loggingInterceptor = HttpLoggingInterceptor()
        // BODY level logs headers and full bodies of requests and responses.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        if (isLoggingEnabled) builder.addInterceptor(loggingInterceptor)

        // Any Exception from createSocketFactory, including an unassigned myContext, is caught,
        // and the builder keeps its default SSL settings. AssertionError from createTrustManager
        // is an Error, so it escapes this catch and propagates out of getService.
        try {
            builder.sslSocketFactory(createSocketFactory(), createTrustManager())
        } catch (e: Exception) {

        }
        return builder.build()
    }

    /**
     * Returns the platform default X509TrustManager. A GeneralSecurityException becomes
     * AssertionError, while the IllegalStateException for an unexpected trust manager set
     * propagates as is.
     */
    private fun createTrustManager(): X509TrustManager {
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm())
            // Passing a null KeyStore initializes the factory with the system CA store.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                throw IllegalStateException(
                    "Unexpected default trust managers:" + Arrays.toString(trustManagers))
            }
            return trustManagers[0] as X509TrustManager
        } catch (e: GeneralSecurityException) {
            throw  AssertionError()
        }
    }

    /**
     * isLoggingEnabled only matters on the first call; once service is set, the cached instance is
     * returned whatever flag is passed.
     */
    fun getService(isLoggingEnabled: Boolean): SyneMexService {
        if (service == null) {
            return createService(createHttpClient(createInterceptor(),isLoggingEnabled))
        }
        return service as SyneMexService
    }
}

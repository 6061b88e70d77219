/*
 * Builds the Retrofit service proxies for two backends: the main API, whose shared OkHttp client
 * pins certificates and carries a bearer token, and a token endpoint reached through a fresh
 * client without pinning or token handling. On every main-API call, TokenAuthenticator's intercept
 * reads the stored token from TokenStorage and sets the headers. When a response comes back with
 * an access-denied or invalid-request code, its authenticate method fetches a new token with
 * client credentials, saves it and replays the request once. The shared client and main Retrofit
 * are created lazily on first use and then reused.
 */
package app.net;

import android.content.Context;

import com.evtetro.sdk.intouch.api.RetrofitApiServices;
import com.evtetro.sdk.intouch.auth.AuthenticationResponse;
import com.evtetro.sdk.intouch.auth.InTouchAuth;
import com.evtetro.sdk.intouch.auth.InTouchError;

import app.device.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import okhttp3.Authenticator;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Route;

public abstract class EvtetroApiClient {

    private static OkHttpClient httpClient;
    private static Retrofit intouchRetrofit;


    /**
     * All three pins apply to the same wildcard host pattern. OkHttp accepts a connection when any
     * one of them matches the server's chain, and hosts outside that pattern are not pinned.
     */
    private static CertificatePinner createCertificatePinner() {
        CertificatePinner.Builder certificatePinner = new CertificatePinner.Builder()
                .add("*.mapmyindia.com", "sha256/2ilF2cqMoixaSpl4Zh3+3djhl5oFm00SC07clvOd/Ng=")
                .add("*.mapmyindia.com", "sha256/zUIraRNo+4JoAYA7ROeWjARtIoN4rIEbCpfCRQT6N6A=")
                .add("*.mapmyindia.com", "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=");
        return certificatePinner.build();
    }

    /**
     * Built only once, so the context and the system-property base URL seen by the first call are
     * kept for the life of the process.
     */
    private static Retrofit createIntouchRetrofit(Context context) {
        if (intouchRetrofit == null) {
            intouchRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("intouch.api.url", "https://intouch.evtetro.com/"))
                    .addConverterFactory(new NullableConverterFactory())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(createHttpClient(context))
                    .build();
        }
        return intouchRetrofit;
    }

    public static RetrofitApiServices getApiServices(Context context) {
        return createIntouchRetrofit(context).create(RetrofitApiServices.class);
    }

    /**
     * Creates a new Retrofit and OkHttp client on every call. That client has no interceptor or
     * authenticator, so the token request made from authenticate cannot trigger another refresh.
     */
    public static RetrofitApiServices getOutpostApiServices() {
        return createOutpostRetrofit().create(RetrofitApiServices.class);
    }

    private static OkHttpClient createHttpClient(Context context) {
        if (httpClient == null) {
            OkHttpClient.Builder localBuilder = new OkHttpClient.Builder();
            localBuilder.certificatePinner(createCertificatePinner());
            localBuilder
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .addInterceptor(new TokenAuthenticator(context)).authenticator(new TokenAuthenticator(context));

            httpClient =localBuilder.build();
        }
        return httpClient;
    }

    private static Retrofit createOutpostRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("intouch.outpost.url", "https://outpost.evtetro.com/api/"))
                .addConverterFactory(new NullableConverterFactory())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(createOutpostHttpClient())
                .build();
    }

    private static OkHttpClient createOutpostHttpClient() {
        OkHttpClient.Builder localBuilder = new OkHttpClient.Builder();

        localBuilder.connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS);
        return localBuilder.build();
    }

    static class TokenAuthenticator implements Interceptor, Authenticator {
        private final Context context;
        /**
         * Set and incremented only inside authenticate; the count that decides whether to retry
         * travels in the xObidanRetryCount header of each request.
         */
        private int retryCount = 0;

        public TokenAuthenticator(Context context) {
            this.context = context;
        }

        private int getRetryCount(okhttp3.Response response) {
            // A missing header means the request has not been replayed yet; a non-numeric value
            // makes parseInt throw NumberFormatException.
            return response.request().header("xObidanRetryCount") != null ? Integer.parseInt(response.request().header("xObidanRetryCount")) : 0;
        }

        private void setAuthorizationHeader(Request.Builder builder, String accessToken) {
            builder.header("Authorization", String.format("bearer %s", accessToken));
        }

        @Override
        public Request authenticate(Route route, okhttp3.Response response) throws IOException {
            Response<AuthenticationResponse> tokenResponse;
            //if 401 (unauthorised) or 400
            if (response.code() == InTouchError.ACCESS_DENIED.getCode() ||response.code() == InTouchError.INVALID_REQUEST.getCode()) {
                // Locking on the shared client serializes refreshes, so concurrent calls that fail
                // together fetch tokens one after another.
                synchronized (httpClient) {
                    retryCount = getRetryCount(response);
                    System.out.println(retryCount+"");
                    // Example: the first rejection carries no header, so the count is 0 and a
                    // token is fetched. The replay carries 1, so a second rejection returns null
                    // and OkHttp hands that response to the caller.
                    if (retryCount > 0) {
                        return null;
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("grant_type", InTouchAuth.GrantType.CLIENT_CREDENTIALS.getValue());
                    map.put("client_id", TokenStorage.getInstance().getClientId(context));
                    map.put("client_secret", TokenStorage.getInstance().getClientSecret(context));

                    tokenResponse = getOutpostApiServices().getOutPostToken(map).execute();
                    // The token is saved whenever a body arrives, before the status check below.
                    if (tokenResponse.body()!=null) {
                        TokenStorage.getInstance().saveAccessToken(context, tokenResponse.body().getAccessToken());
                    }
                    if ( tokenResponse.code() !=InTouchError.SUCCESS.getCode()) {
                        return null;
                    }
                    //Check if an access token is stored
                    if (TokenStorage.getInstance().getAccessToken(context) != null) {
                        //repeat the request with the new access token
                        retryCount = retryCount + 1;
                        // Headers are set here again because OkHttp does not run application
                        // interceptors on requests an authenticator returns.
                        return response.request().newBuilder().header("Accept", "application/json")
                                .header("Authorization", String.format("bearer %s", TokenStorage.getInstance().getAccessToken(context)))
                                .header("xObidanRetryCount", retryCount + "")
                                .build();
                    }
                }
            }
            // Returning null tells OkHttp to stop and deliver the failed response.
            return null;
        }

        @Override
        public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
            Request.Builder requestBuilder = chain.request().newBuilder();
            requestBuilder.header("Accept", "application/json");
            String accessToken = TokenStorage.getInstance().getAccessToken(context);
            Logger.logMessage("intercept");
            // When nothing is stored yet the token is null, and String.format writes it as the
            // text null.
            setAuthorizationHeader(requestBuilder, accessToken);
            return chain.proceed(requestBuilder.build());
        }
    }
}

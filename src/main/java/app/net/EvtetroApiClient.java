package app.net;

import android.content.Context;

import com.evtetro.sdk.intouch.api.RetrofitApiServices;
import com.evtetro.sdk.intouch.auth.AuthenticationResponse;

import app.device.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import w5.a0_2;
import w5.c0_2;
import w5.e0_2;
import w5.g0_2;
import w5.g_2;
import w5.x_2;

public abstract class EvtetroApiClient {

    private static a0_2 httpClient;
    private static Retrofit intouchRetrofit;


    /**
     * Pins three SHA-256 key hashes for every subdomain; a connection succeeds if any one of them
     * matches.
     */
    private static g_2 createCertificatePinner() {
        g_2.a_2 certificatePinner = new g_2.a_2()
                .a("*.mapmyindia.com", "sha256/2ilF2cqMoixaSpl4Zh3+3djhl5oFm00SC07clvOd/Ng=")
                .a("*.mapmyindia.com", "sha256/zUIraRNo+4JoAYA7ROeWjARtIoN4rIEbCpfCRQT6N6A=")
                .a("*.mapmyindia.com", "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=");
        return certificatePinner.b();
    }

    private static Retrofit createIntouchRetrofit(Context context) {
        // Built once and reused; the first context passed in is the one the shared client keeps.
        if (intouchRetrofit == null) {
            intouchRetrofit = new Retrofit.Builder()
                    .baseUrl("https://intouch.evtetro.com/")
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

    public static RetrofitApiServices getOutpostApiServices() {
        return createOutpostRetrofit().create(RetrofitApiServices.class);
    }

    private static a0_2 createHttpClient(Context context) {
        // The client is cached lazily without locking, so two first calls at once could each build
        // one.
        if (httpClient == null) {
            a0_2.a_2 localBuilder = new a0_2.a_2();
            localBuilder.d(createCertificatePinner());
            localBuilder
                    .e(60L, TimeUnit.SECONDS)
                    .O(60L, TimeUnit.SECONDS)
                    .a(new TokenAuthenticator(context)).b(new TokenAuthenticator(context));

            httpClient =localBuilder.c();
        }
        return httpClient;
    }

    /**
     * The token endpoint uses a separate client with no pinning and no authenticator, so fetching
     * a token cannot recurse into this authenticator.
     */
    private static Retrofit createOutpostRetrofit() {
        return new Retrofit.Builder()
                .baseUrl("https://outpost.evtetro.com/api/")
                .addConverterFactory(new NullableConverterFactory())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(createOutpostHttpClient())
                .build();
    }

    private static a0_2 createOutpostHttpClient() {
        a0_2.a_2 localBuilder = new a0_2.a_2();

        localBuilder.e(60L, TimeUnit.SECONDS)
                .O(60L, TimeUnit.SECONDS);
        return localBuilder.c();
    }

    static class TokenAuthenticator implements x_2, w5.b {
        private final Context context;
        private int retryCount = 0;

        public TokenAuthenticator(Context context) {
            this.context = context;
        }

        private int getRetryCount(e0_2 response) {
            // The retry count travels in a request header, so it survives only for the request
            // that was rebuilt with it.
            return response.l0().d("xObidanRetryCount") != null ? Integer.parseInt(response.l0().d("xObidanRetryCount")) : 0;
        }

        private void setAuthorizationHeader(c0_2.a_2 builder, String accessToken) {
            builder.e("Authorization", String.format("bearer %s", accessToken));
        }

        @Override
        public c0_2 a(g0_2 route, e0_2 response) throws IOException {
            Response<AuthenticationResponse> tokenResponse;
            //if 401 (unauthorised) or 400
            if (response.u() == 401 ||response.u() == 400) {
                // Locking on the shared client lets one thread refresh the token at a time; it
                // assumes the client was built before any response arrives.
                synchronized (httpClient) {
                    retryCount = getRetryCount(response);
                    System.out.println(retryCount+"");
                    // A request already retried once is given up on, which stops an endless
                    // refresh loop when the new token is also refused.
                    if (retryCount > 0) {
                        return null;
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("grant_type", com.evtetro.sdk.intouch.auth.a_2.d_2.CLIENT_CREDENTIALS.a());
                    map.put("client_id", TokenStorage.getInstance().getClientId(context));
                    map.put("client_secret", TokenStorage.getInstance().getClientSecret(context));

                    tokenResponse = getOutpostApiServices().getOutPostToken(map).execute();
                    // The token is stored before the status check, so a non-200 reply that still
                    // has a body can overwrite the stored token.
                    if (tokenResponse.body()!=null) {
                        TokenStorage.getInstance().saveAccessToken(context, tokenResponse.body().getAccessToken());
                    }
                    if ( tokenResponse.code() !=200) {
                        return null;
                    }
                    //Check if an access token is stored
                    if (TokenStorage.getInstance().getAccessToken(context) != null) {
                        //repeat the request with the new access token
                        retryCount = retryCount + 1;
                        // The original request is copied with the new token and a retry count of 1
                        // so the next failure stops at the check above.
                        return response.l0().h().e("Accept", "application/json")
                                .e("Authorization", String.format("bearer %s", TokenStorage.getInstance().getAccessToken(context)))
                                .e("xObidanRetryCount", retryCount + "")
                                .b();
                    }
                }
            }
            return null;
        }

        @Override
        public e0_2 intercept(x_2.a_2 chain) {
            c0_2.a_2 requestBuilder = chain.request().h();
            requestBuilder.e("Accept", "application/json");
            String accessToken = TokenStorage.getInstance().getAccessToken(context);
            Logger.logMessage("intercept");
            setAuthorizationHeader(requestBuilder, accessToken);
            // Every request carries the stored token; when none is stored the header text is built
            // from null.
            return chain.b(requestBuilder.b());
        }
    }
}

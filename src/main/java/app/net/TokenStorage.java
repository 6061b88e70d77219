/*
 * Keeps the access token and client credentials in one private SharedPreferences file through a
 * single shared instance. Every accessor except getPreferences rejects a null context with
 * IllegalArgumentException before touching storage.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;

public class TokenStorage {
    private static final TokenStorage INSTANCE = new TokenStorage();

    private SharedPreferences preferences;
    private static String accessTokenKey = "access_token";
    private static String refreshTokenKey = "refresh_token";
    private static String expireAfterKey = "expire_after";
    private static String clientIdKey = "mapmyindia_intouch_access_ci_key";
    private static String clientSecretKey = "mapmyindia_intouch_access_cs_key";

    private TokenStorage() {
    }

    public static TokenStorage getInstance() {
        return INSTANCE;
    }

    public String getAccessToken(Context context) {
        if (context == null)
            throw new IllegalArgumentException("Please pass valid context");

        // Null means no token has been saved yet.
        return getPreferences(context).getString(accessTokenKey, null);
    }

    public String getClientId(Context context) {
        if (context == null)
            throw new IllegalArgumentException("Please pass valid context");

        // Unlike the access token, the credentials default to empty text rather than null, so the
        // token request still carries both fields.
        return getPreferences(context).getString(clientIdKey, "");
    }

    public String getClientSecret(Context context) {
        if (context == null)
            throw new IllegalArgumentException("Please pass valid context");

        return getPreferences(context).getString(clientSecretKey, "");
    }

    public SharedPreferences getPreferences(Context context) {
        // Cached from the first context passed in and reused for all later calls; there is no null
        // check here.
        if (preferences == null)
            preferences = context.getSharedPreferences("evtetro.intouch.security.settings", Context.MODE_PRIVATE);
        return preferences;
    }

    public void saveAccessToken(Context context, String accessToken) {
        if (context == null)
            throw new IllegalArgumentException("Please pass valid context");

        // commit writes to disk on the calling thread before returning.
        getPreferences(context).edit()
                .putString(accessTokenKey, accessToken)
                .commit();
    }

    public void saveClientCredentials(Context context, String clientId, String clientSecret) {
        if (context == null)
            throw new IllegalArgumentException("Please pass valid context");

        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(clientIdKey, clientId);
        editor.putString(clientSecretKey, clientSecret);
        // Both credentials are written in a single commit, so a reader does not see one updated
        // without the other.
        editor.commit();
    }
}

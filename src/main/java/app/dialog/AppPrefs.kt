package app.dialog

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.synemex.phlebo.model.auth.login.User

/**
 * The logged-in session: the access token and the user, one key each, and the user's profile
 * values that UserPrefs reads from this file.
 */
object AppPrefs {
    private const val PREFS = "app_prefs"
    private const val SESSION_TOKEN = "session_token"
    private const val USER = "user"
    private const val APP_URL = "https://phlebo.synemex.in/#/order/"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun saveAccessToken(context: Context, token: String) = setSessionToken(context, token)

    /**
     * Blank when no token is stored; getAppUrl reads blank as nobody logged in.
     */
    fun getSessionToken(context: Context): String = prefs(context).getString(SESSION_TOKEN, "") ?: ""

    fun setSessionToken(context: Context, token: String) {
        prefs(context).edit().putString(SESSION_TOKEN, token).apply()
    }

    fun saveUser(context: Context, user: User) = setUserProfile(context, user)

    fun getUserProfile(context: Context): User =
        Gson().fromJson(prefs(context).getString(USER, null), User::class.java)

    /**
     * A null user clears the JSON and every profile key, since putString with null removes the
     * key. The user id is stored as text.
     */
    fun setUserProfile(context: Context, user: User?) {
        prefs(context).edit().putString(USER, user?.let { Gson().toJson(it) }).putString("user_id", user?.phleboId?.toString())
            .putString("name", user?.name).putString("user_phone", user?.phonenumber1).putString("user_email", user?.email).apply()
    }

    fun putInt(context: Context, key: String, value: Int) {
        prefs(context).edit().putInt(key, value).apply()
    }

    /**
     * The web app's page for the stored session; blank when nobody is logged in.
     */
    fun getAppUrl(context: Context): String {
        val token = getSessionToken(context)
        // The token is appended unchanged: token abc gives APP_URL followed by abc, with no
        // separator added.
        return if (token.isBlank()) "" else APP_URL + token
    }
}

package prefs

import android.content.Context

/**
 * The signed-in user's profile values, one preference each, in the session's file, where
 * AppPrefs.setUserProfile writes them.
 */
class UserPrefs private constructor() {

    /**
     * Null when the key was never written or has been removed.
     */
    fun getData(context: Context, key: String): String? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null)

    fun remove(context: Context, key: String) {
        // apply() writes to disk later, but a getData right after already sees the removal in
        // memory.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(key).apply()
    }

    companion object {
        /**
         * Must name the same file AppPrefs.setUserProfile writes, or every read returns null.
         */
        private const val PREFS = "app_prefs"
        private val instance = UserPrefs()

        @JvmStatic
        fun getInstance(): UserPrefs = instance
    }
}

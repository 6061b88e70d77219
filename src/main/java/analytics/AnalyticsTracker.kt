/*
 * Keeps one instance, created when the companion is initialised, that holds the user from the
 * latest updateUser. logEvent reads that user, so events logged before any updateUser show the
 * mobile as null.
 */
package analytics

import android.content.Context
import android.util.Log
import app.user.UserProfile
import events.AnalyticsEvent

/**
 * Records the app's analytics events, attributed to the current user, in the device log.
 */
class AnalyticsTracker private constructor() {
    private var user: UserProfile? = null

    fun updateUser(context: Context, userProfile: UserProfile) {
        user = userProfile
        Log.i(TAG, "user ${userProfile.mobile} logged in: ${userProfile.isLoggedIn}")
    }

    fun logEvent(context: Context, event: AnalyticsEvent) {
        Log.i(TAG, "${event.category}/${event.action} by ${user?.mobile}")
    }

    companion object {
        private const val TAG = "Analytics"
        private val instance = AnalyticsTracker()

        /**
         * Lets Java call AnalyticsTracker.getInstance() directly instead of going through
         * Companion.
         */
        @JvmStatic
        fun getInstance(): AnalyticsTracker = instance
    }
}

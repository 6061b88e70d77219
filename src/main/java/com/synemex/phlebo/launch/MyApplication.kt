/*
 * Gives app-wide access to one lazily built API service. Also holds a logout routine that clears
 * the stored profile and session keys.
 */
package com.synemex.phlebo.launch

import android.content.Context
import androidx.multidex.MultiDexApplication
import analytics.AnalyticsTracker
import app.user.UserProfile
import com.synemex.phlebo.data.ApiService
import network.ApiClient
import prefs.UserPrefs

class MyApplication : MultiDexApplication() {
    override fun onCreate() {
        super.onCreate()
    }

    companion object {
        private var apiService: ApiService? = null

        /**
         * Builds the service with ApiClient against the fixed base URL on the first call, then
         * returns that cached instance on later calls.
         */
        fun getApiService(): ApiService? {
            if (apiService == null) {
                apiService = ApiClient.createService(
                    ApiService::class.java,
                    "https://labs-integration-service.example/phlebo"
                )
            }
            return apiService
        }

        fun clearSession(context: Context) {
            val userPrefs = UserPrefs.getInstance()
            // The profile is built before any key is removed, so it still carries the stored phone
            // number. It is then sent to the analytics tracker marked as logged out.
            val userProfile = UserProfile().also {
                it.mobile = userPrefs.getData(context,"user_phone")
                it.isLoggedIn = false
            }
            AnalyticsTracker.getInstance().updateUser(context, userProfile)
            userPrefs.remove(context,"session_token")
            userPrefs.remove(context,"user")
            userPrefs.remove(context,"user_id")
            userPrefs.remove(context,"name")
            userPrefs.remove(context,"user_email")
            userPrefs.remove(context,"user_phone")
            userPrefs.remove(context,"user_qualification")
            userPrefs.remove(context,"user_experience")
            userPrefs.remove(context,"avatar_image_url")
        }
    }
}

/*
 * Shows the splash layout while Firebase Remote Config is set up and fetched, then routes to the
 * next screen and finishes. onCreate sets the theme and full-screen window before super.onCreate,
 * inflates the binding, and starts the config setup. The fetch-and-activate callback then chooses
 * the destination from the stored app URL. The config setup also requests the FCM registration
 * token.
 */
package com.synemex.phlebo.launch

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import app.dialog.AppPrefs
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.synemex.phlebo.R
import com.synemex.phlebo.core.activities.BaseActivity
import com.synemex.phlebo.ui.WebViewActivity
import com.synemex.phlebo.databinding.ActivitySplashBinding

class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding
    private lateinit var remoteConfig: FirebaseRemoteConfig
    private val hideSystemUiRunnable = Runnable { hideSystemUi() }
    private var contentView: View? = null

    override fun initViews() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)

        // On API 30 and later the window is laid out edge to edge behind the system bars. Older
        // versions use the fullscreen system UI flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }

        super.onCreate(savedInstanceState)

        this.binding  = ActivitySplashBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        initRemoteConfig()
    }

    private fun initRemoteConfig() {
        this.remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Fetched values younger than 3600 seconds (one hour) are reused, so repeated launches
            // within an hour do not hit the network.
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setConfigSettingsAsync(configSettings)

        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        fetchRemoteConfig()

        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@OnCompleteListener
            }


            // Get new FCM registration token
            val token = task.result
        })
    }

    private fun fetchRemoteConfig() {
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                onConfigFetched(task)
            }
    }

    private fun onConfigFetched(task: Task<Boolean>) {
        if (task.isSuccessful) {
            val updated = task.result
        }
        // Routing runs whether or not the fetch succeeded. A null or blank app URL goes to
        // launchNextScreen; otherwise WebViewActivity opens. Both paths finish the splash, so Back
        // does not return to it.
        val appUrl = AppPrefs.getAppUrl(application)
        if (appUrl.isNullOrBlank()) {
            launchNextScreen()
            finish()
        } else {
            val webViewIntent = Intent(this, WebViewActivity::class.java)
            startActivity(webViewIntent)
            finish()
        }
    }

    private fun hideSystemUi() {
        contentView!!.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LOW_PROFILE
    }

    companion object {
        private val TAG = SplashActivity::class.java.simpleName
    }
}

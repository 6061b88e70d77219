/*
 * Shows a full-screen error page that picks one of three layouts from boolean intent extras and
 * plays that layout's animation shortly after the activity resumes. onCreate applies immersive
 * flags and inflates the data-binding layout. onResume reads the extras and posts the animation to
 * a main-thread Handler. The close button just finishes the activity.
 */
package com.synemex.phlebo.common.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import com.synemex.phlebo.R
import com.synemex.phlebo.core.activities.BaseActivity
import com.synemex.phlebo.databinding.ActivityErrorHandlingBinding

class ErrorHandlingActivity : BaseActivity() {
    private lateinit var binding: ActivityErrorHandlingBinding
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        // The system UI flags are set on the decor view before super.onCreate and before the
        // content view is set, so the page opens full screen with navigation hidden.
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LOW_PROFILE

        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_error_handling)

        findViewById<View>(R.id.button_close).setOnClickListener { v -> onCloseClick(v) }
    }

    override fun onResume() {
        super.onResume()

        // Extras are checked in a fixed order: code500 wins over noInternet, which wins over
        // otherProblem. If none is true, no layout is made visible and nothing plays.
        val code500 = intent.getBooleanExtra("code500", false)
        if (code500) {
            binding.code500Layout.visibility = View.VISIBLE
            // The animation starts 450 ms after the layout is shown. Because this runs in
            // onResume, it replays each time the activity comes back to the foreground.
            handler.postDelayed({
                playCode500Animation()
            }, 450)
        } else {
            val isNoInternet = intent.getBooleanExtra("noInternet", false)

            if (isNoInternet) {
                binding.noInternetLayout.visibility = View.VISIBLE
                handler.postDelayed({
                    playNoInternetAnimation()
                }, 450)
            } else {
                val isOtherProblem = intent.getBooleanExtra("otherProblem", false)

                if (isOtherProblem) {
                    binding.otherProblemLayout.visibility = View.VISIBLE
                    handler.postDelayed({
                        playOtherProblemAnimation()
                    }, 450)
                }
            }
        }

    }

    override fun initViews() {

    }

    private fun playCode500Animation() {
        binding.code500Animation.playAnimation()
    }

    private fun playNoInternetAnimation() {
        binding.noInternetAnimation.playAnimation()
    }

    private fun playOtherProblemAnimation() {
        binding.otherProblemAnimation.playAnimation()
    }

    private fun onCloseClick(v: View) {
        finish()
    }

    companion object
}

package com.synemex.phlebo.core.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.synemex.phlebo.MainActivity

/**
 * Base of the app's screens. Views and the toolbar are set up once onCreate has finished, so a
 * subclass may assign them after super.onCreate.
 */
open class BaseActivity : AppCompatActivity() {

    open fun initViews() {
    }

    open fun setupToolbar() {
    }

    /**
     * Runs after onCreate and onStart, so views a subclass sets in onCreate exist when initViews
     * runs.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        initViews()
        // Runs after initViews, so a toolbar found there can be passed to initToolbar.
        setupToolbar()
    }

    fun initToolbar(toolbar: Toolbar?) {
        // A null toolbar leaves the support action bar unset.
        toolbar?.let { setSupportActionBar(it) }
    }

    /**
     * The screen after the splash for a user without a session: the login.
     */
    fun launchNextScreen() {
        // The current activity is not finished.
        startActivity(Intent(this, MainActivity::class.java))
    }
}

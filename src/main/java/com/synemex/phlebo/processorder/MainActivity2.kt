/*
 * Main screen with a navigation drawer. onCreate inflates the view binding, connects the toolbar
 * to the DrawerLayout, fills the drawer header from values stored in UserPrefs, and sets this
 * activity as the drawer's item listener. Each tracked drawer item logs an analytics event under
 * the "NAVIGATION_DRAWER" category. Logout also clears the session and returns to MainActivity.
 * The drawerLayout field is set only in onCreate, and the back, drawer and options handlers read
 * it with !!, so they rely on onCreate having run first.
 */
package com.synemex.phlebo.processorder

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.navigation.NavigationView
import com.synemex.phlebo.IdRes
import com.synemex.phlebo.MainActivity
import com.synemex.phlebo.MenuRes
import com.synemex.phlebo.StringRes
import com.synemex.phlebo.core.activities.BaseActivity
import com.synemex.phlebo.launch.MyApplication
import analytics.AnalyticsTracker
import events.AnalyticsEvent
import prefs.UserPrefs
import com.synemex.phlebo.databinding.ActivityMainBinding
import com.synemex.phlebo.databinding.NavHeaderBinding

class MainActivity2 : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {
    private lateinit var binding: ActivityMainBinding
    /**
     * Passes the current toolbar field to initToolbar and turns on the up arrow, which
     * onOptionsItemSelected treats as android.R.id.home to toggle the drawer.
     */
    override fun setupToolbar() {
        initToolbar(toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    private var toolbar: Toolbar? = null
    private var drawerLayout: DrawerLayout? = null
    private var progressBar: ProgressBar? = null
    private var statusView: TextView? = null
    /**
     * Back closes an open drawer first; only when the drawer is closed does it fall through to the
     * default back handling.
     */
    override fun onBackPressed() {
        if (drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
            drawerLayout!!.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbar = binding.appBar.innerAppBar.toolbar
        drawerLayout = binding.drawerLayout
        // The toggle links the toolbar icon to the drawer's open state; the two strings are the
        // toggle's open and close accessibility descriptions.
        val toggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            StringRes.navigation_drawer_open,
            StringRes.navigation_drawer_close
        )
        drawerLayout?.addDrawerListener(toggle)
        // Brings the indicator into line with the drawer's current state so the icon is correct on
        // first display.
        toggle.syncState()
        val navigationView = binding.navView
        // The header views are bound from the navigation view's header.
        val headerView = NavHeaderBinding.bind(binding.navView.getHeaderView(0))
        val imageView = headerView.imageView
        val qualificationLayout=headerView.qualificationLayout
        // TextUtils.isEmpty treats null and "" the same, so a missing or blank "user_experience"
        // value hides the whole qualification row instead of showing an empty label.
        if (!TextUtils.isEmpty(UserPrefs.getInstance().getData(this,"user_experience"))){
            val qualification=headerView.qualification
            qualification.text=UserPrefs.getInstance().getData(this,"user_experience")
        } else {
            qualificationLayout.visibility= View.GONE

        }

        val name = headerView.name

        val phoneNumber = headerView.phoneNumber

        val emailId = headerView.emailId
        // Name, phone and email are set without checks, so each label shows whatever getData
        // returns for its key.
        name.text=UserPrefs.getInstance().getData(this,"name")
        phoneNumber.text=UserPrefs.getInstance().getData(this,"user_phone")
        emailId.text=UserPrefs.getInstance().getData(this,"user_email")
        val version = binding.version

        progressBar = binding.progressBar
        statusView = binding.statusView
        version.text = "v 1.7"
        // From here on, drawer taps go to onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuRes.menu, menu)
        return true
    }

    /**
     * Three ids are tracked: create booking, search test and logout. Each logs an event with
     * category "NAVIGATION_DRAWER" and its own action name. Any other id only closes the drawer,
     * and the method always returns true.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == IdRes.nav_create_booking) {
            AnalyticsTracker.getInstance().also {
                it.logEvent(this@MainActivity2,AnalyticsEvent.create("NAVIGATION_DRAWER","CREATE_NEW_BOOKING"))
            }
        } else if (id == IdRes.nav_search_test) {
            AnalyticsTracker.getInstance().also {
                it.logEvent(this@MainActivity2,AnalyticsEvent.create("NAVIGATION_DRAWER","SEARCH_TEST"))
            }
        } else if (id == IdRes.nav_logout) {
            AnalyticsTracker.getInstance().also {
                it.logEvent(this@MainActivity2,AnalyticsEvent.create("NAVIGATION_DRAWER","LOGOUT"))
            }
            // The session is cleared before MainActivity starts, so the new screen has no stored
            // user. finish() then removes this screen from the back stack.
            MyApplication.clearSession(this)
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        // This runs for every selected item, including logout after finish(), so the drawer is
        // closed on every path.
        drawerLayout!!.closeDrawer(GravityCompat.START)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home/up button opens or closes the drawer instead of navigating up; all other items
        // go to the default handling.
        if (item.itemId == android.R.id.home) {
            if (drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
                drawerLayout!!.closeDrawer(GravityCompat.START)
            } else {
                drawerLayout!!.openDrawer(GravityCompat.START)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

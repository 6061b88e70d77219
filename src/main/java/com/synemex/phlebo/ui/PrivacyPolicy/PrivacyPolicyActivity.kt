/*
 * Shows the privacy policy on first launch and holds back SplashActivity until the user accepts.
 * onCreate reads the first_time flag from the appInfo preferences. When the flag is set, it shows
 * a progress bar and then fills the header texts and a DisclosureAdapter list. That data comes
 * from the Firebase database when online, or from the bundled privacyPolicy.json asset when
 * offline or when the database read fails. Accepting clears the flag and opens SplashActivity, so
 * later launches skip straight there.
 */
package com.synemex.phlebo.ui.PrivacyPolicy

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.synemex.phlebo.launch.SplashActivity
import adapter.DisclosureAdapter
import com.synemex.phlebo.databinding.ActivityPrivacyPolicyBinding
import java.io.IOException

class PrivacyPolicyActivity : AppCompatActivity() {
    /**
     * Inflated in onCreate before either loader runs; the loaders and the accept listener all
     * write through it.
     */
    lateinit var binding: ActivityPrivacyPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retrieve saved data from preference manager
        val prefs : SharedPreferences = getSharedPreferences("appInfo", Context.MODE_PRIVATE)
            // Defaults to true, so a fresh install with no stored flag shows the policy.
            val isFirstTime = prefs.getBoolean("first_time", true)
            binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
            setContentView(binding.root)
            binding.linkText.movementMethod = LinkMovementMethod.getInstance()
            // Content stays hidden behind the progress bar until a loader fills it; INVISIBLE
            // keeps its layout space, so nothing shifts when it appears.
            binding.progressBar.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.INVISIBLE
            if(isFirstTime) {
                // The network check only chooses the source; a failed database read still falls
                // back to the asset.
                if (!isNetworkAvailable(this)) {
                    loadPolicyFromAssets()
                } else {
                    loadPolicyFromDatabase()
                }

                binding.acceptButton.setOnClickListener {
                            // Code to be executed when the user accepts the privacy policy
                            val edit = prefs.edit()
                            edit.putBoolean("first_time", false)
                            // commit writes synchronously, so the flag is stored before
                            // SplashActivity starts.
                            edit.commit()
                            // Start the SplashActivity
                            startActivity(
                                Intent(
                                    this@PrivacyPolicyActivity,
                                    SplashActivity::class.java
                                )
                            )
                            // Finishing removes this screen from the back stack, so Back does not
                            // return to the policy.
                            finish()

                        }

                } else {
                    // User has already accepted the terms and conditions
                    // start splash activity directly
                    startActivity(Intent( this,SplashActivity::class.java))
                    finish()
                }

    }

    /**
     * Returns false for a null context. On Q and later it returns true only if the active network
     * has cellular, Wi-Fi or Ethernet transport; on older versions it uses activeNetworkInfo's
     * connected state.
     */
    fun isNetworkAvailable(c: Context?): Boolean {
        if (c == null) {
            return false
        }
        val cm =
            c.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val netInfo = cm.getNetworkCapabilities(
                cm.activeNetwork
            )
            // No active network gives null capabilities and falls through to false, as does any
            // other transport such as Bluetooth.
            if (netInfo != null) {
                if (netInfo.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return true
                }
                if (netInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true
                }
                if (netInfo.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return true
                }
            }
            false
        } else {
            val netInfo = cm.activeNetworkInfo
            netInfo != null && netInfo.isConnected
        }
    }

    /**
     * load info from Assets when there is no internet
     */
    fun loadPolicyFromAssets(){
        val jsonString : String
        try {
            // use closes the reader even if readText throws; a missing asset throws IOException,
            // and the outer catch returns with the progress bar still showing.
            jsonString = assets.open("privacyPolicy.json")
                .bufferedReader().use { it.readText() }
            try {
                // Gson maps the JSON's top-level mbrunnr object onto PrivacyPolicyData.mbrunnr.
                val information = Gson().fromJson(jsonString, PrivacyPolicyData::class.java)
                binding.titleText.text = information.mbrunnr?.header?.title.toString()
                binding.contentText.text = information.mbrunnr?.header?.content.toString()
                // apply runs only for a non-null list, and inside it this is that list, which is
                // handed to the adapter.
                information.mbrunnr?.disclosureList?.apply {
                    val  disclosureAdapter =  DisclosureAdapter(this)
                    binding.recycler.adapter = disclosureAdapter
                    disclosureAdapter.notifyDataSetChanged()
                }
                // Here content is revealed even when the disclosure list is null.
                binding.progressBar.visibility = View.INVISIBLE
                binding.contentLayout.visibility = View.VISIBLE
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }
    }

    /**
     * load info from the Firebase database
     */
    fun loadPolicyFromDatabase(){
        val database = Firebase.database
        val myRef = database.reference
        // get() is a one-time read of the whole database root, and the listeners run on the main
        // thread, so they can touch views.
        myRef.get().addOnSuccessListener {
            val id = "mbrunnr"
            // getValue yields null when the node is absent, and each ?. chain then skips its step.
            val policy = it.child(id).getValue(Mbrunnr::class.java)
            binding.titleText.text = policy?.header?.title.toString()
            binding.contentText.text = policy?.header?.content.toString()
            policy?.disclosureList?.apply {
                           val  disclosureAdapter =  DisclosureAdapter(this)
                            binding.recycler.adapter = disclosureAdapter
                            disclosureAdapter.notifyDataSetChanged()
                            // Unlike the asset path, content is revealed only inside apply, so a
                            // null disclosure list leaves the progress bar showing.
                            binding.progressBar.visibility = View.INVISIBLE
                            binding.contentLayout.visibility = View.VISIBLE
                    }
        }.addOnFailureListener{
            // A failed read falls back to the bundled copy, as when offline.
            loadPolicyFromAssets()
        }
    }
}

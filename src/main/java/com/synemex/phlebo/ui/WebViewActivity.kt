/*
 * Hosts the order web app in a WebView and connects it to native features: permission and GPS
 * checks, photo upload from camera or gallery, barcode scanning, location, maps and logout.
 * onCreate checks permissions, gets the remote config instance, starts the tracking SDK and then
 * loads the order page keyed by the stored session token. The page calls the @JavascriptInterface
 * methods on this activity under the name "android". Results of started activities come back
 * through onActivityResult by request code (9001 barcode, 9002 location, fileChooserRequestCode
 * for uploads), and the first two are pushed back into the page through WebBridgeScripts.
 * filePathCallback and cameraPhotoPath carry an upload from onShowFileChooser to onActivityResult,
 * and locationCallback writes latLng, which getLocation reads.
 */
package com.synemex.phlebo.ui

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.evtetro.sdk.intouch.InTouch
import com.evtetro.sdk.intouch.callbacks.IAuthListener
import com.evtetro.sdk.intouch.trips.vo.triprequest.LatLng
import com.evtetro.sdk.tracking.Config
import com.synemex.phlebo.ColorRes
import com.synemex.phlebo.LayoutRes
import com.synemex.phlebo.MainActivity
import com.synemex.phlebo.RawRes
import com.synemex.phlebo.StringRes
import com.synemex.phlebo.WebAppInterface
import com.synemex.phlebo.databinding.ActivityWebViewBinding
import com.synemex.phlebo.location.GetCurrentLocationActivity
import com.synemex.phlebo.scanner.ScanBarcodeActivity

import app.dialog.AppPrefs
import app.dialog.DialogHelper
import app.dialog.DialogParams
import app.dialog.ImagePermissions
import app.style.DialogStyle
import app.webbridge.WebBridgeScripts

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class WebViewActivity : AppCompatActivity(), WebAppInterface {

    private lateinit var binding: ActivityWebViewBinding

    private lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * This is the WebView's pending upload callback. onShowFileChooser sets it, and
     * onActivityResult answers it once and then clears it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>?>? = null


    private var geoOrigin: String? = null
    private var geoCallback: GeolocationPermissions.Callback? = null
    /**
     * Holds a "file:" URI string for the last photo file created. onActivityResult uses it when
     * the chooser result carries no data string.
     */
    private var cameraPhotoPath: String? = null
    /**
     * The chooser is started with this code, and onActivityResult matches it only after the 9001
     * and 9002 checks.
     */
    private val fileChooserRequestCode = 1
    private val locationRequestCode = 1
    private val permissionRequestCode = 3
    private val cameraRequestCode = 4
    /**
     * checkPermissions replaces this list on each call, so a permission granted since the last
     * check drops out.
     */
    private var deniedPermissions: MutableList<String> = mutableListOf()

    /**
     * checkPermissions uses this list on API 29 to 32.
     */
    private val allPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        Manifest.permission.ACTIVITY_RECOGNITION
    )

    /**
     * checkPermissions uses this list on API 28 and lower.
     */
    private val legacyPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * checkPermissions uses this list on API 33 and up. It uses READ_MEDIA_IMAGES where the other
     * lists have WRITE_EXTERNAL_STORAGE, and it adds POST_NOTIFICATIONS.
     */
    private val tiramisuPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        Manifest.permission.ACTIVITY_RECOGNITION,
        Manifest.permission.POST_NOTIFICATIONS,
    )

    private val tag: String = MainActivity::class.java.simpleName

    /**
     * This is created the first time getLocation runs. onDestroy checks isInitialized before
     * touching it.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Holds the newest fix written by locationCallback. It stays null until the first update
     * arrives.
     */
    private var latLng: LatLng? = null

    /**
     * Shows a dialog that can't be dismissed, but only if the list is non-empty. The positive
     * button opens this app's details page in system settings. The negative button calls
     * finishAffinity, which closes the whole task. Because onResume calls checkPermissions again,
     * coming back from settings runs the check again.
     */
    private ///////////////////////////////////////////////////////////////////////////
// Permissions
    ///////////////////////////////////////////////////////////////////////////
    fun showPermissionSettingsDialog(deniedPermissions: List<String>) {
        if (deniedPermissions.isNotEmpty()) {
            DialogHelper.showDialog(
                this,
                DialogParams(
                    dialogIcon = DialogStyle.permissionDialog,
                    title = getString(StringRes.permission_dialog_title),
                    description = getString(
                        StringRes.permission_dialog_message
                    ),
                    firstBtnText = getString(
                        StringRes.open_app_settings
                    ),
                    secondBtnText = getString(
                        StringRes.dialog_cancel
                    ),
                    firstBtnTextColor = ColorRes.dialog_text,
                    secondBtnTextColor = ColorRes.dialog_button_text,
                    firstBtnDrawable = RawRes.dialog_animation,
                    secondBtnDrawable = RawRes.dialog_animation_dark,
                    onPositiveClick = {
                        val intent =
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.fromParts(
                            "package",
                            packageName,
                            null
                        )
                        startActivityForResult(intent, 1000)
                    },
                    onNegativeClick = {
                        finishAffinity() // Closes all activities in the task
                    },
                    dismissOnOutsideTouch = false
                )
            )
        }
    }


    /**
     * Unlike the permission dialog, this has no guard of its own. Each call opens a new dialog,
     * and onStart and checkPermissions both call it while GPS is off. The positive button opens
     * the system location settings, and cancel ends the task.
     */
    private fun showLocationSettingsDialog(context: Context) {
        DialogHelper.showDialog(
            context,
            DialogParams(
                dialogIcon = RawRes.location_dialog_theme,
                dismissOnOutsideTouch = false,
                title = getString(StringRes.location_dialog_title),
                description = getString(
                    StringRes.location_dialog_message
                ),
                firstBtnText = getString(
                    StringRes.open_location_settings
                ),
                secondBtnText = getString(
                    StringRes.dialog_cancel
                ),
                firstBtnTextColor = ColorRes.dialog_text,
                secondBtnTextColor = ColorRes.dialog_button_text,
                secondBtnDrawable = RawRes.dialog_animation_dark,
                firstBtnDrawable = RawRes.dialog_animation,
                onPositiveClick = {
                    val intent =
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivityForResult(intent, 1000)
                },
                onNegativeClick = {
                    // Handle Cancel action
                    finishAffinity() // Closes all activities in the task
                }
            )
        )
    }

    /**
     * Picks the permission list for the running API level, reports GPS being off, and then
     * collects every permission from that list that is not granted.
     */
    private fun checkPermissions() {
        val requiredPermissionsList: MutableList<String> = mutableListOf()
        val androidVersion: Int = Build.VERSION.SDK_INT

        // For example, API 33 uses tiramisuPermissions, API 30 uses allPermissions (it is above P,
        // which is 28), and API 28 uses legacyPermissions.
        val requiredPermissions: List<String> = when {
            androidVersion >= Build.VERSION_CODES.TIRAMISU -> tiramisuPermissions.toList()
            androidVersion > Build.VERSION_CODES.P -> allPermissions.toList()
            else -> legacyPermissions.toList()
        }

        // The GPS check does not depend on the permission result, so both dialogs can appear from
        // the same call.
        if (!isLocationProviderEnabled()) {
            showLocationSettingsDialog(this)
        }

        deniedPermissions = mutableListOf()
        for (permission: String in requiredPermissions) {
            val result: Int = ContextCompat.checkSelfPermission(this, permission)
            if (result != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission)
            }
        }

        if (deniedPermissions.isNotEmpty()) {
            showPermissionSettingsDialog(deniedPermissions)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
// Camera & File
    ///////////////////////////////////////////////////////////////////////////
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The name is "JPEG_" plus the time to the second. createTempFile adds a random part and
        // ".jpg", so two photos taken in the same second still get different files. An IOException
        // goes to the caller, which catches it in onShowFileChooser.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    /**
     * This class is inner so it can read and write the activity's upload, camera and geolocation
     * fields.
     */
    inner class PhleboChromeClient : WebChromeClient() {
        /**
         * Page geolocation is allowed only while the app holds fine location, and granting it also
         * starts SDK tracking. Passing retain=false makes the WebView ask again on the next
         * request.
         */
        override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
            val hasFineLocationPermission = ContextCompat.checkSelfPermission(this@WebViewActivity, Manifest.permission.ACCESS_FINE_LOCATION)

            if (hasFineLocationPermission != PackageManager.PERMISSION_GRANTED) {
                geoOrigin = origin
                geoCallback = callback
                callback.invoke(origin, false, false)
            } else {
                InTouch.startTracking()
                callback.invoke(origin, true, false)
            }
        }

        /**
         * Every requested resource is granted, but only to pages on the app's own https host as
         * isAppUri decides. Any other origin is denied.
         */
        override fun onPermissionRequest(request: PermissionRequest) {
            if (isAppUri(request.origin)) {
                request.grant(request.resources)
            } else {
                request.deny()
            }
        }

        /**
         * When the media permission is missing, this requests media and camera and returns false.
         * The WebView then treats the chooser as not shown and does not keep this callback, so the
         * user has to start the upload again after granting. Otherwise it stores the callback,
         * prepares a camera intent and opens the chooser.
         */
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>?>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            var cameraIntent: Intent? = null

            val hasMediaPermission = ContextCompat.checkSelfPermission(this@WebViewActivity, ImagePermissions.getMediaPermission())
            if (hasMediaPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.shouldShowRequestPermissionRationale(this@WebViewActivity, ImagePermissions.getMediaPermission())
                // Permission not granted; request it
                ActivityCompat.requestPermissions(
                    this@WebViewActivity,
                    arrayOf(ImagePermissions.getMediaPermission(), Manifest.permission.CAMERA),
                    permissionRequestCode
                )
                return false
            } else {
                // An earlier request still waiting is answered with null first, which tells the
                // page it was cancelled, before its callback is replaced.
                if (this@WebViewActivity.filePathCallback != null) {
                    this@WebViewActivity.filePathCallback!!.onReceiveValue(null)
                }
                this@WebViewActivity.filePathCallback = filePathCallback

                var takePictureIntent: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // A target file is prepared only when some app can handle image capture.
                if (takePictureIntent!!.resolveActivity(this@WebViewActivity.packageManager) != null) {
                    var photoFile: File? = null
                    try {
                        photoFile = createImageFile()
                        takePictureIntent.putExtra("PhotoPath", cameraPhotoPath)
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                    }

                    // If the file could not be created, the camera option is dropped and the
                    // chooser offers the gallery only.
                    if (photoFile != null) {
                        // The "file:" prefix turns the absolute path into a URI string that
                        // onActivityResult can hand back through Uri.parse. The camera app gets a
                        // content URI from the app's FileProvider instead, as a file URI may not
                        // leave the app.
                        cameraPhotoPath = "file:" + photoFile.absolutePath
                        // The authority must be the package name plus ".fileprovider" for
                        // getUriForFile to find the provider.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(this@WebViewActivity, "$packageName.fileprovider", photoFile))
                    } else {
                        takePictureIntent = null
                    }
                }
                cameraIntent = takePictureIntent
            }

            launchImageChooser(cameraIntent)
            return true
        }

        /**
         * Wraps a gallery pick of any image type in a system chooser and adds the camera intent as
         * an extra option when one exists. A null array leaves the gallery as the only choice, and
         * the pick returns under fileChooserRequestCode.
         */
        private fun launchImageChooser(cameraIntent: Intent?) {
            val contentSelectionIntent = Intent(Intent.ACTION_PICK, null as Uri?)
            contentSelectionIntent.type = "image/*"
            val intentArray: Array<Intent>? = cameraIntent?.let { arrayOf(it) }

            val chooserIntent = Intent(Intent.ACTION_CHOOSER)
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)

            this@WebViewActivity.startActivityForResult(chooserIntent, fileChooserRequestCode)
        }

    }

    /**
     * This only gets the instance. setupWebView reads values from it afterwards, so onCreate calls
     * this first.
     */
    private fun initRemoteConfig() {
         remoteConfig = FirebaseRemoteConfig.getInstance()
    }

    /**
     * Signs in to the tracking SDK with the stored profile's phleboId. Tracking starts once
     * authentication succeeds.
     */
    private fun initInTouch() {
        InTouch.initialize(
            AppPrefs.getUserProfile(this).phleboId.toString(),
            "YOUR_INTOUCH_API_KEY",
            "YOUR_INTOUCH_ACCOUNT_TOKEN",
            object : IAuthListener {
                override fun onSuccess(t: Long?) {
                    val config = Config.Builder(applicationContext)
                        .setEnableRequestPermissionIfMissing(false)
                        .build()
                    InTouch.startTracking()
                }

                override fun onError(error_code: String?, description: String?, errorDescription: String?) {
                    // The three error fields are joined by semicolons. For example, codes "E1",
                    // "bad" and "expired" show as ":- E1;bad;expired".
                    Toast.makeText(baseContext, ":- $error_code;$description;$errorDescription", Toast.LENGTH_SHORT).show()
                }
            })
    }

    ///////////////////////////////////////////////////////////////////////////
// Maps & Location
    ///////////////////////////////////////////////////////////////////////////
    private fun isLocationProviderEnabled(): Boolean {
        // Only the GPS provider counts here, so a device that has only network location enabled is
        // treated as having location off.
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Sets up the WebView, clears its stored data, registers the bridge and clients, and loads the
     * order page.
     */
    private fun setupWebView() {

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true

        // The cache is emptied on every setup, so the cache-first mode set below reuses only what
        // is fetched during this run.
        binding.webView.clearCache(true)
        binding.webView.clearFormData()
        binding.webView.clearHistory()
        binding.webView.clearFormData()

        // deleteDatabase returns false for a missing file. The catch keeps any error here from
        // stopping setup.
        try {
            deleteDatabase("webview.db")
            deleteDatabase("webviewCache.db")
        } catch (e: Exception) {
            // do nothing
        }

        // The remote value is a Long and is stored as an Int. For example, 3 is stored as 3, and
        // toInt keeps only the low 32 bits of larger values.
        val cacheVer = remoteConfig["loadWebviewViaCacheVer"].asLong()
        AppPrefs.putInt(this, "loadWebviewViaCacheVer", cacheVer.toInt())

        // Cached copies are used whenever they exist, even if they are stale. The network is used
        // only when nothing is cached.
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.allowFileAccess = true
        webSettings.domStorageEnabled = true
        webSettings.mediaPlaybackRequiresUserGesture = false


        val builder : Uri.Builder = Uri.Builder()
        builder
            .scheme("https")
            .authority("phlebo.synemex.in")

        // Page script reaches this activity's @JavascriptInterface methods through the global
        // object "android". Those calls run on a WebView background thread, not the main thread.
        binding.webView.addJavascriptInterface(this@WebViewActivity, "android") // Register to Web
        binding.webView.webViewClient = PhleboWebViewClient()
        binding.webView.webChromeClient = PhleboChromeClient()

        // Load the web app's order page for the stored key

        val uri : Uri = builder.build()
        val url : String = uri.toString()

        val key : String = AppPrefs.getSessionToken(this)

        val builtUrl: String = "$url/#/order/$key"

        binding.webView.loadUrl(builtUrl)

    }

    /**
     * This class is not inner, so it reaches isAppUri through the companion object.
     */
    private class PhleboWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            // The view is made visible once a page finishes loading.
            view?.visibility = View.VISIBLE
        }

        /**
         * Links on the app's https host stay in this WebView. Every other link goes to the system
         * ACTION_VIEW, and if no app can handle it, the tap does nothing.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val uri = Uri.parse(url)
            if (isAppUri(uri)) {
                view.loadUrl(url)
            } else {
                try {
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    // no app available to open this link
                }
            }
            // Returning true means the WebView never navigates on its own. Even the loads it keeps
            // go through the view.loadUrl call above.
            return true //override any url
        }

    }


    /*
     * Starts location updates when permitted and returns the latest received location.
     */
    @JavascriptInterface
    override fun getLocation() : LatLng? {
        // One client for the screen; a repeated request with the same callback replaces the
        // earlier one, and onDestroy removes it.
        if (!::fusedLocationClient.isInitialized) fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Updates are wanted about every 10 s and accepted as often as every 5 s.
        val locationRequest = LocationRequest()
        locationRequest.interval = 10000 // 10 seconds
        locationRequest.fastestInterval = 5000 // 5 seconds
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        val hasFineLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)

        // Without fine location, nothing is requested and the call just returns the stored fix,
        // which may be null.
        if (hasFineLocationPermission == PackageManager.PERMISSION_GRANTED) {
            // Updates are delivered on the main looper, so latLng is written on the main thread
            // while this method reads it on the bridge thread.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        }

        // This returns the last fix stored by locationCallback, not one from the request just
        // made, because updates arrive later on the main looper. If no fix has arrived yet, it
        // returns null.
        return latLng
    }

    /**
     * Opens the given coordinates as a map search. For example, "12.9" and "77.5" become
     * geo:0,0?q=12.9,77.5, where 0,0 means no fixed center. Because the Maps package is set, a
     * device without that app gets ActivityNotFoundException from startActivity.
     */
    @JavascriptInterface
    override  fun openGmaps(lat: String, long: String) {
        // Create a Uri for the coordinates
        val gmmIntentUri = Uri.parse("geo:0,0?q=$lat,$long")

        // Initialize the intent
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

        // Make the Intent explicit by setting the Google Maps package
        mapIntent.setPackage("com.google.android.apps.maps")

        // Start the activity
        startActivity(mapIntent)
    }

    /*
     * This method clears the session data and navigates the user back to the main activity.
     */
    @JavascriptInterface
    override fun logout() {
        // The token is cleared to an empty string and the profile to null before tracking stops.
        // Then MainActivity is started and this activity finishes.
        AppPrefs.setSessionToken(
            this,
            "",
        )
        AppPrefs.setUserProfile(
            this,
            null,
        )
        InTouch.stopTracking()
        val intent : Intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Dispatches on the request code. A 9001 or 9002 result with a null intent, for example a
     * cancelled scan, falls through to the chooser check, which then returns.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Handle barcode scanning result
        if (requestCode == 9001 && intent != null) {
            val barcode : String? = intent.getStringExtra("barcode")
            if (barcode != null) {
                returnBarcodeResult(barcode)
            }
            return
        }

        // Handle location tracking result
        if (requestCode == 9002 && intent != null) {
            // Missing extras default to 0.0, so a result without coordinates sends "0.0" and "0.0"
            // to the page.
            val latitude : Double = intent.getDoubleExtra("latitude", 0.0)
            val longitude : Double = intent.getDoubleExtra("longitude", 0.0)
            returnLocationResult(latitude.toString(), longitude.toString())
            return
        }

        // Handle file chooser result
        if (requestCode != fileChooserRequestCode || filePathCallback == null) return

        // A result that stays null, as after a cancel, is passed on as null, which the WebView
        // treats as a cancelled upload.
        var results: Array<Uri>? = null

        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK) {
            val dataString : String? = intent?.dataString;
            if (dataString == null) {
                // Without returned data, the result comes from the camera
                if (cameraPhotoPath != null) {
                    // Parsing "file:/…/JPEG_….jpg" gives a file URI for the photo the camera wrote
                    // through the FileProvider URI.
                    results = cameraPhotoPath?.let { arrayOf(Uri.parse(it)) }
                }
            } else {
                // Otherwise the result comes from the file chooser
                results = arrayOf(Uri.parse(dataString))
            }
        }

        // The callback is cleared after answering it, so it is answered only once and the next
        // chooser does not cancel it again.
        filePathCallback!!.onReceiveValue(results)
        filePathCallback = null
    }

    /*
  * This call can be used to return the result of the barcode scan call back to the JS function.
  */
    @JavascriptInterface
    override  fun returnBarcodeResult(barcode: String) {
        // Builds a call to the page function setBarcodeFromApp with the code, then hands the
        // script, the raw code and the event name "setBarcodeEvent" to WebBridgeScripts.
        val callBackID : String = "setBarcodeFromApp";

        val scriptToExecute : String = WebBridgeScripts.buildCallbackScript(callBackID,barcode)

        WebBridgeScripts.executeScript(
            binding.webView,
            scriptToExecute,
            barcode,
            "setBarcodeEvent"
        )
    }

    /*
 * This call can be used to return the result of the tracking call back to the JS function.
 */
    @JavascriptInterface
    override  fun returnLocationResult(latitude: String, longitude: String) {
        // Both values go to the page as one string. For example, 12.5 and 77.25 become
        // "12.5,77.25", and here the event name is the same as the callback ID.
        val callBackID : String = "setLatLongFromApp"
        val scriptToExecute = WebBridgeScripts.buildCallbackScript(callBackID,"$latitude,$longitude")

        WebBridgeScripts.executeScript(
            binding.webView,
            scriptToExecute,
            "$latitude,$longitude",
            callBackID
        )
    }


    /*
 * This method starts the code scanner activity in a native android environment.
 */
    @JavascriptInterface
    override fun startBarcodeScanner() {
        // 9001 must match the barcode branch in onActivityResult.
        val intent = Intent(this, ScanBarcodeActivity::class.java)
        startActivityForResult(intent, 9001) // Use a custom request code
    }


    /*
 * This method starts the location tracking activity in a native android environment.
 */
    @JavascriptInterface
    override fun startLocationTracking() {
        // 9002 must match the location branch in onActivityResult.
        val intent = Intent(this, GetCurrentLocationActivity::class.java)
        startActivityForResult(intent, 9002) // Use a custom request code
    }

    /**
     * LocationResult lists fixes from oldest to newest, so the loop leaves latLng at the newest
     * fix in each batch.
     */
    private var locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult : LocationResult) {
            for (location in locationResult.locations) {
                latLng = LatLng(location.latitude, location.longitude)
            }
        }
    }

    /**
     * Back leaves the activity when there is no web history, or when the page is one of the two
     * order list URLs. Otherwise it goes back one page in the WebView.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            if (("https://phlebo.synemex.in/#/orders" == binding.webView.url)
                || ("https://phlebo.synemex.in/#/orders/pending" == binding.webView.url)
            ) {
                super.onBackPressed();
            } else {
                binding.webView.goBack();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The order matters: binding is set before checkPermissions and setupWebView use it, and
     * remoteConfig is set before setupWebView reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutRes.activityWebViewLayout);
        checkPermissions(); // Triggers both permission and location services checks

        setContentView(binding.root);
        initRemoteConfig();
        initInTouch();
        setupWebView()
    }

    /**
     * Runs the check on every return to the foreground, including after the settings screens
     * opened by the dialogs, so the dialogs come back while anything is still missing.
     */
    override fun onResume() {
        super.onResume();
        checkPermissions(); // Triggers both permission and location services checks
    }

    override fun onDestroy() {
        super.onDestroy()
        // The client exists only if getLocation has run. Reading it without the isInitialized
        // check would throw UninitializedPropertyAccessException.
        if (::fusedLocationClient.isInitialized) fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    override fun onStart() {
        super.onStart();
        if (!isLocationProviderEnabled()) {
            showLocationSettingsDialog(this);
        }
    }

    companion object {
        /**
         * This is true only for the https scheme with the app's host, compared ignoring case. A
         * null URI, an http link to the same host, or any other host gives false.
         */
        private fun isAppUri(uri: Uri?): Boolean =
            uri != null && uri.scheme == "https" &&
                "phlebo.synemex.in".equals(uri.host, ignoreCase = true)
    }
}

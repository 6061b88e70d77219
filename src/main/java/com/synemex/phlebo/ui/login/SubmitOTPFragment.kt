/*
 * Runs the login screen step where a four-digit one-time code is entered or read from an incoming
 * SMS, and sends it for verification only after a chain of permission prompts succeeds. The SMS
 * Retriever is started in onCreate, and a broadcast receiver, registered only between onResume and
 * onPause, copies a parsed code into the four digit fields. Text watchers on those fields move
 * focus forward, set the field backgrounds, and reset every field once all four are empty. Tapping
 * verify, or the keyboard Done action on the last field, walks through the notification, phone,
 * media, camera, activity and location steps in turn, and the last step calls viewModel.verifyOtp.
 * The shared view model's verifyResult then either saves the user and opens WebViewActivity or
 * clears the fields, while a 60-second countdown controls when the code can be resent.
 */
package com.synemex.phlebo.ui.login

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.synemex.phlebo.ColorRes
import com.synemex.phlebo.RawRes
import com.synemex.phlebo.StringRes
import com.synemex.phlebo.ui.WebViewActivity

import com.synemex.phlebo.databinding.FragmentSubmitOtpBinding

import app.dialog.AppPrefs
import app.dialog.AutoAdvanceWatcher
import app.dialog.BackspaceFocusListener
import app.dialog.DialogHelper
import app.dialog.DialogParams
import app.dialog.ImagePermissions
import util.LocationHelper

import java.text.DecimalFormat
import java.text.NumberFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.permissionx.guolindev.PermissionX

class SubmitOTPFragment : Fragment() {
    /**
     * Assigned in onCreateView. The receiver and every listener read it, and these can only fire
     * after the view exists, because onResume always follows onCreateView.
     */
    private lateinit var binding: FragmentSubmitOtpBinding
    /**
     * Scoped to the activity, so values such as mobileNumber that another fragment of the same
     * activity sets are visible here. Its verifyResult and loginResult drive this screen's
     * outcome.
     */
    private val viewModel: LoginViewModal by activityViewModels()

    /**
     * Created and started in onCreateView, restarted on each resend, and cancelled in
     * onDestroyView.
     */
    private lateinit var timer: CountDownTimer

    /**
     * Obtained once per fragment creation. Its retrieval session is started in onCreate, so it is
     * not started again for each new view.
     */
    private lateinit var smsRetriever: SmsRetrieverClient

    /**
     * Receives the SMS Retriever broadcast and fills the four digit fields with a parsed code. Any
     * exception during parsing is swallowed, so an SMS in an unexpected format leaves the fields
     * untouched.
     */
    private val otpReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
                val extras = intent?.extras
                // A SUCCESS status means the message extra is present. Any other status, such as a
                // retriever timeout, is ignored.
                val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                if (status.statusCode == CommonStatusCodes.SUCCESS) {
                    // The split index and substring throw for a message with no ':' or with fewer
                    // than four characters after it. The empty catch turns either case into a
                    // no-op.
                    try {
                        // The OTP is the first four characters after the first ':' of the message
                        val otp = (extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String)
                            .split(":")[1].trim().substring(0, 4)
                        // Example: "OTP: 1234 for login" gives " 1234 for login" after the split,
                        // then "1234" after trim and substring. Example: "Code: 12  ab" gives "12
                        // ", which trims to "12".
                        val modifiedOtp = otp.trim()
                        // The length check rejects the shortened "12" from the example above, so
                        // only four non-blank characters are written into the fields.
                        if (modifiedOtp.trim().length == 4) {
                            val otpDigits: CharArray = modifiedOtp.toCharArray()
                            // setText fires the digit watchers exactly as typing does, so focus
                            // advances and the backgrounds are highlighted while the fields fill.
                            binding.edDigit1.setText(otpDigits[0].toString())
                            binding.edDigit2.setText(otpDigits[1].toString())
                            binding.edDigit3.setText(otpDigits[2].toString())
                            binding.edDigit4.setText(otpDigits[3].toString())
                        }
                    } catch (ex: java.lang.Exception) {
                    }
                }
            }
        }
    }

    /**
     * Runs once per fragment instance, before any view exists, so the setup here survives view
     * recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back pops the navigation back stack instead of leaving the activity. Because it is
        // registered with this fragment as owner, the callback is removed when the fragment is
        // destroyed.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        }
        smsRetriever = SmsRetriever.getClient(requireActivity())
        // Starts a retrieval session. A matching SMS then arrives as a SMS_RETRIEVED_ACTION
        // broadcast, which only otpReceiver handles, and only while it is registered.
        smsRetriever.startSmsRetriever()
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates a new binding for every view. Everything that follows attaches to this binding,
        // so the listeners are rebuilt each time the view is recreated.
        binding = FragmentSubmitOtpBinding.inflate(inflater)
        // The second resend listener below reads this label back as the number to resend to.
        binding.tvMobileNumber.text = viewModel.mobileNumber
        binding.btnVerifyOtp.setOnClickListener { startVerification() }
        // verifyResult is posted in response to viewModel.verifyOtp, which only
        // verifyAfterLocation calls. The observer is tied to the view lifecycle, so it stops with
        // the view.
        viewModel.verifyResult.observe(viewLifecycleOwner) {
            if (it.otpStatus) {
                val user = it.userdetails
                if (user != null) {

                    // The access token and user are saved before the next screen starts, so
                    // WebViewActivity can find them. Finishing the activity keeps back navigation
                    // from returning to the login flow.
                    AppPrefs.saveAccessToken(requireContext(), user.accessToken)
                    AppPrefs.saveUser(requireContext(), user.user)
                    startActivity(Intent(requireContext(), WebViewActivity::class.java))
                    activity?.finish()
                } else {
                    Toast.makeText(context, "User Data not available", Toast.LENGTH_SHORT).show()
                }
            } else
                clearOtpFields()
            Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
        }
        binding.ivBack.setOnClickListener { findNavController().popBackStack() }
        // A view keeps one click listener, so the listener set further down replaces this one
        // before the user can tap.
        binding.btnResendOtp.setOnClickListener {
            lifecycleScope.launchWhenStarted {
                withContext(Dispatchers.Main) {
                    viewModel.sendOtp(viewModel.mobileNumber)?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
                }
            }
        }
        binding.tvChangeNumber.setOnClickListener { findNavController().popBackStack() }
        // These inline watchers are added first. The AutoAdvanceWatcher instances added in
        // onViewCreated come later, and all of them run on each change, in the order they were
        // added.
        binding.edDigit1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val str = s.toString().trim()
                // Any character moves focus and the keyboard to the next field. Clearing a field
                // resets the whole row only when every field is empty. Example: clearing "1" while
                // the others hold "2", "3", "4" leaves those untouched, because getEnteredOtp
                // returns "234".
                if (str.length > 0) {
                    showKeyboardFor(binding.edDigit2)
                    binding.edDigit1.setBackgroundResource(RawRes.text_field_selected)
                } else if (getEnteredOtp().isEmpty())
                    clearOtpFields()
            }
        })
        binding.edDigit2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val str = s.toString().trim()
                if (str.length > 0) {
                    showKeyboardFor(binding.edDigit3)
                    // Each watcher highlights its own field and all earlier ones. A code filled
                    // out of order still ends up with the whole row highlighted up to the last
                    // field that received a character.
                    binding.edDigit1.setBackgroundResource(RawRes.text_field_selected)
                    binding.edDigit2.setBackgroundResource(RawRes.text_field_selected)
                } else if (getEnteredOtp().isEmpty())
                    clearOtpFields()
            }
        })
        binding.edDigit3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val str = s.toString().trim()
                if (str.length > 0) {
                    showKeyboardFor(binding.edDigit4)
                    binding.edDigit1.setBackgroundResource(RawRes.text_field_selected)
                    binding.edDigit2.setBackgroundResource(RawRes.text_field_selected)
                    binding.edDigit3.setBackgroundResource(RawRes.text_field_selected)
                } else if (getEnteredOtp().isEmpty())
                    clearOtpFields()
            }
        })
        binding.edDigit4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val str = s.toString().trim()
                if (str.length > 0) {
                    // The last field has no next field to focus, so it only highlights all four.
                    binding.edDigit1.setBackgroundResource(RawRes.text_field_selected)
                    binding.edDigit2.setBackgroundResource(RawRes.text_field_selected)
                    binding.edDigit3.setBackgroundResource(RawRes.text_field_selected)
                    binding.edDigit4.setBackgroundResource(RawRes.text_field_selected)
                } else if (getEnteredOtp().isEmpty())
                    clearOtpFields()
            }
        })
        // Counts down from 60 seconds, updating once per second. The resend button is enabled
        // again only when the countdown finishes.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                binding.btnResendOtp.isEnabled = true
            }

            override fun onTick(millisUntilFinished: Long) {
                val f: NumberFormat = DecimalFormat("00")
                // Example: 59,000 ms left gives minutes 59000 / 60000 % 60 = 0 and seconds 59000 /
                // 1000 % 60 = 59, shown as "(00:59)". The % 60 on minutes has no effect at this
                // 60-second length.
                val remainingMinutes = (millisUntilFinished / 60000) % 60
                val remainingSeconds = (millisUntilFinished / 1000) % 60
                binding.tvTimer.text = "(${f.format(remainingMinutes)}:${f.format(remainingSeconds)})"
            }
        }
        timer.start()
        // This listener is the one that takes effect. It resends to the number shown in
        // tvMobileNumber.
        binding.btnResendOtp.setOnClickListener {
            // Disabling the button here, then restarting the timer below, allows one resend per
            // countdown. The timer's onFinish is the only shown place that re-enables it.
            it.isEnabled = false
            lifecycleScope.launchWhenStarted {
                withContext(Dispatchers.Main) {
                    val response = viewModel.sendOtp(binding.tvMobileNumber.text.toString())
                    binding.progressBar.visibility = View.GONE
                    // A toast needs text: without an answer (null) none is shown.
                    if (response != null) Toast.makeText(requireContext(), response, Toast.LENGTH_SHORT).show()
                }
            }
            // This runs after launchWhenStarted returns. The coroutine hides the bar once sendOtp
            // returns, and the loginResult observer also hides it.
            binding.progressBar.visibility = View.VISIBLE
            timer.start()
        }
        // The result value is not read. Any loginResult emission only hides the progress bar.
        viewModel.loginResult.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown belongs to this view; onCreateView starts a new one with the next view.
        timer.cancel()
    }

    /**
     * Paired with the registration in onResume. Unregistering a receiver that is not registered
     * throws IllegalArgumentException, so the two calls must stay in these matching callbacks.
     */
    override fun onPause() {
        super.onPause()
        requireContext().unregisterReceiver(otpReceiver)
    }

    /**
     * Runs after onCreateView, so binding is ready before the receiver can write to it.
     */
    override fun onResume() {
        super.onResume()
        // The receiver is registered again on every resume, so an SMS delivered while the fragment
        // is paused is not read. Play services sends the broadcast, so the receiver is exported;
        // from API 34 an app targeting 34 must say so.
        ContextCompat.registerReceiver(
            requireContext(),
            otpReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    /**
     * Joins the four trimmed fields in order. Example: "1", "2", "", "4" gives "124", and all four
     * empty gives "", which is the case the watchers test for before resetting.
     */
    private fun getEnteredOtp(): String =
        (binding.edDigit1.text?.trim().toString() + binding.edDigit2.text?.trim().toString() +
                binding.edDigit3.text?.trim().toString() + binding.edDigit4.text?.trim().toString())

    /**
     * Called from onViewCreated, so these handlers attach after, and alongside, the inline
     * watchers added in onCreateView.
     */
    private fun setupOtpFieldWatchers() {
        binding.edDigit1.addTextChangedListener(
            AutoAdvanceWatcher(binding.edDigit1, binding.edDigit2)
        )
        binding.edDigit2.addTextChangedListener(
            AutoAdvanceWatcher(binding.edDigit2, binding.edDigit3)
        )
        binding.edDigit3.addTextChangedListener(
            AutoAdvanceWatcher(binding.edDigit3, binding.edDigit4)
        )
        binding.edDigit4.addTextChangedListener(
            AutoAdvanceWatcher(binding.edDigit4, null)
        )

        // Key listeners for backspace navigation
        binding.edDigit1.setOnKeyListener(BackspaceFocusListener(binding.edDigit1, null))
        // Each field's key listener receives the previous field. The first field receives null,
        // since nothing comes before it.
        binding.edDigit2.setOnKeyListener(BackspaceFocusListener(binding.edDigit2, binding.edDigit1))
        binding.edDigit3.setOnKeyListener(BackspaceFocusListener(binding.edDigit3, binding.edDigit2))
        binding.edDigit4.setOnKeyListener(BackspaceFocusListener(binding.edDigit4, binding.edDigit3))

        // Handle "Done" action from keyboard on last field
        binding.edDigit4.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done on the last field starts the same permission chain as the verify button.
                // Returning true marks the action as handled, so the IME does no default handling.
                startVerification()
                true
            } else false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once per view, right after onCreateView returns binding.root.
        setupOtpFieldWatchers()
    }


    /**
     * Entry point of the permission chain. Each step either finds its permission already granted
     * and calls the next step, or shows a dialog. A refusal at any point shows a toast and ends
     * the chain, so the user must tap verify again to restart it from this point.
     */
    private fun startVerification() {
        if (ImagePermissions.needsNotificationPermission(requireContext())) {
            // When needsNotificationPermission returns true the chain starts at the notification
            // step; otherwise it skips straight to the phone step.
            requestNotificationPermission()
        } else {
            requestPhonePermission()
        }
    }

    /**
     * The next step, requestPhonePermission, is reached either directly when POST_NOTIFICATIONS is
     * already granted or after the user allows it in the dialog.
     */
    private fun requestNotificationPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            DialogHelper.showDialog(
                requireContext(),
                DialogParams(
                    RawRes.baseline_notification, getString(StringRes.notification_rationale),
                    getString(StringRes.notification_permission_message),
                    getString(StringRes.allow), getString(StringRes.cancel),
                    ColorRes.colorPrimary, ColorRes.white,
                    RawRes.btn_enable, RawRes.btn_disable,
                    onPositiveClick = {
                        PermissionX.init(requireActivity()).permissions(
                            Manifest.permission.POST_NOTIFICATIONS
                        ).request { success, _, _ ->
                            if (success)
                                // PermissionX passes true as the first callback argument only when
                                // every requested permission was granted.
                                requestPhonePermission()
                            else
                                Toast.makeText(
                                    requireContext(), getString(StringRes.permission_denied),
                                    Toast.LENGTH_SHORT
                                ).show()
                        }
                    }, onNegativeClick = {
                        Toast.makeText(
                            requireContext(),
                            getString(StringRes.permission_denied),
                            Toast.LENGTH_SHORT
                        ).show()
                    }, dismissOnOutsideTouch = false
                )
            )
        } else
            requestPhonePermission()
    }

    /**
     * Second step. CALL_PHONE must be granted before media is asked for.
     */
    private fun requestPhonePermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            DialogHelper.showDialog(
                requireContext(),
                DialogParams(
                    RawRes.baseline_phone_iphone, getString(StringRes.phone_rationale),
                    getString(StringRes.phone_permission_message),
                    getString(StringRes.allow), getString(StringRes.cancel),
                    ColorRes.colorPrimary, ColorRes.white,
                    RawRes.btn_enable, RawRes.btn_disable,
                    onPositiveClick = {
                        PermissionX.init(requireActivity()).permissions(
                            Manifest.permission.CALL_PHONE
                        ).request { success, _, _ ->
                            if (success)
                                requestMediaPermission()
                            else
                                Toast.makeText(
                                    requireContext(), "Without Phone permission you can't login",
                                    Toast.LENGTH_SHORT
                                ).show()
                        }
                    }, onNegativeClick = {
                        Toast.makeText(
                            requireContext(),
                            "Without Phone permission you can't login",
                            Toast.LENGTH_SHORT
                        ).show()
                    }, dismissOnOutsideTouch = false
                )
            )
        } else
            requestMediaPermission()
    }

    /**
     * Asks for the media permission and the storage permission in one PermissionX request. Both
     * must be granted for the chain to go on to the camera step.
     */
    private fun requestMediaPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(), ImagePermissions.getMediaPermission()
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            DialogHelper.showDialog(
                requireContext(),
                DialogParams(
                    RawRes.baseline_storage, getString(StringRes.storage_rationale),
                    getString(StringRes.storage_permission_message),
                    getString(StringRes.allow), getString(StringRes.cancel),
                    ColorRes.colorPrimary, ColorRes.white,
                    RawRes.btn_enable, RawRes.btn_disable,
                    onPositiveClick = {
                        PermissionX.init(requireActivity()).permissions(
                            ImagePermissions.getMediaPermission(),
                            ImagePermissions.getStoragePermission()
                        ).request { success, _, _ ->
                            if (success)
                                requestCameraPermission()
                            else
                                Toast.makeText(
                                    requireContext(), "Without Media & Storage permission you can't login",
                                    Toast.LENGTH_SHORT
                                ).show()
                        }
                    }, onNegativeClick = {
                        Toast.makeText(
                            requireContext(),
                            "Without Media & Storage permission you can't login",
                            Toast.LENGTH_SHORT
                        ).show()
                    }, dismissOnOutsideTouch = false
                )
            )
        } else
            requestCameraPermission()
    }

    /**
     * Camera is the last step shared by all API levels. After it, the path splits on the running
     * SDK version.
     */
    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            DialogHelper.showDialog(
                requireContext(),
                DialogParams(
                    RawRes.camera, getString(StringRes.camera_rationale),
                    getString(StringRes.camera_permission_message),
                    getString(StringRes.allow), getString(StringRes.cancel),
                    ColorRes.colorPrimary, ColorRes.white,
                    RawRes.btn_enable, RawRes.btn_disable,
                    onPositiveClick = {
                        PermissionX.init(requireActivity()).permissions(
                            Manifest.permission.CAMERA
                        ).request { success, _, _ ->
                            if (success) {
                                // ACTIVITY_RECOGNITION is a runtime permission only from API 29
                                // (Q). On API 28 (P) and below the activity step is skipped and
                                // the chain goes straight to location.
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)
                                    checkLocationPermissions()
                                else
                                    requestActivityPermission()
                            } else
                                Toast.makeText(
                                    requireContext(), "Without Camera permission you can't login",
                                    Toast.LENGTH_SHORT
                                ).show()
                        }
                    }, onNegativeClick = {
                        Toast.makeText(
                            requireContext(),
                            "Without Camera permission you can't login",
                            Toast.LENGTH_SHORT
                        ).show()
                    }, dismissOnOutsideTouch = false
                )
            )
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            checkLocationPermissions()
        } else {
            requestActivityPermission()
        }
    }

    /**
     * Reached only on API 29 and above. It leads to the location step when granted.
     */
    private fun requestActivityPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACTIVITY_RECOGNITION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            DialogHelper.showDialog(
                requireContext(),
                DialogParams(
                    RawRes.activity_tracking, getString(StringRes.physical_activity),
                    getString(StringRes.physical_activity_message),
                    getString(StringRes.allow), getString(StringRes.cancel),
                    ColorRes.colorPrimary, ColorRes.white,
                    RawRes.btn_enable, RawRes.btn_disable,
                    onPositiveClick = {
                        PermissionX.init(requireActivity()).permissions(
                            Manifest.permission.ACTIVITY_RECOGNITION
                        ).request { success, _, _ ->
                            if (success) checkLocationPermissions()
                            else Toast.makeText(
                                requireContext(), "Without Activity permission you can't login",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }, onNegativeClick = {
                        Toast.makeText(
                            requireContext(),
                            "Without Activity permission you can't login",
                            Toast.LENGTH_SHORT
                        ).show()
                    }, dismissOnOutsideTouch = false
                )
            )
        } else
            checkLocationPermissions()
    }

    /**
     * Final step, which verifies the code once location is available. GPS must be on first. Then
     * API 28 and below need fine location, while API 29 and above need background location.
     */
    private fun checkLocationPermissions() {
        if (isGpsEnabled()) {
            // Background location exists as a separate permission only from API 29, so older
            // versions check fine location alone.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    DialogHelper.showDialog(
                        requireContext(),
                        DialogParams(
                            RawRes.location, getString(StringRes.location_permission),
                            getString(StringRes.location_permission_message),
                            getString(StringRes.allow), getString(StringRes.cancel),
                            ColorRes.colorPrimary,
                            ColorRes.white,
                            RawRes.btn_enable,
                            RawRes.btn_disable,
                            onPositiveClick = {
                                PermissionX.init(requireActivity())
                                    .permissions(
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION
                                    )
                                    .request { success, _, _ ->
                                        if (success) {
                                            Toast.makeText(
                                                requireContext(), "All permissions taken VERIFYING OTP",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                            // Each granted path shows the same toast and then
                                            // calls verifyAfterLocation, so that toast appears
                                            // even if verification does not run.
                                            verifyAfterLocation()
                                        } else
                                            Toast.makeText(
                                                requireContext(), "All time Location permission is mandatory for login",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                    }
                            }, onNegativeClick = {
                                Toast.makeText(
                                    requireContext(),
                                    "All time Location permission is mandatory for login",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }, dismissOnOutsideTouch = false
                        )
                    )
                } else {
                    Toast.makeText(
                        requireContext(), "All permissions taken VERIFYING OTP",
                        Toast.LENGTH_SHORT
                    ).show()
                    verifyAfterLocation()
                }
            } else {
                // From API 29, ACCESS_BACKGROUND_LOCATION is checked on its own. When it is
                // missing, the request asks for it together with fine and coarse location.
                if (ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    DialogHelper.showDialog(
                        requireContext(),
                        DialogParams(
                            RawRes.location, getString(StringRes.background_location_permission),
                            getString(StringRes.location_permission_message),
                            getString(StringRes.allow), getString(StringRes.cancel),
                            ColorRes.colorPrimary,
                            ColorRes.white,
                            RawRes.btn_enable,
                            RawRes.btn_disable,
                            onPositiveClick = {
                                PermissionX.init(requireActivity())
                                    .permissions(
                                        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION
                                    )
                                    .request { success, _, _ ->
                                        if (success) {
                                            Toast.makeText(
                                                requireContext(), "All permissions taken VERIFYING OTP",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                            verifyAfterLocation()
                                        } else
                                            Toast.makeText(
                                                requireContext(), "All time Location permission is mandatory for login",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                    }
                            }, onNegativeClick = {
                                Toast.makeText(
                                    requireContext(),
                                    "All time Location permission is mandatory for login",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }, dismissOnOutsideTouch = false
                        )
                    )
                } else {
                    Toast.makeText(
                        requireContext(), "All permissions taken VERIFYING OTP",
                        Toast.LENGTH_SHORT
                    ).show()
                    verifyAfterLocation()
                }
            }
        } else {
            // With GPS off, the dialog only opens the system location settings with request code
            // 1000. Nothing later in this method continues the chain from there.
            DialogHelper.showDialog(
                requireContext(),
                DialogParams(
                    RawRes.set_location, getString(StringRes.location_setting_start),
                    getString(StringRes.location_setting_secondary),
                    getString(StringRes.start), getString(StringRes.cancel),
                    ColorRes.colorPrimary,
                    ColorRes.white, RawRes.btn_enable, RawRes.btn_disable,
                    onPositiveClick = {
                        startActivityForResult(
                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            1000
                        )
                    }, onNegativeClick = {
                        Toast.makeText(
                            requireContext(),
                            "All time Location permission is mandatory for login",
                            Toast.LENGTH_LONG
                        ).show()
                    }, dismissOnOutsideTouch = false
                )
            )
        }
    }

    /**
     * Last link of the chain, and the only caller of viewModel.verifyOtp. The result comes back
     * through the verifyResult observer set up in onCreateView.
     */
    private fun verifyAfterLocation() {
        // When LocationHelper reports location as off, the method returns without verifying and
        // without any message.
        if (LocationHelper.isLocationEnabled(requireContext()))
            viewModel.verifyOtp(getEnteredOtp())
    }

    /**
     * Checks the GPS provider alone. A device with only network location enabled counts as off,
     * which leads checkLocationPermissions to the settings dialog.
     */
    private fun isGpsEnabled(): Boolean {
        val locationManager = requireContext()
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Resets the row for a fresh entry after a failed verification or once every field has been
     * emptied. Focus returns to the first field before the clearing starts.
     */
    private fun clearOtpFields() {
        // Clearing text fires the digit watchers again. After the clears, the backgrounds below
        // are reset to the default regardless of what those watchers set along the way.
        binding.edDigit1.requestFocus()
        binding.edDigit1.text?.clear()
        binding.edDigit2.text?.clear()
        binding.edDigit3.text?.clear()
        binding.edDigit4.text?.clear()
        binding.edDigit1.setBackgroundResource(RawRes.text_field_default)
        binding.edDigit2.setBackgroundResource(RawRes.text_field_default)
        binding.edDigit3.setBackgroundResource(RawRes.text_field_default)
        binding.edDigit4.setBackgroundResource(RawRes.text_field_default)
    }

    /**
     * Used by the inline watchers to move focus and keep the soft keyboard up while the code is
     * typed digit by digit.
     */
    fun showKeyboardFor(editText: EditText) {
        editText.requestFocusFromTouch()
        // Flag 0 asks for the keyboard without any of the SHOW_IMPLICIT or SHOW_FORCED options.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }
}

package com.synemex.phlebo.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.synemex.phlebo.R
import com.synemex.phlebo.databinding.FragmentLoginBinding

/**
 * The phone number screen: sends the OTP and hands over to SubmitOTPFragment, which shares the
 * activity's LoginViewModal and so the number and the OTP request.
 */
class LoginFragment : Fragment() {
    private lateinit var binding: FragmentLoginBinding
    private val viewModel: LoginViewModal by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without the container, so the root gets no layout params from it.
        binding = FragmentLoginBinding.inflate(inflater)
        // Closes the whole activity, not just this screen.
        binding.closeButton.setOnClickListener { activity?.finish() }
        binding.submitButton.setOnClickListener { sendOtp() }
        return binding.root
    }

    private fun sendOtp() {
        // Stays disabled until the call returns, so extra taps don't send a second OTP.
        binding.submitButton.isEnabled = false
        binding.progressBar.visibility = View.VISIBLE
        // The coroutine is paused while the fragment is below STARTED, so these UI updates wait
        // until it is started again.
        lifecycleScope.launchWhenStarted {
            // The trimmed text is sent as it is. An empty field is sent too.
            val message = viewModel.sendOtp(binding.inputField.text.toString().trim())
            binding.progressBar.visibility = View.GONE
            binding.submitButton.isEnabled = true
            // A toast needs text: without an answer (null message) none is shown.
            if (message != null) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            // Only an OTP the server says it sent opens the OTP screen; on an error status (null
            // message) or success=false the number stays on screen to be corrected.
            if (message != null && viewModel.sendOtpResponse?.success == true)
                findNavController().navigate(R.id.action_login_to_submitOtp)
        }
    }
}

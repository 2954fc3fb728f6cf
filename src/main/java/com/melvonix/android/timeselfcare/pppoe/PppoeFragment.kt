/*
 * Shows a PPPoE username and password read-only from an activity-scoped PppoeVM, with the password
 * masked by default. When the fragment is recreated, onViewCreated reloads the view model from
 * saved state. It then observes both LiveData values with the view lifecycle, so each change
 * rewrites its TextView. The eye icon flips isPasswordShowing, and onPasswordChanged reads that
 * flag so a password that arrives later keeps the mask state the user chose.
 */
package com.melvonix.android.timeselfcare.pppoe

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.databinding.FragmentPppoeBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog

class PppoeFragment : FragmentDialog() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPppoeBinding

    private var isPasswordShowing = false

    /**
     * activityViewModels gives this fragment the same PppoeVM instance as its host activity.
     */
    private val pppoeVM: PppoeVM by activityViewModels()


    companion object {
        private const val TAG = "PppoeFragment"
        @JvmStatic
        fun newInstance() =
            PppoeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPppoeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null)
            pppoeVM.loadState()

        // The current flag is passed in and the opposite state is applied: false unmasks the text
        // and shows the closed-eye icon.
        binding.ivPasswordToggle.setOnClickListener {
            fakePasswordToggle(isPasswordShowing)
        }

        // viewLifecycleOwner drops the observer when the view is destroyed, so callbacks never
        // touch a stale binding.
        pppoeVM.user.observe(viewLifecycleOwner, Observer(this::onUsernameChanged))

        pppoeVM.password.observe(viewLifecycleOwner, Observer(this::onPasswordChanged))
    }

    private fun fakePasswordToggle(passwordShowing: Boolean) {
        isPasswordShowing = !passwordShowing

        if (passwordShowing) {
            binding.tvPassword.transformationMethod = PasswordTransformationMethod()
            binding.ivPasswordToggle.setImageResource(R.drawable.ic_eye_open)
        } else {
            binding.tvPassword.transformationMethod = null
            binding.ivPasswordToggle.setImageResource(R.drawable.ic_eye_close)
        }
    }

    private fun onPasswordChanged(pwd: String?) {
        binding.tvPassword.run {
            if (pwd != null) {
                text = pwd
                // The transformation is applied again after setting text, so new text follows the
                // current mask choice.
                if (isPasswordShowing)
                    transformationMethod = null
                else
                    transformationMethod = PasswordTransformationMethod()
            }
            else
                text = ""
        }
    }

    private fun onUsernameChanged(username: String?) {
        binding.tvUsername.run {
            if (username != null)
                text = username
            else
                text = ""
        }
    }


}

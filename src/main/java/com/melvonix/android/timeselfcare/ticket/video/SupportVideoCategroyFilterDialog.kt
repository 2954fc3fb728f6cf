/*
 * Shows a full-width dialog that lists video categories. The tapped category is written into the
 * activity-scoped TicketVM's videoCategoryFilter, and the dialog then dismisses itself. Because
 * TicketVM is shared with the host activity, any observer of that filter reacts to the choice, for
 * example the video list screen. The category list is read from the view model once, when the view
 * is created. If it is null, the list gets no adapter.
 */
package com.melvonix.android.timeselfcare.ticket.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.DialogSupportVideoCategoryFilterBinding
import com.melvonix.android.timeselfcare.ticket.TicketVM

class SupportVideoCategroyFilterDialog : DialogFragment() {
    private lateinit var binding: DialogSupportVideoCategoryFilterBinding
    private val ticketVM: TicketVM by activityViewModels()
    lateinit var action: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the full-width dialog theme; setStyle has to run before the dialog is created,
        // which is why it sits in onCreate rather than in onCreateView.
        setStyle(STYLE_NORMAL, R.style.FullWidth_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            it.attributes.windowAnimations = R.style.DialogAnimation
        }
        // When the dialog is recreated from saved state, the view model restores its state first,
        // so categoryList is ready before initUI builds the list from it.
        if (savedInstanceState != null) {
            ticketVM.loadState()
        }

        binding = DialogSupportVideoCategoryFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLog.d(TAG, "onViewCreated: ");
        initUI()
    }

    // Applies the picked category as the shared video filter and closes the dialog
    val onCategorySelectedListener : (String) -> Unit = {
        AppLog.d(TAG, "initUI: clicked: " + it);
        ticketVM.videoCategoryFilter.value = it
        dismiss()
    }

    private fun initUI() {
        ticketVM.categoryList?.let {
            binding.recyclerView.adapter = SupportVideoCategoryAdapter(
                it,
                onCategorySelectedListener
            )
        }
    }

    companion object {
        private const val TAG = "SupportVideoCategroyFilterDialog"
    }
}

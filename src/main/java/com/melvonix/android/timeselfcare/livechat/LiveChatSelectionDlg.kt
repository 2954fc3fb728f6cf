/*
 * Shows a two-choice dialog and reports a tap as an index, 0 for conversation or 1 for FAQ,
 * through SelectionCallback. `show` skips showing entirely when the fragment manager is destroyed
 * or its state is already saved, since committing then would throw. The caller's callback is
 * stored on the new instance before it is shown. The dialog inflates its view binding in
 * `onCreateView` and wires the taps in `onViewCreated`. Every tap goes through `doSelection`.
 */
package com.melvonix.android.timeselfcare.livechat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.DialogLiveChatSelectionBinding

class LiveChatSelectionDlg : DialogFragment() {
    private lateinit var binding: DialogLiveChatSelectionBinding

    interface SelectionCallback {
        fun onSelect(index: Int)
    }

    private lateinit var selectionCallback: SelectionCallback

    companion object {
        private const val TAG = "LiveChatSelectionDlg"

        fun show(fragmentManager: FragmentManager, selectionCallback: SelectionCallback) {
            val ft = fragmentManager.beginTransaction()
            val prev = fragmentManager.findFragmentByTag(TAG)
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            // When this returns early, the transaction begun above is left uncommitted, so the
            // earlier dialog is not removed either.
            if (fragmentManager.isDestroyed || fragmentManager.isStateSaved) {
                AppLog.i(TAG, "show : isDestroyed=${fragmentManager.isDestroyed} isStateSaved=${fragmentManager.isStateSaved}")
                return
            }
            val dialogFragment = LiveChatSelectionDlg()
            // Taps reach the callback only when it is set here. A dialog that the system recreates
            // (a screen rotation) has none, so a tap only closes it.
            dialogFragment.selectionCallback = selectionCallback
            dialogFragment.show(ft, TAG)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit and assigned here; onViewCreated runs after this and relies on
        // it being set.
        binding = DialogLiveChatSelectionBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val _binding = binding

        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        // The window is widened to the full screen width after the dialog exists; the height
        // follows the content.
        dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        _binding.tvConversation.setOnClickListener {
            doSelection(0)
        }

        _binding.tvFaq.setOnClickListener {
            doSelection(1)
        }

    }

    /**
     * With a callback, this method does not dismiss the dialog itself. Without one, it only
     * dismisses. Exceptions thrown by the callback are logged and not passed up to the click
     * listener.
     */
    private fun doSelection(idx: Int) {
        try {
            if (::selectionCallback.isInitialized) selectionCallback.onSelect(idx) else dismiss()
        } catch (e: Exception) {
            AppLog.ex(TAG, e)
        }
    }

    /**
     * Every instance uses the rounded-corner style, whatever theme the host activity has.
     */
    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }


}

/*
 * Shows the last two pages of the walk-through, switching between step groups 3 and 4 according to
 * curPage in the view model shared with the host activity. It follows the same order as the
 * first-pages fragment: inflate the binding, observe curPage, then fill both instruction layouts.
 * Page 3 advances to 4. Page 4 ends the walk-through by writing either 999 or -1 to curPage, and
 * neither value is acted on by either fragment's onPageChange.
 */
package com.melvonix.android.timeselfcare.track_order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.databinding.FragmentTrackOrderWalkThroughPg3and4Binding

class TrackOrderWalkThroughPg3and4 : Fragment() {

    /**
     * Activity-scoped, so page changes made in TrackOrderWalkThroughPg1and2 reach this fragment's
     * observer, and changes made here reach that fragment.
     */
    private val viewModel: TrackOrderWalkThroughVM by activityViewModels()
    /**
     * Assigned in onCreateView and needed by setupPage and onPageChange, which run only after it.
     */
    lateinit var binding : FragmentTrackOrderWalkThroughPg3and4Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentTrackOrderWalkThroughPg3and4Binding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle; the current value is delivered once the view starts, so
        // arriving at page 3 shows step 3 straight away.
        viewModel.curPage.observe(viewLifecycleOwner){ page ->
            onPageChange(page)
        }

        setupPage()
    }

    private fun setupPage(){
        // Page 3 checks the third of four dots and hides the negative button, like the earlier
        // pages.
        binding.layoutInstruction3.apply {
            this.ivDot1.setImageResource(R.drawable.track_order_walk_through_dot_unchecked)
            this.ivDot2.setImageResource(R.drawable.track_order_walk_through_dot_unchecked)
            this.ivDot3.setImageResource(R.drawable.track_order_walk_through_dot_checked)
            this.ivDot4.setImageResource(R.drawable.track_order_walk_through_dot_unchecked)

            this.tvPage1Title.text = getString(R.string.walk_through_edit_profile)
            this.tvPage1Desc.text = getString(R.string.walk_through_edit_profile_desc)

            this.btnNegative.visibility = View.INVISIBLE

            this.btnPositive.setOnClickListener {
                viewModel.curPage.value = 4
            }

        }

        // The final page is the only one that relabels the positive button and shows the negative
        // button, giving two ways out.
        binding.layoutInstruction4.apply{
            this.ivDot1.setImageResource(R.drawable.track_order_walk_through_dot_unchecked)
            this.ivDot2.setImageResource(R.drawable.track_order_walk_through_dot_unchecked)
            this.ivDot3.setImageResource(R.drawable.track_order_walk_through_dot_unchecked)
            this.ivDot4.setImageResource(R.drawable.track_order_walk_through_dot_checked)

            this.tvPage1Title.text = getString(R.string.walk_through_change_password)
            this.tvPage1Desc.text = getString(R.string.walk_through_change_password_desc)

            this.btnPositive.text = getString(R.string.change_now)
            this.btnNegative.visibility = View.VISIBLE

            this.btnPositive.setOnClickListener {
                // 999 and -1 fall outside 3 and 4, so onPageChange here leaves both groups
                // unchanged. No code in either walk-through fragment handles these two values.
                viewModel.curPage.value = 999
            }

            this.btnNegative.setOnClickListener {
                viewModel.curPage.value = -1
            }
        }
    }

    /**
     * A null value, or any page other than 3 or 4, leaves the groups as they were. For example,
     * pages 1 and 2 written by the other fragment change nothing here.
     */
    private fun onPageChange(pageNo : Int?){
        pageNo?.let { page ->
            when(page){
                3 -> {
                    binding.groupStep3.visibility = View.VISIBLE
                    binding.groupStep4.visibility = View.INVISIBLE
                }

                4 -> {
                    binding.groupStep3.visibility = View.INVISIBLE
                    binding.groupStep4.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {

        private val TAG = "TrackOrderWalkThroughPg3and4"

        fun newInstance() = TrackOrderWalkThroughPg3and4()
    }
}

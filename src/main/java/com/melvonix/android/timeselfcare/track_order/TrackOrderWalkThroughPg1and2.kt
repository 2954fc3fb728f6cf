/*
 * Shows the first two pages of a four-page walk-through in one view, switching between two step
 * groups according to the page number in a view model scoped to the host activity. onCreateView
 * inflates the binding. onViewCreated then starts observing curPage and fills both instruction
 * layouts. The positive buttons write the next page number back to curPage, so every fragment
 * observing the same view model reacts to the change.
 */
package com.melvonix.android.timeselfcare.track_order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.databinding.FragmentTrackOrderWalkThroughPg1and2Binding
import kotlin.jvm.JvmStatic

class TrackOrderWalkThroughPg1and2 : Fragment() {

    /**
     * Scoped to the host activity, so this fragment and TrackOrderWalkThroughPg3and4 read and
     * write the same curPage.
     */
    private val viewModel: TrackOrderWalkThroughVM by activityViewModels()
    /**
     * Assigned in onCreateView. setupPage and onPageChange both read it, so neither may run before
     * the view is created.
     */
    lateinit var binding: FragmentTrackOrderWalkThroughPg1and2Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTrackOrderWalkThroughPg1and2Binding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        // LiveData also delivers the current page once the view starts, which sets the initial
        // group visibility.
        viewModel.curPage.observe(viewLifecycleOwner) { page ->
            onPageChange(page)
        }

        setupPage()
    }

    /**
     * Both pages are built up front and stay in the layout; later only their step groups change
     * visibility. Each page marks its own dot as checked, so page 1 checks dot 1 of four.
     */
    private fun setupPage(){
        binding.layoutInstruction1.apply {
            this.ivDot1.setImageResource(R.drawable.track_order_walk_through_dot_checked)
            this.ivDot2.setImageResource(R.drawable.track_order_walk_through_dot_unchecked)
            this.ivDot3.setImageResource(R.drawable.track_order_walk_through_dot_unchecked)
            this.ivDot4.setImageResource(R.drawable.track_order_walk_through_dot_unchecked)

            this.tvPage1Title.text = getString(R.string.track_application)
            this.tvPage1Desc.text = getString(R.string.walk_through_track_application_desc)

            // The first two pages have no negative action. INVISIBLE hides the button but keeps
            // its space in the row.
            this.btnNegative.visibility = View.INVISIBLE

            // Advancing only writes to the shared LiveData; the observer registered in
            // onViewCreated then swaps the groups.
            this.btnPositive.setOnClickListener {
                viewModel.curPage.value = 2
            }
        }

        binding.layoutInstruction2.apply {
            this.ivDot1.setImageResource(R.drawable.track_order_walk_through_dot_unchecked)
            this.ivDot2.setImageResource(R.drawable.track_order_walk_through_dot_checked)
            this.ivDot3.setImageResource(R.drawable.track_order_walk_through_dot_unchecked)
            this.ivDot4.setImageResource(R.drawable.track_order_walk_through_dot_unchecked)

            this.tvPage1Title.text = getString(R.string.reschedule)
            this.tvPage1Desc.text = getString(R.string.reschedule_desc)

            this.btnNegative.visibility = View.INVISIBLE

            // This fragment's onPageChange ignores page 3. TrackOrderWalkThroughPg3and4 handles
            // it, since it observes the same curPage.
            this.btnPositive.setOnClickListener {
                viewModel.curPage.value = 3
            }
        }
    }

    /**
     * A null value, or any page other than 1 or 2, leaves both groups as they were, so a value of
     * 3 changes nothing here. INVISIBLE keeps the hidden group's space, so the layout does not
     * shift between steps.
     */
    private fun onPageChange(pageNo : Int?){
        pageNo?.let{ page ->
            when(page){
                1 -> {
                    binding.groupStep1.visibility = View.VISIBLE
                    binding.groupStep2.visibility = View.INVISIBLE
                }

                2 -> {
                    binding.groupStep1.visibility = View.INVISIBLE
                    binding.groupStep2.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {

        private val TAG = "TrackOrderWalkThroughPg1and2"

        @JvmStatic
        fun newInstance() = TrackOrderWalkThroughPg1and2()
    }
}

/*
 * Runs a four-step walk-through entirely within one view by toggling visibility, with no fragment
 * or activity changes between steps. Each of the four included layouts, layoutInstruction1 to
 * layoutInstruction4, is set up once in setupPage with its own text, dot pattern and button
 * listener. groupStep1 to groupStep4 are switched by onPageChange so that exactly one step shows
 * for pages 1 to 4. The positive buttons chain step 1 to 2, 2 to 3 and 3 to 4, and the last one
 * finishes the host activity with RESULT_OK. The current step is held only in view visibility.
 */
package com.melvonix.android.timeselfcare.track_order

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.databinding.FragmentTrackOrderWalkThroughMainBinding

class TrackOrderWalkThroughMain: Fragment() {
    companion object {
        private const val TAG = "TrackOrderWalkThroughMain"

        @JvmStatic
        fun newInstance() = TrackOrderWalkThroughMain()
    }

    private val viewModel by activityViewModels<TrackOrderWalkThroughVM>()

    lateinit var binding: FragmentTrackOrderWalkThroughMainBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTrackOrderWalkThroughMainBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * The step is reset to 1 every time the view is created, so after recreation the walk-through
     * starts over. onPageChange runs before setupPage, which only fills in content and does not
     * change visibility.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPageChange(1)
        setupPage()
    }

    /**
     * The dot indicator is fixed per layout: each layout checks the dot matching its own index.
     * Moving between steps therefore changes which layout is visible, not which dot is checked.
     */
    private fun setupPage() {
        binding.layoutInstruction1.apply {
            ivDot1.setImageResource(R.drawable.track_order_walk_through_dot_checked)
            ivDot2.setImageResource(R.drawable.track_order_walk_through_dot_unchecked)
            ivDot3.setImageResource(R.drawable.track_order_walk_through_dot_unchecked)
            ivDot4.setImageResource(R.drawable.track_order_walk_through_dot_unchecked)
            tvPage1Title.text = getString(R.string.main_walk_through_title_1)
            tvPage1Desc.text = getString(R.string.main_walk_through_desc_1)
            // INVISIBLE rather than GONE keeps the negative button's layout space while hiding it
            // on every step.
            btnNegative.visibility = View.INVISIBLE
            btnPositive.setOnClickListener {
                onPageChange(2)
            }
        }

        binding.layoutInstruction2.apply {
            ivDot1.setImageResource(R.drawable.track_order_walk_through_dot_unchecked)
            ivDot2.setImageResource(R.drawable.track_order_walk_through_dot_checked)
            ivDot3.setImageResource(R.drawable.track_order_walk_through_dot_unchecked)
            ivDot4.setImageResource(R.drawable.track_order_walk_through_dot_unchecked)
            tvPage1Title.text = getString(R.string.main_walk_through_title_2)
            tvPage1Desc.text = getString(R.string.main_walk_through_desc_2)
            btnNegative.visibility = View.INVISIBLE
            btnPositive.setOnClickListener {
                onPageChange(3)
            }
        }

        binding.layoutInstruction3.apply {
            ivDot1.setImageResource(R.drawable.track_order_walk_through_dot_unchecked)
            ivDot2.setImageResource(R.drawable.track_order_walk_through_dot_unchecked)
            ivDot3.setImageResource(R.drawable.track_order_walk_through_dot_checked)
            ivDot4.setImageResource(R.drawable.track_order_walk_through_dot_unchecked)
            tvPage1Title.text = getString(R.string.main_walk_through_title_3)
            tvPage1Desc.text = getString(R.string.main_walk_through_desc_3)
            btnNegative.visibility = View.INVISIBLE
            btnPositive.setOnClickListener {
                onPageChange(4)
            }
        }

        binding.layoutInstruction4.apply {
            ivDot1.setImageResource(R.drawable.track_order_walk_through_dot_unchecked)
            ivDot2.setImageResource(R.drawable.track_order_walk_through_dot_unchecked)
            ivDot3.setImageResource(R.drawable.track_order_walk_through_dot_unchecked)
            ivDot4.setImageResource(R.drawable.track_order_walk_through_dot_checked)
            tvPage1Title.text = getString(R.string.main_walk_through_title_4)
            tvPage1Desc.text = getString(R.string.main_walk_through_desc_4)
            btnNegative.visibility = View.INVISIBLE
            // Only the last step relabels its positive button. Its click sets RESULT_OK and
            // finishes the host, the same outcome as the host's -1 page. The safe calls do nothing
            // if the fragment is detached.
            btnPositive.text = getString(R.string.finish)
            btnPositive.setOnClickListener {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }

    /**
     * Each case makes one group VISIBLE and the other three INVISIBLE. For example, the step 2
     * button calls onPageChange(3), which shows groupStep3 and hides groups 1, 2 and 4. Values
     * outside 1 to 4, and null, change nothing.
     */
    private fun onPageChange(pageNo: Int?) {
        when(pageNo) {
            1 -> {
                binding.apply {
                    groupStep1.visibility = View.VISIBLE
                    groupStep2.visibility = View.INVISIBLE
                    groupStep3.visibility = View.INVISIBLE
                    groupStep4.visibility = View.INVISIBLE
                }
            }
            2 -> {
                binding.apply {
                    groupStep1.visibility = View.INVISIBLE
                    groupStep2.visibility = View.VISIBLE
                    groupStep3.visibility = View.INVISIBLE
                    groupStep4.visibility = View.INVISIBLE
                }
            }
            3 -> {
                binding.apply {
                    groupStep1.visibility = View.INVISIBLE
                    groupStep2.visibility = View.INVISIBLE
                    groupStep3.visibility = View.VISIBLE
                    groupStep4.visibility = View.INVISIBLE
                }
            }
            4 -> {
                binding.apply {
                    groupStep1.visibility = View.INVISIBLE
                    groupStep2.visibility = View.INVISIBLE
                    groupStep3.visibility = View.INVISIBLE
                    groupStep4.visibility = View.VISIBLE
                }
            }
        }
    }
}

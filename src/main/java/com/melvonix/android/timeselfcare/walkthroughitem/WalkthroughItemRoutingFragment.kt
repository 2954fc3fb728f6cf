package com.melvonix.android.timeselfcare.walkthroughitem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melvonix.android.timeselfcare.databinding.FragmentBaseRoutingBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog

/**
 * A [FragmentDialog] instance that will route the view to the [WalkthroughItemsListFragment]
 */
class WalkthroughItemRoutingFragment: FragmentDialog() {

    //region Companion Object
    companion object {
        fun newInstance() : WalkthroughItemRoutingFragment {
            val walkthroughItemRoutingFragment = WalkthroughItemRoutingFragment()

            // An empty arguments bundle is attached, and nothing reads from it.
            val arguments = Bundle()
            walkthroughItemRoutingFragment.arguments = arguments

            return walkthroughItemRoutingFragment
        }
    }
    //endregion

    //region Properties
    /**
     * Backing object for [FragmentBaseRoutingBinding]
     */
    private lateinit var binding: FragmentBaseRoutingBinding
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBaseRoutingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host activity becomes the dismiss listener only if it implements Listener. Otherwise
        // it is null and the dismiss button has no effect.
        val walkthroughItemsListFragment = WalkthroughItemsListFragment.newInstance(activity as? WalkthroughItemsListFragment.Listener)
        // This uses this fragment's child fragment manager and targets its routingContainer.
        // It runs on every view creation, replacing the list fragment each time.
        childFragmentManager
            .beginTransaction()
            .replace(
                binding.routingContainer.id,
                walkthroughItemsListFragment,
                walkthroughItemsListFragment.javaClass.simpleName
            )
            .commit()
    }


}

/*
 * Shows the details of one add-on, found by the timestamp passed in the fragment arguments.
 * onCreate looks the record up through AddOnDataController, onViewCreated builds the clickable FAQ
 * sentence and fills every field, and onActivityCreated then puts the item into the hosting
 * AddOnActivity's toolbar. Everything after onCreate reads the lateinit addOn, so the lookup must
 * have succeeded. Fields that are missing from the record show a generic placeholder, except the
 * image and item name, which keep whatever the layout shows by default.
 */
package com.melvonix.android.timeselfcare.addon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.common.openWebUrl
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.controller.AddOnDataController
import com.melvonix.android.timeselfcare.data.utils.ResAccountAddOns
import com.melvonix.android.timeselfcare.databinding.FragmentAddOnDetailBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.extensions.fromHtml
import com.melvonix.android.timeselfcare.framework.extensions.substringRange
import com.melvonix.android.timeselfcare.framework.util.StringUtils
import com.bumptech.glide.Glide

class AddOnDetailFragment : FragmentDialog() {

    private lateinit var binding: FragmentAddOnDetailBinding

    /**
     * Assigned only when the argument is a Long and the controller returns a record for it.
     */
    private lateinit var addOn: ResAccountAddOns.HistoryData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // newInstance stores the value with putSerializable, and the type check skips anything
        // that is not a Long.
        arguments?.getSerializable(ARG_ADD_ON_TIMESTAMP)?.let { timestamp ->
            if (timestamp is Long) {
                AddOnDataController.getAddOnByTimestamp(timestamp)?.let { addOn = it }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The return inside also leaves onCreateView with binding.root, so the view on screen is
        // the one the binding owns, and later binding calls reach it.
        return inflater.inflate(R.layout.fragment_add_on_detail, container, false).also {
            binding = FragmentAddOnDetailBinding.inflate(inflater, container, false)
            return binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only while a context is attached. The AppLog key is recorded here, as the view is
        // built, not when the link is tapped.
        context?.let { context ->
            AppLog.setCustomKey(
                "User Action",
                "AddOnDetailFragment: click FAQ"
            )
            //prepare the textview to show instruction
            val instruction = context.getString(R.string.message_add_on_faq)
            // The same substring range of the instruction receives both the click handler and the
            // pink colour, so the word in R.string.faq must appear inside the instruction text.
            val clickableText = context.getString(R.string.faq)

            //color the faq word
            StringUtils
                .StyledSpannableBuilder(instruction, context) //show click span
                .setClickableSpan(object : StringUtils.StyledSpannableBuilder.OnClickableSpanListener {
                    override fun onSpanClicked(view: View?) {
                        // A tap opens the FAQ page, titled with R.string.title_add_on_faq.
                        openWebUrl(
                            url = "http://www.isp.example/support/faq?section=hardware&question=do-i-have-to-install-it-myself",
                            title = context.getString(R.string.title_add_on_faq)
                        )
                    }
                }, instruction.substringRange(clickableText), binding.tvForMoreInfo)
                .setColor(R.color.primary_pink, instruction.substringRange(clickableText))
                .build()
                .run {
                    binding.tvForMoreInfo.text = this
                }

        }

        initializeView()
    }

    /**
     * This runs after the view is filled. The unchecked cast requires AddOnActivity as the host;
     * any other activity throws ClassCastException.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let { activity ->
            val addOnActivity = activity as AddOnActivity
            addOnActivity.changeTitle(addOn.item)
        }
    }

    private fun initializeView() {
        //date time
        binding.datetimeTextView.apply {
            // The stored timestamp is in seconds, and Util.formatTime is given milliseconds: for
            // example, 1_700_000_000 becomes 1_700_000_000_000.
            text = Util.formatTime(addOn.timestamp * 1_000, "d MMMM yyyy")
        }

        //add on picture
        addOn.infos?.images?.let {
            AppLog.d("Glide check", "initializeView: Glide load : $it")
            Glide
                .with(binding.addOnImageView.context)
                .load(it)
                .into(binding.addOnImageView)
        }

        //item
        addOn.item_name?.let {
            // This has no else branch, so a null item_name leaves the layout's default text.
            binding.itemTextView.text = it
        }

        //warranty status
        binding.warrantyStatusTextView.apply {
            this@AddOnDetailFragment.context?.let { context ->
                if (addOn.is_under_warranty == true) {
                    background = ContextCompat.getDrawable(context, R.color.my_blue)
                    text = getText(R.string.add_on_under_warranty)
                } else {
                    background = ContextCompat.getDrawable(context, R.color.my_gray)
                    text = getText(R.string.add_on_out_of_warranty)
                }
            }
        }

        //features
        addOn.infos?.let { info ->
            binding.featuresTextView.text = info.formatFeatureToHtml().fromHtml()
        } ?: run {
            binding.featuresTextView.text = getText(R.string.placeholder_generic)
        }

        //other details
        //order id
        addOn.order_id?.let {
            binding.orderIdTextView.text = it
        } ?: run {
            binding.orderIdTextView.text = getText(R.string.placeholder_generic)
        }

        //warranty period
        addOn.warranty?.let {
            binding.warrantyPeriodTextView.text = it
        } ?: run {
            binding.warrantyPeriodTextView.text = getText(R.string.placeholder_generic)
        }

        //amount
        addOn.price?.let {
            binding.amountTextView.text = it
        }?: run {
            binding.amountTextView.text = getText(R.string.placeholder_generic)
        }

    }

    /**
     * The companion is named Key.
     */
    companion object Key {

        const val ARG_ADD_ON_TIMESTAMP = "addOn.timestamp"

        /**
         * The timestamp is stored as a Serializable so that onCreate can read it back and check
         * its type.
         */
        fun newInstance(addOnTimestamp: Long): AddOnDetailFragment {
            val fragment = AddOnDetailFragment()

            val args = Bundle()
            args.putSerializable(ARG_ADD_ON_TIMESTAMP, addOnTimestamp)
            fragment.arguments = args

            return fragment
        }

    }
}

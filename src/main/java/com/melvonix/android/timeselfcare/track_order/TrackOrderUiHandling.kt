package com.melvonix.android.timeselfcare.track_order

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.clickWithDebounce
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.utils.ResGetTrackOrders
import com.melvonix.android.timeselfcare.databinding.ItemTrackOrderAlmostThereBinding
import com.melvonix.android.timeselfcare.databinding.ItemTrackOrderCheckBinding
import com.melvonix.android.timeselfcare.databinding.ItemTrackOrderEquipmentBinding
import com.melvonix.android.timeselfcare.databinding.ItemTrackOrderFinishBinding
import com.melvonix.android.timeselfcare.databinding.ItemTrackOrderListBinding
import com.melvonix.android.timeselfcare.databinding.ItemTrackOrderOnlyTextBinding
import com.melvonix.android.timeselfcare.databinding.ItemTrackOrderScheduleBinding
import com.melvonix.android.timeselfcare.databinding.LayoutTrackOrderActivationBinding
import com.melvonix.android.timeselfcare.framework.extensions.substringRange
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.framework.util.IntentUtils
import com.melvonix.android.timeselfcare.framework.util.StringUtils
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Formats an API date-time string to a user-friendly display format.
 *
 * Example:
 * - Input: "2025-10-10 14:30:00"
 * - Output: "Fri, 10 October 2025; 02:30 PM"
 *
 * @return Formatted date-time string, or an empty string if parsing fails
 */
fun String.formatApptDate(): String {
    // Empty input returns "" without attempting a parse, so a missing date produces no log entry.
    if (this.isEmpty()) return ""
    // Define the format of your input string
    // e.g., "2025-12-31 14:30:00"
    var formatted = ""

    try {
        // The input must match this pattern exactly. A "T" separator or missing seconds throws,
        // and the function returns "".
        val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        // Define the desired output format
        // e.g., "Wed, 31 December 2025; 02:30 PM"
        val outputFormatter = DateTimeFormatter.ofPattern("EEE, d MMMM yyyy; hh:mm a")

        // Parse and format
        val dateTime = LocalDateTime.parse(this, inputFormatter)
        // Day, month and AM/PM names follow the device's default locale, because no locale is
        // given to the formatter.
        formatted = dateTime.format(outputFormatter)

    } catch (e: Exception) {
        // Any parse or format failure is logged and swallowed, and the caller shows an empty date.
        AppLog.e("TrackOrderUiHandling", "formatApptDate: Exception: ${e.message}")
    }
    return formatted
}

/**
 * Configures and returns the ViewBinding for an activation track order section.
 *
 * @param activity The hosting Activity (must be a FragmentActivity)
 * @param item The order item containing title, status, and activation details
 * @return the configured ItemTrackOrderListBinding
 */
fun setupActivationTrackOrderSection(activity: FragmentActivity,
                                     item: ResGetTrackOrders.ResGetTrackOrdersDataOrder): ItemTrackOrderListBinding {
    // This local is captured by the click listener, so each section keeps its own expanded state.
    // It starts false whatever the layout's initial visibility of llStepContents is.
    var mbExpanded = false
    val binding = ItemTrackOrderListBinding.inflate(activity.layoutInflater)
    val attributeActivation = item.attributeActivation()

    val strApptDate = attributeActivation?.appointment ?: ""
    val formattedApptDate = strApptDate.formatApptDate()
    binding.tvItemTitle.text = item.title ?: ""
    binding.tvStatus.text = item.status ?: ""
    binding.tvServiceNo.text = item.service_order_no ?: ""
    binding.tvInstallationDateTime.text = formattedApptDate

    // Setup step details
    val activationTrackBinding = setupActivationTrack(activity, item)
    // The whole activation timeline sits inside llStepContents, so the arrow toggle shows or hides
    // all five steps together.
    binding.llStepContents.addView(activationTrackBinding.root)

    // Collapsing sets ic_arrow_up and expanding sets ic_arrow_down.
    binding.ivShowHideArrow.setOnClickListener { view: View? ->
        if (mbExpanded) {
            binding.llStepContents.visibility = View.GONE
            binding.ivShowHideArrow.setImageDrawable(
                AppCompatResources.getDrawable(activity, R.drawable.ic_arrow_up))
        } else {
            binding.llStepContents.visibility = View.VISIBLE
            binding.ivShowHideArrow.setImageDrawable(
                AppCompatResources.getDrawable(activity, R.drawable.ic_arrow_down))
        }
        // The flag is flipped after the view is updated, so the branch above tests the state from
        // before the tap.
        mbExpanded = !mbExpanded
    }

    return binding
}


/**
 * Sets up the full activation tracking view within the Track Order UI.
 *
 * Dynamically updates each step (1–5) based on the current readiness percentage
 * and displays activation details such as service order info, scheduled installation,
 * and reschedule option (when applicable).
 *
 * @param activity The hosting Activity (must be a FragmentActivity)
 * @param item The main order item containing Order ID and title
 * @return the configured LayoutTrackOrderActivationBinding
 */
fun setupActivationTrack(activity: FragmentActivity,
                         item: ResGetTrackOrders.ResGetTrackOrdersDataOrder): LayoutTrackOrderActivationBinding {
    val attributeActivation = item.attributeActivation()
    val strApptDate = attributeActivation?.appointment ?: ""
    val formattedApptDate = strApptDate.formatApptDate()

    val binding = LayoutTrackOrderActivationBinding.inflate(activity.layoutInflater)
    // A missing or non-numeric readiness falls back to 75. That lands in the below-90 band, so
    // step 3 is active and the reschedule button is shown.
    val readinessValue = item.readiness_in_percent?.toIntOrNull() ?: 75
    // Step 1: Getting Started description
    val gettingStartedTitle = attributeActivation?.productname_on9sbsrb ?: ""
    // This defaults to "0.00" so the step 1 string always has a figure to format.
    val newMonthlyRev = attributeActivation?.newmonthlyrev ?: "0.00"
    val step1Title =
        activity.getString(R.string.track_order_getting_start_desc, gettingStartedTitle, newMonthlyRev)

    // Step 5: description with the package name
    val ssdTitle = attributeActivation?.productname_on9sbsrb ?: ""
    val step5Title = activity.getString(R.string.track_order_ssd_desc, ssdTitle)

    // Installation/Reschedule address
    val add1Site = attributeActivation?.add1site_a ?: ""
    val add2Site = attributeActivation?.add2site_a ?: ""
    val add3Site = attributeActivation?.add3site_a ?: ""
    val postCodeSite = attributeActivation?.postcode_site_a ?: ""
    val citySite = attributeActivation?.city_site_a ?: ""
    val stateSite = attributeActivation?.state_site_a ?: ""

    // Empty parts are not dropped, so missing fields leave bare separators. For example, only add1
    // "A" and city "C" gives "A, , ,  C, ."
    val installationAddress =
        "$add1Site, $add2Site, $add3Site, $postCodeSite $citySite, $stateSite."

    // === Determine Track Order Step State ===
    val maxStep = when {
        // Readiness bands: below 90 (negatives included) gives 3, 90–99 gives 4, and 100 or
        // anything above gives 5. For example, "95" gives 4: steps 1–3 are DONE, step 4 is ACTIVE
        // and step 5 is INACTIVE.
        readinessValue < 90 -> 3
        readinessValue in 90 until 100 -> 4
        else -> 5
    }

    // === Determine each step's status ===
    val step1Status = TrackOrderStatus.DONE
    // Steps 1 and 2 are DONE at every readiness value.
    val step2Status = TrackOrderStatus.DONE
    val step3Status =
        if (maxStep == 3) TrackOrderStatus.ACTIVE else TrackOrderStatus.DONE
    val step4Status = when {
        maxStep < 4 -> TrackOrderStatus.INACTIVE
        maxStep == 4 -> TrackOrderStatus.ACTIVE
        else -> TrackOrderStatus.DONE
    }
    // Step 5 never gets ACTIVE here. It goes straight from INACTIVE to DONE once readiness reaches
    // 100.
    val step5Status = if (maxStep < 5) TrackOrderStatus.INACTIVE else TrackOrderStatus.DONE

    // === Bind Step Data ===
    binding.trackOrderStep1.updateStatus(step1Status, 1, step1Title)
    // Each step binding picks its updateStatus overload by its argument list. Step 2 takes the
    // date and address, and step 5 needs the activity for the dial and email taps.
    binding.trackOrderStep2.updateStatus(step2Status, 2,
        formattedApptDate,
        installationAddress)
    binding.trackOrderStep3.updateStatus(step3Status, 3)
    binding.trackOrderStep4.updateStatus(step4Status, 4)
    binding.trackOrderStep5.updateStatus(step5Status, 5, step5Title, activity)

    // === Reschedule Button Visibility Toggle ===
    // Show reschedule button only if readiness < 90%
    if (readinessValue < 90) {
        // This uses the same 90 threshold as maxStep == 3, so the button shows exactly while step
        // 3 is the active step.
        binding.trackOrderStep2.tvRescheduleBtn.visibility = View.VISIBLE
    } else {
        // INVISIBLE keeps the button's space, so the step layout does not shift. An invisible view
        // also takes no taps, so the listener below only fires while readiness is under 90.
        binding.trackOrderStep2.tvRescheduleBtn.visibility = View.INVISIBLE
    }

    binding.trackOrderStep2.tvRescheduleBtn.clickWithDebounce {
            activity.run {
                // service_order_no is passed as the order id. Both values fall back to "" rather
                // than blocking the launch.
                val orderId = item.service_order_no ?: ""
                val niscode = attributeActivation?.niscode ?: ""

                val intent = ScheduleAppointmentActivity.newLaunchIntent(
                    this,
                    true,
                    orderId,
                    niscode
                )
                startActivity(intent)
            }
        }

    // === Return Bound Binding ===
    return binding
}

/**
 * Updates the visual appearance and text of a track order step based on its current status.
 *
 * @param status The [TrackOrderStatus] indicating whether the step is INACTIVE, ACTIVE, or DONE.
 * @param position The index (1–5) of the step within the timeline, used to select
 *                 the appropriate button drawable for ACTIVE and INACTIVE states.
 * @param text The descriptive text to display next to the step icon (e.g., "Service Activated").
 *
 * Example usage:
 * ```
 * binding.stepItemView.updateStatus(TrackOrderStatus.ACTIVE, 3, "Installation in Progress")
 * ```
 */
fun ItemTrackOrderOnlyTextBinding.updateStatus(status: TrackOrderStatus,
    position: Int, text: String) {

    val context = this.root.context
    var isActive = false
    var drawable = R.drawable.track_order_button_done
    var colorLine = R.color.primary_pink
    var colorTitle = R.color.primary_pink

    // All three statuses are covered, so the defaults above are always overwritten.
    when (status) {
        TrackOrderStatus.ACTIVE -> {
            isActive = true
            drawable = getTrackOrderButtonSrc(true, position)
            colorLine = R.color.grayDisabled
            colorTitle = R.color.primary_pink
        }

        TrackOrderStatus.INACTIVE -> {
            drawable = getTrackOrderButtonSrc(false, position)
            colorLine = R.color.grayDisabled
            colorTitle = R.color.primary_black
        }

        TrackOrderStatus.DONE -> {
            isActive = true
            drawable = R.drawable.track_order_button_done
            colorLine = R.color.primary_pink
            colorTitle = R.color.primary_black
        }
    }

    // Text color for description (keeping gray for inactive)
    if(isActive) {
        // ACTIVE and DONE both count as active here. Only INACTIVE greys the description.
        this.tvStepDesc.setTextColor(ContextCompat.getColor(context, R.color.primary_black))
    } else {
        this.tvStepDesc.setTextColor(ContextCompat.getColor(context, R.color.grayDisabled))
    }

    // The connector line turns pink only for DONE, and the title turns pink only for ACTIVE.
    this.lineState.setBackgroundColor(ContextCompat.getColor(context, colorLine))
    this.imgStep.setImageDrawable(AppCompatResources.getDrawable(context, drawable))
    this.tvStepTitle.setTextColor(ContextCompat.getColor(context, colorTitle))
    this.tvStepDesc.text = text
}

/**
 * Updates the visual status of an installation schedule step in the Track Order timeline.
 *
 * This method configures the appearance of a specific step item based on its progress state
 * (INACTIVE, ACTIVE, or DONE) and displays the corresponding installation schedule details.
 * Colors, icons, and the background of the "Reschedule" button are updated dynamically to reflect
 * the current step status in the tracking journey.
 *
 * @param status The [TrackOrderStatus] representing the current step state:
 *               - [TrackOrderStatus.INACTIVE] → Step is pending and not yet scheduled.
 *               - [TrackOrderStatus.ACTIVE] → Step is in progress.
 *               - [TrackOrderStatus.DONE] → Step has been completed.
 * @param position The position of this step (1–5) in the tracking timeline, used to determine
 *                 the correct button icon for the active and inactive states.
 * @param installationDateTime The formatted installation date and time string.
 * @param installationAddress The installation site address string.
 */
fun ItemTrackOrderScheduleBinding.updateStatus(
    status: TrackOrderStatus,
    position: Int,
    installationDateTime: String,
    installationAddress: String
) {
    val context = this.root.context

    var imgLine = R.drawable.track_order_button_done
    var btnRescheduleDrawable = R.drawable.walk_through_btn_reschedule_on
    var isActive = false
    var colorLine = R.color.primary_pink
    var colorTitle = R.color.primary_pink

    when (status) {
        TrackOrderStatus.ACTIVE -> {
            isActive = true
            imgLine = getTrackOrderButtonSrc(true, position)
            colorTitle = R.color.primary_pink
            colorLine = R.color.grayDisabled
        }

        TrackOrderStatus.INACTIVE -> {
            imgLine = getTrackOrderButtonSrc(false, position)
            // Only INACTIVE switches the reschedule background to its off drawable. ACTIVE and
            // DONE keep the on drawable.
            btnRescheduleDrawable = R.drawable.walk_through_btn_reschedule_off
            colorLine = R.color.grayDisabled
            colorTitle = R.color.primary_black
        }

        TrackOrderStatus.DONE -> {
            isActive = true
            imgLine = R.drawable.track_order_button_done
            colorLine = R.color.primary_pink
            colorTitle = R.color.primary_black
        }
    }

    // Calendar and location icons and labels are greyed only for INACTIVE.
    if (isActive) {
        this.ivCalender.setColorFilter(ContextCompat.getColor(context, R.color.primary_black))
        this.tvCalender.setTextColor(ContextCompat.getColor(context, R.color.primary_black))
        this.ivLocation.setColorFilter(ContextCompat.getColor(context, R.color.primary_black))
        this.tvLocation.setTextColor(ContextCompat.getColor(context, R.color.primary_black))
    } else {
        this.ivCalender.setColorFilter(ContextCompat.getColor(context, R.color.grayDisabled))
        this.tvCalender.setTextColor(ContextCompat.getColor(context, R.color.grayDisabled))
        this.ivLocation.setColorFilter(ContextCompat.getColor(context, R.color.grayDisabled))
        this.tvLocation.setTextColor(ContextCompat.getColor(context, R.color.grayDisabled))
    }

    this.imgStep.setImageDrawable(AppCompatResources.getDrawable(context, imgLine))
    this.tvRescheduleBtn.setBackgroundResource(btnRescheduleDrawable)
    this.lineState.setBackgroundColor(ContextCompat.getColor(context, colorLine))
    this.tvStepTitle.setTextColor(ContextCompat.getColor(context, colorTitle))

    // ------------------------------------------------------------------
    // Set installation details
    // ------------------------------------------------------------------
    this.tvCalenderValue.text = installationDateTime
    // Date and address are written for every status, including INACTIVE, where they simply appear
    // grey.
    this.tvLocationValue.text = installationAddress
}

/**
 * Updates the visual status of an equipment checklist step in the Track Order timeline.
 *
 * This method adjusts the appearance and behavior of the specified step item based on
 * its current [TrackOrderStatus] (INACTIVE, ACTIVE, or DONE). It also creates and adds
 * a dynamic checklist of required equipment items — Optical Network Unit, Router, and Mesh —
 * to illustrate the equipment installation process.
 *
 * @param status The [TrackOrderStatus] representing the current step state:
 *               - [TrackOrderStatus.INACTIVE] → Step is pending or locked.
 *               - [TrackOrderStatus.ACTIVE] → Step is currently in progress.
 *               - [TrackOrderStatus.DONE] → Step has been completed successfully.
 * @param position The position of this step (1–5) in the tracking timeline, used for
 *                 associating the appropriate active/inactive button icon.
 */
fun ItemTrackOrderEquipmentBinding.updateStatus(status: TrackOrderStatus, position: Int) {

    val context = this.root.context
    // The names do not match their use: colorLine colours the title, imgLine colours the connector
    // line and colorIcon is the step drawable. The result is a pink title only when ACTIVE and a
    // pink line only when DONE.
    var colorLine = R.color.primary_black
    var imgLine = R.color.grayDisabled
    var colorIcon = R.drawable.track_order_button_done

    when (status) {
        TrackOrderStatus.ACTIVE -> {
            colorLine = R.color.primary_pink
            colorIcon = getTrackOrderButtonSrc(true, position)
        }

        TrackOrderStatus.INACTIVE -> {
            colorIcon = getTrackOrderButtonSrc(false, position)
        }

        TrackOrderStatus.DONE -> {
            imgLine = R.color.primary_pink
        }
    }

    this.imgStep.setImageDrawable(AppCompatResources.getDrawable(context, colorIcon))
    this.lineState.setBackgroundColor(ContextCompat.getColor(context, imgLine))
    this.tvStepTitle.setTextColor(ContextCompat.getColor(context, colorLine))

    // ------------------------------------------------------------------
    // Equipment check list
    // ------------------------------------------------------------------
    this.llCheckListContent.removeAllViews()

    // The list is cleared just above, so repeated calls do not stack duplicate rows. The same
    // three items are added whatever the status.
    val equipmentSetup =
        arrayListOf(context.getString(R.string.track_order_optical_network_unit),
            context.getString(R.string.track_order_router), context.getString(R.string.track_order_mesh))
    // Rows are inflated without a parent, so addView supplies default layout params instead of the
    // row layout's own.
    equipmentSetup.forEach { item ->
        ItemTrackOrderCheckBinding.inflate(LayoutInflater.from(imgStep.context)).run {
            tvCheckName.text = item
            llCheckListContent.addView(root)
        }
    }
}


/**
 * Updates the visual status of an "Almost There" step in the Track Order timeline.
 *
 * This method modifies the appearance of the specified step item based on its
 * current [TrackOrderStatus] (INACTIVE, ACTIVE, or DONE). It adjusts the step icon,
 * indicator line, and title color to visually reflect the progress of the order's
 * installation process.
 *
 * @param status The [TrackOrderStatus] representing the current step state:
 *               - [TrackOrderStatus.INACTIVE] → Step is pending or inactive.
 *               - [TrackOrderStatus.ACTIVE] → Step is currently in progress.
 *               - [TrackOrderStatus.DONE] → Step has been successfully completed.
 * @param position The position of this step (1–5) within the timeline, used to
 *                 display the correct active/inactive icon.
 */
fun ItemTrackOrderAlmostThereBinding.updateStatus(status: TrackOrderStatus, position: Int) {

    val context = this.root.context
    // Same mapping as the equipment step: colorLine colours the title and imgLine colours the
    // connector line.
    var colorLine = R.color.primary_black
    var imgLine = R.color.grayDisabled
    var colorIcon = R.drawable.track_order_button_done

    when (status) {
        TrackOrderStatus.ACTIVE -> {
            colorLine = R.color.primary_pink
            colorIcon = getTrackOrderButtonSrc(true, position)
        }

        TrackOrderStatus.INACTIVE -> {
            colorIcon = getTrackOrderButtonSrc(false, position)
        }

        TrackOrderStatus.DONE -> {
            imgLine = R.color.primary_pink
        }
    }

    this.imgStep.setImageDrawable(AppCompatResources.getDrawable(context, colorIcon))
    this.lineState.setBackgroundColor(ContextCompat.getColor(context, imgLine))
    this.tvStepTitle.setTextColor(ContextCompat.getColor(context, colorLine))

}


/**
 * Updates the visual status and description of the "Finish" step in the Track Order timeline.
 *
 * This method adjusts the appearance of the item based on its [TrackOrderStatus]
 * (INACTIVE, ACTIVE, or DONE) and configures the description text to include
 * two clickable actions:
 * - Tapping the **phone number** opens the dialer.
 * - Tapping the **email address** opens an email app.
 *
 * The [mainDesc] string must contain the phone and email strings so that their
 * ranges can be located for the clickable spans.
 *
 * @param status The [TrackOrderStatus] indicating whether the step is INACTIVE,
 *               ACTIVE, or DONE.
 * @param position The index of the step in the overall timeline (1–5),
 *                 used to determine which active/inactive button drawable to display.
 * @param mainDesc The processed string containing the main description and
 *                 embedded contact information (phone and email).
 * @param activity The hosting FragmentActivity, required to launch
 *                 the phone dialer or email applications.
 */
fun ItemTrackOrderFinishBinding.updateStatus(status: TrackOrderStatus, position: Int,
    mainDesc: String, activity: FragmentActivity) {

    val context = this.root.context
    // Here imgLine colours the title and colorLine colours the connector line. The title is pink
    // only when ACTIVE, and the line is pink only when DONE.
    var imgLine = R.color.primary_black
    var colorLine = R.color.grayDisabled
    var btnLine = R.drawable.track_order_button_done

    when (status) {
        TrackOrderStatus.ACTIVE -> {
            btnLine = getTrackOrderButtonSrc(true, position)
            imgLine = R.color.primary_pink
        }

        TrackOrderStatus.INACTIVE -> {
            btnLine = getTrackOrderButtonSrc(false, position)
        }

        TrackOrderStatus.DONE -> {
            colorLine = R.color.primary_pink
        }
    }

    this.imgStep.setImageDrawable(AppCompatResources.getDrawable(context, btnLine))
    this.lineState.setBackgroundColor(ContextCompat.getColor(context, colorLine))
    this.tvStepTitle.setTextColor(ContextCompat.getColor(context, imgLine))

    // ------------------------------------------------------------------
    // Finish description + call center info
    // ------------------------------------------------------------------
    val phoneNo = context.getString(R.string.track_order_phone)
    val emailAdd = context.getString(R.string.track_order_email)

    // mainDesc must contain both strings verbatim for the clickable spans to land on them.
    val phoneRange = mainDesc.substringRange(phoneNo)
    val emailRange = mainDesc.substringRange(emailAdd)

    val spannableBuilder = StringUtils.StyledSpannableBuilder(mainDesc, context)

    // Make phone number clickable – opens the dialer
    spannableBuilder.setClickableSpan({
        // Spaces are stripped before dialing; for example, "12 345 678" becomes "12345678".
        val phoneIntent = IntentUtils.getDialIntent(
            activity, phoneNo.replace(" ", ""), // Remove all spaces
        )
        // A null intent means no app can handle the action, so an error dialog is shown instead of
        // starting an activity.
        if (phoneIntent != null) {
            activity.startActivity(phoneIntent)
        } else {
            NewCommonDialog.showSimpleDialog(
                activity,
                activity.getString(R.string.error),
                activity.getString(R.string.no_phone_app_found))
        }
    }, phoneRange, this.tvStepDesc)

    // Make email address clickable – opens the email app
    spannableBuilder.setClickableSpan({
        val emailIntent = IntentUtils.getEmailIntent(
            activity, emailAdd, null, null
        )
        // Same fallback as the phone span: a null intent shows a dialog instead of starting an
        // activity.
        if (emailIntent != null) {
            activity.startActivity(emailIntent)
        } else {
            NewCommonDialog.showSimpleDialog(
                activity,
                activity.getString(R.string.error),
                activity.getString(R.string.no_email_app_found))
        }
    }, emailRange, this.tvStepDesc)

    // The text is set only after both spans are registered, so the built result carries both
    // clickable ranges.
    this.tvStepDesc.text = spannableBuilder.build()
}

@DrawableRes
fun getTrackOrderButtonSrc(isActive: Boolean, position: Int) : Int {
    // Positions outside 1–5 fall back to the step 1 drawable in both states.
    if(isActive) {
        return when(position) {
            1 -> R.drawable.track_order_button_1_on
            2 -> R.drawable.track_order_button_2_on
            3 -> R.drawable.track_order_button_3_on
            4 -> R.drawable.track_order_button_4_on
            5 -> R.drawable.track_order_button_5_on
            else -> R.drawable.track_order_button_1_on
        }
    } else {
        // Position 1 is served by the else branch.
        return when(position) {
            2 -> R.drawable.track_order_button_2_off
            3 -> R.drawable.track_order_button_3_off
            4 -> R.drawable.track_order_button_4_off
            5 -> R.drawable.track_order_button_5_off
            else -> R.drawable.track_order_button_1_off
        }
    }
}

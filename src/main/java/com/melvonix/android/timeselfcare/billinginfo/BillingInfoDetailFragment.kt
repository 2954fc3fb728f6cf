/*
 * Shows the billing info of the account whose number is passed in the arguments. onCreate resolves
 * the account and any cached billing info through the data controllers, and starts a network load
 * only when nothing is cached. Every onStart rebinds the view and reloads, so the screen refreshes
 * after returning from editing. An Edit menu item appears only when either update flag is true. It
 * opens BillingInfoActivity with ACTION_EDIT for a result, and a RESULT_OK answer leads on to a
 * completion confirmation screen.
 */
package com.melvonix.android.timeselfcare.billinginfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.common.CompletionConfirmationActivity
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.BillingInfoDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.BillingInfo
import com.melvonix.android.timeselfcare.databinding.FragmentBillingInfoDetailBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog

class BillingInfoDetailFragment : FragmentDialog(),
		BillingInfoFormFragment.BillingInfoFormFragmentListener {

	companion object Key {
		const val BELONGS_TO_ACCOUNT_ACCOUNT_NO_ARG = "accountAccountno"
		const val REQUEST_CHANGE_BILLING_INFO = 2

		/**
		 * Only the billing info's account number is stored in the arguments, not the object
		 * itself; onCreate looks the data up again from it.
		 */
		fun newInstance(billingInfo: BillingInfo): BillingInfoDetailFragment {
			val fragment = BillingInfoDetailFragment()
			val args = Bundle()
			args.putSerializable(BELONGS_TO_ACCOUNT_ACCOUNT_NO_ARG, billingInfo.accountNo)
			fragment.arguments = args
			return fragment
		}

		private const val TAG = "BillingInfoDetailFragment"
	}

	private var dataBinding: FragmentBillingInfoDetailBinding? = null
	private var billingInfo: BillingInfo? = null
	private var account: Account? = null
	private var editMenuItem: MenuItem? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		AppLog.d(TAG, "onCreate: ")

		setHasOptionsMenu(true)

		// The safe cast yields null when the argument is missing or not a String; then no account
		// is found, billingInfo stays null and a load is started.
		val accountAccountNo = arguments?.getSerializable(BELONGS_TO_ACCOUNT_ACCOUNT_NO_ARG) as? String
		accountAccountNo?.let {
			account = AccountDataController.getAccountByAccountNo(it)
		}

		account?.let {
			BillingInfoDataController.getBillingInfoByAccount(it)?.let { retrievedBillingInfo ->
				billingInfo = retrievedBillingInfo
				AppLog.d(
						TAG, "onCreate: billingInfo:" +
						"\nbillBlock:" + retrievedBillingInfo.billBlock +
						"\nbillLevel:" + retrievedBillingInfo.billLevel +
						"\nbillUnit:" + retrievedBillingInfo.billUnit +
						"\nbillBuilding:" + retrievedBillingInfo.billBuilding +
						"\nbillAddress2:" + retrievedBillingInfo.billAddress2 +
						"\nbillAddress3:" + retrievedBillingInfo.billAddress3 +
						"\nbillZip:" + retrievedBillingInfo.billZip +
						"\nbillCity:" + retrievedBillingInfo.billCity +
						"\nbillState:" + retrievedBillingInfo.billState +
						"\nbillMethod:" + retrievedBillingInfo.billingMethod +
						"\nbillMethodString:" + retrievedBillingInfo.billingMethodString
				)
			}
		}

		// A load runs here only without cached data, though onStart loads again regardless.
		if (billingInfo == null) {
			loadBillingInfo()
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.fragment_billing_info_detail, container, false)
		// dataBinding stays nullable, so initializeView can run safely from a load callback that
		// arrives before or after the view exists.
		dataBinding = DataBindingUtil.bind(view)
		return view
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initializeView()
	}

	override fun onStart() {
		super.onStart()
		initializeView()
		loadBillingInfo()
	}

	override fun onPrepareOptionsMenu(menu: Menu) {
		super.onPrepareOptionsMenu(menu)

		// Clearing first keeps repeated prepare calls from stacking duplicate Edit items.
		menu.clear()

		// A null billingInfo or null flags count as false, so no Edit item is shown until data
		// with an update right is present.
		if (!(billingInfo?.canUpdateBillingMethod == true || billingInfo?.canUpdateBillingAddress == true)) {
			menu.clear()
			return
		}

		editMenuItem = menu.add(R.string.title_edit)?.apply {
			setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
			setOnMenuItemClickListener {
				showEditScreen()
				true
			}
		}
	}

	/**
	 * Pushes the current billingInfo into the layout binding; the binding call does nothing while
	 * no view is bound.
	 */
	private fun initializeView() {
		dataBinding?.billingInfo = billingInfo

		AppLog.d(
				TAG,
				"initializeView: canUpdateBillingMethod:" +
						billingInfo?.canUpdateBillingMethod +
						"\ncanUpdateBillingAddress:" +
						billingInfo?.canUpdateBillingAddress
		)
	}

	private fun loadBillingInfo() {
		// Returns without loading when the fragment is not attached to a context.
		val context = context ?: return
		BillingInfoDataController
				.loadBillingInfo(
						context,
						TimeSelfCareAccountController.currentAccount,
						listener = object : TimeSelfCareRestClient.LoadListListener<BillingInfo> {
							override fun onComplete(list: List<BillingInfo>?, nextOffset: Int, totalCount: Int, error: Error?) {
								// An empty or null list sets billingInfo to null, replacing any
								// earlier value; for example a failed load with a null list clears
								// the shown data.
								billingInfo = list?.firstOrNull()
								initializeView()
							}
						}
				)
	}

	private fun showEditScreen() {
		val context = context ?: return
		AppLog.setCustomKey("User Action", "BillingInfoDetailFragment: click edit billing info")
		val intent = BillingInfoActivity.newLaunchIntent(context, account?.accountNo)
		// Overrides the ACTION_VIEW set by newLaunchIntent so the launched screen is marked as an
		// edit.
		intent.action = Intent.ACTION_EDIT
		startActivityForResult(intent, REQUEST_CHANGE_BILLING_INFO)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		when {
			// Only a RESULT_OK answer to the edit request is acted on; cancelled edits and other
			// request codes fall through with nothing done.
			requestCode == REQUEST_CHANGE_BILLING_INFO && resultCode == Activity.RESULT_OK -> {

				val activity = requireContext()
				// Request code 1 is not matched by the when above, so the confirmation screen's
				// result is ignored.
				startActivityForResult(
						CompletionConfirmationActivity.newLaunchIntent(
								activity,
								R.string.message_information_updated,
								R.string.button_text_close,
								R.string.message_changes_saved,
								R.drawable.ic_status_success
						),
						1
				)
			}
		}
	}
}

/*
 * Shows the discount status of one account. It fetches data for the account number in its
 * arguments, then fills a header (balance, bill date, today's date, info text) and a list shown by
 * HUAEDiscountStatusRecyclerViewAdapter. Each fetch goes through HUAEDataController, and its
 * callback parses the JSON into responseHUAE before changeUI builds the rows. The built list
 * always starts with a column-title model and ends with a message string, which is the shape the
 * adapter's view types rely on.
 */
package com.melvonix.android.timeselfcare.reward.huae

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.HUAEDataController
import com.melvonix.android.timeselfcare.data.model.HUAEDiscountStatus
import com.melvonix.android.timeselfcare.data.response.ResponseHUAE
import com.melvonix.android.timeselfcare.databinding.FragmentHuaeDiscountStatusBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.extensions.fromHtml
import com.melvonix.android.timeselfcare.framework.extensions.stringWithFormat
import com.melvonix.android.timeselfcare.framework.util.UIUtils
import com.google.gson.Gson
import java.util.Calendar
import org.json.JSONObject

class HUAEDiscountStatusFragment : FragmentDialog() {
    private val TAG = "HUAEDiscountStatusFragment"
    /**
     * INIT and REFRESH are the values of the type argument that changeUI uses to choose between
     * building a new adapter and updating the existing one.
     */
    private val INIT = 0
    private val REFRESH = 1

    private lateinit var binding: FragmentHuaeDiscountStatusBinding

    private lateinit var rvAdapter: HUAEDiscountStatusRecyclerViewAdapter
    private var accountNo: String? = null
    /**
     * Assigned from each non-null response before changeUI runs, because changeUI reads its class
     * through this field and would fail if it were still unset.
     */
    private lateinit var responseHUAE: ResponseHUAE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the argument is absent or is not a String, and getDiscountStatus then
        // never fetches.
        accountNo = arguments?.getSerializable(ARG_BELONGS_TO_ACCOUNT_NO) as? String
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentHuaeDiscountStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A pull-to-refresh refetches with REFRESH, which reuses the adapter built by the first
        // response with data.
        binding.SRLDiscountStatus.setOnRefreshListener {
            getDiscountStatus(REFRESH)
        }

        init()
    }

    private fun init() {
        // The INIT fetch builds the adapter, or the first REFRESH with data when INIT brought none.
        getDiscountStatus(INIT)
        initViewSizes()

    }

    /**
     * Without an account number nothing is requested, the progress bar is not shown and the screen
     * keeps its empty layout.
     */
    private fun getDiscountStatus(type: Int = INIT) {
        if (accountNo == null) {
            return
        }

        showProgressBar(true)
        HUAEDataController.getHUAEData(
            "get_huae_info",
            accountNo!!, requireContext(), object : TimeSelfCareRestClient.LoadResponseObjectListener<JSONObject> {
                override fun onComplete(
                    responseObject: JSONObject?,
                    error: Error?
                ) {
                    try {
                        // The callback can arrive after the user has left the screen, so it
                        // returns here before touching any views or resources.
                        if(activity == null || requireActivity().isFinishing || requireActivity().isDestroyed){ return }
                        AppLog.d(TAG, responseObject.toString())

                        if (responseObject != null) {
                            responseHUAE = Gson().fromJson(
                                responseObject.toString(),
                                ResponseHUAE::class.java
                            )

                            changeUI(type, responseObject)
                        } else {
                            // A null response shows the error's message, or the huae_not_available
                            // string when there is no error either.
                            if (error != null) {
                                showErrorDialog(Exception(error.message))
                            } else {

                                showErrorDialog(Exception(getString(R.string.huae_not_available)))
                            }
                        }

                        // Reached after a success or after an error dialog, so both the swipe
                        // spinner and the progress bar stop in either case.
                        binding.SRLDiscountStatus.isRefreshing = false
                        showProgressBar(false)
                    } catch (e: Exception) {
                        AppLog.e(TAG, "onComplete: Exception-cause[${e.cause}] msg[${e.message}]")
                        AppLog.ex(TAG, e)
                        // UI work is skipped when the fragment is no longer attached, since the
                        // views and the dialog need it; the exception is still logged.
                        if (isAdded) {
                            showProgressBar(false)
                            binding.SRLDiscountStatus.isRefreshing = false
                            showErrorDialog(e)
                        }
                    }
                }

            })

    }

    private fun changeUI(type: Int, jsonObject: JSONObject) {
        try {
            if (!isAdded) {
                return
            }
            // Setup Recycler views
            val modelHeader = HUAEDiscountStatus(
                "Bill Date",
                "Bill No.",
                "Amount"
            )
            val discountStatusList: ArrayList<Any> = arrayListOf(modelHeader)
            val data = Gson().fromJson(
                jsonObject.toString(),
                responseHUAE::class.java
            ).data
            // Adds the records from the response's discount_status_list values in their iteration
            // order, placing them between the header at index 0 and the closing message.
            discountStatusList.addAll(
                Gson().fromJson(
                    jsonObject.toString(),
                    responseHUAE::class.java
                ).data.discount_status_list.values
            )
            // A size of 1 means only the header is present, so the closing message says there is
            // no data. For example, 3 records give the header, 3 rows and "No More Record", 5
            // items in all.
            if (discountStatusList.size == 1) {
                val noData = "No Data Found"
                discountStatusList.add(noData)
            } else {
                val lastRow = "No More Record"
                discountStatusList.add(lastRow)
            }

            // Only the first load with data attaches a layout manager and adapter. Refresh replaces
            // the data in place.
            if (type == INIT || !::rvAdapter.isInitialized) {
                rvAdapter = HUAEDiscountStatusRecyclerViewAdapter(
                    requireContext(),
                    discountStatusList
                )
                binding.rvDiscountStatus.layoutManager = LinearLayoutManager(requireContext())
                binding.rvDiscountStatus.adapter = rvAdapter
            } else {
                rvAdapter.updateList(discountStatusList)
                binding.SRLDiscountStatus.isRefreshing = false
            }

            // Update Header
            binding.tvDiscountBalance.text = data.discount_balance
            binding.tvBillDate.text = data.discount_bill_date
            // Shows the device's current date at the time of this load, formatted with the pattern
            // "dd MMM yyyy".
            binding.tvAsOfDate.text =
                getString(R.string.as_of_date, Calendar.getInstance().time.stringWithFormat("dd MMM yyyy"))
            binding.tvInfoDiscountBalance.text =
                getString(R.string.info_discount_balance).fromHtml()

        } catch (e: Exception) {
            AppLog.e(TAG, "changeUI: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
            // Any failure while parsing or binding, such as a missing data field, ends in the same
            // error dialog; views set before the failure keep their new values.
            showErrorDialog(e)

        }

    }

    /**
     * The balance header gets 15 percent of the "screen_height" value from UIUtils, and the column
     * header gets 55 percent of that. For example, 2000 gives 300 and 165; without an activity the
     * fallback of 120 gives 66.
     */
    private fun initViewSizes() {
        try {
            val headerHeight =
                if (activity != null) (UIUtils.getDeviceSizes(requireActivity(), "screen_height") * 0.15).toInt() else 120
            binding.llDiscountBalanceHeader.layoutParams.height = headerHeight
            binding.llDiscountStatusHeader.layoutParams.height = (headerHeight * 0.55).toInt()
        } catch (e: Exception) {
            AppLog.e(TAG, "initViewSizes: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }

    companion object {
        private const val ARG_BELONGS_TO_ACCOUNT_NO = "HUAE.accountNo"

        /**
         * A null account number leaves the bundle empty, so onCreate reads null and the fragment
         * loads no data.
         */
        fun newInstance(accountAccountNo: String? = null) =
            HUAEDiscountStatusFragment().apply {
                arguments = Bundle().apply {
                    if (accountAccountNo != null) {
                        putString(ARG_BELONGS_TO_ACCOUNT_NO, accountAccountNo)
                    }
                }
            }
    }
}

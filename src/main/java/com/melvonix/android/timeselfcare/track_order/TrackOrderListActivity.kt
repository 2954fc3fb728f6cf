/*
 * Shows the account's track orders as a stack of section views and rebuilds them each time the
 * view model publishes a new list. A local broadcast receiver is registered in onCreate and
 * removed in onDestroy, so other screens can ask for a reload. The first load, pull-to-refresh and
 * those broadcasts all call the same getOrderList. The view model's loading flag drives the
 * refresh spinner.
 */
package com.melvonix.android.timeselfcare.track_order

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.data.utils.ResGetTrackOrders
import com.melvonix.android.timeselfcare.databinding.ActivityTrackOrderListBinding
import com.melvonix.android.timeselfcare.databinding.ItemTrackOrderNoItemBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity

class TrackOrderListActivity : BaseActivity() {

    private lateinit var binding : ActivityTrackOrderListBinding
    private val viewModel : TrackOrderListVm by viewModels()

    /**
     * Any broadcast that matches the filter set in onCreate reloads the list, and the intent's
     * contents are ignored.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.getOrderList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver only calls the view model, so it does not need the binding created below.
        // It must stay paired with the unregister in onDestroy.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(broadcastReceiver, IntentFilter("broadcastRefreshTrackOrderList"))
        binding = ActivityTrackOrderListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.also {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }
        binding.toolbarTitle.text = getString(R.string.track_order_list_title)

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getOrderList()
        }

        //setup
        viewModel.apply {
            isLoading.observe(this@TrackOrderListActivity) { isLoading ->
                binding.swipeRefreshLayout.isRefreshing = isLoading
            }
            trackOrderList.observe(this@TrackOrderListActivity) {
                setupList(it)
            }
        }
        // Observers are attached before this first load, so its loading state and result reach the
        // views.
        viewModel.getOrderList()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(broadcastReceiver)
    }

    /**
     * Clears and rebuilds every row on each emission, so only the latest list is shown. An empty
     * list shows a single placeholder row instead.
     */
    private fun setupList(itemList: ArrayList<ResGetTrackOrders.ResGetTrackOrdersDataOrder>){
        binding.llContent.removeAllViews()
        if(itemList.isNotEmpty()){
            for (item in itemList.iterator()){
                val activationInfoBinding = setupActivationTrackOrderSection(this,item)
                binding.llContent.addView(activationInfoBinding.root)
            }
        }else{
            val noItemBinding = ItemTrackOrderNoItemBinding.inflate(layoutInflater)
            binding.llContent.addView(noItemBinding.root)
        }
    }

}

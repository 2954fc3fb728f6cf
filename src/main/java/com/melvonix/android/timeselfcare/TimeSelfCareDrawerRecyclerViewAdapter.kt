/*
 * Builds the navigation drawer list: one row per account, then a menu of feature rows whose count
 * and order depend on the selected account. A caller passes accounts and the selection to
 * updateDataSet, which stores them and asks the RecyclerView to redraw. The RecyclerView then
 * calls getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder, and each holder
 * forwards taps to the shared Listener. getItemCount and getItemViewType must describe the same
 * three menu layouts, or positions would map to rows that do not exist. Feature rows are greyed
 * out or enabled from TimeSelfCareAccountController readiness checks at bind time, and some taps
 * are gated by those checks again.
 */
package com.melvonix.android.timeselfcare

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Service
import com.melvonix.android.timeselfcare.databinding.CellAccountBinding
import com.melvonix.android.timeselfcare.databinding.CellHuaeBinding
import com.melvonix.android.timeselfcare.databinding.CellRewardsBinding
import com.melvonix.android.timeselfcare.databinding.CellRewardsForAllBinding
import com.melvonix.android.timeselfcare.databinding.CellShopBinding
import com.melvonix.android.timeselfcare.databinding.CellTrackOrderBinding

/**
 * Every view holder gets this same listener at creation, so all rows report taps to one receiver.
 */
class TimeSelfCareDrawerRecyclerViewAdapter(private val listener: Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only updateDataSet can replace this list. Positions 0 to size-1 are account rows in list
     * order, and menu positions are counted after them.
     */
    var accounts : List<Account> = mutableListOf()
        private set

    /**
     * Copied from the selected account in updateDataSet. When it is null or not residential,
     * getItemCount and getItemViewType use the five-row menu unless the fixed-profile case
     * applies.
     */
    private var custSegment :  Account.CustSegment? = null

    /**
     * Decides which account row shows a checked radio button, by accountNo, and which menu layout
     * follows the account rows. Null means no account is checked and the fixed-profile case never
     * matches.
     */
    private var selectedAccount : Account? = null

    /**
     * getItemViewType returns these ids and onCreateViewHolder switches on them, so each id needs
     * a distinct value and a matching branch there.
     */
    companion object {
        private const val VIEW_TYPE_ACCOUNT = 0
        private const val VIEW_TYPE_REWARD = 1
        private const val VIEW_TYPE_SUPPORT = 2
        private const val VIEW_TYPE_LIVE_CHAT = 3
        private const val VIEW_TYPE_HUAE = 4
        private const val VIEW_TYPE_SHOP = 5
        private const val VIEW_TYPE_TRACK_ORDER = 6
        private const val VIEW_TYPE_REWARDS_FOR_ALL = 7
        private const val VIEW_TYPE_SETTING = 100
        private const val VIEW_TYPE_LOGOUT = 101
        private const val TAG = "TimeSelfCareDrawerRecyclerViewAdapter"
    }

    /**
     * A row for one account. It shows the account, its broadband service and a radio button that
     * marks the current selection.
     */
    private class AccountViewHolder(itemView: View, listener: Listener) : RecyclerView.ViewHolder(itemView) {

        /**
         * If binding fails this is null, and updateData and the radio button listener are then
         * silently skipped.
         */
        private var dataBinding : CellAccountBinding? = DataBindingUtil.bind(itemView)

        /**
         * Set only by updateData, so onBindViewHolder must run before any tap. A tap before that
         * would throw, because the lateinit is read uninitialized.
         */
        private lateinit var account: Account

        /**
         * The listeners are attached once per holder but read the account field at tap time. After
         * a recycled holder is rebound, a tap reports the newly bound account.
         */
        init {
            itemView.setOnClickListener {
                AppLog.setCustomKey("User Action", "AccountViewHolder: click account: $account")
                listener.onAccountClick(account)
            }
            dataBinding?.selectedAccountRadioButton?.setOnClickListener {
                AppLog.setCustomKey("User Action", "AccountViewHolder: click account: $account")
                listener.onAccountClick(account)
            }
        }
        /**
         * Picks the first service whose category is broadband, or null if there is none.
         * isSelected defaults to false, which leaves the radio button unchecked.
         */
        fun updateData(account: Account, isSelected :Boolean = false){
            this.account = account
            dataBinding?.account = account
            dataBinding?.service = account.services.firstOrNull { it.category == Service.Category.broadband }
            dataBinding?.selectedAccountRadioButton?.isChecked = isSelected
        }
    }

    /**
     * A tap is forwarded only while readinessLevel75() returns false. The grey or enabled look
     * comes separately from readinessLevel100() in onBindViewHolder.
     */
    private class RewardViewHolder(itemView: View, listener: Listener) : RecyclerView.ViewHolder(itemView) {
        private var dataBinding : CellRewardsBinding? = DataBindingUtil.bind(itemView)
        init {
            itemView.setOnClickListener {
                if (!TimeSelfCareAccountController.readinessLevel75()) {
                    AppLog.setCustomKey("User Action", "RewardViewHolder: click reward item view")
                    listener.onRewardsClick()
                }
            }
        }

        /**
         * Changes only the icon and the title colour. Whether a tap is forwarded is decided
         * independently in the init click handler.
         */
        fun updateAvailable(isAvailable : Boolean){
            dataBinding?.let {
                val context = it.iconImageView.context
                if (isAvailable) {
                    it.iconImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_sidebar_rewards))
                    it.titleTextView.setTextColor(ContextCompat.getColor(context, R.color.timeSelfCareBlack))
                } else {
                    it.iconImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_sidebar_rewards_disabled))
                    it.titleTextView.setTextColor(ContextCompat.getColor(context, R.color.grayDisabled))
                }
            }
        }
    }

    /**
     * A tap is forwarded only when readinessLevel100() is true, which is the same check
     * onBindViewHolder uses for the enabled look. Here it is evaluated again at tap time.
     */
    private class RewardsForAllViewHolder(itemView: View, listener: Listener) : RecyclerView.ViewHolder(itemView) {
        private var dataBinding : CellRewardsForAllBinding? = DataBindingUtil.bind(itemView)
        init {
            itemView.setOnClickListener {
                if (TimeSelfCareAccountController.readinessLevel100()) {
                    AppLog.setCustomKey("User Action", "RewardsForAllViewHolder: click rewards for all item view")
                    listener.onRewardsForAllClick()
                }
            }
        }

        /**
         * Uses the same icons and colours as RewardViewHolder.updateAvailable.
         */
        fun updateAvailable(isAvailable : Boolean){
            dataBinding?.let {
                val context = it.iconImageView.context
                if (isAvailable) {
                    it.iconImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_sidebar_rewards))
                    it.titleTextView.setTextColor(ContextCompat.getColor(context, R.color.timeSelfCareBlack))
                } else {
                    it.iconImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_sidebar_rewards_disabled))
                    it.titleTextView.setTextColor(ContextCompat.getColor(context, R.color.grayDisabled))
                }
            }
        }
    }


    /**
     * Has no data binding and no availability state, so every tap is logged and forwarded.
     * LiveChat, Logout and Setting rows below work the same way.
     */
    private class SupportViewHolder(itemView: View, listener: Listener) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                AppLog.setCustomKey("User Action", "SupportViewHolder: click support item view")
                listener.onSupportClick()
            }
        }
    }

    private class LiveChatViewHolder(itemView: View, listener: Listener) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                AppLog.setCustomKey("User Action", "LiveChatViewHolder: click live chat item view")
                listener.onLiveChatClick()
            }
        }
    }

    private class LogoutViewHolder(itemView: View, listener: Listener) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener{
                AppLog.setCustomKey("User Action", "LogoutViewHolder: Click logout")
                listener.onLogoutClick()
            }
        }
    }

    private class SettingViewHolder(itemView: View, listener: Listener) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                AppLog.setCustomKey("User Action", "SettingViewHolder: click Setting item view")
                listener.onSettingClick()
            }
        }
    }

    /**
     * As with RewardViewHolder, a tap is forwarded only while readinessLevel75() is false.
     */
    private class HUAEViewHolder(itemView: View, listener: Listener) : RecyclerView.ViewHolder(itemView) {
        private var dataBinding : CellHuaeBinding? = DataBindingUtil.bind(itemView)
        init {
            itemView.setOnClickListener {
                if (!TimeSelfCareAccountController.readinessLevel75()) {
                    AppLog.setCustomKey("User Action", "HUAEViewHolder: click HUAE item view")
                    listener.onHUAEClick()
                }
            }
        }

        /**
         * Unlike the other feature rows, this one also recolours a subtitle line, so the layout
         * must contain titleSubTextView.
         */
        fun updateAvailable(isAvailable : Boolean){
            dataBinding?.let {
                val context = it.iconImageView.context
                if (isAvailable) {
                    it.iconImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_sidebar_huae))
                    it.titleTextView.setTextColor(ContextCompat.getColor(context, R.color.timeSelfCareBlack))
                    it.titleSubTextView.setTextColor(ContextCompat.getColor(context, R.color.timeSelfCareBlack))
                } else {
                    it.iconImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_sidebar_huae_disabled))
                    it.titleTextView.setTextColor(ContextCompat.getColor(context, R.color.grayDisabled))
                    it.titleSubTextView.setTextColor(ContextCompat.getColor(context, R.color.grayDisabled))
                }
            }
        }
    }

    /**
     * A tap is forwarded only when readinessLevel100() is true at tap time.
     */
    private class ShopViewHolder(itemView: View, listener: Listener) : RecyclerView.ViewHolder(itemView) {
        private var dataBinding : CellShopBinding? = DataBindingUtil.bind(itemView)
        init {
            itemView.setOnClickListener {
                if (TimeSelfCareAccountController.readinessLevel100()) {
                    AppLog.setCustomKey("User Action", "ShopViewHolder: click shop item view")
                    listener.onShopClick()
                }
            }
        }

        fun updateAvailable(isAvailable : Boolean){
            dataBinding?.let {
                val context = it.iconImageView.context
                if (isAvailable) {
                    it.iconImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_sidebar_shop))
                    it.titleTextView.setTextColor(ContextCompat.getColor(context, R.color.timeSelfCareBlack))
                } else {
                    it.iconImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_sidebar_shop_disabled))
                    it.titleTextView.setTextColor(ContextCompat.getColor(context, R.color.grayDisabled))
                }
            }
        }
    }

    /**
     * Gated the same way as ShopViewHolder, by readinessLevel100() at tap time.
     */
    private class TrackOrderViewHolder(itemView: View, listener: Listener) : RecyclerView.ViewHolder(itemView) {
        private var dataBinding : CellTrackOrderBinding? = DataBindingUtil.bind(itemView)
        init {
            itemView.setOnClickListener {
                if (TimeSelfCareAccountController.readinessLevel100()) {
                    AppLog.setCustomKey("User Action", "TrackOrderViewHolder: click to track order")
                    listener.onTrackOrderClick()
                }
            }
        }

        fun updateAvailable(isAvailable : Boolean){
            dataBinding?.let {
                val context = it.iconImageView.context
                if (isAvailable) {
                    it.iconImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_sidebar_track_order))
                    it.titleTextView.setTextColor(ContextCompat.getColor(context, R.color.timeSelfCareBlack))
                } else {
                    it.iconImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_sidebar_track_order_disable))
                    it.titleTextView.setTextColor(ContextCompat.getColor(context, R.color.grayDisabled))
                }
            }
        }
    }

    /**
     * Maps a position to a row kind. Account rows come first, and the offset past them indexes one
     * of three menus. For example, with 2 accounts, a residential segment and allowShop true,
     * position 4 gives offset 2, which is SHOP. With a non-residential segment the same offset
     * gives TRACK_ORDER.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < accounts.size) {
            return VIEW_TYPE_ACCOUNT
        }
        // The special profile without services gets a shorter menu
        return when (position - accounts.size) {
            // The fixed-profile test needs a non-null selected account whose services list is
            // non-null and empty and whose profileUsername equals the literal. Its menu is HUAE,
            // SETTING, SUPPORT, TRACK_ORDER, LIVE_CHAT, LOGOUT.
            0 -> if (selectedAccount?.services?.isEmpty() == true && selectedAccount?.profileUsername == "123456789012") {
                VIEW_TYPE_HUAE
            } else {
                // allowShop is compared with == false, so null counts like true. The residential
                // menus are REWARDS_FOR_ALL, HUAE, then SHOP only when shopping is allowed, then
                // SETTING, SUPPORT, TRACK_ORDER, LIVE_CHAT, LOGOUT.
                if (custSegment == Account.CustSegment.residential) {
                    if (selectedAccount?.allowShop == false) {
                        VIEW_TYPE_REWARDS_FOR_ALL
                    } else {
                        VIEW_TYPE_REWARDS_FOR_ALL
                    }
                } else {
                    // The non-residential menu, also used when custSegment is null, is SETTING,
                    // SUPPORT, TRACK_ORDER, LIVE_CHAT, LOGOUT.
                    VIEW_TYPE_SETTING
                }
            }
            1 -> if (selectedAccount?.services?.isEmpty() == true && selectedAccount?.profileUsername == "123456789012") {
                VIEW_TYPE_SETTING
            } else {
                if (custSegment == Account.CustSegment.residential) {
                    if (selectedAccount?.allowShop == false) {
                        VIEW_TYPE_HUAE
                    } else {
                        VIEW_TYPE_HUAE
                    }
                } else {
                    VIEW_TYPE_SUPPORT
                }
            }
            2 -> if (selectedAccount?.services?.isEmpty() == true && selectedAccount?.profileUsername == "123456789012") {
                VIEW_TYPE_SUPPORT
            } else {
                if (custSegment == Account.CustSegment.residential) {
                    if (selectedAccount?.allowShop == false) {
                        VIEW_TYPE_SETTING
                    } else {
                        VIEW_TYPE_SHOP
                    }
                } else {
                    VIEW_TYPE_TRACK_ORDER
                }
            }
            3 -> if (selectedAccount?.services?.isEmpty() == true && selectedAccount?.profileUsername == "123456789012") {
                VIEW_TYPE_TRACK_ORDER //Go to track order page
            } else {
                if (custSegment == Account.CustSegment.residential) {
                    if (selectedAccount?.allowShop == false) {
                        VIEW_TYPE_SUPPORT
                    } else {
                        VIEW_TYPE_SETTING
                    }
                } else {
                    VIEW_TYPE_LIVE_CHAT
                }
            }
            4 -> if (selectedAccount?.services?.isEmpty() == true && selectedAccount?.profileUsername == "123456789012") {
                VIEW_TYPE_LIVE_CHAT //Go to live chat
            } else {
                if (custSegment == Account.CustSegment.residential) {
                    if (selectedAccount?.allowShop == false) {
                        VIEW_TYPE_TRACK_ORDER
                    } else {
                        VIEW_TYPE_SUPPORT
                    }
                } else {
                    VIEW_TYPE_LOGOUT
                }
            }
            5 -> if (selectedAccount?.services?.isEmpty() == true && selectedAccount?.profileUsername == "123456789012") {
                VIEW_TYPE_LOGOUT
            } else {
                if (custSegment == Account.CustSegment.residential) {
                    if (selectedAccount?.allowShop == false) {
                        VIEW_TYPE_LIVE_CHAT
                    } else {
                        VIEW_TYPE_TRACK_ORDER
                    }
                } else {
                    VIEW_TYPE_LOGOUT
                }
            }
            6 -> if (selectedAccount?.services?.isEmpty() == true && selectedAccount?.profileUsername == "123456789012") {
                VIEW_TYPE_LOGOUT
            } else {
                if (custSegment == Account.CustSegment.residential) {
                    if (selectedAccount?.allowShop == false) {
                        VIEW_TYPE_LOGOUT
                    } else {
                        VIEW_TYPE_LIVE_CHAT
                    }
                } else {
                    VIEW_TYPE_LOGOUT
                }
            }
            // Offset 7 exists only in the eight-row residential menu, where it is the last row.
            // Offsets past every menu fall back to LOGOUT.
            7 -> if (custSegment == Account.CustSegment.residential) {
                if (selectedAccount?.allowShop == false) {
                    VIEW_TYPE_LOGOUT
                } else {
                    VIEW_TYPE_LOGOUT
                }
            } else {
                VIEW_TYPE_LOGOUT
            }
            else -> VIEW_TYPE_LOGOUT
        }
    }

    /**
     * Returns the account count plus the menu length for the case getItemViewType will pick. That
     * is 6 for the fixed profile, 7 for residential without shop, 8 for residential with shop
     * allowed or unknown, and 5 otherwise. For example, 3 accounts and a non-residential segment
     * give 8 rows.
     */
    override fun getItemCount(): Int {
        // This condition must stay identical to the one in getItemViewType, so the count matches
        // the six offsets that branch maps.
        if (selectedAccount?.services?.isEmpty() == true && selectedAccount?.profileUsername == "123456789012") {
            return accounts.size + 6
        }

        // Uses the same residential and allowShop tests as getItemViewType, so the seven-row and
        // eight-row counts line up with its offsets 0 to 6 and 0 to 7.
        return if (custSegment == Account.CustSegment.residential) {
            return if (selectedAccount?.allowShop == false) {
                AppLog.d(TAG, "getItemCount: allowShop = false")
                accounts.size + 7
            } else {
                AppLog.d(TAG, "getItemCount: allowShop = true")
                accounts.size + 8
            }
        } else {
            accounts.size + 5
        }
    }

    /**
     * Inflates the layout for the given id without attaching it, since the RecyclerView attaches
     * the view itself. The holder then wires its click handling in its init block.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ACCOUNT -> {
                val rootView =
                    LayoutInflater.from(parent.context).inflate(R.layout.cell_account, parent, false)
                AccountViewHolder(rootView, listener)
            }
            VIEW_TYPE_SUPPORT -> {
                val rootView =
                    LayoutInflater.from(parent.context).inflate(R.layout.cell_support, parent, false)
                SupportViewHolder(rootView, listener)
            }
            VIEW_TYPE_LIVE_CHAT -> {
                val rootView =
                    LayoutInflater.from(parent.context).inflate(R.layout.cell_live_chat, parent, false)
                LiveChatViewHolder(rootView, listener)
            }
            VIEW_TYPE_LOGOUT -> {
                val rootView =
                    LayoutInflater.from(parent.context).inflate(R.layout.cell_logout, parent, false)
                LogoutViewHolder(rootView, listener)
            }
            VIEW_TYPE_SETTING -> {
                val rootView =
                    LayoutInflater.from(parent.context).inflate(R.layout.cell_setting, parent, false)
                SettingViewHolder(rootView, listener)
            }
            VIEW_TYPE_HUAE -> {
                val rootView =
                    LayoutInflater.from(parent.context).inflate(R.layout.cell_huae, parent, false)
                HUAEViewHolder(rootView, listener)
            }
            VIEW_TYPE_SHOP -> {
                val rootView =
                    LayoutInflater.from(parent.context).inflate(R.layout.cell_shop, parent, false)
                ShopViewHolder(rootView, listener)
            }
            VIEW_TYPE_TRACK_ORDER -> {
                val rootView =
                    LayoutInflater.from(parent.context).inflate(R.layout.cell_track_order, parent, false)
                TrackOrderViewHolder(rootView, listener)
            }
            VIEW_TYPE_REWARDS_FOR_ALL -> {
                val rootView =
                    LayoutInflater.from(parent.context).inflate(R.layout.cell_rewards_for_all, parent, false)
                RewardsForAllViewHolder(rootView, listener)
            }
            // VIEW_TYPE_REWARD and any other type
            else -> {
                val rootView =
                    LayoutInflater.from(parent.context).inflate(R.layout.cell_rewards, parent, false)
                RewardViewHolder(rootView, listener)
            }
        }
    }

    /**
     * Only holders with changing content are updated here. Support, LiveChat, Setting and Logout
     * rows keep what their layouts show.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AccountViewHolder) {
            // Using position directly as the index relies on account rows occupying the first
            // accounts.size positions.
            val account = accounts[position]
            // Selection is matched by accountNo, not by object identity, so an equal account from
            // a reloaded list is still shown as checked.
            holder.updateData(account, selectedAccount?.accountNo == account.accountNo)
        } else if (holder is RewardViewHolder){
            // Each feature row's enabled or greyed look is read from readinessLevel100() on every
            // bind. A change in readiness shows only after the rows are rebound.
            holder.updateAvailable(TimeSelfCareAccountController.readinessLevel100())
        } else if (holder is RewardsForAllViewHolder){
            holder.updateAvailable(TimeSelfCareAccountController.readinessLevel100())
        } else if (holder is HUAEViewHolder){
            holder.updateAvailable(TimeSelfCareAccountController.readinessLevel100())
        } else if (holder is ShopViewHolder){
            holder.updateAvailable(TimeSelfCareAccountController.readinessLevel100())
        } else if (holder is TrackOrderViewHolder){
            holder.updateAvailable(TimeSelfCareAccountController.readinessLevel100())
        }
    }

    /**
     * Replaces the whole state in one call. selectedAccount defaults to null, which leaves no
     * account checked and gives the non-residential menu.
     */
    fun updateDataSet(accounts: List<Account>, selectedAccount: Account? = null) {
        accounts.forEachIndexed { index, account ->
            AppLog.d(
                TAG,
                "updateDataSet: [$index] -> ${account.title}"
            )
        }
        // The segment always follows the new selection. Passing no selection therefore clears it,
        // even if an earlier call set one.
        this.custSegment = selectedAccount?.custSegment
        this.accounts = accounts
        this.selectedAccount = selectedAccount
        // A full refresh is used because both the row count and the row kinds at every menu
        // position may change with the new selection. All three fields are set before this call,
        // so the RecyclerView reads consistent state.
        notifyDataSetChanged()
    }

    /**
     * Receives one callback per row kind. onAccountClick carries the tapped account, and the
     * others carry nothing because their rows hold no data.
     */
    interface Listener {
        fun onAccountClick(account: Account)
        fun onSupportClick()
        fun onRewardsClick()
        fun onLiveChatClick()
        fun onLogoutClick()
        fun onSettingClick()
        fun onHUAEClick()
        fun onShopClick()
        fun onTrackOrderClick()
        fun onRewardsForAllClick()
    }
}

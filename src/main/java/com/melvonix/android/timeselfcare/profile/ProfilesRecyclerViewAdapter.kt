/*
 * Shows a list of Profile items in a RecyclerView. updateDataSet swaps in a whole new list and
 * redraws all rows. onBindViewHolder passes each row's Profile to its ProfileViewHolder. Tapping a
 * row sends that holder's current Profile to the ProfilesListListener given to the constructor.
 */
package com.melvonix.android.timeselfcare.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.model.Profile
import com.melvonix.android.timeselfcare.databinding.CellProfileBinding

/**
 * Recycler View Adapter for profile list.
 */
class ProfilesRecyclerViewAdapter(private val listener: ProfilesListListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var profiles: List<Profile> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_profile, parent, false)
        return ProfileViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val profile = profiles[position]

        if (holder is ProfileViewHolder) {
            holder.updateData(profile)
        }
    }

    override fun getItemCount(): Int {
        return profiles.size
    }

    fun updateDataSet(profiles: List<Profile>) {
        this.profiles = profiles

        // Redraws every row, since no per-item change is worked out.
        notifyDataSetChanged()
    }

    /**
     * View Holder for Profile Item.
     */
    class ProfileViewHolder(itemView: View, listener: ProfilesListListener): RecyclerView.ViewHolder(itemView) {
        /**
         * Set only in updateData and read by the click handler, so a row must be bound before it
         * is tapped, or lateinit throws.
         */
        private lateinit var profile: Profile
        private var dataBinding: CellProfileBinding? = null

        init {
            dataBinding = DataBindingUtil.bind(itemView)

            itemView.setOnClickListener{
                AppLog.setCustomKey("User Action", "ProfileViewHolder: click profile item view. $profile")
                listener.onProfileClick(profile)
            }
        }

        fun updateData(profile: Profile) {
            this.profile = profile

            // When dataBinding is null, the row still records the Profile for clicks but its
            // display is not updated.
            dataBinding?.profile = profile
        }
    }
}

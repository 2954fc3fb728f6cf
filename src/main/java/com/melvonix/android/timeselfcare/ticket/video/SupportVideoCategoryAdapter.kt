/*
 * Lists category names as tappable rows, one row per string, in list order. Each holder keeps the
 * name it last bound, and a tap passes that name to the callback given to the constructor.
 */
package com.melvonix.android.timeselfcare.ticket.video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.databinding.ItemSupportVideoCategoryFilterBinding

class SupportVideoCategoryAdapter(
    private val dataList: List<String>,
    private val clickListener: (categoryName: String) -> Unit,
) : RecyclerView.Adapter<SupportVideoCategoryAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemSupportVideoCategoryFilterBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set by bindData before the row is shown, so a recycled holder reports its latest name
         * when clicked.
         */
        lateinit var data:String
        init {
            // The click listener is attached once per holder rather than on every bind; it reads
            // data at click time.
            binding.root.setOnClickListener {
                clickListener.invoke(data)
            }
        }
        fun bindData(categoryName:String){
            this.data = categoryName
            binding.tvCategory.text = this.data
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSupportVideoCategoryFilterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bindData(this.dataList[position])
    }

    override fun getItemCount(): Int {
        return this.dataList.size
    }
}

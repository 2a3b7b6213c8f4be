/*
 * RecyclerView adapter that keeps its own list of rows. updateData replaces the whole list and
 * redraws every row, and each bind applies keyMinWidth so that the key columns line up.
 */
package com.velvidex.base.debug.page.tabs.info

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvidex.base.R

/**
 * 信息列表: 每行一个 InfoData, 左边 key, 右边 value
 */
class InfoAdapter(private val context: Context) : RecyclerView.Adapter<InfoAdapter.Holder>() {

    // key 列的最小宽度, 像素
    var keyMinWidth = 0

    private val data = ArrayList<InfoData>()

    /**
     * Copies the entries into its own list, so later edits to the caller's list show only after
     * the next call.
     */
    fun updateData(list: List<InfoData>) {
        data.clear()
        data.addAll(list)
        // Redraws every row, because the whole list may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.debug_info_item, parent, false))

    /**
     * keyMinWidth is read at bind time, so changing it affects only rows bound afterwards.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.key.minWidth = keyMinWidth
        holder.key.text = data[position].key
        holder.value.text = data[position].value
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes holder creation fail at once if the layout lacks either id.
         */
        val key = view.findViewById<TextView>(R.id.debug_info_key)!!
        val value = view.findViewById<TextView>(R.id.debug_info_value)!!
    }
}

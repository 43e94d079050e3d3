/*
 * Supplies list rows that each show a dollar string and a coin string taken from the same index of
 * two parallel arrays. getView inflates a row layout only when no recycled view is given. It keeps
 * a viewHolder in the view's tag and refills both TextViews on every call.
 */
package com.ixsarex.freepaypalcash.app.Roy_AppAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import butterknife.ButterKnife
import com.ixsarex.freepaypalcash.app.R

class Select_GiftCard_Adapter : BaseAdapter {

    private val dollors: Array<String>
    private val gift_coin: Array<String>
    private val context: Context

    constructor(mContext: Context, dollor: Array<String>, coins: Array<String>) : super() {
        this.context = mContext
        this.dollors = dollor
        this.gift_coin = coins

    }

    override fun getCount(): Int {

        // The row count comes only from dollors, so gift_coin must be at least as long or getView
        // throws for the later rows.
        return dollors.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {

        return 0
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        var holder: viewHolder? = null
        var re_view: View? = convertView
        if (convertView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            re_view = inflater.inflate(R.layout.roy_selectgiftcard_appactivity_listitem, null)
            holder = viewHolder(re_view)
            // Keeping the holder in the tag lets a recycled convertView skip inflation and the
            // ButterKnife lookups.
            re_view.tag = holder
        } else {
            holder = re_view!!.tag as viewHolder
        }
        holder.tv_roy_dollor!!.text = dollors[position]
        holder.tv_roy_coin!!.text = gift_coin[position]

        return re_view
    }

    // Support ButterKnife
    inner class viewHolder(view: View) {

        var tv_roy_coin: TextView? = null

        var tv_roy_dollor: TextView? = null

        init {
            ButterKnife.bind(this, view)
        }
    }

}

/*
 * Supplies list rows, one for each entry of roy_OfferList_Name, pairing each name with the
 * drawable resource ID at the same index of roy_OfferList_icon. getView inflates
 * roy_offerlist_appactivity_listitem only when no recycled row is passed in. It keeps a viewHolder
 * in the row's tag and sets the icon and title again on every call.
 */
package com.ixsarex.freepaypalcash.app.Roy_AppAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.ixsarex.freepaypalcash.app.R

/**
 * roy_OfferList_icon must be at least as long as roy_OfferList_Name, because getCount uses the
 * names' length and getView indexes both arrays; a shorter icon array throws
 * ArrayIndexOutOfBoundsException.
 */
class Offerlist_Adapter(private val mContext: Context, private val roy_OfferList_icon: IntArray, private val roy_OfferList_Name: Array<String>) : BaseAdapter() {

    override fun getCount(): Int {
        return roy_OfferList_Name.size
    }

    /**
     * getItem and getItemId return fixed values, null and 0, so rows cannot be looked up or told
     * apart through the adapter.
     */
    override fun getItem(i: Int): Any? {
        return null
    }

    override fun getItemId(i: Int): Long {
        return 0
    }

    override fun getView(i: Int, convertView_: View?, parent: ViewGroup): View {
        var convertView = convertView_

        val holder: viewHolder
        if (convertView == null) {
            val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.roy_offerlist_appactivity_listitem, null)

            holder = viewHolder(convertView)
            convertView!!.tag = holder
        } else {
            // A recycled row always carries the holder set when it was inflated, so no further
            // view lookups are needed.
            holder = convertView.tag as viewHolder
        }

        holder.iv_roy_offerlist_icon.setImageResource(roy_OfferList_icon[i])
        holder.tv_roy_offerlist_title.text = roy_OfferList_Name[i]

        return convertView
    }

    /**
     * Being an inner class, each holder keeps a reference to its adapter. ButterKnife fills both
     * views once for each inflated row.
     */
    inner class viewHolder(view: View) {

        @BindView(R.id.iv_roy_offerlist_icon)
        lateinit var iv_roy_offerlist_icon: ImageView

        @BindView(R.id.tv_roy_offerlist_title)
        lateinit var tv_roy_offerlist_title: TextView

        init {
            ButterKnife.bind(this, view)
        }
    }
}

/*
 * Binds the two TextViews of a gift-card row into a Select_GiftCard_Adapter.viewHolder and clears
 * them again. The constructor finds each view by id inside the given source view and throws if one
 * is missing or is the wrong type. unbind sets the fields back to null.
 */
package com.ixsarex.freepaypalcash.app.Roy_AppAdapter

import android.view.View
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.ixsarex.freepaypalcash.app.R

class `Select_GiftCard_Adapter$viewHolder_ViewBinding` : Unbinder {
  private var target: Select_GiftCard_Adapter.viewHolder? = null

  constructor(target: Select_GiftCard_Adapter.viewHolder, source: View) {
    this.target = target

    target.tv_roy_coin = Utils.findRequiredViewAsType(source, R.id.tv_roy_coin, "field 'tv_roy_coin'", TextView::class.java)
    target.tv_roy_dollor = Utils.findRequiredViewAsType(source, R.id.tv_roy_dollor, "field 'tv_roy_dollor'", TextView::class.java)
  }

  override fun unbind() {
    // A second unbind throws, because the first one nulls target.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

    target.tv_roy_coin = null
    target.tv_roy_dollor = null
  }
}

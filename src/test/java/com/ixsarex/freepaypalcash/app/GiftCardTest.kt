/*
 * Covers the gift card grid, opened as menu row 1, which shows eight cards of a dollar value and a
 * coin price. Tapping a card takes its price from the saved coins when the balance covers it and
 * shows the success dialog; otherwise the balance is left as it is and a failure dialog is shown.
 * The success dialog's more-coins button returns to the menu in a cleared task, and the failure
 * dialog's rate-us button opens the store page unless offline.
 */
package com.ixsarex.freepaypalcash.app

import android.content.Intent
import android.widget.GridView
import android.widget.TextView
import com.ixsarex.freepaypalcash.app.Roy_AppActivity.OfferList_AppActivity
import com.ixsarex.freepaypalcash.app.Roy_AppActivity.Select_GiftCard_AppActivity
import com.ixsarex.freepaypalcash.app.Screens.app
import com.ixsarex.freepaypalcash.app.Screens.clickInDialog
import com.ixsarex.freepaypalcash.app.Screens.clickRow
import com.ixsarex.freepaypalcash.app.Screens.coins
import com.ixsarex.freepaypalcash.app.Screens.dialogText
import com.ixsarex.freepaypalcash.app.Screens.nextStarted
import com.ixsarex.freepaypalcash.app.Screens.save
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.PreferenceKeys

/** Job 7: redeeming a gift card with coins. */
@RunWith(RobolectricTestRunner::class)
class GiftCardTest {

    /**
     * The balance is saved before the screen opens so the screen reads it when created.
     */
    private fun giftCards(coins: String): Select_GiftCard_AppActivity {
        save(PreferenceKeys.coinKey, coins)
        return Screens.fromMenu(1)
    }

    @Test
    fun redeemingACardDeductsItsPointsAndShowsSuccess() {
        val screen = giftCards("30000")
        val grid = screen.findViewById<GridView>(R.id.grid_roy_select_gift_card)
        val cards = (0 until grid.adapter.count).map { grid.adapter.getView(it, null, grid) }.map {
            it.findViewById<TextView>(R.id.tv_roy_dollor).text.toString() to it.findViewById<TextView>(R.id.tv_roy_coin).text.toString()
        }
        // The cards in grid order as (dollar text, coin price) pairs.
        assertEquals(listOf("$10" to "15000", "$25" to "25000", "$40" to "40000", "$50" to "50000",
            "$75" to "60000", "$100" to "80000", "$130" to "110000", "$150" to "130000"), cards)

        // Card 0 costs 15000, so 30000 - 15000 = 15000 remains, both in preferences and in the
        // coin view.
        clickRow(screen, R.id.grid_roy_select_gift_card, 0)
        assertEquals("15000", coins())
        assertEquals("15000", Screens.text(screen, R.id.tv_roy_app_coin))
        assertTrue(dialogText(R.id.tv_desc).startsWith("Thank You, Your Requested Gift Card was successfully generated."))

        clickInDialog(R.id.tv_roy_more_coins)
        val menu = nextStarted()!!
        assertEquals(OfferList_AppActivity::class.java.name, menu.component!!.className)
        // Exact equality: the menu intent must carry these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, menu.flags)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun tooFewCoinsShowsFailedAndRateUsOpensTheStorePage() {
        // 129999 is one coin short of card 7's price of 130000, so nothing is taken.
        val screen = giftCards("129999")
        clickRow(screen, R.id.grid_roy_select_gift_card, 7)
        assertEquals("129999", coins())
        assertTrue(dialogText(R.id.tv_desc).startsWith("You don't have enough coins"))

        clickInDialog(R.id.tv_roy_rateus)
        val store = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, store.dataString)

        // Card 7 is tapped again to show a new failure dialog, and connectivity is cut before
        // rate-us, so the store page is not opened.
        clickRow(screen, R.id.grid_roy_select_gift_card, 7)
        Screens.offline()
        clickInDialog(R.id.tv_roy_rateus)
        assertEquals("Please Check Your Internet Connection", Screens.toast())
        assertNull(nextStarted())
    }
}

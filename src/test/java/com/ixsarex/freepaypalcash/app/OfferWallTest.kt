/*
 * Covers the offerwall, opened as menu row 2, and the three screens its five rows lead to. Rows 0
 * and 3 save "super" or "amazing" under offerKey and open the offer screen; rows 1 and 4 save
 * "watch" or "great" under videoKey and open the video screen. The opened screen titles itself
 * from that saved value. Row 2 opens the extra win screen: nine cards of fixed value, with flipKey
 * tracking how many of the three locks are open. After the third, extraWinTimerKey is set and
 * further cards wait two hours.
 */
package com.ixsarex.freepaypalcash.app

import android.app.ProgressDialog
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.gms.ads.AdView
import com.ixsarex.freepaypalcash.app.Roy_AppActivity.Extra_Win_AppActivity
import com.ixsarex.freepaypalcash.app.Roy_AppActivity.OfferWallTask_AppActivity
import com.ixsarex.freepaypalcash.app.Roy_AppActivity.Offer_AppActivity
import com.ixsarex.freepaypalcash.app.Roy_AppActivity.Video_AppActivity
import com.ixsarex.freepaypalcash.app.Screens.click
import com.ixsarex.freepaypalcash.app.Screens.clickInDialog
import com.ixsarex.freepaypalcash.app.Screens.clickRow
import com.ixsarex.freepaypalcash.app.Screens.coins
import com.ixsarex.freepaypalcash.app.Screens.dialogText
import com.ixsarex.freepaypalcash.app.Screens.follow
import com.ixsarex.freepaypalcash.app.Screens.hoursAgo
import com.ixsarex.freepaypalcash.app.Screens.nextStarted
import com.ixsarex.freepaypalcash.app.Screens.save
import com.ixsarex.freepaypalcash.app.Screens.saved
import com.ixsarex.freepaypalcash.app.Screens.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.PreferenceKeys
import unnamed.ProgressHelper
import unnamed.TaskResources

/** Jobs 8-11: the offerwall task list, the offer screen, the rewarded video and the extra win cards. */
@RunWith(RobolectricTestRunner::class)
class OfferWallTest {

    /**
     * A getter, so each read opens a new offerwall from the menu; tests that tap several rows read
     * it once into a local.
     */
    private val offerwall get() = Screens.fromMenu<OfferWallTask_AppActivity>(2)

    /**
     * Opens a new offerwall, taps the row and follows the started intent, so the row's saved value
     * is in place before the target screen is created.
     */
    private fun <T : android.app.Activity> fromOfferwall(row: Int): T {
        clickRow(offerwall, R.id.list_roy_offerwalltask, row)
        return follow()
    }

    /**
     * Identifies a lock's image by the drawable resource it was created from.
     */
    private fun lockImage(screen: Extra_Win_AppActivity, id: Int): Int =
        shadowOf(screen.findViewById<ImageView>(id).drawable).createdFromResId

    private fun locks(screen: Extra_Win_AppActivity) =
        listOf(R.id.iv_roy_lock1, R.id.iv_roy_lock2, R.id.iv_roy_lock3).map { lockImage(screen, it) }

    @Test
    fun offerwallRowsSaveTheirVariantAndOpenTheirScreen() {
        val screen = offerwall
        val list = screen.findViewById<ListView>(R.id.list_roy_offerwalltask)
        val titles = (0 until list.adapter.count).map {
            list.adapter.getView(it, null, list).findViewById<TextView>(R.id.tv_roy_offerwall_title).text.toString()
        }
        assertEquals(TaskResources.offerTitles.toList(), titles)
        val rows = listOf(Triple(PreferenceKeys.offerKey, "super", Offer_AppActivity::class.java),
            Triple(PreferenceKeys.videoKey, "watch", Video_AppActivity::class.java),
            Triple(null, null, Extra_Win_AppActivity::class.java),
            Triple(PreferenceKeys.offerKey, "amazing", Offer_AppActivity::class.java),
            Triple(PreferenceKeys.videoKey, "great", Video_AppActivity::class.java))
        for ((row, expected) in rows.withIndex()) {
            clickRow(screen, R.id.list_roy_offerwalltask, row)
            assertEquals(expected.third.name, nextStarted()!!.component!!.className)
            if (expected.first != null) assertEquals(expected.second, saved(expected.first!!))
        }
        Screens.offline()
        clickRow(screen, R.id.list_roy_offerwalltask, 0)
        assertEquals("Please Check Your Internet Connection", Screens.toast())
        assertNull(nextStarted())
    }

    @Test
    fun offerScreenTitleFollowsTheSavedOffer() {
        save(PreferenceKeys.coinKey, "75")
        val superOffer = fromOfferwall<Offer_AppActivity>(0)
        // The saved "super" titles the screen "Super Offer", and later "amazing" titles it
        // "Amazing Offer"; the saved 75 coins show in the header.
        assertEquals("Super Offer", text(superOffer, R.id.tv_roy_app_title))
        assertEquals("75", text(superOffer, R.id.tv_roy_app_coin))
        // The banner container's first child must be an AdView.
        assertTrue(superOffer.findViewById<RelativeLayout>(R.id.roy_banner_ad).getChildAt(0) is AdView)
        click(superOffer, R.id.lv_roy_app_back)
        assertTrue(superOffer.isFinishing)
        assertEquals("Amazing Offer", text(fromOfferwall<Offer_AppActivity>(3), R.id.tv_roy_app_title))
    }

    @Test
    fun watchedRewardedVideoCreditsTheDefaultAmount() {
        save(PreferenceKeys.coinKey, "40")
        val screen = fromOfferwall<Video_AppActivity>(1)
        assertEquals("Watch Video", text(screen, R.id.tv_roy_app_title))
        click(screen, R.id.tv_roy_watch_video)
        // Exactly one progress dialog was shown, and it is already closed by the time the done
        // dialog is there.
        val progress = ShadowDialog.getShownDialogs().filterIsInstance<ProgressDialog>().single()
        assertTrue(!progress.isShowing)
        clickInDialog(R.id.tv_roy_video_done)
        // 40 saved plus defaultCoinAmount gives the 140 the coin view shows.
        assertEquals("${40 + PreferenceKeys.defaultCoinAmount}", coins())
        assertEquals("140", text(screen, R.id.tv_roy_app_coin))

        // A progress dialog still up from an earlier tap is closed by the next one.
        ProgressHelper.showProgress(screen, "Please wait video is loading.....")
        click(screen, R.id.tv_roy_watch_video)
        // After the tap no progress dialog is left showing, including the one opened by hand
        // above.
        assertTrue(ShadowDialog.getShownDialogs().filterIsInstance<ProgressDialog>().none { it.isShowing })
    }

    @Test
    fun videoOfflineShowsNoInternetAndCreditsNothing() {
        // Row 4 saves "great", which titles the screen "Great Video".
        val screen = fromOfferwall<Video_AppActivity>(4)
        assertEquals("Great Video", text(screen, R.id.tv_roy_app_title))
        Screens.offline()
        click(screen, R.id.tv_roy_watch_video)
        assertEquals("Please Check Your Internet Connection", Screens.toast())
        assertNull(Screens.dialog())
        // Offline, the tap opens no dialog and the balance stays at the "0" of empty preferences.
        assertEquals("0", coins())
    }

    @Test
    fun extraWinCardsPayTheirValueUnlockThreeLocksThenWait() {
        val screen = fromOfferwall<Extra_Win_AppActivity>(2)
        // Card values in view order, cards 1 to 9, each shown as "N COINS".
        val values = listOf(80, 50, 10, 45, 15, 40, 35, 60, 30)
        val coinViews = listOf(R.id.tv_roy_coin1, R.id.tv_roy_coin2, R.id.tv_roy_coin3, R.id.tv_roy_coin4,
            R.id.tv_roy_coin5, R.id.tv_roy_coin6, R.id.tv_roy_coin7, R.id.tv_roy_coin8, R.id.tv_roy_coin9)
        assertEquals(values.map { "$it COINS" }, coinViews.map { text(screen, it) })
        assertEquals(List(3) { R.drawable.roy_lock }, locks(screen))

        // Opens cards 1, 5 and 9, worth 80, 15 and 30. Each tap hides the front, shows the back
        // and opens one more lock, and the running total goes 80, 95, 125.
        val cards = listOf(Triple(R.id.roy_front1, R.id.roy_back1, 80), Triple(R.id.roy_front5, R.id.roy_back5, 15),
            Triple(R.id.roy_front9, R.id.roy_back9, 30))
        var total = 0
        for ((opened, card) in cards.withIndex()) {
            click(screen, card.first)
            assertEquals(View.GONE, screen.findViewById<View>(card.first).visibility)
            assertEquals(View.VISIBLE, screen.findViewById<View>(card.second).visibility)
            assertEquals("You Have Earn + ${card.third} Coins", dialogText(R.id.tv_roy_extra_win_desc))
            clickInDialog(R.id.tv_roy_extra_win_done)
            total += card.third
            assertEquals("$total", coins())
            assertEquals(List(3) { if (it <= opened) R.drawable.roy_unlock else R.drawable.roy_lock }, locks(screen))
        }
        // After the third card the wait timer flag is "1".
        assertEquals("1", saved(PreferenceKeys.extraWinTimerKey))

        // A fourth card shows the two-hour wait, "2 : 0 : 0" or "1 : 59 : 59" if a second passes;
        // done finishes the screen with the 125 coins unchanged.
        click(screen, R.id.roy_front2)
        val text = dialogText(R.id.tv_roy_extra_left_desc)
        assertTrue(text, text.endsWith("\n\n2 : 0 : 0") || text.endsWith("\n\n1 : 59 : 59"))
        clickInDialog(R.id.tv_roy_extra_left_done)
        assertTrue(screen.isFinishing)
        assertEquals("$total", coins())
    }

    @Test
    fun extraWinLocksKeepTheirStateAndResetTwoHoursAfterTheThird() {
        // flipKey "2" opens the first two locks and leaves the third shut.
        save(PreferenceKeys.flipKey, "2")
        assertEquals(listOf(R.drawable.roy_unlock, R.drawable.roy_unlock, R.drawable.roy_lock),
            locks(fromOfferwall(2)))

        // With all three locks open and the timer started 2 h ago, opening the screen shuts every
        // lock, clears flipKey and the timer flag, and shows no dialog.
        save(PreferenceKeys.flipKey, "3")
        save(PreferenceKeys.extraWinTimerKey, "1")
        save(PreferenceKeys.extraWinTimeKey, hoursAgo(2))
        val screen = fromOfferwall<Extra_Win_AppActivity>(2)
        assertEquals(List(3) { R.drawable.roy_lock }, locks(screen))
        assertEquals("", saved(PreferenceKeys.flipKey))
        assertEquals("", saved(PreferenceKeys.extraWinTimerKey))
        assertNull(Screens.dialog())
    }
}

/*
 * Covers invite friends, opened as menu row 4, and the share tasks, opened as menu row 5. Each
 * invite button sends the app name, text and a link as a plain-text ACTION_SEND pinned to one
 * package when that package is installed, and otherwise names the missing app in a toast. A share
 * row copies an invitation text to the clipboard, stores a "1" flag and a time for that app,
 * starts a share to its package and credits coinAmount coins 15 s later. The same row is then
 * blocked for 12 h. shareInfoKey decides whether the first-visit info dialog is shown.
 */
package com.ixsarex.freepaypalcash.app

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.ixsarex.freepaypalcash.app.Roy_AppActivity.InviteFriends_AppActivity
import com.ixsarex.freepaypalcash.app.Roy_AppActivity.ShareTask_AppActivity
import com.ixsarex.freepaypalcash.app.Screens.app
import com.ixsarex.freepaypalcash.app.Screens.click
import com.ixsarex.freepaypalcash.app.Screens.clickInDialog
import com.ixsarex.freepaypalcash.app.Screens.clickRow
import com.ixsarex.freepaypalcash.app.Screens.coins
import com.ixsarex.freepaypalcash.app.Screens.dialog
import com.ixsarex.freepaypalcash.app.Screens.dialogText
import com.ixsarex.freepaypalcash.app.Screens.hoursAgo
import com.ixsarex.freepaypalcash.app.Screens.install
import com.ixsarex.freepaypalcash.app.Screens.nextStarted
import com.ixsarex.freepaypalcash.app.Screens.passMillis
import com.ixsarex.freepaypalcash.app.Screens.save
import com.ixsarex.freepaypalcash.app.Screens.saved
import com.ixsarex.freepaypalcash.app.Screens.toast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.PreferenceKeys

/** Jobs 12 and 13: inviting friends, and the share tasks with their 12-hour wait. */
@RunWith(RobolectricTestRunner::class)
class InviteShareTest {

    /**
     * Button ids paired with the package each one targets; the order matches the display names
     * zipped in below.
     */
    private val inviteButtons = listOf(R.id.iv_roy_facebook to "com.facebook.katana",
        R.id.iv_roy_twitter to "com.twitter.android", R.id.iv_roy_whatsapp to "com.whatsapp")

    /**
     * Saves the info flag first so the first-visit dialog does not cover the share list.
     */
    private fun shareTask(): ShareTask_AppActivity {
        save(PreferenceKeys.shareInfoKey, "1")
        return Screens.fromMenu(5)
    }

    @Test
    fun inviteSendsTheInviteTextToEachInstalledApp() {
        inviteButtons.forEach { install(it.second) }
        val screen = Screens.fromMenu<InviteFriends_AppActivity>(4)
        for ((button, app) in inviteButtons) {
            click(screen, button)
            val sent = nextStarted()!!
            assertEquals(Intent.ACTION_SEND, sent.action)
            assertEquals("text/plain", sent.type)
            // The send is pinned to the button's package rather than left to a chooser.
            assertEquals(app, sent.`package`)
            val text = sent.getStringExtra(Intent.EXTRA_TEXT)!!
            // The text starts with the app name and a newline and ends with a blank line and the
            // invite link.
            assertTrue(text.startsWith(screen.getString(R.string.app_name) + "\n"))
            assertTrue(text.endsWith("\n\nhttp://link.example/invite"))
        }
    }

    @Test
    fun inviteToMissingAppsToastsMoreAppsChoosesAndOfflineStops() {
        val screen = Screens.fromMenu<InviteFriends_AppActivity>(4)
        // Pairs each button with the display name its not-installed toast must use.
        for ((button, name) in inviteButtons.map { it.first }.zip(listOf("Facebook", "Twitter", "Whatsapp"))) {
            click(screen, button)
            assertEquals("$name have not been installed.", toast())
            assertNull(nextStarted())
        }
        click(screen, R.id.iv_roy_moreapps)
        val chooser = nextStarted()!!
        // More apps wraps an unpinned ACTION_SEND in a chooser, so it needs no installed package.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertNull(send.`package`)
        Screens.offline()
        click(screen, R.id.iv_roy_moreapps)
        assertEquals("Please Check Your Internet Connection", toast())
        assertNull(nextStarted())
    }

    @Test
    fun shareInfoShowsOnTheFirstVisitOnly() {
        // The first visit shows the info dialog; closing it saves "1", so the next visit shows no
        // dialog.
        Screens.fromMenu<ShareTask_AppActivity>(5)
        clickInDialog(R.id.tv_roy_share_task_close)
        assertEquals("1", saved(PreferenceKeys.shareInfoKey))
        assertNull(dialog())
        Screens.fromMenu<ShareTask_AppActivity>(5)
        assertNull(dialog())
    }

    @Test
    fun sharingCreditsCoinsFifteenSecondsLaterThenWaitsTwelveHours() {
        install("com.facebook.katana")
        save(PreferenceKeys.coinKey, "40")
        val screen = shareTask()
        clickRow(screen, R.id.list_roy_sharetask, 0)

        // Row 0 records its app as shared and writes a non-empty share time.
        assertEquals("1", saved(PreferenceKeys.fbKey))
        assertNotEquals("", saved(PreferenceKeys.fbTimeKey))
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertTrue(clip.getItemAt(0).text.startsWith("Won't you like to get gifts"))
        assertEquals("We have copied the invitation code to your pasteboard and paste it into the input box", toast())
        val share = nextStarted()!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("com.facebook.katana", share.`package`)
        // At 14 900 ms nothing is credited yet; the last 100 ms reaches 15 000 ms and the win
        // dialog appears with 40 + coinAmount coins, which the view shows as 140.
        passMillis(14_900)
        assertEquals("40", coins())
        passMillis(100)
        assertTrue(dialog()!!.findViewById<android.view.View>(R.id.tv_roy_done) != null)
        assertEquals("${40 + PreferenceKeys.coinAmount}", coins())
        assertEquals("140", Screens.text(screen, R.id.tv_roy_app_coin))
        clickInDialog(R.id.tv_roy_done)

        // A second tap within 12 h shows the time left instead, "12 : 0 : 0" or "11 : 59 : 59" if
        // a second passes, and another 15 s starts no share and credits nothing.
        clickRow(screen, R.id.list_roy_sharetask, 0)
        val text = dialogText(R.id.tv_roy_time_left_desc)
        assertTrue(text, text == "Try to next Facebook share after\n\n12 : 0 : 0" || text == "Try to next Facebook share after\n\n11 : 59 : 59")
        passMillis(15_000)
        assertNull(nextStarted())
        assertEquals("140", coins())
    }

    @Test
    fun closingTheShareScreenWithinFifteenSecondsShowsNoWinDialog() {
        install("com.facebook.katana")
        save(PreferenceKeys.shareInfoKey, "1")
        // A controller is built so the screen can be destroyed within the 15 s, after which the
        // timer shows no dialog.
        val screen = Robolectric.buildActivity(ShareTask_AppActivity::class.java).setup()
        clickRow(screen.get(), R.id.list_roy_sharetask, 0)
        screen.pause().stop().destroy()
        passMillis(15_000)
        assertNull(dialog())
    }

    @Test
    fun shareAfterTwelveHoursSharesAgainMissingAppOrOfflineToasts() {
        install("com.facebook.katana")
        save(PreferenceKeys.fbKey, "1")
        // A share time exactly 12 h old counts as expired: the row shares again and stores a new
        // time.
        save(PreferenceKeys.fbTimeKey, hoursAgo(12))
        val screen = shareTask()
        clickRow(screen, R.id.list_roy_sharetask, 0)
        assertEquals("com.facebook.katana", nextStarted()!!.`package`)
        assertEquals("1", saved(PreferenceKeys.fbKey))
        assertNotEquals(hoursAgo(12), saved(PreferenceKeys.fbTimeKey))

        // Row 1 targets a package that was not installed, so it toasts; offline, the same row gets
        // the no-internet toast.
        clickRow(screen, R.id.list_roy_sharetask, 1)
        assertEquals("Twitter have not been installed.", toast())
        assertNull(nextStarted())
        Screens.offline()
        clickRow(screen, R.id.list_roy_sharetask, 1)
        assertEquals("Please Check Your Internet Connection", toast())
    }
}

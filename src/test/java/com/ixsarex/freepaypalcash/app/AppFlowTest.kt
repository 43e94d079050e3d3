/*
 * Drives the app under Robolectric from its launcher intent through the splash, the login screen
 * and the offer list menu, checking which screen each step opens, the toasts shown and the
 * preference values written. The Screens helpers carry the shared state: save and saved read and
 * write preference keys, passMillis moves the clock that the splash's 3000 ms delay waits on,
 * offline cuts connectivity, and nextStarted returns the intent of the screen just started, or
 * null when none was. Order matters: a screen must be launched before passMillis, and any saved
 * login value must be in place before the splash opens, because the splash routes on it.
 */
package com.ixsarex.freepaypalcash.app

import android.content.Intent
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.ixsarex.freepaypalcash.app.Roy_App.App
import com.ixsarex.freepaypalcash.app.Roy_AppActivity.Daily_Bonus_AppActivity
import com.ixsarex.freepaypalcash.app.Roy_AppActivity.InviteFriends_AppActivity
import com.ixsarex.freepaypalcash.app.Roy_AppActivity.Login_AppActivity
import com.ixsarex.freepaypalcash.app.Roy_AppActivity.OfferList_AppActivity
import com.ixsarex.freepaypalcash.app.Roy_AppActivity.OfferWallTask_AppActivity
import com.ixsarex.freepaypalcash.app.Roy_AppActivity.Select_GiftCard_AppActivity
import com.ixsarex.freepaypalcash.app.Roy_AppActivity.ShareTask_AppActivity
import com.ixsarex.freepaypalcash.app.Roy_AppActivity.Splesh_AppActivity
import com.ixsarex.freepaypalcash.app.Screens.app
import com.ixsarex.freepaypalcash.app.Screens.click
import com.ixsarex.freepaypalcash.app.Screens.clickRow
import com.ixsarex.freepaypalcash.app.Screens.follow
import com.ixsarex.freepaypalcash.app.Screens.launch
import com.ixsarex.freepaypalcash.app.Screens.nextStarted
import com.ixsarex.freepaypalcash.app.Screens.saved
import com.ixsarex.freepaypalcash.app.Screens.toast
import com.ixsarex.freepaypalcash.app.Screens.passMillis
import com.google.android.gms.ads.MobileAds
import com.startapp.android.publish.adsCommon.StartAppSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AdManager
import unnamed.PreferenceKeys
import unnamed.TaskResources

/** Jobs 1-4: app start, splash routing, login, and the offer list menu. */
@RunWith(RobolectricTestRunner::class)
class AppFlowTest {

    /**
     * Resolves the launcher through the package manager's launch intent, so the tests start
     * whatever screen the manifest names; the return type ties them to that screen being
     * Splesh_AppActivity.
     */
    private fun splash(): Splesh_AppActivity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /**
     * Reaches the login screen as a first-run user does: splash, the full 3000 ms wait, then
     * following the intent the splash started. With a saved login value the splash opens the offer
     * list instead, so callers leave that key unset.
     */
    private fun login(): Login_AppActivity {
        splash()
        passMillis(3000)
        return follow()
    }

    /**
     * Puts the raw text, padding included, into the email field and taps login, leaving trimming,
     * format checks and the connectivity check to the screen.
     */
    private fun submit(screen: Login_AppActivity, email: String) {
        screen.findViewById<TextView>(R.id.et_roy_email_address).text = email
        click(screen, R.id.tv_roy_login)
    }

    @Test
    fun appStartInitialisesBothAdSdksWithAdManagerIds() {
        // The first assertion checks that the manifest's Application class is App; the other two
        // compare the ids the two ad SDKs recorded at startup with the ones AdManager supplies.
        assertTrue(app is App)
        assertEquals(AdManager.startAppId, StartAppSDK.appId)
        assertEquals(AdManager.getAdAppId(), MobileAds.appId)
    }

    @Test
    fun splashOpensLoginAfterThreeSecondsOnFirstRun() {
        // The wait is split on the 3000 ms boundary: 2900 ms must start nothing, and the next 100
        // ms must open login and finish the splash.
        val splash = splash()
        passMillis(2900)
        assertNull(nextStarted())
        passMillis(100)
        assertEquals(Login_AppActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashOpensOfferListOnceLoggedIn() {
        // A saved "1" under loginValueKey is what the splash treats as logged in.
        Screens.save(PreferenceKeys.loginValueKey, "1")
        splash()
        passMillis(3000)
        assertEquals(OfferList_AppActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun splashOfflineShowsNoInternetAndStays() {
        // Connectivity is cut before the splash exists, so its 3000 ms check sees no network,
        // toasts, starts nothing and keeps the splash open.
        Screens.offline()
        val splash = splash()
        passMillis(3000)
        assertEquals("Please Check Your Internet Connection", toast())
        assertNull(nextStarted())
        assertFalse(splash.isFinishing)
    }

    @Test
    fun loginWithValidEmailSavesItAndOpensOfferList() {
        val screen = login()
        submit(screen, "  user@example.com ")
        assertEquals("1", saved(PreferenceKeys.loginValueKey))
        assertEquals("user@example.com", saved(PreferenceKeys.loginEmailKey))
        assertEquals(OfferList_AppActivity::class.java.name, nextStarted()!!.component!!.className)
        assertEquals("Login Successfully", toast())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun loginRejectsEmptyMalformedAndOfflineAttempts() {
        // All three failures run on one screen in turn, and each is told apart by its toast. At
        // the end the login flag still reads as an empty string and no screen has been started.
        val screen = login()
        submit(screen, "   ")
        assertEquals("Enter Email Address", toast())
        submit(screen, "not-an-email")
        assertEquals("Enter Valid Email Address", toast())
        Screens.offline()
        submit(screen, "user@example.com")
        assertEquals("Please Check Your Internet Connection", toast())
        assertEquals("", saved(PreferenceKeys.loginValueKey))
        assertNull(nextStarted())
    }

    @Test
    fun offerListShowsTheSixTasksAndTheSavedCoins() {
        // Builds the offer list on its own, with no splash or login, so the rows and the coin view
        // can be checked with empty preferences.
        val controller = Robolectric.buildActivity(OfferList_AppActivity::class.java).setup()
        val menu = controller.get()
        val list = menu.findViewById<ListView>(R.id.list_roy_offerlist)
        assertEquals(6, list.adapter.count)
        // Row i must show dailyTaskTitles[i] and the drawable made from dailyTaskIcons[i], so the
        // adapter's order and the TaskResources arrays stay in step.
        for (i in 0 until 6) {
            val row = list.adapter.getView(i, null, list)
            assertEquals(TaskResources.dailyTaskTitles[i], row.findViewById<TextView>(R.id.tv_roy_offerlist_title).text)
            val icon = row.findViewById<ImageView>(R.id.iv_roy_offerlist_icon).drawable
            assertEquals(TaskResources.dailyTaskIcons[i], shadowOf(icon).createdFromResId)
        }
        // With no saved coins the view shows "0".
        assertEquals("0", Screens.text(menu, R.id.tv_roy_app_coin))
        Screens.save(PreferenceKeys.coinKey, "250")
        // The pause and resume are needed because the screen only shows the new balance of "250"
        // after it resumes.
        controller.pause().resume()
        assertEquals("250", Screens.text(menu, R.id.tv_roy_app_coin))
    }

    @Test
    fun offerListRowsOpenTheirScreens() {
        val menu = Screens.menu()
        // Position in this list is the row index: 0 daily bonus, 1 gift cards, 2 offerwall, 3 the
        // store page (null here), 4 invite friends, 5 share tasks.
        val screens = listOf(Daily_Bonus_AppActivity::class.java, Select_GiftCard_AppActivity::class.java,
            OfferWallTask_AppActivity::class.java, null, InviteFriends_AppActivity::class.java, ShareTask_AppActivity::class.java)
        for ((row, screen) in screens.withIndex()) {
            clickRow(menu, R.id.list_roy_offerlist, row)
            val started = nextStarted()!!
            if (screen != null) {
                assertEquals(screen.name, started.component!!.className)
            } else {
                // Row 3 starts no app screen but an ACTION_VIEW intent for the store URL ending in
                // this app's package name.
                assertEquals(Intent.ACTION_VIEW, started.action)
                assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, started.dataString)
            }
        }
    }

    @Test
    fun offerListRowsOfflineShowNoInternet() {
        val menu = Screens.menu()
        // Connectivity is cut after the menu is open, so the check happens on the row tap: row 0
        // toasts and starts nothing.
        Screens.offline()
        clickRow(menu, R.id.list_roy_offerlist, 0)
        assertEquals("Please Check Your Internet Connection", toast())
        assertNull(nextStarted())
    }
}

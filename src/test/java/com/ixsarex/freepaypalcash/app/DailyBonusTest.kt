/*
 * Covers the daily bonus screen, opened as menu row 0, and DailyBonus_Receiver, both working
 * through two preference keys. dailyBonusTimeKey holds "1" while a claim is pending, and
 * dailyBonusKey holds the claim time as "MM/dd/yyyy HH:mm:ss" text. Claiming credits a random
 * amount, enables the receiver and schedules one repeating daily RTC_WAKEUP alarm aimed at it.
 * Once a claim is a day old, the screen on opening or the receiver on its alarm clears both keys;
 * the receiver also posts notification 12, which opens the offer list, and disables itself. A boot
 * broadcast with a newer pending claim only reschedules the alarm.
 */
package com.ixsarex.freepaypalcash.app

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.ixsarex.freepaypalcash.app.Roy_AppActivity.Daily_Bonus_AppActivity
import com.ixsarex.freepaypalcash.app.Roy_AppActivity.OfferList_AppActivity
import com.ixsarex.freepaypalcash.app.Roy_AppReceiver.DailyBonus_Receiver
import com.ixsarex.freepaypalcash.app.Screens.app
import com.ixsarex.freepaypalcash.app.Screens.clickInDialog
import com.ixsarex.freepaypalcash.app.Screens.coins
import com.ixsarex.freepaypalcash.app.Screens.dialogText
import com.ixsarex.freepaypalcash.app.Screens.hoursAgo
import com.ixsarex.freepaypalcash.app.Screens.save
import com.ixsarex.freepaypalcash.app.Screens.saved
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PreferenceKeys
import java.text.SimpleDateFormat

/** Jobs 5 and 6: the daily bonus screen, and its receiver with the "Daily Bonus" notification. */
@RunWith(RobolectricTestRunner::class)
class DailyBonusTest {

    /**
     * Used both to read the receiver's enabled state and to match the component that the alarm's
     * PendingIntent targets.
     */
    private val receiver = ComponentName(app, DailyBonus_Receiver::class.java)
    /**
     * Getters, so each use reads the shadow of the current system service.
     */
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Reads the offered amount from its "N Coins" text, for example "150 Coins" gives 150.
     */
    private fun bonus(screen: Daily_Bonus_AppActivity): Int =
        Screens.text(screen, R.id.tv_roy_bonus_coin).removeSuffix(" Coins").toInt()

    /**
     * Fakes an earlier claim: the pending flag "1" plus a claim time the given number of hours
     * before now, in the form hoursAgo produces.
     */
    private fun claimPending(hoursAgo: Int) {
        save(PreferenceKeys.dailyBonusTimeKey, "1")
        save(PreferenceKeys.dailyBonusKey, hoursAgo(hoursAgo))
    }

    @Test
    fun claimCreditsTheBonusAndStartsTheReceiversAlarm() {
        val screen = Screens.fromMenu<Daily_Bonus_AppActivity>(0)
        val amount = bonus(screen)
        // The seven amounts the screen may offer.
        assertTrue(amount in listOf(50, 100, 150, 200, 170, 80, 70))
        Screens.click(screen, R.id.tv_roy_claim)
        assertEquals("You have earn $amount Coins", dialogText(R.id.tv_roy_desc))
        clickInDialog(R.id.tv_roy_done)

        assertEquals("$amount", coins())
        assertEquals("$amount", Screens.text(screen, R.id.tv_roy_app_coin))
        assertEquals("1", saved(PreferenceKeys.dailyBonusTimeKey))
        // The stored text must parse with this exact pattern, and the parsed time must lie 0 to
        // 5000 ms before now.
        val claimed = SimpleDateFormat("MM/dd/yyyy HH:mm:ss").parse(saved(PreferenceKeys.dailyBonusKey)!!)!!
        assertTrue(System.currentTimeMillis() - claimed.time in 0..5000)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(receiver))
        // single() fails on zero alarms as well as on more than one, so the claim must schedule
        // exactly one.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        assertEquals(receiver, shadowOf(alarm.operation).savedIntent.component)
    }

    @Test
    fun claimWithinADayShowsTheTimeLeftUntilTheNextBonus() {
        // A claim made 5 h ago leaves 24 - 5 = 19 h, shown unpadded as "19 : 0 : 0", or as "18 :
        // 59 : 59" if a second passes before the text is made.
        claimPending(5)
        save(PreferenceKeys.coinKey, "40")
        val screen = Screens.fromMenu<Daily_Bonus_AppActivity>(0)
        val text = dialogText(R.id.tv_roy_time_left_desc)
        assertTrue(text, text == "Try to next daily bonus after\n19 : 0 : 0" || text == "Try to next daily bonus after\n18 : 59 : 59")
        clickInDialog(R.id.tv_roy_time_left_done)
        assertTrue(screen.isFinishing)
        // Closing the wait dialog finishes the screen and leaves the saved 40 coins unchanged.
        assertEquals("40", coins())
    }

    @Test
    fun claimOverADayOldResetsTheKeysAndCreditsTheBonusOnceAndOfflineClaimStops() {
        // At 25 h the claim is past a day, so opening the screen clears both keys and shows the
        // earn dialog at once, with no tap on claim.
        claimPending(25)
        val screen = Screens.fromMenu<Daily_Bonus_AppActivity>(0)
        val amount = bonus(screen)
        assertEquals("", saved(PreferenceKeys.dailyBonusTimeKey))
        assertEquals("", saved(PreferenceKeys.dailyBonusKey))
        assertEquals("You have earn $amount Coins", dialogText(R.id.tv_roy_desc))
        clickInDialog(R.id.tv_roy_done)
        assertEquals("$amount", coins())

        // The offline check comes after the credit, on a second tap of claim.
        Screens.offline()
        Screens.click(screen, R.id.tv_roy_claim)
        assertEquals("Please Check Your Internet Connection", Screens.toast())
    }

    @Test
    fun alarmADayAfterTheClaimNotifiesAndDisablesTheReceiver() {
        val screen = Screens.fromMenu<Daily_Bonus_AppActivity>(0)
        Screens.click(screen, R.id.tv_roy_claim)
        clickInDialog(R.id.tv_roy_done)
        // Moves the stored claim back to 24 h so the receiver sees a full day; sending the
        // PendingIntent stands in for the alarm, and idle runs the broadcast.
        save(PreferenceKeys.dailyBonusKey, hoursAgo(24))
        alarms.scheduledAlarms.single().operation!!.send()
        Screens.idle()

        assertEquals("", saved(PreferenceKeys.dailyBonusTimeKey))
        assertEquals("", saved(PreferenceKeys.dailyBonusKey))
        val notification = notifications.getNotification(12)
        assertEquals("Daily Bonus", notification.extras.getString(Notification.EXTRA_TITLE))
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(OfferList_AppActivity::class.java.name, opens.component!!.className)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.packageManager.getComponentEnabledSetting(receiver))
    }

    @Test
    fun bootRestartsTheAlarmWhileAClaimUnderADayOldIsPending() {
        // A 1-hour-old claim is under a day, so boot reschedules the alarm, keeps the pending flag
        // and posts no notification.
        claimPending(1)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        Screens.idle()

        assertEquals(receiver, shadowOf(alarms.scheduledAlarms.single().operation).savedIntent.component)
        assertEquals("1", saved(PreferenceKeys.dailyBonusTimeKey))
        assertNull(notifications.getNotification(12))
    }
}

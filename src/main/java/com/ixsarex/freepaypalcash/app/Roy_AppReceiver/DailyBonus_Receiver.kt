/*
 * Restarts a daily repeating alarm after boot and posts a daily bonus notification once at least a
 * day has passed since a stored timestamp. onReceive handles the boot case first, then always
 * calls resetPrefsAndDisable. That method calls updateTimes, which sets dayDiff from dailyBonusKey
 * and the current clock. When dayDiff reaches 1, it clears both preference keys, notifies with a
 * link to OfferList_AppActivity, cancels the alarm that startAlarm set and disables this receiver.
 * The lateinit fields carry values between these steps within one onReceive call.
 */
package com.ixsarex.freepaypalcash.app.Roy_AppReceiver

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.support.v4.app.NotificationCompat
import com.ixsarex.freepaypalcash.app.R
import com.ixsarex.freepaypalcash.app.Roy_AppActivity.OfferList_AppActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import unnamed.PreferenceKeys
import unnamed.PrefsHelper

class DailyBonus_Receiver : BroadcastReceiver() {


    lateinit var builder: NotificationCompat.Builder
    lateinit var notificationManager: NotificationManager
    lateinit var context: Context
    lateinit var alarmManager: AlarmManager
    lateinit var intent: Intent

    lateinit var calendar: Calendar
    lateinit var dateFormat: SimpleDateFormat
    lateinit var currentTime: String
    lateinit var savedTime: String

    lateinit var dateParser: SimpleDateFormat
    lateinit var savedDate: Date
    lateinit var currentDate: Date

    /**
     * Both stay 0 until updateTimes parses both dates successfully.
     */
    private var timeDiff: Long = 0
    private var dayDiff: Long = 0

    override fun onReceive(context: Context, intent: Intent) {
        this.context = context

        try {
            // The alarm is rescheduled only on boot. Every other broadcast, including the alarm
            // itself, goes straight to the day check.
            if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
                val status = PrefsHelper.getString(this.context, PreferenceKeys.dailyBonusTimeKey, "")!!
                // The alarm is restarted only when dailyBonusTimeKey holds "1", compared without
                // regard to case.
                if (status.equals("1", ignoreCase = true)) {
                    startAlarm()
                }
            }
        } catch (e: Exception) {
        }

        // This runs outside the try for every broadcast, so the bonus check happens whether or not
        // the boot branch ran or failed.
        resetPrefsAndDisable()
    }

    private fun startAlarm() {
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent: PendingIntent
        intent = Intent(context, DailyBonus_Receiver::class.java)
        // Request code 0 and this explicit intent match the PendingIntent built in
        // resetPrefsAndDisable, so its cancel call removes this alarm.
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0)
        // Wakes the device and repeats once a day, starting now.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), AlarmManager.INTERVAL_DAY, pendingIntent)
    }

    private fun resetPrefsAndDisable() {
        updateTimes()
        // After at least one full day, both keys are cleared, the notification is shown, the alarm
        // is cancelled, and this receiver is disabled so it gets no more broadcasts, boot
        // included, until re-enabled.
        if (dayDiff >= 1) {
            PrefsHelper.saveString(context, PreferenceKeys.dailyBonusTimeKey, "")
            PrefsHelper.saveString(context, PreferenceKeys.dailyBonusKey, "")
            showNotification()
            alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(PendingIntent.getBroadcast(context, 0, Intent(context, DailyBonus_Receiver::class.java), 0))
            context.packageManager.setComponentEnabledSetting(ComponentName(context, DailyBonus_Receiver::class.java), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        }
    }

    /**
     * Both strings use the same pattern and Locale.US, so a value saved in this format parses back
     * to the same instant for the subtraction.
     */
    private fun updateTimes() {
        calendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        currentTime = dateFormat.format(calendar.time)
        savedTime = PrefsHelper.getString(context, PreferenceKeys.dailyBonusKey, "")!!

        dateParser = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        try {
            // An empty or malformed savedTime makes parse throw. The catch then leaves dayDiff at
            // its earlier value, 0 on a new object, so nothing is reset.
            savedDate = dateParser.parse(savedTime)
            currentDate = dateParser.parse(currentTime)
            timeDiff = currentDate.time - savedDate.time
            // Integer division truncates: 172,800,000 ms divided by 86,400,000 gives 2. Any gap
            // under 24 hours, even 23h59m, gives 0.
            dayDiff = timeDiff / (1000 * 60 * 60 * 24)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showNotification() {
        var pendingIntent: PendingIntent? = null
        intent = Intent(context, OfferList_AppActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take this intent's extras
        // instead of creating a new one.
        pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        builder = NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Daily Bonus")
                .setContentText("Hurry up !!! Now Collect again Daily Bonus!!")
                .setContentIntent(pendingIntent).setAutoCancel(true)

        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        builder.setSound(alarmSound)
        builder.setVibrate(longArrayOf(1000, 1000))

        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // From Android O onward, a notification needs a channel. Older versions skip this block
        // and use the builder's own sound and vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel = NotificationChannel(CHANNEL_ID, "Daily Bonus", importance)
            notificationChannel.enableLights(true)
            notificationChannel.description = "Hurry up !!! Now Collect again Daily Bonus!!"
            notificationChannel.lightColor = Color.RED
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            builder.setChannelId(CHANNEL_ID)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // The fixed id 12 means a later daily notification replaces one that is still showing
        // instead of adding another.
        notificationManager.notify(12, builder.build())
    }

    companion object {
        /**
         * Creating a channel again with the same id does not add a second channel, so every
         * notification shares one.
         */
        private val CHANNEL_ID = "1002"
    }
}

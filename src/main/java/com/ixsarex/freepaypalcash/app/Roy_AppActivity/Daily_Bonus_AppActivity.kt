/*
 * Runs a once-a-day coin bonus screen. On open it draws a random reward from a fixed list and
 * shows it, then either offers the reward or reports how long until the next claim. Two preference
 * entries carry the state between visits: a flag that is "1" once a bonus was taken, and the claim
 * time as text; the coin total is stored separately as a string. A claim tap passes a network
 * check, and then checkBonusTimer compares the stored time with now and routes to the claim dialog
 * or the time-left dialog. Confirming the claim dialog writes the flag, the time and the new
 * total, and schedules a daily broadcast to DailyBonus_Receiver.
 */
package com.ixsarex.freepaypalcash.app.Roy_AppActivity

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.ixsarex.freepaypalcash.app.R
import com.ixsarex.freepaypalcash.app.Roy_AppReceiver.DailyBonus_Receiver
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import unnamed.AdManager
import unnamed.NetworkUtils
import unnamed.PreferenceKeys
import unnamed.PrefsHelper

class Daily_Bonus_AppActivity : AppCompatActivity() {

    @BindView(R.id.tv_roy_app_title)
    lateinit var tv_roy_app_title: TextView
    @BindView(R.id.lv_roy_app_back)
    lateinit var lv_roy_app_back: LinearLayout

    @BindView(R.id.tv_roy_app_coin)
    lateinit var tv_roy_app_coin: TextView

    @BindView(R.id.tv_roy_bonus_coin)
    lateinit var tv_roy_bonus_coin: TextView
    @BindView(R.id.tv_roy_claim)
    lateinit var tv_roy_claim: TextView

    /**
     * Reward for this visit, drawn once in onCreate and credited only when the claim dialog's Done
     * is tapped.
     */
    private var coins: Int = 0
    private var coinList: ArrayList<Int> = ArrayList()
    lateinit var random: Random
    lateinit var context: Context

    lateinit var bonusClaimDialog: Dialog
    /**
     * descView and doneView are shared by both dialogs and are reassigned whenever either dialog
     * is built.
     */
    lateinit var descView: TextView
    lateinit var doneView: TextView

    lateinit var bonusTimeLeftDialog: Dialog

    lateinit var calendar: Calendar
    lateinit var dateFormat: SimpleDateFormat
    lateinit var currentTimeText: String
    lateinit var savedTimeText: String
    lateinit var parseDateFormat: SimpleDateFormat
    lateinit var savedDate: Date
    lateinit var currentDate: Date

    /**
     * Parts of the elapsed time since the stored claim, filled by checkBonusTimer; hours, minutes
     * and seconds are handed on to the time-left dialog.
     */
    private var hours: Long = 0
    private var minutes: Long = 0
    private var seconds: Long = 0
    /**
     * Millisecond difference between two parsed times; checkBonusTimer and showTimeLeftDialog each
     * overwrite it.
     */
    private var timeDiff: Long = 0
    private var days: Long = 0
    private lateinit var adView: AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.roy_daily_bonus_appactivity)
        ButterKnife.bind(this)

        // Must be set before loadBannerAd and initAds, which read this lateinit field; reading it
        // earlier would throw.
        context = this@Daily_Bonus_AppActivity

        loadBannerAd()
        initAds()

        populateCoinList()

        random = Random()

        // nextInt(size) returns an index from 0 to 6 for the seven entries, so each listed amount
        // is equally likely; a new draw happens each time the screen is created.
        coins = coinList.get(random.nextInt(coinList.size))
        tv_roy_bonus_coin.setText("" + coins + " Coins")

        var time = PrefsHelper.getString(
            context,
            PreferenceKeys.dailyBonusTimeKey,
            ""
        )
        // A flag of "1" means a bonus was claimed before, so the timer is checked at once and a
        // dialog opens without a tap.
        if (time!!.equals("1", true)) {
            checkBonusTimer()
        }
        tv_roy_app_title.setText("Daily Bonus")

    }

    private fun initAds() {
        AdManager.showInterstitialAd(context)
        AdManager.loadInterstitialAd(context)
    }

    private fun loadBannerAd() {
        val bannerLayout = findViewById(R.id.roy_banner_ad) as RelativeLayout
        adView = AdView(context)
        adView.adSize = AdSize.BANNER
        adView.adUnitId = AdManager.bannerAdId
        bannerLayout.addView(adView)

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    private fun populateCoinList() {
        coinList.add(50)
        coinList.add(100)
        coinList.add(150)
        coinList.add(200)
        coinList.add(170)
        coinList.add(80)
        coinList.add(70)
    }

    @OnClick(R.id.lv_roy_app_back, R.id.tv_roy_claim)
    protected fun onClick(aView: View) {
        when (aView.id) {
            R.id.lv_roy_app_back ->
                finish()
            R.id.tv_roy_claim ->
                if (NetworkUtils.isNetworkAvailable(context)) {

                    var time = PrefsHelper.getString(
                        context,
                        PreferenceKeys.dailyBonusTimeKey,
                        ""
                    )
                    // An empty flag means no claim is on record, either on a first visit or after
                    // a day has cleared it, so the bonus is offered directly; any other value goes
                    // through the timer check.
                    if(time!!.equals("",true)){
                        showClaimDialog()
                    }else{
                        checkBonusTimer()
                    }

                } else {
                    NetworkUtils.showNoInternetToast(context)
                }
        }
    }

    /**
     * Both times go through the same pattern, so the current time loses its milliseconds just as
     * the saved one did. Example: 90,061,000 ms elapsed gives days 1, hours 1, minutes 1 and
     * seconds 1, so the claim dialog opens.
     */
    private fun checkBonusTimer() {
        calendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)

        currentTimeText = dateFormat.format(calendar.getTime())
        savedTimeText = PrefsHelper.getString(
            context, PreferenceKeys.dailyBonusKey,
            ""
        )!!

        parseDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)


        try {
            // An empty or malformed saved time makes parse throw; the catch only logs it, so no
            // dialog is shown.
            savedDate = parseDateFormat.parse(savedTimeText)
            currentDate = parseDateFormat.parse(currentTimeText)

            timeDiff = currentDate.getTime() - savedDate.getTime()

            seconds = timeDiff / 1000 % 60
            minutes = timeDiff / (60 * 1000) % 60
            // Hours are taken mod 24 because whole days go into days; below one day this is the
            // full elapsed hours.
            hours = timeDiff / (60 * 60 * 1000) % 24
            days = timeDiff / (24 * 60 * 60 * 1000);

            // Once a full day has passed since the stored claim, both keys are cleared, so the
            // next claim on this screen is treated as a first claim; the claim dialog's Done
            // credits the bonus.
            if (days >= 1L) {
                PrefsHelper.saveString(context, PreferenceKeys.dailyBonusTimeKey, "")
                PrefsHelper.saveString(context, PreferenceKeys.dailyBonusKey, "")

                showClaimDialog()
            } else {
                showTimeLeftDialog(hours, minutes, seconds)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The default SimpleDateFormat is lenient, so "24:00:00" parses as midnight after the base
     * day. Both strings share that base day, so their difference is the time left. Example: an
     * elapsed 5:30:10 leaves 86,400,000 − 19,810,000 = 66,590,000 ms, which is shown as 18 : 29 :
     * 50.
     */
    private fun showTimeLeftDialog(hours: Long, minutes: Long, seconds: Long) {
        bonusTimeLeftDialog = Dialog(context)
        bonusTimeLeftDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        bonusTimeLeftDialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bonusTimeLeftDialog.setContentView(R.layout.roy_daily_bonus_time_left_dialog)
        // Because the dialog is not cancelable, Done is the only way out, and Done also closes the
        // screen.
        bonusTimeLeftDialog.setCancelable(false)

        descView = bonusTimeLeftDialog.findViewById(R.id.tv_roy_time_left_desc) as TextView

        // Remaining time until the next bonus: 24 hours minus the elapsed time
        currentTimeText = "24:00:00"
        // The parts are not zero-padded, for example "5:30:10"; the HH:mm:ss parser still accepts
        // single digits.
        savedTimeText = hours.toString() + ":" + minutes + ":" + seconds
        parseDateFormat = SimpleDateFormat("HH:mm:ss")

        try {
            savedDate = parseDateFormat.parse(savedTimeText)
            currentDate = parseDateFormat.parse(currentTimeText)

            timeDiff = currentDate.getTime() - savedDate.getTime()

            var s = timeDiff / 1000 % 60
            var m = timeDiff / (60 * 1000) % 60
            var h = timeDiff / (60 * 60 * 1000) % 24

            descView.setText("Try to next daily bonus after\n" + h + " : " + m + " : " + s)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        doneView = bonusTimeLeftDialog.findViewById(R.id.tv_roy_time_left_done) as TextView
        doneView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                bonusTimeLeftDialog.dismiss()
                finish()
            }
        })

        bonusTimeLeftDialog.show()
    }

    /**
     * Nothing is written to preferences until Done is tapped.
     */
    private fun showClaimDialog() {
        bonusClaimDialog = Dialog(context)
        bonusClaimDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        bonusClaimDialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bonusClaimDialog.setContentView(R.layout.roy_daily_bonus_win_dialog)
        bonusClaimDialog.setCancelable(false)

        descView = bonusClaimDialog.findViewById(R.id.tv_roy_desc) as TextView
        descView.setText("You have earn " + coins + " Coins")


        doneView = bonusClaimDialog.findViewById(R.id.tv_roy_done) as TextView
        doneView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                bonusClaimDialog.dismiss()

                calendar = Calendar.getInstance()
                dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)

                // Saved in the same MM/dd/yyyy HH:mm:ss Locale.US pattern that checkBonusTimer
                // parses, so later reads can parse it back.
                currentTimeText = dateFormat.format(calendar.getTime())
                PrefsHelper.saveString(context, PreferenceKeys.dailyBonusTimeKey, "1")
                PrefsHelper.saveString(context, PreferenceKeys.dailyBonusKey,currentTimeText)
                var coin = PrefsHelper.getString(
                    context,
                    PreferenceKeys.coinKey,
                    "0"
                )
                // The total is kept as a string; for example, a stored "300" plus a 150 draw saves
                // "450".
                var totalCoin: Int = Integer.parseInt(coin) + coins
                PrefsHelper.saveString(
                    context,
                    PreferenceKeys.coinKey,
                    "" + totalCoin
                )
                // Updated here because dismissing a dialog inside the activity does not trigger
                // onResume.
                tv_roy_app_coin.setText("" + PrefsHelper.getString(
                    context,
                    PreferenceKeys.coinKey,
                    "0"
                )!!)

                // Turns the receiver component on, without killing the app, before the alarm
                // targets it.
                val receiver = ComponentName(context, DailyBonus_Receiver::class.java)
                val pm = context.getPackageManager()
                pm.setComponentEnabledSetting(
                    receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )

                var am:AlarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

                val alarmIntent = Intent(applicationContext, DailyBonus_Receiver::class.java)
                // Request code 0 with an equal intent matches the same PendingIntent on every
                // claim, so setRepeating replaces the earlier alarm instead of adding another; it
                // first fires now and then roughly daily.
                val pendingIntent = PendingIntent.getBroadcast(applicationContext, 0, alarmIntent, 0)
                am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), AlarmManager.INTERVAL_DAY, pendingIntent)
                
            }
        })

        bonusClaimDialog.show()

    }

    /**
     * Shows the stored total each time the screen returns to the foreground, or "0" when no total
     * is saved yet.
     */
    override fun onResume() {
        super.onResume()
        tv_roy_app_coin.setText("" + PrefsHelper.getString(
            context,
            PreferenceKeys.coinKey,
            "0"
        )!!)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner created in loadBannerAd; onCreate always assigns adView, so it is
        // initialized by this point.
        adView.destroy()
    }

}

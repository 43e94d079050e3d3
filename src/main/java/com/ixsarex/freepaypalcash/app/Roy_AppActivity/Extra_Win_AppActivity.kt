/*
 * Runs a nine-card flip game in which each card reveals a fixed coin amount that is added to the
 * stored coin balance. onCreate binds the views, labels the cards from coinValues, runs checkTimer
 * when a cooldown is flagged, and sets three lock icons from the stored flip count. Each FrontN
 * handler does one of two things. While the cooldown flag is "1" it routes to checkTimer;
 * otherwise it flips its card through startFlip and opens showWinDialog. That dialog's Done button
 * advances the flip count, credits the coins and, on the third flip, saves the cooldown flag and
 * its start time. checkTimer clears all three keys once two hours have passed and otherwise shows
 * the time remaining.
 */
package com.ixsarex.freepaypalcash.app.Roy_AppActivity

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.ixsarex.freepaypalcash.app.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import unnamed.AdManager
import unnamed.FlipAnimation
import unnamed.PreferenceKeys
import unnamed.PrefsHelper

/**
 * Bound views are usable only after ButterKnife.bind in onCreate. The other lateinit fields are
 * assigned by the handlers and dialogs that read them, so reading one before its handler runs
 * throws UninitializedPropertyAccessException.
 */
class Extra_Win_AppActivity : AppCompatActivity() {

    lateinit var context: Context
    /**
     * The three lock icons mirror flipKey: with "" all are locked, "1" unlocks the first and "2"
     * the first two. The third is unlocked only inside the win dialog.
     */
    @BindView(R.id.iv_roy_lock1)
    lateinit var iv_roy_lock1: ImageView
    @BindView(R.id.iv_roy_lock2)
    lateinit var iv_roy_lock2: ImageView
    @BindView(R.id.iv_roy_lock3)
    lateinit var iv_roy_lock3: ImageView
    @BindView(R.id.lv_roy_app_back)
    lateinit var lv_roy_app_back: LinearLayout
    @BindView(R.id.tv_roy_app_coin)
    lateinit var tv_roy_app_coin: TextView
    @BindView(R.id.tv_roy_app_title)
    lateinit var tv_roy_app_title: TextView

    /**
     * Card labels are filled in onCreate as coinValues[n-1] plus " COINS", so card 4 reads "45
     * COINS".
     */
    @BindView(R.id.tv_roy_coin1)
    lateinit var tv_roy_coin1: TextView
    @BindView(R.id.tv_roy_coin2)
    lateinit var tv_roy_coin2: TextView
    @BindView(R.id.tv_roy_coin3)
    lateinit var tv_roy_coin3: TextView
    @BindView(R.id.tv_roy_coin4)
    lateinit var tv_roy_coin4: TextView
    @BindView(R.id.tv_roy_coin5)
    lateinit var tv_roy_coin5: TextView
    @BindView(R.id.tv_roy_coin6)
    lateinit var tv_roy_coin6: TextView
    @BindView(R.id.tv_roy_coin7)
    lateinit var tv_roy_coin7: TextView
    @BindView(R.id.tv_roy_coin8)
    lateinit var tv_roy_coin8: TextView
    @BindView(R.id.tv_roy_coin9)
    lateinit var tv_roy_coin9: TextView

    /**
     * Set by whichever FrontN handler ran last. startFlip animates rootLayout, so these must be
     * assigned before it is called.
     */
    lateinit var rootLayout: View
    lateinit var cardFace: View
    lateinit var cardBack: View
    lateinit var flipAnimation: FlipAnimation
    /**
     * Payouts by card: index n-1 belongs to card n, and each entry must parse with toInt when it
     * is credited.
     */
    lateinit var coinValues: Array<String>
    lateinit var winDialog: Dialog
    lateinit var timeLeftDialog: Dialog
    lateinit var descTextView: TextView
    lateinit var doneTextView: TextView
    lateinit var calendar: Calendar
    lateinit var dateFormat: SimpleDateFormat

    /**
     * Reused scratch strings. In checkTimer they hold full timestamps; in showTimeLeftDialog they
     * hold the two-hour limit and the elapsed time as H:m:s.
     */
    lateinit var currentTimeText: String
    lateinit var savedTimeText: String
    private lateinit var adView: AdView
    lateinit var parseDateFormat: SimpleDateFormat
    lateinit var savedDate: Date
    lateinit var currentDate: Date
    /**
     * Elapsed-time parts filled by checkTimer. showTimeLeftDialog then overwrites hours, minutes
     * and seconds with the time remaining instead.
     */
    private var diffMillis: Long = 0
    private var hours: Long = 0
    private var seconds: Long = 0
    private var minutes: Long = 0
    private var days: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.roy_extra_wins_appactivity)
        ButterKnife.bind(this)
        context = this
        tv_roy_app_title.text = "Extra Win Coins"

        setupBanner()
        initAds()

        coinValues = arrayOf("80", "50", "10", "45", "15", "40", "35", "60", "30")

        tv_roy_coin1.text = coinValues[0] + " COINS"
        tv_roy_coin2.text = coinValues[1] + " COINS"
        tv_roy_coin3.text = coinValues[2] + " COINS"
        tv_roy_coin4.text = coinValues[3] + " COINS"
        tv_roy_coin5.text = coinValues[4] + " COINS"
        tv_roy_coin6.text = coinValues[5] + " COINS"
        tv_roy_coin7.text = coinValues[6] + " COINS"
        tv_roy_coin8.text = coinValues[7] + " COINS"
        tv_roy_coin9.text = coinValues[8] + " COINS"

        // Runs before the lock icons are set, so an expired cooldown, which checkTimer clears,
        // shows all three locks closed.
        val extraTimer = PrefsHelper.getString(context, PreferenceKeys.extraWinTimerKey, "")!!
        if (extraTimer.equals("1", ignoreCase = true)) {
            checkTimer()
        }

        // A flipKey of "3" matches no branch, so the icons keep whatever the layout declares.
        val lock = PrefsHelper.getString(context, PreferenceKeys.flipKey, "")!!
        if (lock.equals("", ignoreCase = true)) {
            iv_roy_lock1.setImageResource(R.drawable.roy_lock)
            iv_roy_lock2.setImageResource(R.drawable.roy_lock)
            iv_roy_lock3.setImageResource(R.drawable.roy_lock)
        } else {
            if (lock.equals("1", ignoreCase = true)) {
                iv_roy_lock1.setImageResource(R.drawable.roy_unlock)
                iv_roy_lock2.setImageResource(R.drawable.roy_lock)
                iv_roy_lock3.setImageResource(R.drawable.roy_lock)
            } else {
                if (lock.equals("2", ignoreCase = true)) {
                    iv_roy_lock1.setImageResource(R.drawable.roy_unlock)
                    iv_roy_lock2.setImageResource(R.drawable.roy_unlock)
                    iv_roy_lock3.setImageResource(R.drawable.roy_lock)
                }
            }
        }
    }

    /**
     * Bound by ButterKnife to the back layout; only the back id finishes the activity.
     */
    @OnClick(R.id.lv_roy_app_back)
    protected fun onClick(aView: View) {
        when (aView.id) {
            R.id.lv_roy_app_back -> finish()
        }
    }

    /**
     * Shows an interstitial through AdManager and then requests the next one to be loaded.
     */
    private fun initAds() {
        //start Ads
        AdManager.showInterstitialAd(context)
        AdManager.loadInterstitialAd(context)
    }

    /**
     * Builds a banner in code inside roy_banner_ad and keeps it in adView so onDestroy can destroy
     * it. It must run after setContentView.
     */
    private fun setupBanner() {
        val bannerLayout = findViewById(R.id.roy_banner_ad) as RelativeLayout
        adView = AdView(context)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = AdManager.bannerAdId
        bannerLayout.addView(adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    /**
     * Measures the time since the third flip, using the timestamp in extraWinTimeKey, and either
     * resets the game or reports the time left.
     */
    private fun checkTimer() {
        calendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        // The current time is formatted and then parsed back with the same pattern, dropping
        // milliseconds so both dates compare at whole seconds.
        currentTimeText = dateFormat.format(calendar.time)

        savedTimeText = PrefsHelper.getString(context, PreferenceKeys.extraWinTimeKey, "")!!
        parseDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        try {
            savedDate = parseDateFormat.parse(savedTimeText)
            currentDate = parseDateFormat.parse(currentTimeText)
            // Example: 1 h 15 min 30 s elapsed gives diffMillis 4530000, so seconds is 30, minutes
            // 15, hours 1 and days 0.
            diffMillis = currentDate.time - savedDate.time
            seconds = (diffMillis / 1000 % 60)
            minutes = (diffMillis / (60 * 1000) % 60)
            hours = (diffMillis / (60 * 60 * 1000) % 24)
            days = (diffMillis / (24 * 60 * 60 * 1000))
        } catch (e: Exception) {
            // If parsing throws, for example on an empty saved time, the fields keep their
            // previous values (0 on the first call) and the check below uses them.
            e.printStackTrace()
        }

        try {
            // Two hours or more, or any whole day, ends the cooldown and clears all three keys, so
            // the next tap flips a card with all locks closed. In the example above hours is 1, so
            // the time-left dialog opens instead.
            if (days > 0 || hours >= 2) {
                PrefsHelper.saveString(context, PreferenceKeys.extraWinTimerKey, "")
                PrefsHelper.saveString(context, PreferenceKeys.extraWinTimeKey, "")
                PrefsHelper.saveString(context, PreferenceKeys.flipKey, "")
            } else {
                showTimeLeftDialog(hours, minutes, seconds)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun Back1(view: View) {

    }

    /**
     * While the cooldown flag is "1", a tap only runs checkTimer and does not flip, even when
     * checkTimer clears the cooldown; the next tap then flips. Otherwise it flips card 1 and
     * offers coinValues[0], which is 80 coins.
     */
    fun Front1(view: View) {
        // The shared view fields are assigned first, because startFlip and the FlipAnimation read
        // them.
        rootLayout = findViewById(R.id.roy_root1) as View
        cardFace = findViewById(R.id.roy_front1) as View
        cardBack = findViewById(R.id.roy_back1) as View

        val extraTimer = PrefsHelper.getString(context, PreferenceKeys.extraWinTimerKey, "")!!
        if (extraTimer.equals("1", ignoreCase = true)) {
            checkTimer()
        } else {
            // A new FlipAnimation is built on every tap from this card's face and back.
            flipAnimation = FlipAnimation(cardFace, cardBack)
            startFlip(cardFace, cardBack)
            showWinDialog(coinValues[0])
        }
    }

    fun Back2(view: View) {
    }

    /**
     * Same flow as Front1 for card 2, paying coinValues[1], which is 50 coins.
     */
    fun Front2(view: View) {
        rootLayout = findViewById(R.id.roy_root2) as View
        cardFace = findViewById(R.id.roy_front2) as View
        cardBack = findViewById(R.id.roy_back2) as View

        val extraTimer = PrefsHelper.getString(context, PreferenceKeys.extraWinTimerKey, "")!!
        if (extraTimer.equals("1", ignoreCase = true)) {
            checkTimer()
        } else {
            flipAnimation = FlipAnimation(cardFace, cardBack)
            startFlip(cardFace, cardBack)
            showWinDialog(coinValues[1])
        }
    }

    fun Back3(view: View) {
    }

    /**
     * Same flow as Front1 for card 3, paying coinValues[2], which is 10 coins.
     */
    fun Front3(view: View) {
        rootLayout = findViewById(R.id.roy_root3) as View
        cardFace = findViewById(R.id.roy_front3) as View
        cardBack = findViewById(R.id.roy_back3) as View

        val extraTimer = PrefsHelper.getString(context, PreferenceKeys.extraWinTimerKey, "")!!
        if (extraTimer.equals("1", ignoreCase = true)) {
            checkTimer()
        } else {
            flipAnimation = FlipAnimation(cardFace, cardBack)
            startFlip(cardFace, cardBack)
            showWinDialog(coinValues[2])
        }
    }

    fun Back4(view: View) {
    }

    /**
     * Same flow as Front1 for card 4, paying coinValues[3], which is 45 coins.
     */
    fun Front4(view: View) {
        rootLayout = findViewById(R.id.roy_root4) as View
        cardFace = findViewById(R.id.roy_front4) as View
        cardBack = findViewById(R.id.roy_back4) as View

        val extraTimer = PrefsHelper.getString(context, PreferenceKeys.extraWinTimerKey, "")!!
        if (extraTimer.equals("1", ignoreCase = true)) {
            checkTimer()
        } else {
            flipAnimation = FlipAnimation(cardFace, cardBack)
            startFlip(cardFace, cardBack)
            showWinDialog(coinValues[3])
        }
    }

    fun Back5(view: View) {
    }

    /**
     * Same flow as Front1 for card 5, paying coinValues[4], which is 15 coins.
     */
    fun Front5(view: View) {
        rootLayout = findViewById(R.id.roy_root5) as View
        cardFace = findViewById(R.id.roy_front5) as View
        cardBack = findViewById(R.id.roy_back5) as View

        val extraTimer = PrefsHelper.getString(context, PreferenceKeys.extraWinTimerKey, "")!!
        if (extraTimer.equals("1", ignoreCase = true)) {
            checkTimer()
        } else {
            flipAnimation = FlipAnimation(cardFace, cardBack)
            startFlip(cardFace, cardBack)
            showWinDialog(coinValues[4])
        }
    }

    fun Back6(view: View) {
    }

    /**
     * Same flow as Front1 for card 6, paying coinValues[5], which is 40 coins.
     */
    fun Front6(view: View) {
        rootLayout = findViewById(R.id.roy_root6) as View
        cardFace = findViewById(R.id.roy_front6) as View
        cardBack = findViewById(R.id.roy_back6) as View

        val extraTimer = PrefsHelper.getString(context, PreferenceKeys.extraWinTimerKey, "")!!
        if (extraTimer.equals("1", ignoreCase = true)) {
            checkTimer()
        } else {
            flipAnimation = FlipAnimation(cardFace, cardBack)
            startFlip(cardFace, cardBack)
            showWinDialog(coinValues[5])
        }
    }

    fun Back7(view: View) {
    }

    /**
     * Same flow as Front1 for card 7, paying coinValues[6], which is 35 coins.
     */
    fun Front7(view: View) {
        rootLayout = findViewById(R.id.roy_root7) as View
        cardFace = findViewById(R.id.roy_front7) as View
        cardBack = findViewById(R.id.roy_back7) as View

        val extraTimer = PrefsHelper.getString(context, PreferenceKeys.extraWinTimerKey, "")!!
        if (extraTimer.equals("1", ignoreCase = true)) {
            checkTimer()
        } else {
            flipAnimation = FlipAnimation(cardFace, cardBack)
            startFlip(cardFace, cardBack)
            showWinDialog(coinValues[6])
        }
    }

    fun Back8(view: View) {
    }

    /**
     * Same flow as Front1 for card 8, paying coinValues[7], which is 60 coins.
     */
    fun Front8(view: View) {
        rootLayout = findViewById(R.id.roy_root8) as View
        cardFace = findViewById(R.id.roy_front8) as View
        cardBack = findViewById(R.id.roy_back8) as View

        val extraTimer = PrefsHelper.getString(context, PreferenceKeys.extraWinTimerKey, "")!!
        if (extraTimer.equals("1", ignoreCase = true)) {
            checkTimer()
        } else {
            flipAnimation = FlipAnimation(cardFace, cardBack)
            startFlip(cardFace, cardBack)
            showWinDialog(coinValues[7])
        }
    }

    fun Back9(view: View) {
    }

    /**
     * Same flow as Front1 for card 9, paying coinValues[8], which is 30 coins.
     */
    fun Front9(view: View) {
        rootLayout = findViewById(R.id.roy_root9) as View
        cardFace = findViewById(R.id.roy_front9) as View
        cardBack = findViewById(R.id.roy_back9) as View

        val extraTimer = PrefsHelper.getString(context, PreferenceKeys.extraWinTimerKey, "")!!
        if (extraTimer.equals("1", ignoreCase = true)) {
            checkTimer()
        } else {
            flipAnimation = FlipAnimation(cardFace, cardBack)
            startFlip(cardFace, cardBack)
            showWinDialog(coinValues[8])
        }
    }

    /**
     * If the face is already hidden, swapViews runs before the animation starts on rootLayout, so
     * the flip begins from the side currently shown.
     */
    private fun startFlip(cardFace: View, cardBack: View) {
        if (cardFace.visibility == View.GONE) {
            flipAnimation.swapViews()
        }
        rootLayout.startAnimation(flipAnimation)
    }

    /**
     * The dialog is not cancelable, so only Done closes it, and the coins are credited only at
     * that point.
     */
    private fun showWinDialog(coins: String) {
        winDialog = Dialog(context)
        winDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        winDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        winDialog.setContentView(R.layout.roy_extra_wins_dialog)
        winDialog.setCancelable(false)
        descTextView = winDialog.findViewById(R.id.tv_roy_extra_win_desc) as TextView
        descTextView.text = "You Have Earn + " + coins + " Coins"

        doneTextView = winDialog.findViewById(R.id.tv_roy_extra_win_done) as TextView
        doneTextView.setOnClickListener {
            // Done advances flipKey from "" to "1" to "2" to "3". With "3" already stored no
            // branch matches, and only the coins are added.
            val lockStatus = PrefsHelper.getString(context, PreferenceKeys.flipKey, "")!!
            if (lockStatus.equals("", ignoreCase = true)) {
                //1st unlock
                iv_roy_lock1.setImageResource(R.drawable.roy_unlock)
                PrefsHelper.saveString(context, PreferenceKeys.flipKey, "1")

                //start Ads
                AdManager.showStartAppAd(context)
            } else {
                if (lockStatus.equals("1", ignoreCase = true)) {
                    //2nd unlock
                    iv_roy_lock2.setImageResource(R.drawable.roy_unlock)
                    PrefsHelper.saveString(context, PreferenceKeys.flipKey, "2")
                } else {
                    if (lockStatus.equals("2", ignoreCase = true)) {
                        //3rd unlock
                        iv_roy_lock3.setImageResource(R.drawable.roy_unlock)
                        PrefsHelper.saveString(context, PreferenceKeys.flipKey, "3")

                        // Stores the cooldown flag and its start time in the same MM/dd/yyyy
                        // HH:mm:ss pattern that checkTimer parses.
                        calendar = Calendar.getInstance()
                        dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
                        currentTimeText = dateFormat.format(calendar.time)
                        PrefsHelper.saveString(context, PreferenceKeys.extraWinTimerKey, "1")
                        PrefsHelper.saveString(context, PreferenceKeys.extraWinTimeKey, currentTimeText)

                        //start Ads
                        AdManager.showInterstitialAd(context)
                        AdManager.loadInterstitialAd(context)
                    }
                }
            }

            //set coin value
            var value: Int = Integer.parseInt(PrefsHelper.getString(context, PreferenceKeys.coinKey, "0"))
            // The balance is parsed from coinKey, so a stored "120" plus a card of "45" saves
            // "165". A non-numeric stored value makes parseInt throw inside this listener.
            var extraValue: Int = coins.toInt()
            value += extraValue
            PrefsHelper.saveString(context, PreferenceKeys.coinKey, "" + value)
            // Reads the saved value back rather than using value, so the label shows what was
            // actually stored.
            tv_roy_app_coin.text = "" + PrefsHelper.getString(context, PreferenceKeys.coinKey, "0")!!

            winDialog.dismiss()
        }

        winDialog.show()
    }

    /**
     * Turns the elapsed parts from checkTimer into the time left before the two-hour limit.
     */
    private fun showTimeLeftDialog(hours: Long, minutes: Long, seconds: Long) {
        timeLeftDialog = Dialog(context)
        timeLeftDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        timeLeftDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        timeLeftDialog.setContentView(R.layout.roy_extra_wins_time_left_dialog)
        timeLeftDialog.setCancelable(false)

        currentTimeText = "02:00:00"
        // The elapsed time is rendered as H:m:s without padding, for example "1:15:30", and
        // SimpleDateFormat parses these unpadded fields.
        savedTimeText = hours.toString() + ":" + minutes + ":" + seconds

        parseDateFormat = SimpleDateFormat("HH:mm:ss")
        try {
            savedDate = parseDateFormat.parse(savedTimeText)
            currentDate = parseDateFormat.parse(currentTimeText)

            // Both strings parse to the same day in the default time zone, so the difference is
            // the remaining time. For example, 02:00:00 minus 1:15:30 gives 2670000 ms, which is
            // shown unpadded as 0 : 44 : 30.
            diffMillis = currentDate.time - savedDate.time
            this.seconds = (diffMillis / 1000 % 60)
            this.minutes = (diffMillis / (60 * 1000) % 60)
            this.hours = (diffMillis / (60 * 60 * 1000) % 24)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        descTextView = timeLeftDialog.findViewById(R.id.tv_roy_extra_left_desc) as TextView
        descTextView.text = "Sorry! try to next extra win coins after \n\n" + this.hours + " : " + this.minutes + " : " + this.seconds

        doneTextView = timeLeftDialog.findViewById(R.id.tv_roy_extra_left_done) as TextView
        // Done closes the activity as well as the dialog, so the user leaves this screen.
        doneTextView.setOnClickListener {
            finish()
            timeLeftDialog.dismiss()
        }

        timeLeftDialog.show()
    }

    override fun onResume() {
        super.onResume()

        // Refreshes the balance from coinKey each time the activity returns to the foreground.
        tv_roy_app_coin.text = "" + PrefsHelper.getString(context, PreferenceKeys.coinKey, "0")!!
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner created in setupBanner.
        adView.destroy()
    }
}

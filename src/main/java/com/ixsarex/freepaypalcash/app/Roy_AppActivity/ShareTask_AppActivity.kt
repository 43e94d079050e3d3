/*
 * Runs a screen of share tasks where each list row sends a fixed text link to one social app and,
 * fifteen seconds after the share is launched, adds a coin amount to a balance kept as a string
 * preference. A tap goes through onItemClick, which needs a network connection and then checks
 * whether that row's count key is empty to choose between starting the share and checking the
 * cooldown. The share path stamps the time, bumps the count, copies a promotional message to the
 * clipboard, opens the target app and schedules the award on the main-thread handler. The check
 * path compares the stamped time with now and either clears both keys and shares again after
 * twelve hours or shows how long remains. The many lateinit fields are scratch state, overwritten
 * by whichever of these methods ran last.
 */
package com.ixsarex.freepaypalcash.app.Roy_AppActivity

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnItemClick

import com.ixsarex.freepaypalcash.app.R
import com.ixsarex.freepaypalcash.app.Roy_AppAdapter.SahreTask_Adapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import unnamed.AdManager
import unnamed.NetworkUtils
import unnamed.PreferenceKeys
import unnamed.PrefsHelper
import unnamed.TaskResources
import unnamed.ToastUtils

/**
 * The calendar, formats, dates and time-part fields below are shared by all four check methods and
 * the time-left dialog, and each call reassigns them, so their values only mean something right
 * after the method that set them.
 */
class ShareTask_AppActivity : AppCompatActivity() {

    //Declare Local Instance
    lateinit var appContext: Context

    //Lateinit instance
    lateinit var shareInfoDialog: Dialog
    /**
     * Each dialog field gets a new Dialog every time its show method runs, so only the latest
     * instance is kept.
     */
    lateinit var shareWinDialog: Dialog
    lateinit var shareTimeLeftDialog: Dialog

    /**
     * These views are looked up inside the dialog just built and belong only to that instance.
     */
    lateinit var shareInfoCloseView: TextView
    lateinit var shareWinDoneView: TextView
    lateinit var shareLeftDescView: TextView
    lateinit var shareLeftDoneView: TextView

    //Lateinit instance
    lateinit var shareTaskAdapter: SahreTask_Adapter
    lateinit var calendar: Calendar
    lateinit var dateFormat: SimpleDateFormat
    /**
     * Uses the same pattern and locale as dateFormat, so any stamp written by captureShareTime can
     * be parsed back here.
     */
    lateinit var parseDateFormat: SimpleDateFormat
    lateinit var currentDate: Date
    lateinit var savedDate: Date

    //Time text values
    lateinit var shareTimeText: String
    /**
     * Holds full MM/dd/yyyy HH:mm:ss stamps during a cooldown check, but bare H:m:s strings inside
     * the time-left dialog.
     */
    lateinit var currentTimeText: String
    lateinit var savedTimeText: String
    //Long Time Different
    private var timeDiffMillis: Long = 0
    /**
     * The results of the last difference: days counts whole days, and hours, minutes and seconds
     * are what remains within a day, an hour and a minute.
     */
    private var days: Long = 0
    private var hours: Long = 0
    private var minutes: Long = 0
    private var seconds: Long = 0

    //Build in Widgets
    @BindView(R.id.list_roy_sharetask)
    lateinit var list_roy_sharetask: ListView

    //Lateinit instance
    @BindView(R.id.tv_roy_app_title)
    lateinit var tv_roy_app_title: TextView

    //Lateinit instance
    @BindView(R.id.tv_roy_app_coin)
    lateinit var tv_roy_app_coin: TextView

    //Back button
    @BindView(R.id.lv_roy_app_back)
    lateinit var lv_roy_app_back: LinearLayout

    //Banner ad view
    private lateinit var adView: AdView

    // Handler() binds to the creating thread's looper, here the main thread, so the delayed coin
    // award may touch dialogs and views.
    private val handler = Handler()

    /**
     * Order matters here: requestWindowFeature must come before setContentView, and
     * ButterKnife.bind must follow it so the bound views exist before the title, banner and list
     * use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.roy_sharetask_appactivity)

        //Bind with ButterKnife
        ButterKnife.bind(this)

        //Initialize Local Instance
        appContext = this

        //Set Title
        tv_roy_app_title.text = "Share Task"

        //Load Banner Ad
        loadBannerAd()

        //Setup share list
        setupShareList()

        //Initialize interstitial ads
        initAds()

        //Show Info Dialog
        val userReadNotice = PrefsHelper.getString(appContext, PreferenceKeys.shareInfoKey, "")!!
        // The notice key stays empty until the info dialog's close view saves "1", so the notice
        // reappears each time this screen is created until it is closed that way.
        if (userReadNotice.equals("", true)){
            showShareInfoDialog()
        }

    }

    /**
     * Show and load interstitial ads
     */
    private fun initAds() {
        //Display Interstitial Ad
        AdManager.showInterstitialAd(appContext)
        AdManager.loadInterstitialAd(appContext)
    }


    /**
     * ButterKnife wires this to the back layout, and the only id handled here closes the screen.
     */
    @OnClick(R.id.lv_roy_app_back)
    protected fun onClick(aView: View) {
        when (aView.id) {
            (R.id.lv_roy_app_back) -> finish()

        }//end when
    }

    //Load Banner Add
    private fun loadBannerAd() {
        //Initialize banner container layout
        val rlBannerAd = findViewById(R.id.roy_banner_ad) as RelativeLayout

        // Create banner ad for your layout
        adView = AdView(appContext)
        // The size and unit id are set before loadAd because the AdView needs both before any
        // request is made.
        adView.adSize = AdSize.BANNER
        adView.adUnitId = AdManager.bannerAdId
        rlBannerAd.addView(adView)

        // Start load the ad for banner ad
        val request = AdRequest.Builder().build()
        adView.loadAd(request)
    }

    /**
     * Setup share list
     */
    private fun setupShareList() {
        //Initialize Resources
        val arrayIcon = TaskResources.shareIcons
        // The adapter pairs icons and titles by index, and onItemClick assumes rows 0 to 3 keep
        // this order; any other position does nothing.
        val arrayText = TaskResources.shareTitles
        //Assign adapter content to share list
        shareTaskAdapter = SahreTask_Adapter(appContext, arrayIcon, arrayText)

        //set adapter to listview
        list_roy_sharetask.adapter = shareTaskAdapter
    }

    @OnItemClick(R.id.list_roy_sharetask)
    internal fun onItemClick(position: Int) {
        // Every branch follows one pattern: with no network a toast is shown; an empty count key
        // means no share in the current window, so the share starts at once; otherwise the saved
        // time decides between sharing again and showing the time left.
        if (position == 0) {//if facebook click
            if (NetworkUtils.isNetworkAvailable(appContext)){
                val shareCount = PrefsHelper.getString(appContext, PreferenceKeys.fbKey, "")!!
                if (shareCount.equals("", true)){
                    //Start Share
                    shareToFacebook()
                }else{
                    //Check Last Task Time
                    checkFacebookShareTime()
                }
            }else{
                NetworkUtils.showNoInternetToast(appContext)
            }
        }else if (position == 1) {//if twitter click
            if (NetworkUtils.isNetworkAvailable(appContext)){
                val shareCount = PrefsHelper.getString(appContext, PreferenceKeys.twKey, "")!!
                if (shareCount.equals("", true)){
                    //Start Share
                    shareToTwitter()
                }else{
                    //Check Last Task Time
                    checkTwitterShareTime()
                }
            }else{
                NetworkUtils.showNoInternetToast(appContext)
            }
        }else if (position == 2) {//if google plus click
            if (NetworkUtils.isNetworkAvailable(appContext)){
                val shareCount = PrefsHelper.getString(appContext, PreferenceKeys.gpKey, "")!!
                if (shareCount.equals("", true)){
                    //Start Share
                    shareToGooglePlus()
                }else{
                    //Check Last Task Time
                    checkGooglePlusShareTime()
                }
            }else{
                NetworkUtils.showNoInternetToast(appContext)
            }

        }else if (position == 3) {//if instagram click
            if (NetworkUtils.isNetworkAvailable(appContext)){
                val shareCount = PrefsHelper.getString(appContext, PreferenceKeys.igKey, "")!!
                if (shareCount.equals("", true)){
                    //Start Share
                    shareToInstagram()
                }else{
                    //Check Last Task Time
                    checkInstagramShareTime()
                }
            }else{
                NetworkUtils.showNoInternetToast(appContext)
            }
        }
    }

    /**
     * Show Share Info Dialog
     * */
    private fun showShareInfoDialog() {
        shareInfoDialog = Dialog(appContext)
        shareInfoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        shareInfoDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        shareInfoDialog.setContentView(R.layout.roy_sharetask_info)
        // Because the dialog is not cancelable, back or an outside tap cannot close it, and only
        // the close view dismisses it and records that the notice was read.
        shareInfoDialog.setCancelable(false)

        //Initialize instances
        shareInfoCloseView = shareInfoDialog.findViewById(R.id.tv_roy_share_task_close) as TextView
        shareInfoCloseView.setOnClickListener {
            //remove dialog
            shareInfoDialog.dismiss()
            //Save Preference
            PrefsHelper.saveString(appContext, PreferenceKeys.shareInfoKey, "1")
        }

        //Show Dialog
        shareInfoDialog.show()
    }

    /**
     * A new dialog is built for every award, and its done view is the only way to close it.
     */
    private fun showShareWinDialog() {
        shareWinDialog = Dialog(appContext)
        shareWinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        shareWinDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        shareWinDialog.setContentView(R.layout.roy_sharetask_win_dialog)
        shareWinDialog.setCancelable(false)

        //Initialize instances
        shareWinDoneView = shareWinDialog.findViewById(R.id.tv_roy_done) as TextView
        shareWinDoneView.setOnClickListener {
            //remove dialog
            shareWinDialog.dismiss()
        }

        //Show Dialog
        shareWinDialog.show()
    }

    private fun captureShareTime() {
        //Initialize instances
        calendar = Calendar.getInstance()
        // Uses the same MM/dd/yyyy HH:mm:ss pattern the check methods parse, so a stored stamp can
        // be read back, and Locale.US keeps digits and layout fixed whatever the device language.
        dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        shareTimeText = dateFormat.format(calendar.time)
    }

    /**
     * Share to facebook
     * */
    private fun shareToFacebook() {
        // If no package with that name is installed, nothing is stored and only a toast is shown.
        if (isAppInstalled("com.facebook.katana")){
            //Capture Share Time
            captureShareTime()
            // The stamp is saved before the share is launched, so the twelve-hour window runs from
            // the tap and not from the coin award.
            PrefsHelper.saveString(appContext, PreferenceKeys.fbTimeKey, shareTimeText)

            //Set Share Count
            val shareCount = PrefsHelper.getString(appContext, PreferenceKeys.fbKey, "")!!
            // An empty count is first written as "0" so the parseInt below gets a number. In both
            // flows that lead here the key is empty on entry, so it ends at 1.
            if (shareCount.equals("", true)){
                PrefsHelper.saveString(appContext, PreferenceKeys.fbKey, "0")
            }
            var fbCount = 0
            val savedFbCount = PrefsHelper.getString(appContext, PreferenceKeys.fbKey, "0")
            // Example: an empty key becomes "0", which parses to 0, is raised to 1 and saved as
            // "1"; from then on, taps on this row take the time-check path.
            fbCount = Integer.parseInt(savedFbCount)
            ++fbCount//increase value
            PrefsHelper.saveString(appContext, PreferenceKeys.fbKey, "$fbCount")

            //Copy invite code for user invite friend
            copyInviteCode()

            //Open Facebook app directly for share
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            // setPackage limits the ACTION_SEND to that single app so no chooser appears, and its
            // install was checked above.
            share.setPackage("com.facebook.katana")
            share.putExtra(Intent.EXTRA_TEXT, "http://link.example/share")
            startActivity(share)

            //Add Coins after 15 seconds delay
            addCoinsAfterDelay()
        }else{
            ToastUtils.showLongToast(appContext, "Facebook have not been installed.")
        }
    }


    /**
     * The current time is formatted and then parsed again, which drops milliseconds, so both
     * values compared have whole-second precision.
     */
    private fun checkFacebookShareTime() {
        //Initialize instances
        calendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        currentTimeText = dateFormat.format(calendar.time)
        savedTimeText = PrefsHelper.getString(appContext, PreferenceKeys.fbTimeKey, "")!!
        parseDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)

        try {
            // An empty or unreadable saved stamp makes parse throw. The catch below only logs it,
            // so neither the share nor the dialog appears.
            savedDate = parseDateFormat.parse(savedTimeText)
            currentDate = parseDateFormat.parse(currentTimeText)

            //milliseconds
            timeDiffMillis = currentDate.time - savedDate.time
            // Worked example: a share at 08:00:00 checked at 15:30:45 the same day gives
            // 27,045,000 ms, which is days 0, hours 7, minutes 30 and seconds 45, so the wait
            // dialog is shown.
            days = timeDiffMillis / (24 * 60 * 60 * 1000)
            hours = timeDiffMillis / (1000 * 60 * 60) % 24
            minutes = timeDiffMillis / (1000 * 60) % 60
            seconds = (timeDiffMillis / 1000) % 60

            // Twelve hours or more, or any full day, ends the cooldown. Both keys are cleared so
            // that shareToFacebook finds an empty count and starts the cycle again with a new
            // stamp and a count of 1.
            if (days > 0 || hours >= 12){
                //Reset share count
                PrefsHelper.saveString(appContext, PreferenceKeys.fbKey, "")
                //Reset time
                PrefsHelper.saveString(appContext, PreferenceKeys.fbTimeKey, "")

                //Start Share
                shareToFacebook()
            }else{
                // This passes the elapsed time, not the time remaining; the dialog converts it.
                showShareTimeLeftDialog(hours, minutes, seconds, "Facebook")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


    }



    /**
     * Uses the same steps as shareToFacebook but with twKey, twTimeKey and this package;
     * checkTwitterShareTime reads the same two keys, so each pair must stay matched.
     */
    private fun shareToTwitter() {
        if (isAppInstalled("com.twitter.android")){
            //Capture Share Time
            captureShareTime()
            PrefsHelper.saveString(appContext, PreferenceKeys.twTimeKey, shareTimeText)

            //Set Share Count
            val shareCount = PrefsHelper.getString(appContext, PreferenceKeys.twKey, "")!!
            if (shareCount.equals("", true)){
                PrefsHelper.saveString(appContext, PreferenceKeys.twKey, "0")
            }
            var twCount = 0
            val savedTwCount = PrefsHelper.getString(appContext, PreferenceKeys.twKey, "0")
            twCount = Integer.parseInt(savedTwCount)
            ++twCount//increase value
            PrefsHelper.saveString(appContext, PreferenceKeys.twKey, "$twCount")

            //Copy invite code
            copyInviteCode()

            //Open Twitter app directly for share
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.setPackage("com.twitter.android")
            share.putExtra(Intent.EXTRA_TEXT, "http://link.example/share")
            startActivity(share)

            //Add Coins after 15 seconds delay
            addCoinsAfterDelay()
        }else{
            ToastUtils.showLongToast(appContext, "Twitter have not been installed.")
        }
    }


    /**
     * Applies the same twelve-hour rule as checkFacebookShareTime to twTimeKey and twKey; the name
     * passed to the dialog is display text only.
     */
    private fun checkTwitterShareTime() {
        //Initialize instances
        calendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        currentTimeText = dateFormat.format(calendar.time)
        savedTimeText = PrefsHelper.getString(appContext, PreferenceKeys.twTimeKey, "")!!
        parseDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)

        try {
            savedDate = parseDateFormat.parse(savedTimeText)
            currentDate = parseDateFormat.parse(currentTimeText)

            //milliseconds
            timeDiffMillis = currentDate.time - savedDate.time
            days = timeDiffMillis / (24 * 60 * 60 * 1000)
            hours = timeDiffMillis / (1000 * 60 * 60) % 24
            minutes = timeDiffMillis / (1000 * 60) % 60
            seconds = (timeDiffMillis / 1000) % 60

            if (days > 0 || hours >= 12){
                //Reset share count
                PrefsHelper.saveString(appContext, PreferenceKeys.twKey, "")
                //Reset time
                PrefsHelper.saveString(appContext, PreferenceKeys.twTimeKey, "")

                //Start Share
                shareToTwitter()
            }else{
                showShareTimeLeftDialog(hours, minutes, seconds, "Twitter")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Mirrors shareToFacebook using gpKey, gpTimeKey and this package name in both the install
     * check and setPackage.
     */
    private fun shareToGooglePlus() {
        if (isAppInstalled("com.google.android.apps.plus")){
            //Capture Share Time
            captureShareTime()
            PrefsHelper.saveString(appContext, PreferenceKeys.gpTimeKey, shareTimeText)

            //Set Share Count
            val shareCount = PrefsHelper.getString(appContext, PreferenceKeys.gpKey, "")!!
            if (shareCount.equals("", true)){
                PrefsHelper.saveString(appContext, PreferenceKeys.gpKey, "0")
            }
            var gpCount = 0
            val savedGpCount = PrefsHelper.getString(appContext, PreferenceKeys.gpKey, "0")
            gpCount = Integer.parseInt(savedGpCount)
            ++gpCount//increase value
            PrefsHelper.saveString(appContext, PreferenceKeys.gpKey, "$gpCount")

            //Copy invite code
            copyInviteCode()

            //Open Google plus app directly for share
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.setPackage("com.google.android.apps.plus")
            share.putExtra(Intent.EXTRA_TEXT, "http://link.example/share")
            startActivity(share)

            //Add Coins after 15 seconds delay
            addCoinsAfterDelay()
        }else{
            ToastUtils.showLongToast(appContext, "Google+ have not been installed.")
        }


    }


    /**
     * Applies the same cooldown rule to gpTimeKey and gpKey, and a missing stamp ends in the catch
     * with no dialog.
     */
    private fun checkGooglePlusShareTime() {
        //Initialize instances
        calendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        currentTimeText = dateFormat.format(calendar.time)
        savedTimeText = PrefsHelper.getString(appContext, PreferenceKeys.gpTimeKey, "")!!
        parseDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)

        try {
            savedDate = parseDateFormat.parse(savedTimeText)
            currentDate = parseDateFormat.parse(currentTimeText)

            //milliseconds
            timeDiffMillis = currentDate.time - savedDate.time
            days = timeDiffMillis / (24 * 60 * 60 * 1000)
            hours = timeDiffMillis / (1000 * 60 * 60) % 24
            minutes = timeDiffMillis / (1000 * 60) % 60
            seconds = (timeDiffMillis / 1000) % 60

            if (days > 0 || hours >= 12){
                //Reset share count
                PrefsHelper.saveString(appContext, PreferenceKeys.gpKey, "")
                //Reset time
                PrefsHelper.saveString(appContext, PreferenceKeys.gpTimeKey, "")

                //Start Share
                shareToGooglePlus()
            }else{
                showShareTimeLeftDialog(hours, minutes, seconds, "Google Plus")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Mirrors shareToFacebook using igKey, igTimeKey and this package, and this is the only path
     * that sets igKey to a number.
     */
    private fun shareToInstagram() {
        if (isAppInstalled("com.instagram.android")){
            //Capture Share Time
            captureShareTime()
            PrefsHelper.saveString(appContext, PreferenceKeys.igTimeKey, shareTimeText)

            //Set Share Count
            val shareCount = PrefsHelper.getString(appContext, PreferenceKeys.igKey, "")!!
            if (shareCount.equals("", true)){
                PrefsHelper.saveString(appContext, PreferenceKeys.igKey, "0")
            }
            var igCount = 0
            val savedIgCount = PrefsHelper.getString(appContext, PreferenceKeys.igKey, "0")
            igCount = Integer.parseInt(savedIgCount)
            ++igCount//increase value
            PrefsHelper.saveString(appContext, PreferenceKeys.igKey, "$igCount")

            //Copy invite code for user invite friend
            copyInviteCode()

            //Open Instagram app directly for share
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.setPackage("com.instagram.android")
            share.putExtra(Intent.EXTRA_TEXT, "http://link.example/share")
            startActivity(share)

            //Add Coins after 15 seconds delay
            addCoinsAfterDelay()
        }else{
            ToastUtils.showLongToast(appContext, "Instagram have not been installed.")
        }
    }


    /**
     * Applies the same twelve-hour rule to igTimeKey and igKey, and clears both before re-sharing.
     */
    private fun checkInstagramShareTime() {
        //Initialize instances
        calendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        currentTimeText = dateFormat.format(calendar.time)
        savedTimeText = PrefsHelper.getString(appContext, PreferenceKeys.igTimeKey, "")!!
        parseDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)

        try {
            savedDate = parseDateFormat.parse(savedTimeText)
            currentDate = parseDateFormat.parse(currentTimeText)

            //milliseconds
            timeDiffMillis = currentDate.time - savedDate.time
            days = timeDiffMillis / (24 * 60 * 60 * 1000)
            hours = timeDiffMillis / (1000 * 60 * 60) % 24
            minutes = timeDiffMillis / (1000 * 60) % 60
            seconds = (timeDiffMillis / 1000) % 60

            if (days > 0 || hours >= 12){
                //Reset share count
                PrefsHelper.saveString(appContext, PreferenceKeys.igKey, "")
                //Reset time
                PrefsHelper.saveString(appContext, PreferenceKeys.igTimeKey, "")

                //Start Share
                shareToInstagram()
            }else{
                showShareTimeLeftDialog(hours, minutes, seconds, "Instagram")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Show Share Time Left Dialog
     * */
    private fun showShareTimeLeftDialog(hoursLeft: Long, minutesLeft: Long, secondsLeft: Long, appName: String) {
        // The window feature must be requested before setContentView, just as in the other
        // dialogs.
        shareTimeLeftDialog = Dialog(appContext)
        shareTimeLeftDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        shareTimeLeftDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        shareTimeLeftDialog.setContentView(R.layout.roy_sharetask_time_left_dialog)
        shareTimeLeftDialog.setCancelable(false)

        //Initialize instances
        shareLeftDescView = shareTimeLeftDialog.findViewById(R.id.tv_roy_time_left_desc) as TextView

        // The time left is found by parsing both 12:00:00 and the elapsed H:m:s with HH:mm:ss and
        // subtracting; both parse onto the same base day, so the difference is just the gap
        // between the two clock times.
        currentTimeText = "12:00:00"
        savedTimeText = hoursLeft.toString() + ":" + minutesLeft + ":" + secondsLeft
        dateFormat = SimpleDateFormat("HH:mm:ss")
        try{
            savedDate = dateFormat.parse(savedTimeText)
            currentDate = dateFormat.parse(currentTimeText)

            timeDiffMillis = currentDate.time - savedDate.time

            // Example: an elapsed 7:30:45 gives 43,200,000 minus 27,045,000, which is 16,155,000
            // ms or 4 hours, 29 minutes and 15 seconds.
            hours = timeDiffMillis / (1000 * 60 * 60) % 24
            minutes = timeDiffMillis / (1000 * 60) % 60
            seconds = (timeDiffMillis / 1000) % 60

            // The parts are joined without zero padding, so the example reads "4 : 29 : 15".
            shareLeftDescView.text = "Try to next " + appName + " share after" + "\n\n" + hours + " : " + minutes + " : " + seconds
        }catch (e:Exception){
            e.printStackTrace()
        }

        // This view is looked up after the text is set, and it is the only way to close the
        // non-cancelable dialog.
        shareLeftDoneView = shareTimeLeftDialog.findViewById(R.id.tv_roy_time_left_done) as TextView
        shareLeftDoneView.setOnClickListener {
            //remove dialog
            shareTimeLeftDialog.dismiss()
        }

        //Show Dialog
        shareTimeLeftDialog.show()
    }


    /// Handler For 15 Seconds Delay
    private fun addCoinsAfterDelay(){
        // The runnable fires 15000 ms after posting, whatever happens in the launched app, unless
        // onDestroy has removed it first.
        handler.postDelayed(object : Runnable {
            override fun run() {
                //Show Congrats Win Dialog
                showShareWinDialog()
                //Add Coins
                var coins = 0
                // Coins are stored as a decimal string that is parsed, raised by
                // PreferenceKeys.coinAmount and written back; for example, a saved "40" with an
                // amount of 10 becomes "50".
                val savedCoin = PrefsHelper.getString(appContext, PreferenceKeys.coinKey, "0")
                coins = Integer.parseInt(savedCoin)
                coins = coins + PreferenceKeys.coinAmount//increase coins
                PrefsHelper.saveString(appContext, PreferenceKeys.coinKey, "$coins")
                // The label is read back from storage, so it shows the value just saved.
                tv_roy_app_coin.text = "" + PrefsHelper.getString(appContext, PreferenceKeys.coinKey, "0")!!
            }
        }, 15000)
    }


    /**
     * Copy Invite Code
     * */
    private fun copyInviteCode() {
        //Copy Text to Clipboard
        val clipboard = appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        //Do Copy
        val clip = ClipData.newPlainText("Copy Invite Code Successfully", "Won't you like to get gifts every time you are board ? Just install this application and Get Gift Free Paypal Gift Cards without spend money. \n#FreePaypalCash,#FreePaypalGiftCards,#WinGiftCards")
        // This replaces whatever the clipboard held. The first newPlainText argument is only the
        // clip's label, and the second is the text the user pastes.
        clipboard.primaryClip = clip
        val toastMsg = "We have copied the invitation code to your pasteboard and paste it into the input box"
        ToastUtils.showShortToast(appContext, toastMsg)
    }






    private fun isAppInstalled(packageName: String): Boolean {
        val pm = packageManager
        var installed: Boolean
        installed = try {
            // getPackageInfo throws NameNotFoundException when no package of that name is
            // installed, and that exception becomes false; any other exception is not caught here.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        return installed
    }


    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including after the share app is closed, so the
        // label matches the stored balance.
        tv_roy_app_coin.text = "" + PrefsHelper.getString(appContext, PreferenceKeys.coinKey, "0")!!
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A share still waiting its fifteen seconds awards nothing once the screen is closed.
        handler.removeCallbacksAndMessages(null)
        // adView is assigned in loadBannerAd during onCreate, so it is already set by the time
        // this runs.
        adView.destroy()
    }

}//end main class

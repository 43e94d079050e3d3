/*
 * Shows a screen where tapping the watch button loads and plays a StartApp rewarded video, and
 * pressing Done on the dialog that follows adds PreferenceKeys.defaultCoinAmount to a coin balance
 * stored as text under PreferenceKeys.coinKey. onCreate binds the views, picks the title from the
 * stored video type, attaches the AdMob banner and makes the interstitial calls. Control then runs
 * onClick, loadAd, onReceiveAd and showAd, then onVideoCompleted, showVideoWin and the Done click,
 * which saves the new balance and updates the label. onResume refreshes that label from storage
 * each time the screen returns.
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
import com.startapp.android.publish.adsCommon.Ad
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.VideoListener
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener

import unnamed.AdManager
import unnamed.NetworkUtils
import unnamed.PreferenceKeys
import unnamed.PrefsHelper
import unnamed.ProgressHelper

class Video_AppActivity : AppCompatActivity() {

    lateinit var context: Context

    /**
     * Reassigned on every showVideoWin call; the Done listener reads this field, not the dialog it
     * was created with.
     */
    lateinit var VideoWin: Dialog
    lateinit var VideoWin_Done: TextView

    //Ads
    private var bannerAd: AdView? = null

    @BindView(R.id.lv_roy_app_back)
    lateinit var lv_roy_app_back: LinearLayout

    @BindView(R.id.tv_roy_app_title)
    lateinit var tv_roy_app_title: TextView

    @BindView(R.id.tv_roy_app_coin)
    lateinit var tv_roy_app_coin: TextView

    @BindView(R.id.tv_roy_watch_video)
    lateinit var tv_roy_watch_video: TextView

    /**
     * Read once in onCreate and only used there to choose the title.
     */
    lateinit var videoType: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.roy_video_appactivity)
        // Must follow setContentView so the @BindView fields and the @OnClick method find their
        // views in the inflated layout.
        ButterKnife.bind(this@Video_AppActivity)

        context = this@Video_AppActivity

        // The !! throws if PrefsHelper returns null. The match is case-insensitive and can occur
        // anywhere in the string, so a value such as "WatchVideo" picks the first title and any
        // other value picks the second.
        videoType = PrefsHelper.getString(context, PreferenceKeys.videoKey, "")!!
        if (videoType.contains("watch", true)) {
            tv_roy_app_title.text = "Watch Video"
        } else {
            tv_roy_app_title.text = "Great Video"
        }

        setupBannerAd()
        initAds()
    }

    private fun initAds() {
        AdManager.showInterstitialAd(context)
        AdManager.loadInterstitialAd(context)
    }

    private fun setupBannerAd() {
        // The cast throws if roy_banner_ad is missing from roy_video_appactivity, because
        // findViewById then returns null.
        val bannerLayout = findViewById(R.id.roy_banner_ad) as RelativeLayout

        // The banner is built in code, so its size and unit ID have to be set before it is
        // attached and loaded; onDestroy releases it.
        bannerAd = AdView(context)
        bannerAd!!.setAdSize(AdSize.BANNER)
        bannerAd!!.setAdUnitId(AdManager.bannerAdId)
        bannerLayout.addView(bannerAd)

        val adRequest = AdRequest.Builder().build()
        bannerAd!!.loadAd(adRequest)
    }

    @OnClick(R.id.lv_roy_app_back, R.id.tv_roy_watch_video)
    protected fun onClick(aView: View) {
        when (aView.id) {

            R.id.lv_roy_app_back -> {
                finish()
            }

            R.id.tv_roy_watch_video -> {
                // When offline, only the toast is shown and no ad object is created.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    ProgressHelper.showProgress(context, "Please wait video is loading.....")

                    // A new ad object is made on every tap. The video listener is set before
                    // loadAd, so finishing this ad reaches showVideoWin.
                    val startAppAd = StartAppAd(context)

                    startAppAd.setVideoListener(object : VideoListener {
                        override fun onVideoCompleted() {
                            showVideoWin()
                        }
                    })

                    startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, object : AdEventListener {
                        override fun onReceiveAd(ad: Ad) {
                            // On success the progress indicator is hidden after showAd. On failure
                            // it is only hidden, with no reward and no retry, so the user has to
                            // tap again.
                            startAppAd.showAd()
                            ProgressHelper.hideProgress()
                        }

                        override fun onFailedToReceiveAd(ad: Ad) {
                            ProgressHelper.hideProgress()
                        }
                    })
                } else {
                    NetworkUtils.showNoInternetToast(context)
                }
            }

        }
    }

    private fun showVideoWin() {
        // The dialog cannot be cancelled, so back and outside taps leave it open; only Done closes
        // it, and Done is also what credits the coins.
        VideoWin = Dialog(context)
        VideoWin.requestWindowFeature(Window.FEATURE_NO_TITLE)
        VideoWin.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        VideoWin.setContentView(R.layout.roy_video_win_dialog)
        VideoWin.setCancelable(false)

        VideoWin_Done = VideoWin.findViewById(R.id.tv_roy_video_done) as TextView
        VideoWin_Done.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                VideoWin.dismiss()
                // Credit the video reward to the stored coin balance
                var coin = Integer.parseInt(PrefsHelper.getString(context, PreferenceKeys.coinKey, "0"))
                // Example: if the stored text is "40" and defaultCoinAmount were 10, this gives
                // 50, which is saved as "50". parseInt throws NumberFormatException on stored text
                // that is not an integer.
                coin += PreferenceKeys.defaultCoinAmount
                PrefsHelper.saveString(context, PreferenceKeys.coinKey, "" + coin)
                // The label is re-read from storage instead of being set from coin, so it shows
                // exactly what was saved.
                tv_roy_app_coin.text = "" + PrefsHelper.getString(context, PreferenceKeys.coinKey, "0")!!
            }
        })

        VideoWin.show()

    }

    override fun onResume() {
        super.onResume()
        // Keeps the label matching the stored balance whenever the screen comes back to the
        // foreground.
        tv_roy_app_coin.text = "" + PrefsHelper.getString(context, PreferenceKeys.coinKey, "0")!!
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ?. skips destroy when bannerAd is still null.
        bannerAd?.destroy()
    }
}

/*
 * Shows a list of five offer-wall tasks together with the stored coin balance and a banner ad.
 * Tapping a row first checks the network. It then saves the chosen variant under the offer or
 * video preference key and starts the matching screen. Offer_AppActivity reads the offer key back
 * in its onCreate. The ButterKnife binding in onCreate must run before any bound view is touched,
 * and the AdView built in setupBannerAd is released in onDestroy.
 */
package com.ixsarex.freepaypalcash.app.Roy_AppActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import com.ixsarex.freepaypalcash.app.Roy_AppAdapter.OfferwallTask_Adapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

import unnamed.AdManager
import unnamed.NetworkUtils
import unnamed.PreferenceKeys
import unnamed.PrefsHelper
import unnamed.TaskResources

class OfferWallTask_AppActivity : AppCompatActivity() {


    @BindView(R.id.lv_roy_app_back) lateinit var lv_roy_app_back: LinearLayout
    @BindView(R.id.tv_roy_app_title) lateinit var tv_roy_app_title: TextView
    @BindView(R.id.tv_roy_app_coin) lateinit var tv_roy_app_coin: TextView
    @BindView(R.id.list_roy_offerwalltask) lateinit var list_roy_offerwalltask: ListView
    lateinit var offerwalltask_adapter: OfferwallTask_Adapter


    lateinit var context: Context
    private lateinit var adView: AdView

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.roy_offerwalltask_appactivity)

        // Binding has to happen before the bound lateinit views are used; setting tv_roy_app_title
        // just below would throw UninitializedPropertyAccessException otherwise.
        ButterKnife.bind(this)

        context = this
        tv_roy_app_title.text = "Offerwall Task"

        // Runs after context is assigned, because setupBannerAd builds the AdView from it.
        setupBannerAd()
        setupList()
        initAds()
    }

    private fun initAds() {
        // Each time this screen is created, AdManager is asked to show an interstitial and then to
        // load one, in that order.
        AdManager.showInterstitialAd(context)
        AdManager.loadInterstitialAd(context)
    }


    /**
     * ButterKnife wires this handler to the back row, so the id check always passes while only
     * that id is listed.
     */
    @OnClick(R.id.lv_roy_app_back)
    protected fun onClick(aView: View) {
        if (aView.id == R.id.lv_roy_app_back) {
            finish()
        }
    }

    private fun setupBannerAd() {
        val layout = findViewById(R.id.roy_banner_ad) as RelativeLayout
        adView = AdView(context)
        adView.adSize = AdSize.BANNER
        adView.adUnitId = AdManager.bannerAdId
        layout.addView(adView)

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    private fun setupList() {
        var icons = TaskResources.offerIcons
        var titles = TaskResources.offerTitles
        // The icon and title arrays give the row order, and that order must match the position
        // cases in onItemClick.
        offerwalltask_adapter = OfferwallTask_Adapter(context, icons, titles)
        list_roy_offerwalltask.adapter = offerwalltask_adapter
    }

    @OnItemClick(R.id.list_roy_offerwalltask)
    internal fun onItemClick(position: Int) {
        when (position) {
            0 -> {
                // Without a connection only a toast appears: nothing is saved and no screen opens.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    openOffer("super")
                } else {
                    NetworkUtils.showNoInternetToast(context)
                }
            }
            1 -> {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    openVideo("watch")
                } else {
                    NetworkUtils.showNoInternetToast(context)
                }
            }
            2 -> {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    openExtraWin()
                } else {
                    NetworkUtils.showNoInternetToast(context)
                }
            }
            3 -> {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    openOffer("amazing")
                } else {
                    NetworkUtils.showNoInternetToast(context)
                }
            }
            4 -> {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    openVideo("great")
                } else {
                    NetworkUtils.showNoInternetToast(context)
                }
            }
        }
    }

    private fun openOffer(offerType: String) {
        // The value is saved before startActivity so that the next screen can read it in its
        // onCreate. For example, row 3 saves "amazing" and Offer_AppActivity then titles itself
        // "Amazing Offer".
        PrefsHelper.saveString(context, PreferenceKeys.offerKey, offerType)
        val i = Intent(context, Offer_AppActivity::class.java)
        startActivity(i)
    }

    private fun openVideo(offerType: String) {
        PrefsHelper.saveString(context, PreferenceKeys.videoKey, offerType)
        val i = Intent(context, Video_AppActivity::class.java)
        startActivity(i)
    }

    private fun openExtraWin() {
        // Unlike the other two helpers, this writes no preference before starting the screen.
        val i = Intent(context, Extra_Win_AppActivity::class.java)
        startActivity(i)
    }

    override fun onResume() {
        super.onResume()
        // This is refreshed in onResume rather than onCreate, so the balance is reread whenever
        // the user returns from a task screen. If no coin value was stored it shows "0".
        tv_roy_app_coin.text = "" + PrefsHelper.getString(context, PreferenceKeys.coinKey, "0")!!
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Releases the banner that setupBannerAd created during onCreate.
        adView.destroy()
    }
}

/*
 * Shows a single offer page with the coin balance, a banner ad and an interstitial request. Its
 * title depends on the offer type that the list screen saved in preferences just before starting
 * it. The key is read once in onCreate, so the title keeps that value for the life of the
 * activity.
 */
package com.ixsarex.freepaypalcash.app.Roy_AppActivity

import android.content.Context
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

import unnamed.AdManager
import unnamed.PreferenceKeys
import unnamed.PrefsHelper

class Offer_AppActivity : AppCompatActivity() {


    @BindView(R.id.lv_roy_app_back) lateinit var lv_roy_app_back: LinearLayout
    @BindView(R.id.tv_roy_app_title) lateinit var tv_roy_app_title: TextView
    @BindView(R.id.tv_roy_app_coin) lateinit var tv_roy_app_coin: TextView

    lateinit var context: Context
    private lateinit var adView: AdView
    lateinit var offerType: String

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.roy_offer_appactivity)

        ButterKnife.bind(this)

        context = this
        // If the key was never written this falls back to an empty string. The !! throws if
        // getString returns null.
        offerType = PrefsHelper.getString(context, PreferenceKeys.offerKey, "")!!

        // Only "super", in any letter case, gives "Super Offer". Every other value, including the
        // empty default, yields "Amazing Offer".
        if (offerType.equals("super", ignoreCase = true)) {
            tv_roy_app_title.text = "Super Offer"
        } else {
            tv_roy_app_title.text = "Amazing Offer"
        }

        setupBannerAd()
        initAds()
    }

    private fun initAds() {
        // AdManager is asked to show an interstitial and then to load one, each time this page is
        // created.
        AdManager.showInterstitialAd(context)
        AdManager.loadInterstitialAd(context)
    }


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


    override fun onResume() {
        super.onResume()
        // The balance is reread on every resume and shows "0" when no coin value is stored.
        tv_roy_app_coin.text = "" + PrefsHelper.getString(context, PreferenceKeys.coinKey, "0")!!
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // adView is assigned in setupBannerAd during onCreate, so it is initialized by the time
        // onDestroy runs.
        adView.destroy()
    }
}

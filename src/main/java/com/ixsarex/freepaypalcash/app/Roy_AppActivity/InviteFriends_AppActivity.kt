/*
 * Shows an invite screen with a banner ad, an interstitial ad, the stored coin balance, and
 * buttons that share a fixed promotional text plus a link. onCreate binds the views with
 * ButterKnife, sets context, then loads the banner and the interstitial. The annotated onClick
 * routes each tap by view id. The Facebook, Twitter and WhatsApp buttons first check network
 * availability, then use isAppInstalled to confirm the target app is present before sending the
 * text to it, while the more-apps button lets the user pick any app from the system chooser.
 * onResume rereads the coin balance each time the screen comes to the front, and onDestroy
 * releases the banner created in onCreate.
 */
package com.ixsarex.freepaypalcash.app.Roy_AppActivity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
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

import unnamed.AdManager
import unnamed.NetworkUtils
import unnamed.PrefsHelper
import unnamed.PreferenceKeys
import unnamed.ToastUtils

class InviteFriends_AppActivity : AppCompatActivity() {

    /**
     * Holds this activity itself and is passed to every ad, toast, network and preference helper
     * here.
     */
    lateinit var context: Context

    @BindView(R.id.lv_roy_app_back)
    lateinit var lv_roy_app_back: LinearLayout

    @BindView(R.id.tv_roy_app_title)
    lateinit var tv_roy_app_title: TextView

    @BindView(R.id.iv_roy_facebook)
    lateinit var iv_roy_facebook: ImageView

    @BindView(R.id.iv_roy_twitter)
    lateinit var iv_roy_twitter: ImageView

    @BindView(R.id.iv_roy_whatsapp)
    lateinit var iv_roy_whatsapp: ImageView

    @BindView(R.id.iv_roy_moreapps)
    lateinit var iv_roy_moreapps: ImageView

    @BindView(R.id.tv_roy_app_coin)
    lateinit var tv_roy_app_coin: TextView

    /**
     * Reassigned on every share tap just before it is read, so it carries no text between taps;
     * reading it before any share tap would throw because it is lateinit.
     */
    lateinit var share_message: String

    /**
     * Created in loadBannerAd; onDestroy calls destroy on it, so onCreate must have reached
     * loadBannerAd or onDestroy throws.
     */
    private lateinit var adView: AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.roy_invite_friends_appactivity)
        ButterKnife.bind(this)

        // context is lateinit and must be set before loadBannerAd and initAds, which both
        // read it. Otherwise they throw UninitializedPropertyAccessException.
        context = this@InviteFriends_AppActivity
        tv_roy_app_title.text = "Invite Friends"

        loadBannerAd()
        initAds()
    }

    private fun initAds() {
        AdManager.showInterstitialAd(context)
        AdManager.loadInterstitialAd(context)
    }

    private fun loadBannerAd() {
        // The banner is added at runtime into this placeholder; the cast throws if the view is
        // missing or is not a RelativeLayout.
        val layout = findViewById(R.id.roy_banner_ad) as RelativeLayout
        adView = AdView(context)
        // The ad size and ad unit id must both be set before loadAd is called on the AdView.
        adView.adSize = AdSize.BANNER
        adView.adUnitId = AdManager.bannerAdId
        layout.addView(adView)

        // build the ad request and load the banner with it
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    /**
     * ButterKnife sends taps on exactly these five ids to onClick; a branch added to the when
     * below without its id here never fires.
     */
    @OnClick(
        R.id.lv_roy_app_back,
        R.id.iv_roy_facebook,
        R.id.iv_roy_twitter,
        R.id.iv_roy_whatsapp,
        R.id.iv_roy_moreapps
    )

    protected fun onClick(aView: View) {
        when (aView.getId()) {

            R.id.lv_roy_app_back -> {
                finish()
            }

            R.id.iv_roy_facebook -> {
                // The network check runs before the install check, so with no connection the user
                // sees the no-internet toast even when Facebook is missing.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    val appPackage = "com.facebook.katana"
                    if (isAppInstalled(appPackage)) {
                        share_message =
                            resources.getString(R.string.app_name) + "\nOur Best Online Gift Card Generator Application for Android. If you want to #Amazon,#Xbox,#Paypal,#Xbox,#Googleplay gift cards more without spend money just install application in your mobile device.\nGet it here:-"
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        // setPackage limits the send to this one app; the install check above is
                        // what keeps startActivity from failing when that app is absent.
                        intent.setPackage(appPackage)
                        intent.putExtra(Intent.EXTRA_TEXT, share_message + "\n" + "\n" + "http://link.example/invite")
                        startActivity(intent)
                    } else {
                        ToastUtils.showLongToast(context, "Facebook have not been installed.")
                    }
                } else {
                    NetworkUtils.showNoInternetToast(context)
                }
            }

            R.id.iv_roy_twitter -> {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    val appPackage = "com.twitter.android"
                    if (isAppInstalled(appPackage)) {
                        share_message =
                            resources.getString(R.string.app_name) + "\nOur Best Online Gift Card Generator Application for Android. If you want to #Amazon,#Xbox,#Paypal,#Xbox,#Googleplay gift cards more without spend money just install application in your mobile device.\nGet it here:-"
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        intent.setPackage(appPackage)
                        intent.putExtra(Intent.EXTRA_TEXT, share_message + "\n" + "\n" + "http://link.example/invite")
                        startActivity(intent)
                    } else {
                        ToastUtils.showLongToast(context, "Twitter have not been installed.")
                    }
                } else {
                    NetworkUtils.showNoInternetToast(context)
                }
            }

            R.id.iv_roy_whatsapp -> {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    val appPackage = "com.whatsapp"
                    if (isAppInstalled(appPackage)) {
                        // WhatsApp gets different promo wording from the other three share paths.
                        share_message =
                            resources.getString(R.string.app_name) + "\nOur Best Online Gift Card Generator Application for Android. If you want to ##PaypalGiftCard,#PaypalCash and  gift cards more without spend money just install application in your mobile device.\nGet it here:-"
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        intent.setPackage(appPackage)
                        intent.putExtra(Intent.EXTRA_TEXT, share_message + "\n" + "\n" + "http://link.example/invite")
                        startActivity(intent)
                    } else {
                        ToastUtils.showLongToast(context, "Whatsapp have not been installed.")
                    }
                } else {
                    NetworkUtils.showNoInternetToast(context)
                }
            }

            R.id.iv_roy_moreapps -> {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // Unlike the other share paths there is no package or install check, and the
                    // app name is also sent as the subject.
                    share_message =
                        resources.getString(R.string.app_name) + "\nOur Best Online Gift Card Generator Application for Android. If you want to #Amazon,#Xbox,#Paypal,#Xbox,#Googleplay gift cards more without spend money just install application in your mobile device.\nGet it here:-"
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
                    intent.putExtra(Intent.EXTRA_TEXT, share_message + "\n" + "\n" + "http://link.example/invite")
                    // The chooser lets the user pick any app that handles a plain-text send, and
                    // it is shown on every tap instead of reusing a remembered default.
                    startActivity(Intent.createChooser(intent, resources.getString(R.string.app_name)))
                } else {
                    NetworkUtils.showNoInternetToast(context)
                }
            }

        }
    }

    /**
     * Returns true when getPackageInfo finds the package and false when it throws
     * NameNotFoundException; the GET_ACTIVITIES flag only adds activity details to a result that
     * is discarded.
     */
    private fun isAppInstalled(packageName: String): Boolean {
        val pm: PackageManager = getPackageManager()
        var installed: Boolean
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            installed = true
        } catch (e: PackageManager.NameNotFoundException) {
            installed = false
        }
        return installed
    }

    override fun onResume() {
        super.onResume()
        // The balance is stored as a string with a default of "0", so a device with no saved coins
        // shows "0"; the !! throws if the helper returns null anyway.
        val coin = PrefsHelper.getString(context, PreferenceKeys.coinKey, "0")!!
        tv_roy_app_coin.setText("" + coin)
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onDestroy() {
        super.onDestroy()
        adView.destroy()
    }

}

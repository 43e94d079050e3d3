/*
 * Serves as the task menu shown after login. onCreate shows a StartApp splash, sets the layout,
 * adds a banner ad and fills a list from TaskResources through Offerlist_Adapter. A tap on a list
 * row is routed by its position to another activity or to this app's Play Store page, and every
 * route first checks network availability. onResume refreshes the coin balance from preferences,
 * and onDestroy releases the banner.
 */
package com.ixsarex.freepaypalcash.app.Roy_AppActivity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.Window
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnItemClick

import com.ixsarex.freepaypalcash.app.R
import com.ixsarex.freepaypalcash.app.Roy_AppAdapter.Offerlist_Adapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.startapp.android.publish.ads.splash.SplashConfig
import com.startapp.android.publish.adsCommon.StartAppAd

import unnamed.AdManager
import unnamed.NetworkUtils
import unnamed.PrefsHelper
import unnamed.PreferenceKeys
import unnamed.TaskResources

class OfferList_AppActivity : AppCompatActivity() {

    lateinit var context: Context

    @BindView(R.id.list_roy_offerlist)
    lateinit var list_roy_offerlist: ListView

    @BindView(R.id.tv_roy_app_coin)
    lateinit var tv_roy_app_coin: TextView

    lateinit var offerlist_adapter: Offerlist_Adapter

    private lateinit var adView: AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The splash is configured with the app name, the launcher icon, the ocean theme and
        // portrait orientation, and it is started before the layout is set.
        StartAppAd.showSplash(this, savedInstanceState, SplashConfig()
            .setTheme(SplashConfig.Theme.OCEAN)
            .setAppName(resources.getString(R.string.app_name))
            .setLogo(R.mipmap.ic_launcher)
            .setOrientation(SplashConfig.Orientation.PORTRAIT))

        setContentView(R.layout.roy_offerlist_appactivity)
        ButterKnife.bind(this)

        context = this@OfferList_AppActivity

        loadBannerAd()

        loadOfferList()

    }

    private fun loadBannerAd() {
        // The banner goes into this placeholder at runtime; the cast throws if the view is missing
        // or is not a RelativeLayout.
        val layout = findViewById(R.id.roy_banner_ad) as RelativeLayout
        adView = AdView(context)
        adView.adSize = AdSize.BANNER
        adView.adUnitId = AdManager.bannerAdId
        layout.addView(adView)

        // build the ad request and load the banner with it
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    private fun loadOfferList() {
        // Icons and titles are handed to the adapter as two separate sources; the row order they
        // produce must match the position branches in onItemClick.
        val icons = TaskResources.dailyTaskIcons
        val titles = TaskResources.dailyTaskTitles
        offerlist_adapter = Offerlist_Adapter(context, icons, titles)
        list_roy_offerlist.adapter = offerlist_adapter
    }

    /**
     * ButterKnife passes the tapped row's position. Position 0 opens the daily bonus, 1 gift card
     * selection, 2 the offer wall, 3 the Play Store page, 4 invite friends and 5 the share task;
     * any other position does nothing.
     */
    @OnItemClick(R.id.list_roy_offerlist)
    internal fun onItemClick(position: Int) {
        if (position == 0) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                openDailyBonus()
            } else {
                NetworkUtils.showNoInternetToast(context)
            }
        } else if (position == 1) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                openGiftCardSelection()
            } else {
                NetworkUtils.showNoInternetToast(context)
            }
        } else if (position == 2) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                openOfferWallTask()
            } else {
                NetworkUtils.showNoInternetToast(context)
            }
        } else if (position == 3) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                openPlayStoreListing()
            } else {
                NetworkUtils.showNoInternetToast(context)
            }
        } else if (position == 4) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                openInviteFriends()
            } else {
                NetworkUtils.showNoInternetToast(context)
            }
        } else if (position == 5) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                openShareTask()
            } else {
                NetworkUtils.showNoInternetToast(context)
            }
        }
    }

    private fun openDailyBonus() {
        val i = Intent(context, Daily_Bonus_AppActivity::class.java)
        startActivity(i)
    }

    private fun openGiftCardSelection() {
        val i = Intent(context, Select_GiftCard_AppActivity::class.java)
        startActivity(i)
    }

    private fun openOfferWallTask() {
        val i = Intent(context, OfferWallTask_AppActivity::class.java)
        startActivity(i)
    }

    private fun openPlayStoreListing() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                )
            )
        }
    }

    private fun openInviteFriends() {
        val i = Intent(context, InviteFriends_AppActivity::class.java)
        startActivity(i)
    }

    private fun openShareTask() {
        val i = Intent(context, ShareTask_AppActivity::class.java)
        startActivity(i)
    }

    override fun onResume() {
        super.onResume()
        // The balance is stored as a string with a default of "0"; it is reread here so that coins
        // earned in the task screens show on return.
        val coin = PrefsHelper.getString(context, PreferenceKeys.coinKey, "0")!!
        tv_roy_app_coin.setText("" + coin)
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Releases the banner created in loadBannerAd, which must already have run in onCreate.
        adView.destroy()
    }

}

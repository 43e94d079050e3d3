/*
 * Shows a grid of gift cards, each with a coin cost, and lets the user redeem one by spending the
 * coin balance stored as a string under PreferenceKeys.coinKey. onCreate inflates and binds the
 * views, sets up the banner and interstitial ads, then fills the grid from the parallel amount and
 * point lists in TaskResources. A tap compares the stored balance with that cell's cost. If the
 * balance is enough, the cost is subtracted, saved and shown, and a success dialog opens;
 * otherwise a failed dialog opens. onResume reloads the balance label each time the screen comes
 * back.
 */
package com.ixsarex.freepaypalcash.app.Roy_AppActivity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnItemClick

import com.ixsarex.freepaypalcash.app.R
import com.ixsarex.freepaypalcash.app.Roy_AppAdapter.Select_GiftCard_Adapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

import unnamed.AdManager
import unnamed.NetworkUtils
import unnamed.PreferenceKeys
import unnamed.PrefsHelper
import unnamed.TaskResources

internal class Select_GiftCard_AppActivity : AppCompatActivity() {

    /**
     * ButterKnife fills these four fields during ButterKnife.bind(this) in onCreate; reading any
     * of them earlier throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.lv_roy_app_back)
    lateinit var lv_roy_app_back: LinearLayout
    @BindView(R.id.tv_roy_app_title)
    lateinit var tv_roy_app_title: TextView
    @BindView(R.id.grid_roy_select_gift_card)
    lateinit var grid_roy_select_gift_card: GridView
    @BindView(R.id.tv_roy_app_coin)
    lateinit var tv_roy_app_coin: TextView

    /**
     * Holds this activity itself; it is assigned in onCreate before any helper that reads it runs.
     */
    lateinit var context: Context
    /**
     * for banner ads section
     */
    private var bannerAd: AdView? = null
    /**
     * for gift card grid list
     */
    lateinit var select_giftcard_adapter: Select_GiftCard_Adapter
    /**
     * for dilog box for gift card success and failed box
     */
    lateinit var Roy_Gift_Card: Dialog
    lateinit var tv_desc: TextView
    lateinit var tv_more_coins: TextView
    lateinit var tv_rateus: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.roy_selectgiftcard_appactivity)

        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this)

        context = this

        /**
         * banner ads initialize section
         */
        setupBannerAd()
        /**
         * interstitial ads initialize section
         */

        initAds()
        /**
         * set the title in text view
         */
        tv_roy_app_title.text = "Gift Card"
        /**
         * load all the gift cards
         */
        setupGiftCardGrid()
    }

    private fun initAds() {
        AdManager.showInterstitialAd(context)
        AdManager.loadInterstitialAd(context)
    }

    private fun setupBannerAd() {
        // The banner is created in code and added into this placeholder container; its size and
        // unit id must be set before loadAd is called.
        val bannerAdView = findViewById<RelativeLayout>(R.id.roy_banner_ad)
        bannerAd = AdView(context)
        bannerAd!!.adSize = AdSize.BANNER
        bannerAd!!.adUnitId = AdManager.bannerAdId
        bannerAdView.addView(bannerAd)
        val adRequest = AdRequest.Builder().build()
        bannerAd!!.loadAd(adRequest)
    }

    private fun setupGiftCardGrid() {
        // Entry i of names and entry i of points both describe grid cell i, so the two lists must
        // have the same length and order.
        val names = TaskResources.giftCardAmounts
        val points = TaskResources.giftCardPoints
        select_giftcard_adapter = Select_GiftCard_Adapter(context, names, points)
        grid_roy_select_gift_card.adapter = select_giftcard_adapter
    }

    @OnClick(R.id.lv_roy_app_back)
    protected fun onClick(aView: View) {
        when (aView.id) {
            R.id.lv_roy_app_back -> finish()
        }
    }

    @OnItemClick(R.id.grid_roy_select_gift_card)
    internal fun onItemClick(position: Int) {
        // The balance is stored as text and parsed here; the "0" default gives a user with no
        // saved balance 0 coins, and a stored value that is not a number makes parseInt throw
        // NumberFormatException.
        val myCoin = Integer.parseInt(PrefsHelper.getString(context, PreferenceKeys.coinKey, "0"))
        // The position indexes the same point list the adapter was built from. Cell and cost line
        // up only while giftCardPoints keeps the same order on every read.
        val requireCoin = Integer.parseInt(TaskResources.giftCardPoints[position])
        // Equal balance and cost counts as enough. For example, a balance of 1500 with a cost of
        // 1000 succeeds and saves 500, while a cost of 2000 opens the failed dialog and changes
        // nothing.
        if (myCoin >= requireCoin) {
            showSuccessDialog()
            val remainingCoin = myCoin - requireCoin
            PrefsHelper.saveString(context, PreferenceKeys.coinKey, "" + remainingCoin)
            // The label is read back from preferences rather than from remainingCoin, so it shows
            // the value that was actually stored.
            tv_roy_app_coin.text = "" + PrefsHelper.getString(context, PreferenceKeys.coinKey, "0")!!
        } else {
            showFailedDialog()
        }
    }

    /**
     * Each call builds a new Dialog and reassigns the dialog and text-view fields. The title
     * feature is requested before setContentView, as Android requires, and the transparent window
     * background lets the layout's own shape show.
     */
    private fun showSuccessDialog() {
        Roy_Gift_Card = Dialog(context)
        Roy_Gift_Card.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = Roy_Gift_Card.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        Roy_Gift_Card.setContentView(R.layout.roy_request_giftcard_sucess_dialog)
        tv_desc = Roy_Gift_Card.findViewById<TextView>(R.id.tv_desc)
        tv_desc.setText("Thank You, Your Requested Gift Card was successfully generated. your gift card will send your registered email address after 6 to 7 working days.")
        tv_more_coins = Roy_Gift_Card.findViewById<TextView>(R.id.tv_roy_more_coins)
        tv_more_coins.setOnClickListener(View.OnClickListener {
            Roy_Gift_Card.dismiss()
            val intent = Intent(context, OfferList_AppActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // setFlags replaces the whole flag set, so the intent carries NEW_TASK and CLEAR_TASK;
            // the offer list then starts as the root of a fresh task, and finish() closes this
            // screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        })
        tv_rateus = Roy_Gift_Card.findViewById<TextView>(R.id.tv_roy_rateus)
        tv_rateus.setOnClickListener(View.OnClickListener {
            Roy_Gift_Card.dismiss()
            // The Play Store page for this app's packageName opens only when a network is
            // available; otherwise the user sees a toast and stays on this screen.
            if (NetworkUtils.isNetworkAvailable(context)) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)))
                } catch (anfe: android.content.ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)))
                }

            } else {
                NetworkUtils.showNoInternetToast(context)
            }
        })
        Roy_Gift_Card.show()
    }

    /**
     * Works like showSuccessDialog, but uses the failed layout and message; the coin balance is
     * left untouched on this path.
     */
    private fun showFailedDialog() {
        Roy_Gift_Card = Dialog(context)
        Roy_Gift_Card.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = Roy_Gift_Card.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        Roy_Gift_Card.setContentView(R.layout.roy_request_giftcard_failed_dialog)
        tv_desc = Roy_Gift_Card.findViewById<TextView>(R.id.tv_desc)
        tv_desc.setText("You don't have enough coins to get this card at the moment. Required a little bit more efforts and you will get it.")
        tv_more_coins = Roy_Gift_Card.findViewById<TextView>(R.id.tv_roy_more_coins)
        tv_more_coins.setOnClickListener(View.OnClickListener {
            Roy_Gift_Card.dismiss()
            val intent = Intent(context, OfferList_AppActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        })
        tv_rateus = Roy_Gift_Card.findViewById<TextView>(R.id.tv_roy_rateus)
        tv_rateus.setOnClickListener(View.OnClickListener {
            Roy_Gift_Card.dismiss()
            if (NetworkUtils.isNetworkAvailable(context)) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)))
                } catch (anfe: android.content.ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)))
                }

            } else {
                NetworkUtils.showNoInternetToast(context)
            }
        })
        Roy_Gift_Card.show()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs after onCreate, so this sets the label on first display and refreshes
        // it whenever the screen returns to the foreground.
        tv_roy_app_coin.text = "" + PrefsHelper.getString(context, PreferenceKeys.coinKey, "0")!!
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // The safe call skips destroy if no banner was created; otherwise the banner's resources
        // are released with the activity.
        bannerAd?.destroy()
    }
}

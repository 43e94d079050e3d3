/*
 * Splash screen. It goes fullscreen, starts loading an interstitial ad, and after 3 seconds sends
 * the user to the login screen if no login value is stored, or to the offer list if one is. Either
 * route needs a network; without one, a toast appears and the splash stays open.
 */
package com.ixsarex.freepaypalcash.app.Roy_AppActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.Window
import android.view.WindowManager

import butterknife.ButterKnife

import com.ixsarex.freepaypalcash.app.R

import unnamed.AdManager
import unnamed.NetworkUtils
import unnamed.PreferenceKeys
import unnamed.PrefsHelper

class Splesh_AppActivity: AppCompatActivity() {

    lateinit var context: Context
    /**
     * A Handler created at construction is bound to the main looper, so the delayed routing block
     * runs on the UI thread.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The window feature and fullscreen flags are set before setContentView, as Android
        // requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        setContentView(R.layout.roy_splesh_appactivity)

        ButterKnife.bind(this)

        context = this
        initConfig()

        handler.postDelayed({
            val loginValue = PrefsHelper.getString(context, PreferenceKeys.loginValueKey, "")!!
            // The "" default makes a missing key count as not logged in.
            if (loginValue.equals("", ignoreCase = true)) {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    openLogin()
                } else {
                    // There is no retry: after this toast the user stays on the splash.
                    NetworkUtils.showNoInternetToast(context)
                }
            } else {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    openOfferList()
                } else {
                    NetworkUtils.showNoInternetToast(context)
                }
            }
        }, 3000)
    }

    private fun openOfferList() {
        startActivity(Intent(context, OfferList_AppActivity::class.java))
        finish()
    }

    private fun openLogin() {
        startActivity(Intent(context, Login_AppActivity::class.java))
        finish()
    }

    private fun initConfig() {
        AdManager.loadInterstitialAd(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving the splash before its 3 s cancels the routing.
        handler.removeCallbacksAndMessages(null)
    }
}

/*
 * Holds ad unit IDs and drives two ad libraries: Google Mobile Ads interstitials and StartApp ads.
 * loadInterstitialAd must run before showInterstitialAd, which shows the ad only once it has
 * finished loading and otherwise does nothing. showStartAppAd builds a new StartAppAd on each call
 * and keeps it in startAppAd.
 */
package unnamed

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.startapp.android.publish.adsCommon.Ad
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener

object AdManager {

    private var admobAppId: String = "YOUR_ADMOB_APP_ID"

    private var interstitialAdId: String = "YOUR_INTERSTITIAL_AD_UNIT_ID"

    private var interstitialAd: InterstitialAd? = null

    val bannerAdId: String = "YOUR_BANNER_AD_UNIT_ID"

    val startAppId: String = "YOUR_STARTAPP_APP_ID"
    /**
     * Reading this before showStartAppAd has run throws UninitializedPropertyAccessException.
     */
    lateinit var startAppAd: StartAppAd

    fun getAdAppId(): String{
        return admobAppId
    }

    /**
     * Shows a Start App ad
     *
     * @param context Current context
     * @see StartAppAd
     */
    fun showStartAppAd(context: Context) {
        startAppAd = StartAppAd(context)
        // All four listener callbacks are empty, so display events change nothing here.
        startAppAd.showAd(object: AdDisplayListener{
            override fun adHidden(ad: Ad) {

            }

            override fun adClicked(ad: Ad) {
            }

            override fun adNotDisplayed(ad: Ad) {
            }

            override fun adDisplayed(ad: Ad) {
            }

        })
    }

    /**
     * Loads Interstitial Ads
     *
     * @param context   Current context
     */
    fun loadInterstitialAd(context: Context) {
        // Each call replaces the earlier interstitial, so only the latest one can be shown.
        interstitialAd = InterstitialAd(context)
        interstitialAd!!.adUnitId = interstitialAdId
        interstitialAd!!.loadAd(AdRequest.Builder().build())
    }

    /**
     * Displays Interstitial Ads
     *
     */
    fun showInterstitialAd(context: Context) {
        // Any exception from the loaded check or from show is caught and ignored, so the caller
        // gets no sign of a failed show.
        try {
            if (interstitialAd != null && interstitialAd!!.isLoaded) {
                interstitialAd!!.show()
            }
        } catch (ex: Exception) {
        }
    }

}

// Stand-in for Google Mobile Ads' interstitial ad, whose SDK is not served: it reports loaded
// after loadAd and shows no ad.
package unnamed

import android.content.Context

class InterstitialAdHolder(context: Context) {

    var adUnitId: String? = null

    var isLoaded: Boolean = false
        private set

    fun loadAd(request: AdRequest) {
        isLoaded = true
    }

    fun show() {
    }
}

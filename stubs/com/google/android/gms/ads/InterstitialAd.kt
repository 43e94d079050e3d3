// Stand-in for Google Mobile Ads' interstitial ad, whose SDK is not served: it reports loaded
// after loadAd and shows no ad.
package com.google.android.gms.ads

import android.content.Context

class InterstitialAd(context: Context) {

    var adUnitId: String? = null

    var isLoaded: Boolean = false
        private set

    fun loadAd(request: AdRequest) {
        isLoaded = true
    }

    fun show() {
    }
}

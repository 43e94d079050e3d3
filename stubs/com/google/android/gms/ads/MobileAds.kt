// Stand-in for Google Mobile Ads' initialiser, whose SDK is not served: it keeps the app id it
// was given.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {

    var appId: String? = null
        private set

    fun initialize(context: Context, appId: String) {
        this.appId = appId
    }
}

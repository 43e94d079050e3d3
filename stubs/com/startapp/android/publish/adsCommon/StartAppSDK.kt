// Stand-in for the StartApp SDK, which is not served: init keeps the app id it was given.
package com.startapp.android.publish.adsCommon

import android.content.Context

object StartAppSDK {

    var appId: String? = null
        private set

    fun init(context: Context, appId: String, returnAds: Boolean) {
        this.appId = appId
    }
}

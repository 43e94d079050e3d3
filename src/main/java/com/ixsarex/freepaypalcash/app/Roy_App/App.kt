/*
 * Initializes the StartApp and Google Mobile Ads SDKs once, when the application process starts,
 * using ids taken from AdManager.
 */
package com.ixsarex.freepaypalcash.app.Roy_App

import android.app.Application
import com.google.android.gms.ads.MobileAds
import com.startapp.android.publish.adsCommon.StartAppSDK
import unnamed.AdManager

class App : Application() {

    override fun onCreate() {
        super.onCreate()

        this.run {
            StartAppSDK.init(this@App, AdManager.startAppId, true)
            MobileAds.initialize(this@App, AdManager.getAdAppId())
        }

    }

}

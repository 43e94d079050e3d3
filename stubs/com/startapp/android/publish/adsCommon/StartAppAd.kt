// Stand-in for the StartApp SDK's ad, which is not served. It shows no ad: loadAd answers
// onReceiveAd at once, and a rewarded video that is loaded and then shown plays to its end, so
// the video listener hears onVideoCompleted. showAd with nothing loaded reports adNotDisplayed.
package com.startapp.android.publish.adsCommon

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.startapp.android.publish.ads.splash.SplashConfig
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener

class StartAppAd(context: Context) : Ad() {

    enum class AdMode { REWARDED_VIDEO }

    private var loadedMode: AdMode? = null
    private var videoListener: VideoListener? = null

    fun setVideoListener(listener: VideoListener) {
        videoListener = listener
    }

    fun loadAd(mode: AdMode, listener: AdEventListener) {
        loadedMode = mode
        listener.onReceiveAd(this)
    }

    fun showAd(): Boolean = showAd(null)

    fun showAd(listener: AdDisplayListener?): Boolean {
        val mode = loadedMode
        if (mode == null) {
            listener?.adNotDisplayed(this)
            return false
        }
        loadedMode = null
        listener?.adDisplayed(this)
        if (mode == AdMode.REWARDED_VIDEO) {
            videoListener?.onVideoCompleted()
        }
        listener?.adHidden(this)
        return true
    }

    companion object {
        /** Shows no splash. */
        fun showSplash(activity: Activity, savedInstanceState: Bundle?, config: SplashConfig) {
        }
    }
}

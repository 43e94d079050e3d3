// Stand-in for the StartApp SDK's rewarded video listener, which is not served.
package com.startapp.android.publish.adsCommon

interface VideoListener {
    fun onVideoCompleted()
}

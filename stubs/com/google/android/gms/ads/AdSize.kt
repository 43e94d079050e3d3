// Stand-in for Google Mobile Ads' ad size, whose SDK is not served: only the banner size.
package com.google.android.gms.ads

class AdSize private constructor() {

    companion object {
        @JvmField
        val BANNER = AdSize()
    }
}

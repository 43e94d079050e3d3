// Stand-in for Google Mobile Ads' ad request, whose SDK is not served: it carries nothing.
package com.google.android.gms.ads

class AdRequest private constructor() {

    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}

// Stand-in for the StartApp SDK's ad, which is not served: what its listeners are handed.
package com.startapp.android.publish.adsCommon

open class Ad

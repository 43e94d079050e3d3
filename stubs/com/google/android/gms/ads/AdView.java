// Stand-in for Google Mobile Ads' banner view, whose SDK is not served: a real, empty View that
// keeps its size and unit id and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Shows no ad. */
    public void loadAd(AdRequest request) {
    }

    /** Holds no ad, so there is nothing to release. */
    public void destroy() {
    }
}

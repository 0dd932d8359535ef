// Stand-in for the Google Mobile Ads banner view, which this registry does not serve. There is no
// ad network here: the view inflates from layouts, takes requests and stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing, unlike the SDK, which fetches a banner.
     */
    public void loadAd(AdRequest request) {
    }
}

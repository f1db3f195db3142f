// Stand-in for the ad service's banner AdView, which no registry here serves: loading a request
// fetches nothing and shows a plain "Ad" label in the banner's place.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}

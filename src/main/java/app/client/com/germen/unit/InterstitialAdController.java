/*
 * Keeps one shared controller that loads interstitial ads and shows one on a call-count schedule.
 * getInstance stores the latest context in a static field. showAds uses that context to request
 * the next ad after showing one. loadAds starts a new request only when there is no ad, or when
 * the current ad is neither loaded nor loading. Call loadAds before showAds, or showAds only logs.
 */
package app.client.com.germen.unit;

import android.content.Context;
import android.util.Log;

import app.client.com.germen.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdController {
    static Context context;
    private static InterstitialAdController instance = null;
    private InterstitialAd mInterstitialAd;
    /**
     * Starts at 3, so the second showAds call raises it to 5 and can show an ad. Later chances
     * come at 10, 15 and so on.
     */
    private int count = 3;

    public static InterstitialAdController getInstance(Context c) {
        // The context is replaced on every call, even when the instance already exists.
        context = c;
        if (instance == null) {
            instance = new InterstitialAdController();
        }
        return instance;
    }

    public void loadAds(final Context context) {
        // Guards against replacing an ad that is ready or still loading.
        if (mInterstitialAd == null || (!mInterstitialAd.isLoaded() && !mInterstitialAd.isLoading())) {
            mInterstitialAd = new InterstitialAd(context.getApplicationContext());
            mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.interstitial_ad_unit_id));
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("B4C2F402365614CDACCD58989558EB9A").build();
            mInterstitialAd.loadAd(adRequest);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }
            });
        }
        Log.d("___ads", "Loading ads");
    }

    public void showAds() {
        count++;
        // Any multiple of 5 passes, 5 included. If the ad is not loaded at that count, that chance
        // is skipped.
        if (count == 5 || count % 5 == 0) {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                // Nulling the ad makes the loadAds condition true, so a fresh ad is requested at
                // once.
                mInterstitialAd = null;
                loadAds(context);
            } else {
                Log.d("___ads", "The interstitial wasn't loaded yet." + count);
            }
        } else {
            Log.d("___ads", "The interstitial wasn't loaded yet." + count);
        }
    }
}

/*
 * Application subclass that, on process start, sets up Crashlytics through Fabric, stores itself
 * for static access and starts loading interstitial ads.
 */
package app.client.com.germen;

import android.app.Application;
import android.content.Context;

import app.client.com.germen.unit.InterstitialAdController;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class MainActivity extends Application {
    private static Context mSelf;
    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        mSelf = this;
        InterstitialAdController.getInstance(this).loadAds(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
    /**
     * Returns null until onCreate has stored the application instance.
     */
    public static Context self(){
        return mSelf;
    }
}

/*
 * Static wrappers over the default SharedPreferences: setBoolean saves in the background with
 * apply, and getBoolean returns defValue when the key was never set.
 */
package app.client.com.germen.unit;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Booleans in the app's default shared preferences.
 */
public class Pref {
    public static void setBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }
}

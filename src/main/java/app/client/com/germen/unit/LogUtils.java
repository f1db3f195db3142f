/*
 * Wraps Android's debug log and adds a method that returns a fixed string.
 */
package app.client.com.germen.unit;

import android.util.Log;

public class LogUtils {


    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
    public static String setEnableLog() {
        return "q\u01b0ertyuioplkjhgfdsa";
    }


}

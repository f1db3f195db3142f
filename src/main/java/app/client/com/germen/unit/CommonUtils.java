package app.client.com.germen.unit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CommonUtils {

    /**
     * Opens the store page of packageName in the store app, or on the web where no store app
     * answers. The context may be the application's, so the intent starts a new task.
     */
    public static void openGGplay(Context context, String packageName) {
        try {
            context.startActivity(storeIntent("market://details?id=" + packageName));
        } catch (ActivityNotFoundException e) {
            context.startActivity(storeIntent("https://play.google.com/store/apps/details?id=" + packageName));
        }
    }

    private static Intent storeIntent(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}

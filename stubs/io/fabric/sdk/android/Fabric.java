// Stand-in for the crash-reporting service's Fabric, which no registry here serves: it reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Object... kits) {
    }
}

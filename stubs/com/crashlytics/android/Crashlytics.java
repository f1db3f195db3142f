// Stand-in for the crash-reporting service's Crashlytics kit, which no registry here serves.
package com.crashlytics.android;

public class Crashlytics {
}

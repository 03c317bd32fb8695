// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), an ad service that is not
// rebuilt here: only the members the app calls. Every load answers "no fill" unless a test calls MobileAds.setTestFill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    private static RequestConfiguration requestConfiguration;
    private static boolean testFill;

    public static void initialize(Context context) {
    }

    /**
     * Kept but never read, so test device ids change no answer here.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /**
     * Test hook, not in the SDK: with a fill, loads return an ad instead of "no fill".
     */
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    /**
     * Answers a load later on the main looper, as the SDK does: {@code filled} with a test fill, else {@code noFill}.
     */
    public static void answer(Runnable filled, Runnable noFill) {
        new Handler(Looper.getMainLooper()).post(testFill ? filled : noFill);
    }
}

// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), an ad service that is not
// rebuilt here: only the members the app calls. Every load answers "no fill" unless a test calls MobileAds.setTestFill.
package com.google.android.gms.ads;

/**
 * Message only; the SDK's AdError also carries a code and a domain.
 */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

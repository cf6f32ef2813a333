// Stand-in for Google's Mobile Ads SDK (an ad service, not rebuilt here): only what this app calls.
package com.google.android.gms.ads;

/** Receives the stand-in ads' events; both do nothing unless overridden. */
public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}

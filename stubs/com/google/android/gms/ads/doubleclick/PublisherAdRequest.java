// Stand-in for Google's Mobile Ads SDK (an ad service, not rebuilt here): only what this app calls.
package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.AdRequest;

/** A publisher's ad request; the stand-in fills it like any other. */
public class PublisherAdRequest extends AdRequest {

    public static class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}

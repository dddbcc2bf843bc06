// Stand-in for the ad network's SDK, which is not rebuilt here: why an ad failed to load.
package com.facebook.ads;

public interface AdError {
    String getErrorMessage();
}

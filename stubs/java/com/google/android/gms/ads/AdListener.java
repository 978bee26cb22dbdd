// Stand-in for the ad service's SDK, which no registry here serves: no ad ever loads, so no
// callback is called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}

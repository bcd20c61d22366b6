// Stand-in for the ad SDK's interstitial load callback: each event does nothing unless overridden.
package p1;

import f1.k_2;

public abstract class b_2 {

    public void b(a_2 interstitialAd) {
    }

    public void a(k_2 loadAdError) {
    }
}

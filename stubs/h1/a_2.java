// Stand-in for the ad SDK's app-open ad. No ad server: it loads and shows as the interstitial stand-in does.
package h1;

import android.app.Activity;
import android.content.Context;

import f1.e_2;
import f1.k_2;

public class a_2 extends p1.a_2 {

    public static void a(Context context, String adUnitId, e_2 request, int orientation, a_3 loadCallback) {
        load(adUnitId, () -> loadCallback.b(new a_2()), loadCallback::a);
    }

    /** Shows the ad over the activity. */
    public void b(Activity activity) {
        d(activity);
    }

    public abstract static class a_3 {
        public abstract void b(a_2 ad);

        public abstract void a(k_2 loadAdError);
    }
}

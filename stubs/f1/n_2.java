// Stand-in for the ad SDK's entry point. No ad server: the one adapter is this stand-in, ready at once.
package f1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Collections;

public final class n_2 {

    /** Initialises, then hands the listener each adapter's status later on the main thread. */
    public static void a(Context context, l1.c_2 listener) {
        long start = SystemClock.elapsedRealtime();
        new Handler(Looper.getMainLooper()).post(() -> {
            l1.a_2 status = new l1.a_2("Ready", (int) (SystemClock.elapsedRealtime() - start));
            listener.a(new l1.b_2(Collections.singletonMap(n_2.class.getName(), status)));
        });
    }
}

// Stand-in for the ad SDK's interstitial ad. No ad server: a load hands back a placeholder ad, and showing it
// puts a plain full-screen dialog over the activity until it is closed.
package p1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import f1.e_2;
import f1.j_2;
import f1.k_2;

import java.util.function.Consumer;

public class a_2 {

    private j_2 callback = new j_2() {
    };
    private boolean shown;

    public static void a(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
        load(adUnitId, () -> loadCallback.b(new a_2()), loadCallback::a);
    }

    /** Finishes a load later on the main thread; an empty ad unit id fails. */
    protected static void load(String adUnitId, Runnable loaded, Consumer<k_2> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                failed.accept(new k_2());
            } else {
                loaded.run();
            }
        });
    }

    public void b(j_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad once; a tap or Back closes it. */
    public void d(Activity activity) {
        if (activity == null || shown) {
            callback.c(new f1.a_2());
            return;
        }
        shown = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setOnClickListener(view -> dialog.dismiss());
        dialog.setContentView(ad);
        dialog.setOnDismissListener(closed -> callback.b());
        dialog.show();
        callback.e();
    }
}

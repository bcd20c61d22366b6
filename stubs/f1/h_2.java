// Stand-in for the ad SDK's banner view. No ad server: a load shows a plain placeholder ad of the set size.
package f1;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class h_2 extends FrameLayout {

    private f_2 adSize;
    private String adUnitId;

    public h_2(Context context) {
        super(context);
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad for the request; without an ad unit id nothing loads. */
    public void b(e_2 request) {
        removeAllViews();
        if (adUnitId == null || adUnitId.isEmpty()) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        TextView ad = new TextView(getContext());
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.LTGRAY);
        ad.setTextColor(Color.BLACK);
        addView(ad, new LayoutParams(Math.round(adSize.b() * density), Math.round(adSize.d() * density)));
    }

    /** Destroys the ad. */
    public void a() {
        removeAllViews();
    }

    /** Pauses; a still placeholder has no refresh to hold. */
    public void c() {
    }

    /** Resumes. */
    public void d() {
    }
}

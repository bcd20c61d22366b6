// Stand-in for the ad SDK's ad size: width and height in dp.
package f1;

import android.content.Context;

public final class f_2 {

    private final int width;
    private final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored banner as wide as given, its height 15% of the width, kept within 50 to 90 dp. */
    public static f_2 a(Context context, int width) {
        return new f_2(width, Math.max(50, Math.min(90, Math.round(width * 0.15f))));
    }

    public int b() {
        return width;
    }

    public int d() {
        return height;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof f_2 && ((f_2) object).width == width && ((f_2) object).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}

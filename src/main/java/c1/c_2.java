/*
 * Wraps an f_2 value and forwards every query to it: a() returns the wrapped value's b(), b()
 * returns its d(), and equals, hashCode and toString all delegate too. Two instances are therefore
 * equal exactly when their wrapped values are. The six constants are built from width and height
 * pairs through the private constructor.
 */
package c1;

import androidx.annotation.RecentlyNonNull;

import f1.f_2;

@Deprecated
public final class c_2 {

    @RecentlyNonNull
    public static final c_2 b = new c_2(-1, -2, "mb");

    @RecentlyNonNull
    public static final c_2 c = new c_2(320, 50, "mb");

    @RecentlyNonNull
    public static final c_2 d = new c_2(300, 250, "as");

    @RecentlyNonNull
    public static final c_2 e = new c_2(468, 60, "as");


    @RecentlyNonNull
    public static final c_2 f = new c_2(728, 90, "as");

    @RecentlyNonNull
    public static final c_2 g = new c_2(160, 600, "as");

    private final f_2 a;

    private c_2(int width, int height, String unusedString) {
        // The string argument is ignored; only width and height reach the new f_2.
        this(new f_2(width, height));
    }

    public c_2(@RecentlyNonNull f_2 adSize) {
        this.a = adSize;
    }

    public int a() {
        return a.b();
    }

    public int b() {
        return a.d();
    }

    @Override
    public boolean equals(@RecentlyNonNull Object object) {
        // instanceof is false for null, so null and other types return false before the cast.
        if (!(object instanceof c_2)) {
            return false;
        }

        c_2 other = (c_2) object;
        return a.equals(other.a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        return a.toString();
    }
}

/*
 * Plain JUnit checks, with no Robolectric runner. Six constants of c1.c_2 are compared with an f_2
 * of the same numbers: by their two getters, by equality, by hash and by text. A mediation
 * configuration is then checked to hand back the f_2 it was built with.
 */
package com.ellanix.ssrelaxtinnitusmusictherapy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import f1.f_2;

import org.junit.Test;

public class AdSizeTest {

    @Test
    public void deprecatedSizesWrapTheStandardAdSizes() {
        c1.c_2[] sizes = {c1.c_2.b, c1.c_2.c, c1.c_2.d, c1.c_2.e, c1.c_2.f, c1.c_2.g};
        // Each pair is width then height and lines up by index with sizes, so b pairs with -1 by
        // -2 and c with 320 by 50.
        int[][] expected = {{-1, -2}, {320, 50}, {300, 250}, {468, 60}, {728, 90}, {160, 600}};
        for (int i = 0; i < sizes.length; i++) {
            f_2 size = new f_2(expected[i][0], expected[i][1]);
            assertEquals(expected[i][0], sizes[i].a());
            assertEquals(expected[i][1], sizes[i].b());
            assertEquals(new c1.c_2(size), sizes[i]);
            assertEquals(new c1.c_2(size).hashCode(), sizes[i].hashCode());
            // f_2 prints as width, an x, then height (320x50 for c), so this pins the text of each
            // constant to that form.
            assertEquals(size.toString(), sizes[i].toString());
        }
        assertNotEquals(c1.c_2.c, c1.c_2.d);
        // Equality holds only among c1.c_2 objects: c has 320 by 50, yet an f_2 of those numbers
        // is not equal to it.
        assertNotEquals(c1.c_2.c, new f_2(320, 50));
    }

    @Test
    public void bannerConfigurationGivesBackItsSize() {
        f_2 size = new f_2(320, 50);
        // The f_2 goes in as the tenth of eleven arguments, and f() must return that same object,
        // not an equal copy.
        assertSame(size, new com.google.android.gms.ads.mediation.c_2(null, "", null, null, false, null, 0, 0, "",
                size, "").f());
    }
}

/*
 * Sends the app to the background and back several times and counts the ad dialogs that
 * ShadowDialog records. foreground() is the repeated step: it stops the activity, lets a second
 * pass, restarts and resumes it, then drains the looper. The expected sequence: nothing on the
 * cold launch, and one dialog over the activity on the first return. No new dialog appears while
 * one is still showing, but a new one does after dismissal. Once the loaded ad's loadTime is
 * backdated, it is not shown; the return after that shows a freshly loaded one.
 */
package com.ellanix.ssrelaxtinnitusmusictherapy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    private ActivityController<? extends Activity> app;

    /** Leaves the app and comes back, so that the process lifecycle starts again. */
    private List<Dialog> foreground() {
        app.pause().stop();
        // ProcessLifecycleOwner waits 700 ms before it dispatches pause and stop, so a full second
        // has to pass or the return would not count as a new start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getShownDialogs();
    }

    @Test
    public void eachForegroundShowsAFreshAdOverTheAppOrLoadsOne() throws Exception {
        // As a device does, the provider starts the process lifecycle.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        app = App.launch();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        Dialog ad = foreground().get(0);
        assertTrue(ad.isShowing());
        // The dialog's context wraps the activity itself, so the ad sits over the resumed activity
        // rather than over the application.
        assertSame(app.get(), ((ContextWrapper) ad.getContext()).getBaseContext());
        // getShownDialogs lists every dialog shown since the test began, closed ones too, so
        // counts only grow. Still 1 means a return while the ad shows adds none.
        assertEquals(1, foreground().size());

        ad.dismiss();
        // Index 1 is the newest dialog. p1.a_2 shows an ad object only once, so a second dialog
        // means a second ad was loaded after the first closed.
        Dialog next = foreground().get(1);
        assertTrue(next.isShowing());

        next.dismiss();
        // Lets the dismiss listener, and anything it posts, run before loadTime is overwritten.
        shadowOf(Looper.getMainLooper()).idle();
        // The wall clock can't be moved, so the loaded ad's time is: five hours ago.
        Object manager = ((List<?>) ReflectionHelpers.getField(RuntimeEnvironment.getApplication(),
                "mActivityLifecycleCallbacks")).stream().filter(AppOpenManager.class::isInstance).findFirst().get();
        ReflectionHelpers.setField(manager, "loadTime", System.currentTimeMillis() - 5 * 3600000L);
        // Five hours counts as stale, so this return shows nothing and the count stays 2. The ad
        // loaded instead is the one the next return shows as the third.
        assertEquals(2, foreground().size());
        assertEquals(3, foreground().size());
        // The first ad stays closed: no later return shows it again.
        assertFalse(ad.isShowing());
    }
}

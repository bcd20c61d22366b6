/*
 * Test helper that every Robolectric test here starts from. launch() resets players and makes the
 * shadow media player give a player for any source. It then starts the activity the package
 * manager names as launcher, runs it to the resumed state and drains the main looper. click() taps
 * a view and drains the looper too. players is static and only launch() clears it, so once
 * launch() has run it holds just what the current launch created.
 */
package com.ellanix.ssrelaxtinnitusmusictherapy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as the launcher does: the manifest's launcher activity, then lets the ads initialise. */
final class App {

    /** The players the app created since its launch, newest last. */
    static final List<MediaPlayer> players = new ArrayList<>();

    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        // The device's part: media info for every sound, so that MediaPlayer.create() gives a player. Each sound
        // lasts longer than any test, as the shadow doubles its pending events each time a looping sound restarts.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE, 0));
        // Cleared first because the list is static: without this, players from an earlier launch
        // would shift the indices the tests read.
        players.clear();
        // Appends every player created from here on, including any the activity makes while it is
        // set up, so list order matches creation order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when no activity is marked as launcher, and the
        // next line then throws NullPointerException.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher's class is not an Activity.
        Class<? extends Activity> activity = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start, postCreate, resume and visible, in that order.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activity, launcher).setup();
        // Runs what setup posted to the main thread, such as the ad initialisation callback and
        // load results, so the test sees their effects.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Drained so that work the click posts, such as a dialog or a load result, is done before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Drives the player screen and reads its effects back: the shadow state and data source of the
 * newest MediaPlayer, the background resource, the button visibility, the countdown text and the
 * music stream volume. idle() moves the main looper's clock, so the activity's timers see that
 * much time pass. pick() taps a row of the latest dialog, so choosing a sound then a time is two
 * picks in a row. Each test starts from its own launch, so App.players begins with what that
 * launch created.
 */
package com.ellanix.ssrelaxtinnitusmusictherapy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    private ActivityController<? extends Activity> screen;
    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        screen = App.launch();
        activity = (MainActivity) screen.get();
    }

    private void idle(long seconds) {
        // idleFor advances the clock by that many seconds and runs every task that falls due,
        // which is what moves the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private AlertDialog pick(int which) {
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        // The view passed is null, and the position is also used as the row id.
        list.getListView().performItemClick(null, which, which);
        // Runs what the click posted, such as the time list that follows a sound, so the next pick
        // finds that list as the latest dialog.
        idle(0);
        return list;
    }

    private String time() {
        return ((TextView) activity.findViewById(R.id.txtTime)).getText().toString();
    }

    private int volume() {
        return activity.getSystemService(AudioManager.class).getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /** The newest player plays the sound looping over that sound's background, Stop showing. */
    private void assertPlaying(int sound) {
        // The newest player is last, because the create listener in App appends.
        MediaPlayer player = App.players.get(App.players.size() - 1);
        assertEquals(State.STARTED, shadowOf(player).getState());
        assertTrue(player.isLooping());
        // The sound index chooses from track1 to track6 in order (index 2 is track3), and the
        // expected source is built from the package name and that raw resource id.
        assertEquals(DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/" + new int[]{R.raw.track1,
                R.raw.track2, R.raw.track3, R.raw.track4, R.raw.track5, R.raw.track6}[sound]), shadowOf(player).getDataSource());
        // Checked by the resource the background was created from; the same index chooses from
        // snap1 to snap6.
        assertEquals(new int[]{R.mipmap.snap1, R.mipmap.snap2, R.mipmap.snap3, R.mipmap.snap4, R.mipmap.snap5,
                R.mipmap.snap6}[sound], shadowOf(activity.findViewById(R.id.activity_main).getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, activity.findViewById(R.id.bt_play).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_stop).getVisibility());
        // Every earlier player must be in END, the state release() leaves, so a switch never
        // leaves two players alive.
        for (MediaPlayer old : App.players.subList(0, App.players.size() - 1)) {
            assertEquals(State.END, shadowOf(old).getState());
        }
    }

    @Test
    public void chooseThenPickASoundAndATime() {
        App.click(activity, R.id.bt_choose);
        // Picks index 2, the third sound. The list it came from is returned, so its title and row
        // count can still be checked.
        AlertDialog sounds = pick(2);
        assertEquals(activity.getString(R.string.tituloDialogoMusica),
                ((TextView) sounds.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(6, sounds.getListView().getCount());
        // This pick acts on the time list that opened after the sound. It has 11 rows, and row 0
        // gives ten minutes, as the text below shows.
        assertEquals(11, pick(0).getListView().getCount());

        assertPlaying(2);
        assertEquals("00:10:00", time());
        idle(1);
        // The text is hh:mm:ss of the time left, and one second later it has gone down by one.
        assertEquals("00:09:59", time());
    }

    @Test
    public void stopKeepsTheTimeLeftAndPlayGoesOnFromIt() {
        // Play without choosing starts sound 0 with 30 minutes, so ten seconds later 00:29:50 is
        // left.
        App.click(activity, R.id.bt_play);
        assertPlaying(0);
        idle(10);
        App.click(activity, R.id.bt_stop);
        // Stop releases the player rather than pausing it, and the next play creates a new one,
        // which assertPlaying checks as the newest.
        assertEquals(State.END, shadowOf(App.players.get(0)).getState());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_play).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bt_stop).getVisibility());
        idle(5);
        // Five more seconds pass while stopped and the text still reads 00:29:50: the countdown
        // does not run while stopped.
        assertEquals("00:29:50", time());

        App.click(activity, R.id.bt_play);
        assertPlaying(0);
        idle(1);
        // Play resumes from the time left, so one second later it reads 00:29:49 rather than
        // starting again from 30:00.
        assertEquals("00:29:49", time());
    }

    @Test
    public void previousFromTheFirstSoundGoesToTheSixthAndNextBack() {
        App.click(activity, R.id.bt_play);
        idle(60);
        // Previous from sound 0 wraps to index 5, the sixth.
        App.click(activity, R.id.bt_previous);
        assertPlaying(5);
        // The minute already spent stays spent: switching sounds, either way, leaves 00:29:00.
        assertEquals("00:29:00", time());
        App.click(activity, R.id.bt_next);
        assertPlaying(0);
        assertEquals("00:29:00", time());
    }

    @Test
    public void closingTheScreenEndsTheSession() {
        App.click(activity, R.id.bt_play);
        idle(1);
        // Destroying the activity must release the player and stop the countdown, so ten seconds
        // later the text still reads 00:29:59.
        screen.pause().stop().destroy();
        idle(10);
        assertEquals(State.END, shadowOf(App.players.get(0)).getState());
        assertEquals("00:29:59", time());
    }

    @Test
    public void volumeBarSetsTheMusicStream() {
        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(9);
        assertEquals(9, volume());
    }

    @Test
    public void countdownFadesTheLastFiveSecondsThenStopsAndResets() {
        App.click(activity, R.id.bt_choose);
        pick(0);
        pick(0);
        // Ten minutes is 600 s, so 6 s are left here and the volume is still the starting 5.
        idle(594);
        assertEquals(5, volume());
        // Each of the next five seconds lowers the volume by one, from 4 with 5 s left down to 0
        // with 1 s left.
        for (int step = 4; step >= 0; step--) {
            idle(1);
            assertEquals(step, volume());
        }
        idle(1);
        // At zero the player is released, the text is cleared instead of showing 00:00:00, and
        // both the stream and the bar go back to 5.
        assertEquals(State.END, shadowOf(App.players.get(0)).getState());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_play).getVisibility());
        assertEquals("", time());
        assertEquals(5, volume());
        assertEquals(5, ((SeekBar) activity.findViewById(R.id.seekBar)).getProgress());
        App.click(activity, R.id.bt_play);
        // Play after the end starts a fresh session at 30 minutes, not the ten chosen before.
        assertEquals("00:30:00", time());
    }

    @Test
    public void timeListPositionsAndTheTimeText() {
        long[] minutes = {10, 20, 30, 40, 50, 60, 120, 180, 360, 720, 1440};
        // The listener is built as an inner class of the activity and called with a null dialog,
        // so the test expects onClick not to need that argument.
        MainActivity.TimeDialogListener times = activity.new TimeDialogListener();
        for (int which = 0; which < minutes.length; which++) {
            times.onClick(null, which);
            // Milliseconds: row 0 gives 10 × 60 × 1000 = 600000.
            assertEquals(minutes[which] * 60 * 1000, activity.getTimerDuration());
        }
        times.onClick(null, 11);
        // Position 11 is past the eleven rows, and the duration still reads 1440 minutes, 86400000
        // ms, after it.
        assertEquals(1440 * 60 * 1000, activity.getTimerDuration());

        times.onClick(null, 6);
        idle(3475);
        // Row 6 is 120 minutes, 7200 s. After 3475 s, 3725 s remain, which is 1 h 2 min 5 s, hence
        // 01:02:05.
        assertEquals("01:02:05", time());
    }
}

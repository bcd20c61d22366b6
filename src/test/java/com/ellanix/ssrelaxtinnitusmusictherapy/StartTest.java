/*
 * Checks one launch end to end. The application is MyApplication, and the action-bar title is the
 * app name with a white colour span. The volume bar and the music stream both start at 5. The
 * banner holds its ad once the launch has drained the looper.
 */
package com.ellanix.ssrelaxtinnitusmusictherapy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.media.AudioManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsTheMainScreenWithItsBarVolumeAndBanner() throws Exception {
        MainActivity activity = (MainActivity) App.launch().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Spanned title = (Spanned) activity.getSupportActionBar().getTitle();
        assertEquals(activity.getString(R.string.app_name), title.toString());
        // colour[0] throws ArrayIndexOutOfBoundsException if the title has no ForegroundColorSpan,
        // and only the first span is checked.
        ForegroundColorSpan[] colour = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals(Color.WHITE, colour[0].getForegroundColor());
        assertEquals(5, ((SeekBar) activity.findViewById(R.id.seekBar)).getProgress());
        // The stream itself must be at 5, not just the bar.
        assertEquals(5, activity.getSystemService(AudioManager.class).getStreamVolume(AudioManager.STREAM_MUSIC));
        ViewGroup banner = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0);
        // One child means the banner loaded during launch; h_2 adds its ad view only when an ad
        // unit id is set.
        assertEquals(1, banner.getChildCount());
    }
}

/*
 * Plays one of six looping raw tracks with a matching background image, stops playback after a
 * chosen duration, and shows banner and interstitial objects. onCreate wires the views and the
 * volume, and the n_2 callback sets up the banner and the first interstitial load. Choosing a
 * track opens a duration dialog. Play, next and previous start the current track and restart a
 * VolumeCountDownTimer. Each tick writes the remaining time back into timerDuration, and the timer
 * fades the stream volume during its last five seconds. currentTrack and both background indices
 * are kept in step, so next and previous move from the same position.
 */
package com.ellanix.ssrelaxtinnitusmusictherapy;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import f1.h_2;
import f1.j_2;
import f1.n_2;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity {

    private h_2 adView;
    private f1.e_2 adRequest;
    private LinearLayout bannerContainer;
    private p1.a_2 interstitialAd;
    /**
     * Counts next and previous presses together. Every fifth press resets the count to 0 and calls
     * d on interstitialAd if it is non-null.
     */
    private int adCounter = 0;
    private AudioManager audioManager;
    private MediaPlayer mediaPlayer;
    private TextView timeText;
    private RelativeLayout mainLayout;
    private ImageView playButton, stopButton;
    private CountDownTimer timer;
    /**
     * The images are indexed by currentTrack alongside trackIds, so both arrays must have the same
     * length; indices run from 0 to 5.
     */
    private Integer[] snapImages = new Integer[]{R.mipmap.snap1, R.mipmap.snap2, R.mipmap.snap3, R.mipmap.snap4, R.mipmap.snap5, R.mipmap.snap6};
    /**
     * nextBackground increments while the index is at most 4, so the index reaches 5 before it
     * wraps to 0. lastTrackIndex 5 is the index that previousBackground wraps to from 0.
     */
    private int lastImageIndex = 4;
    private int lastTrackIndex = 5;
    private Integer[] trackIds = new Integer[]{R.raw.track1, R.raw.track2, R.raw.track3, R.raw.track4, R.raw.track5, R.raw.track6};
    private int currentTrack = 0;
    /**
     * Follows the stream volume set by the seek bar. The fade in onTick lowers it one step per
     * tick.
     */
    private int volume = 5;
    private int backgroundIndex = 0;
    private int previousBackgroundIndex = 0;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms. Dialog choices and every timer tick overwrite it, while
     * defaultTimerDuration keeps these 30 minutes so that onFinish can reset to them.
     */
    private long timerDuration = 30 * 60 * 1000;
    private long defaultTimerDuration = timerDuration;
    private ExitDialog exitDialog;
    private f1.f_2 getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float widthPixels = outMetrics.widthPixels;
        // Converts the pixel width to density-independent units and truncates the result; for
        // example, 1080 px at density 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);
        return f1.f_2.a(this, adWidth);
    }
    private void loadBannerAd() {
        f1.e_2 adRequest = new f1.e_2.a_2()
                .c();
        f1.f_2 adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.b(adRequest);
    }
    private void setupBanner() {
        // setupBanner runs only from the n_2 callback, so adView stays null until then. onPause,
        // onResume and onDestroy check for that null. bannerContainer must already be set by
        // onCreate.
        adView = new h_2(this);
        adView.setAdUnitId(getString(R.string.admobBanner));
        bannerContainer.addView(adView);
        loadBannerAd();
    }
    private void loadInterstitial() {
        adRequest = new f1.e_2.a_2().c();
        // The b override of the load callback stores the object and attaches a j_2. The j_2 b
        // override requests a fresh interstitial each time it fires. Its c override clears
        // interstitialAd, so the null checks in the button handlers skip it.
        p1.a_2.a(this, getString(R.string.admobFull), adRequest, new p1.b_2() {
            @Override
            public void b(p1.a_2 loadedInterstitialAd) {
                interstitialAd = loadedInterstitialAd;
                interstitialAd.b(new j_2() {
                    @Override
                    public void b() {
                        super.b();
                        adRequest = new f1.e_2.a_2().c();
                        loadInterstitial();
                    }
                    @Override
                    public void c(f1.a_2 adError) {
                        super.c(adError);
                        interstitialAd = null;
                    }
                    @Override
                    public void e() {
                        super.e();
                    }
                });
            }
        });
    }
    class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            volume = progress;
            // Progress maps directly to stream volume steps because setupVolumeSeekBar sets the
            // bar's maximum to the stream maximum. Flags of 0 request no extra behaviour.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }
    public void setDefaultVolume() {
        // Always sets the stream to 5 regardless of the volume field. onCreate and onFinish call
        // it.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
    }
    class MusicDialogListener implements
            DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // which is the index of the tapped row, used directly as the track index. The row list
            // must therefore match trackIds in order and have at most six entries.
            setCurrentTrack(which);
            showTimeDialog();

        }
    }
    public void showMusicDialog() {
        androidx.appcompat.app.AlertDialog.Builder builderSingle = new androidx.appcompat.app.AlertDialog.Builder(
                this);
        builderSingle.setIcon(R.mipmap.music_icon);
        builderSingle.setTitle(R.string.tituloDialogoMusica);
        builderSingle.setItems(R.array.select_dialog_music,
                new MusicDialogListener());
        builderSingle.setCancelable(true);
        builderSingle.create();
        builderSingle.show();
    }
    class TimeDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Rows 0 to 5 give 10 to 60 minutes in 10-minute steps, and rows 6 to 10 give 2, 3, 6,
            // 12 and 24 hours. For example, row 6 gives 120 * 60 * 1000 = 7,200,000 ms, and the
            // largest value, 86,400,000 ms, fits in an int. Any other row leaves timerDuration
            // unchanged.
            switch (which) {
                case 0:
                    setTimerDuration(10 * 60 * 1000);
                    break;
                case 1:
                    setTimerDuration(20 * 60 * 1000);
                    break;
                case 2:
                    setTimerDuration(30 * 60 * 1000);
                    break;
                case 3:
                    setTimerDuration(40 * 60 * 1000);
                    break;
                case 4:
                    setTimerDuration(50 * 60 * 1000);
                    break;
                case 5:
                    setTimerDuration(60 * 60 * 1000);
                    break;
                case 6:
                    setTimerDuration(120 * 60 * 1000);
                    break;
                case 7:
                    setTimerDuration(180 * 60 * 1000);
                    break;
                case 8:
                    setTimerDuration(360 * 60 * 1000);
                    break;
                case 9:
                    setTimerDuration(720 * 60 * 1000);
                    break;
                case 10:
                    setTimerDuration(1440 * 60 * 1000);
                    break;
            }
            // The old player is stopped before a new one is created, so only one MediaPlayer is
            // held at a time. Both background indices are set to the track so that next and
            // previous continue from it.
            stopPlayer();
            playTrack();
            showStopButton();
            startTimer(getTimerDuration());
            previousBackgroundIndex = getCurrentTrack();
            backgroundIndex = getCurrentTrack();
        }
    }
    public void showTimeDialog() {
        androidx.appcompat.app.AlertDialog.Builder builderSingle = new androidx.appcompat.app.AlertDialog.Builder(
                this);
        builderSingle.setIcon(R.mipmap.ampulheta_mini);
        builderSingle.setTitle(R.string.tituloDialogoTempo);
        builderSingle.setItems(R.array.select_dialog_time,
                new TimeDialogListener());
        builderSingle.setCancelable(true);
        builderSingle.create();
        builderSingle.show();
    }
    public void setupVolumeSeekBar() {
        // The maximum and the current volume are read on every call. Calling this again after a
        // volume change, as onTick and onFinish do, resyncs the bar with the stream.
        int MAXIMUM_VOLUME = audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        SeekBar adjustVolume = findViewById(R.id.seekBar);
        adjustVolume.setMax(MAXIMUM_VOLUME);
        adjustVolume.setProgress(currentVolume);
        adjustVolume.setOnSeekBarChangeListener(new VolumeSeekBarListener());
    }
    class VolumeCountDownTimer extends CountDownTimer {

        VolumeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Storing the remaining time means a stop followed by play resumes from what was left
            // rather than from the full duration chosen.
            setTimerDuration(millisUntilFinished);
            // Each unit is taken after removing the larger ones. Example: 3,725,000 ms gives 1
            // hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, shown as 01:02:05.
            timeText.setText(String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            // During the last 5000 ms, each one-second tick lowers volume by one and resyncs the
            // seek bar, so a volume of 5 steps down toward 0.
            if (millisUntilFinished <= 5000L) {
                volume = volume - 1;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                setupVolumeSeekBar();
            }
        }

        @Override
        public void onFinish() {
            timeText.setText("");
            // The volume field is set to 2, while setDefaultVolume puts the stream at 5 and the
            // seek bar is then reread from the stream. timerDuration returns to 30 minutes, so the
            // next play starts a full countdown.
            volume = 2;
            stopPlayer();
            showPlayButton();
            setTimerDuration(getDefaultTimerDuration());
            setDefaultVolume();
            setupVolumeSeekBar();
        }
    }
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }
    public int getCurrentTrack() {
        return currentTrack;
    }
    public long getTimerDuration() {
        return timerDuration;
    }
    public long getDefaultTimerDuration() {
        return defaultTimerDuration;
    }
    public void startTimer(long time) {
        // The old timer is cancelled before it is replaced, so two timers never tick at once; both
        // would write timerDuration and timeText.
        if (timer != null) {
            timeText.setText("");
            timer.cancel();
        }
        // Ticks every 1000 ms, matching the one-second resolution of the display.
        timer = new VolumeCountDownTimer(time, 1000);
        timer.start();
    }
    public void setCurrentTrack(int track) {
        currentTrack = track;
    }
    public void setTimerDuration(long tempo) {
        timerDuration = tempo;
    }
    public void playTrack() {
        // The background and the track share the currentTrack index; an index of 6 or more throws
        // ArrayIndexOutOfBoundsException.
        setBackground(getCurrentTrack());
        playResource(trackIds[getCurrentTrack()]);
    }
    public void stopPlayer() {
        // Does nothing when no player exists. Nulling the field lets later calls skip the stop and
        // release.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    public void playResource(int resId) {
        mediaPlayer = MediaPlayer.create(getApplicationContext(), resId);
        // Looping keeps the track repeating until stopPlayer runs, either directly or from the
        // timer's onFinish. Exceptions from prepare are printed and start is still called.
        mediaPlayer.setLooping(true);
        mediaPlayer.setVolume(100, 100);
        try {
            mediaPlayer.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.start();
    }
    public void methodChoose(View v) {
        showMusicDialog();
    }
    public void methodNext(View v) {
        // next and previous share this counter, so any mix of five presses triggers the d call.
        adCounter++;
        if (adCounter == 5) {
            adCounter = 0;
            if (interstitialAd != null) {
                interstitialAd.d(this);
            }
        }
        nextBackground();
        stopPlayer();
        playTrack();
        showStopButton();
        startTimer(getTimerDuration());
    }
    public void methodPlay(View v) {
        // Starts the current track with the remaining timerDuration, so after a stop the countdown
        // resumes where it left off.
        showStopButton();
        playTrack();
        startTimer(getTimerDuration());
    }
    public void methodPrevious(View v) {
        adCounter++;
        if (adCounter == 5) {
            adCounter = 0;
            if (interstitialAd != null) {
                interstitialAd.d(this);
            }
        }
        previousBackground();
        stopPlayer();
        playTrack();
        showStopButton();
        startTimer(getTimerDuration());
    }
    public void methodStop(View v) {
        // Stop calls d on any non-null interstitial without counting the press. It then swaps the
        // buttons and cancels the timer; timerDuration keeps the last value a tick stored.
        if (interstitialAd != null) {
            interstitialAd.d(this);
        }
        showPlayButton();
        stopPlayer();
        cancelTimer();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.shareapp:
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    String shareMessage = "Let me recommend you this application\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName();
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            case R.id.rateus:
                try {
                    // The market URI is tried first; when no activity handles it, the web store
                    // page is opened instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                return true;
            case R.id.moreapps:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    public void nextBackground() {
        // Example: index 4 becomes 5 and index 5 wraps to 0. previousBackgroundIndex is then set
        // to match.
        if (backgroundIndex <= lastImageIndex) {
            backgroundIndex = backgroundIndex + 1;
        } else {
            backgroundIndex = 0;
        }
        setCurrentTrack(backgroundIndex);
        setBackground(backgroundIndex);
        previousBackgroundIndex = backgroundIndex;
    }
    public void setBackground(int index) {
        mainLayout.setBackgroundResource(snapImages[index]);
    }
    public void previousBackground() {
        // From 0 the index wraps to 5. backgroundIndex is set to match so that next continues from
        // here.
        if (previousBackgroundIndex != 0) {
            previousBackgroundIndex = previousBackgroundIndex - 1;
        } else {
            previousBackgroundIndex = lastTrackIndex;
        }
        setCurrentTrack(previousBackgroundIndex);
        setBackground(previousBackgroundIndex);
        backgroundIndex = previousBackgroundIndex;
    }
    public void showPlayButton() {
        playButton.setVisibility(View.VISIBLE);
        stopButton.setVisibility(View.GONE);
    }
    public void showStopButton() {
        playButton.setVisibility(View.GONE);
        stopButton.setVisibility(View.VISIBLE);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bannerContainer = findViewById(R.id.banner_container);

        exitDialog = new ExitDialog(this);
        n2.a_2.a(new n2.a_2.a_3(5, 10));
        // Banner and interstitial setup wait for this callback. It also logs every entry of the
        // map returned by a().
        n_2.a(this, new l1.c_2() {
            @Override
            public void a(l1.b_2 initializationStatus) {
                Map<String, l1.a_2> statusMap = initializationStatus.a();
                for (String adapterClass : statusMap.keySet()) {
                    l1.a_2 status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.a(),
                            status.b()));
                }
                setupBanner();
                loadInterstitial();
            }
        });

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_bg)));
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>" + getString(R.string.app_name) + "</font>"));
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mainLayout = findViewById(R.id.activity_main);
        playButton = findViewById(R.id.bt_play);
        stopButton = findViewById(R.id.bt_stop);
        timeText = findViewById(R.id.txtTime);
        // The stream is forced to 5 before the seek bar reads it, so the bar starts at 5.
        setDefaultVolume();
        setupVolumeSeekBar();
    }
    @Override
    public void onBackPressed() {
        stopPlayer();
        exitDialog.show();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so both back paths stop playback and show exitDialog. The
        // countdown timer is not cancelled.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            stopPlayer();
            exitDialog.show();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        // The timer is cancelled so its ticks stop updating views once the activity is destroyed.
        // The adView null check covers the case where the n_2 callback never ran.
        cancelTimer();
        stopPlayer();
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.c();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.d();
        }
    }
}

/*
 * Checks the options menu, the back and Up handling, the banner and the interstitial pacing, each
 * on a freshly launched MainActivity. The ShadowActivity captures every intent the activity
 * starts, and viewed() takes the next one and insists it is a VIEW. Dialogs are read from
 * ShadowDialog, whose list of shown dialogs grows with each show, so counts tell how many ads
 * appeared.
 */
package com.ellanix.ssrelaxtinnitusmusictherapy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MenuAndAdsTest {

    /**
     * Web prefix of the store link. The tests append the package name, then match the end of the
     * share text or compare the whole fallback link.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private ActivityController<? extends Activity> controller;
    private MainActivity activity;
    private ShadowActivity shadow;

    @Before
    public void launch() throws Exception {
        controller = App.launch();
        activity = (MainActivity) controller.get();
        shadow = shadowOf(activity);
    }

    private Uri viewed() {
        // getNextStartedActivity removes the intent it returns, so successive calls walk the
        // started activities in order. It gives null once none is left, and getAction then throws
        // NullPointerException.
        Intent view = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getData();
    }

    @Test
    public void menuSharesRatesAndShowsMoreApps() {
        shadow.clickMenuItem(R.id.shareapp);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the end of the text is pinned, so wording before the link may change.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE + activity.getPackageName()));

        shadow.clickMenuItem(R.id.rateus);
        // Activity checks are off by default, so the first VIEW intent starts even though nothing
        // resolves it; that is why the market link is what is seen.
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), viewed());
        shadow.clickMenuItem(R.id.moreapps);
        // Only the path is compared, so the link's query part is not pinned.
        assertEquals("/store/apps/developer", viewed().getPath());
    }

    @Test
    public void rateUsFallsBackToTheWebLinkWhenNoAppTakesTheMarketLink() {
        // With checks on, startActivity throws ActivityNotFoundException for an intent that no
        // activity resolves. That is what makes the market link fail here.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Uri web = Uri.parse(STORE + activity.getPackageName());
        // Only this exact VIEW intent for the web link gets a resolver, so it alone can start once
        // checks are on.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);

        shadow.clickMenuItem(R.id.rateus);
        assertEquals(web, viewed());
    }

    @Test
    public void backAndUpStopTheSoundAndAskBeforeLeaving() {
        App.click(activity, R.id.bt_play);
        // A lone key-down Back, sent through dispatchKeyEvent, is expected both to stop the first
        // player and to show the exit dialog.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(App.players.get(0).isPlaying());
        // The latest shown dialog; the cast fails if anything else, such as an ad, was shown after
        // the exit dialog.
        ExitDialog exit = (ExitDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs what the button click posted, so the dialog's dismissal is complete before
        // isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        // android.R.id.home is the Up arrow. The same ExitDialog object is expected to show again,
        // not a new one.
        shadow.clickMenuItem(android.R.id.home);
        assertTrue(exit.isShowing());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // isFinishing turns true as soon as finish() is called; the activity is not destroyed yet.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerShowsAnAdAsWideAsTheScreenUntilTheActivityIsDestroyed() {
        // Two levels down: first the view placed in banner_container, then the ad view it added
        // when it loaded.
        ViewGroup banner = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0);
        View ad = banner.getChildAt(0);
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        // The third argument is a tolerance of one dp in pixels, because the width goes from
        // pixels to whole dp and back. For example, 1080 px at density 2.625 is 411 dp, which
        // comes back as 1079 px.
        assertEquals(screen.widthPixels, ad.getLayoutParams().width, screen.density);
        // Recomputes the height the same way: the screen width in whole dp, then f_2.a for it,
        // then back to pixels. For example, 411 dp gives round(61.65) = 62 dp, and 62 × 2.625
        // rounds to 163 px.
        int height = Math.round(f1.f_2.a(activity, (int) (screen.widthPixels / screen.density)).d() * screen.density);
        assertEquals(height, ad.getLayoutParams().height);

        controller.pause().stop().destroy();
        // The banner view itself stays in its container, but destroying the activity must remove
        // its ad child.
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void stopAndEveryFifthStepInAnyMixShowTheInterstitial() {
        // Play then Stop: the stop alone is expected to show the interstitial as the first dialog.
        App.click(activity, R.id.bt_play);
        App.click(activity, R.id.bt_stop);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        first.dismiss();
        // Dialog delivers its dismiss listener through a posted message, so this idle lets the
        // ad's close callback, and any reload it starts, run before more clicks.
        shadowOf(Looper.getMainLooper()).idle();

        // Four steps mixing next and previous add no ad. The steps are counted whatever their
        // direction, and the fifth, below, shows one.
        for (int id : new int[]{R.id.bt_next, R.id.bt_previous, R.id.bt_next, R.id.bt_next}) {
            App.click(activity, id);
        }
        // Still one: the list keeps the first, dismissed ad, and nothing new was shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        App.click(activity, R.id.bt_previous);
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        // The shown ad can't be shown again: the failed show clears it.
        App.click(activity, R.id.bt_stop);
        // Read by field name, so renaming interstitialAd in MainActivity breaks this check.
        assertNull(ReflectionHelpers.getField(activity, "interstitialAd"));
    }
}

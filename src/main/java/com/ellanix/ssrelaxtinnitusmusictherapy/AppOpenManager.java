/*
 * Loads a single full-screen object through h1.a_2 and shows it each time the whole process comes
 * back to the foreground. The constructor registers the instance for activity callbacks and for
 * process lifecycle events. The activity callbacks keep the latest started or resumed activity in
 * currentActivity. The process ON_START event reaches onStart and then showAdIfAvailable. That
 * method either shows the loaded object in currentActivity or requests a new load. The load
 * callback stores the result with a timestamp, and isAdAvailable treats it as usable for four
 * hours.
 */
package com.ellanix.ssrelaxtinnitusmusictherapy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import f1.e_2;
import f1.j_2;
import f1.k_2;

import java.util.Date;

/**
 * Prefetches App Open Ads.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * The flag is static, so all instances share it. The e override of the show callback sets it
     * and the b override clears it, which blocks a second show in between.
     */
    private static boolean isShowingAd = false;

    private h1.a_2 appOpenAd = null;
    private h1.a_2.a_3 loadCallback;
    private final MyApplication application;
    private Activity currentActivity;

    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        // Both registrations happen here, so creating the instance is all the setup it needs.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    /**
     * Creates an ad request.
     */
    private e_2 createAdRequest() {
        return new e_2.a_2().c();
    }

    private long loadTime = 0;

    /**
     * Check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadTimeLessThan(long numHours) {
        // This is the elapsed time in milliseconds since the last stored load. loadTime starts at
        // 0, so before any load the difference is huge and the check fails. Example: with numHours
        // 4 the limit is 14,400,000 ms, so an object stored 3 hours ago (10,800,000 ms) still
        // passes.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Load an ad.
     */
    public void loadAd() {
        // make sure to load only one ad
        if (isAdAvailable()) {
            return;
        }
        // A new callback is built on each call. Its b override stores the delivered object and
        // stamps loadTime. The a override does nothing, which leaves appOpenAd as it was, so the
        // next onStart requests another load.
        loadCallback = new h1.a_2.a_3() {
            @Override
            public void b(h1.a_2 ad) {
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
            }
            @Override
            public void a(k_2 loadAdError) {
            }
        };
        e_2 request = createAdRequest();
        h1.a_2.a(this.application, "ca-app-pub-0000000000000000/0000000000", request, 1, loadCallback);
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThan(4);
    }

    /**
     * Show the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            j_2 fullScreenContentCallback =
                    new j_2() {
                        @Override
                        public void b() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;

                            loadAd();
                        }

                        @Override
                        public void c(f1.a_2 adError) {}

                        @Override
                        public void e() {
                            isShowingAd = true;
                        }
                    };
            // The callback is attached before the activity is passed in. currentActivity is
            // whichever activity last started or resumed, or null if an activity was destroyed
            // since then.
            appOpenAd.b(fullScreenContentCallback);
            appOpenAd.b(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // When nothing usable is stored, a load is started so that a later onStart may find
            // something to show.
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }
    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }


    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }
}

/*
 * Installs MultiDex, starts n_2 with an empty callback, and creates an AppOpenManager; its
 * constructor registers it for lifecycle events.
 */
package com.ellanix.ssrelaxtinnitusmusictherapy;

import f1.n_2;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import l1.c_2;

public class MyApplication extends MultiDexApplication {

    @Override
    public void onCreate() {

        super.onCreate();
        MultiDex.install(this);
        n_2.a(this, new c_2() {
            @Override
            public void a(l1.b_2 initializationStatus) {}
        });
        new AppOpenManager(this);
    }

}

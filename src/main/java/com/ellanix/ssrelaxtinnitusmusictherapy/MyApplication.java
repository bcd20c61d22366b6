package com.ellanix.ssrelaxtinnitusmusictherapy;

import f1.n_2;

import k0.b_2;

import l1.c_2;

public class MyApplication extends b_2 {

    @Override
    public void onCreate() {

        super.onCreate();
        k0.a_2.l(this);
        n_2.a(this, new c_2() {
            @Override
            public void a(l1.b_2 initializationStatus) {}
        });
        // The manager registers itself for lifecycle callbacks, so no reference is kept here.
        new AppOpenManager(this);
    }

}

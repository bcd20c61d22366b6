// Stand-in for the ad SDK's mediation ad configuration, the base of c_2: it keeps what it is given.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/**
 * Keeps the ten values its constructor is given in protected final fields, readable only by
 * subclasses such as c_2; unlike the SDK's class, which hands them out through public getters, it
 * has no getters.
 */
public class a_2 {

    protected final Context context;
    protected final String bidResponse;
    protected final Bundle serverParameters;
    protected final Bundle mediationExtras;
    protected final boolean isTesting;
    protected final Location location;
    protected final int taggedForChildDirectedTreatment;
    protected final int maxAdContentRating;
    protected final String watermark;
    protected final String rewardedVideoAdMetadata;

    public a_2(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras, boolean isTesting,
            Location location, int taggedForChildDirectedTreatment, int maxAdContentRating, String watermark,
            String rewardedVideoAdMetadata) {
        this.context = context;
        this.bidResponse = bidResponse;
        this.serverParameters = serverParameters;
        this.mediationExtras = mediationExtras;
        this.isTesting = isTesting;
        this.location = location;
        this.taggedForChildDirectedTreatment = taggedForChildDirectedTreatment;
        this.maxAdContentRating = maxAdContentRating;
        this.watermark = watermark;
        this.rewardedVideoAdMetadata = rewardedVideoAdMetadata;
    }
}

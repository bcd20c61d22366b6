/*
 * Extends a_2 with one extra value. The constructor forwards every argument except adSize to the
 * superclass and keeps adSize, which f() returns.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class c_2 extends a_2 {

  private final f1.f_2 f;

  public c_2(@RecentlyNonNull Context context, @RecentlyNonNull String bidResponse,
      @RecentlyNonNull Bundle serverParameters, @RecentlyNonNull Bundle mediationExtras, boolean isTesting, Location location, int taggedForChildDirectedTreatment,
      int maxAdContentRating,
      @RecentlyNonNull String watermark, f1.f_2 adSize, @RecentlyNonNull String rewardedVideoAdMetadata) {
    super(context, bidResponse, serverParameters, mediationExtras, isTesting, location,taggedForChildDirectedTreatment,
        maxAdContentRating,
        watermark, rewardedVideoAdMetadata);
    // adSize is stored as given, with no check, and f() returns it unchanged; f() is annotated as
    // possibly returning null.
    this.f = adSize;
  }

  @RecentlyNullable
  public f1.f_2 f() {
    return f;
  }
}

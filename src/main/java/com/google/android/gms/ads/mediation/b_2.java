/*
 * A generic two-method interface: a takes a MediationAdT and returns a MediationAdCallbackT, and b
 * takes an f1.a_2.
 */
package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface b_2<MediationAdT, MediationAdCallbackT> {
  @RecentlyNonNull
  MediationAdCallbackT a(@RecentlyNonNull MediationAdT mediationAd);

  void b(@RecentlyNonNull f1.a_2 adError);
}

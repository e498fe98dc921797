// Stand-in for the AdMob mediation adapter (com.google.ads.mediation.admob), not the real SDK: it only
// names the adapter an AdRequest's extras are meant for; no ad is ever served.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}

// Stand-in for the Meta Audience Network SDK (com.facebook.ads), which no served artifact holds: only
// the members the tree calls, with plain bodies; no ad is loaded.
package com.facebook.ads;

public enum AdExperienceType {
    AD_EXPERIENCE_TYPE_REWARDED,
    AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL,
    AD_EXPERIENCE_TYPE_INTERSTITIAL
}

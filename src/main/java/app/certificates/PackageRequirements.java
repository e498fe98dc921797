/*
 * Builds two fixed ConnectionSettings records once, at class load, each holding a package name, a
 * version value and primary and secondary certificate sets, one for Google Play services and one
 * for the Play Store. The certificate sets are assembled by zzag from CertificateBytes sources,
 * and an empty HashMap named cache is created alongside them.
 */
package app.certificates;

import com.google.android.gms.internal.common.zzag;
import com.google.errorprone.annotations.RestrictedInheritance;

import java.util.HashMap;

import annotation.PublicApi;

import app.service.util.ApiMarker;

/**
 * Certificate and version requirements for the Google Play services and Play Store packages.
 */
@RestrictedInheritance(
        allowedOnPath = ".*javatests/com/google/android/gmscore/integ/client/common/robolectric/.*",
        explanation = "Sub classing of GMS Core's APIs are restricted to testing fakes.",
        link = "go/gmscore-restrictedinheritance")
@PublicApi
@ApiMarker
public class PackageRequirements {
    public static final ConnectionSettings gmsRequirements;
    public static final ConnectionSettings playStoreRequirements;
    /**
     * Raw HashMap that is empty after static initialization; nothing in this class adds entries.
     */
    public static final HashMap cache;

    static {
        // The GMS record pairs gmsFirst with gmsSecond for its primary set and storeFirst with
        // storeSecond for its secondary set, using the two-array zzag.zzn.
        GmsRequirementBuilder gmsRequirementBuilder = new GmsRequirementBuilder();
        gmsRequirementBuilder.setPackageName("com.google.android.gms");
        gmsRequirementBuilder.setVersion(204200000L);
        gmsRequirementBuilder.setPrimary(zzag.zzn(CertificateBytes.gmsFirst.getBytes(), CertificateBytes.gmsSecond.getBytes()));
        gmsRequirementBuilder.setSecondary(zzag.zzn(CertificateBytes.storeFirst.getBytes(), CertificateBytes.storeSecond.getBytes()));
        gmsRequirements = gmsRequirementBuilder.build();

        GmsRequirementBuilder gmsRequirementBuilder2 = new GmsRequirementBuilder();
        gmsRequirementBuilder2.setPackageName("com.android.vending");
        gmsRequirementBuilder2.setVersion(82240000L);
        // The Play Store record uses the single-array zzag.zzm, taking only gmsFirst for its
        // primary set and storeFirst for its secondary set.
        gmsRequirementBuilder2.setPrimary(zzag.zzm(CertificateBytes.gmsFirst.getBytes()));
        gmsRequirementBuilder2.setSecondary(zzag.zzm(CertificateBytes.storeFirst.getBytes()));
        playStoreRequirements = gmsRequirementBuilder2.build();
        cache = new HashMap<>();
    }
}

/*
 * Exposes a single public string constant; the class has no other members or behavior.
 */
package app.certificates;

import annotation.PublicApi;

/**
 * GMS 混淆哨兵。
 */
@PublicApi
public final class ProguardCanary {

  @PublicApi
  public static final String CANARY_VALUE = "gms_proguard_canary";
}

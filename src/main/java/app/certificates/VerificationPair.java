/*
 * Pairs a package name with its PackageVerificationResult. The static getters take the pair as an
 * argument, so they fit as method references in mapping code.
 */
package app.certificates;

import nullness.NonNull;

/** 验证结果容器。 */
public final class VerificationPair {
  public final String packageName;
  public final PackageVerificationResult result;

  public VerificationPair(@NonNull String packageName,
      @NonNull PackageVerificationResult result) {
    this.packageName = packageName;
    this.result = result;
  }

  public static String getPackageName(VerificationPair pair) {
    return pair.packageName;
  }

  public static PackageVerificationResult getResult(VerificationPair pair) {
    return pair.result;
  }
}

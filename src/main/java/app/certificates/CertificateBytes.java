package app.certificates;

import java.util.Arrays;

/** 保存完整字节数组，基类只取前 25 个字节。 */
public final class CertificateBytes extends BytesBase {

  public final byte[] certificateBytes;

  public CertificateBytes(byte[] certificateBytes) {
    // The base gets a 25-byte copy. Shorter input is padded with zeros, and null input throws.
    // getBytes returns the full array without copying it.
    super(Arrays.copyOfRange(certificateBytes, 0, 25));
    this.certificateBytes = certificateBytes;
  }

  @Override
  public final byte[] getBytes() {
    return certificateBytes;
  }

  /*
   * The certificates PackageRequirements requires of the Play services and Play Store packages. Google's
   * signing-certificate bytes are not in the tree and can't be made up: each is an empty certificate, which
   * no package's signature equals, so no package verifies as Google-signed and the check keeps refusing.
   */
  public static final CertificateBytes gmsFirst = new CertificateBytes(new byte[0]);
  public static final CertificateBytes gmsSecond = new CertificateBytes(new byte[0]);
  public static final CertificateBytes storeFirst = new CertificateBytes(new byte[0]);
  public static final CertificateBytes storeSecond = new CertificateBytes(new byte[0]);
}

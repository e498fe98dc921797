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
}

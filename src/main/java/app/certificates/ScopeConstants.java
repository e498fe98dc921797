package app.certificates;

/**
 * The two certificates ScopeArrayHolder lists. Google's signing-certificate bytes are not in the tree and
 * can't be made up: each holds an empty certificate, which no package's signature equals, so nothing
 * verifies against them.
 */
public final class ScopeConstants {
    public static final BytesBase SCOPE_ONE = new CertificateBytes(new byte[0]);
    public static final BytesBase SCOPE_TWO = new CertificateBytes(new byte[0]);

    private ScopeConstants() {
    }
}

package app.adapter.cert;

/** The cleaner that checks a chain against the trusted roots of a [TrustRootIndex]. */
public class CertificateCleaner extends CertificateCleanerBase {
    private final TrustRootIndex trustRootIndex;

    public CertificateCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }
}

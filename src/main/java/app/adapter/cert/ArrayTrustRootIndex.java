package app.adapter.cert;

import java.security.cert.X509Certificate;

/** The trusted roots as a trust manager gives them. */
public class ArrayTrustRootIndex implements TrustRootIndex {
    private final X509Certificate[] certificates;

    public ArrayTrustRootIndex(X509Certificate[] certificates) {
        this.certificates = certificates;
    }
}

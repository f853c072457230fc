package app.adapter.cert;

/** The trusted root certificates that a certificate chain is cleaned against. */
public interface TrustRootIndex {
}

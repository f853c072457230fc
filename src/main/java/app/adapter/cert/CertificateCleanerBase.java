package app.adapter.cert;

/** Cleans a server's certificate chain down to the certificates that lead to a trusted root. */
public abstract class CertificateCleanerBase {
}

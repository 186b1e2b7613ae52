package com.didi.loc.business.ssl;

import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trusts a server only through the pinned certificate: the chain must hold it, or end in a
 * certificate that it signed, each certificate before it signed by the next and all in their
 * validity. Without a pinned certificate (blank or unreadable) nothing is trusted.
 */
class CertificateTrustManager implements X509TrustManager {

    private final X509Certificate pinned;

    CertificateTrustManager(X509Certificate pinned) {
        this.pinned = pinned;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // This manager only checks servers, so every client chain is refused.
        throw new CertificateException("client certificates are not trusted");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (pinned == null) {
            throw new CertificateException("no pinned certificate");
        }
        if (chain == null || chain.length == 0) {
            throw new CertificateException("empty certificate chain");
        }
        // chain[0] is the server's own certificate, and each later entry should be the issuer of
        // the one before it.
        for (int i = 0; i < chain.length; i++) {
            X509Certificate certificate = chain[i];
            // Each certificate up to the pinned one must be within its validity. Certificates
            // after the pinned one are never checked.
            certificate.checkValidity();
            if (certificate.equals(pinned)) {
                return;
            }
            // For example, with [server, intermediate] pinned to a root, the server is verified
            // with the intermediate's key and the intermediate with the root's key.
            PublicKey issuerKey = i + 1 < chain.length ? chain[i + 1].getPublicKey() : pinned.getPublicKey();
            try {
                certificate.verify(issuerKey);
            } catch (Exception e) {
                throw new CertificateException("certificate chain does not lead to the pinned certificate", e);
            }
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns an empty array, not null, when nothing is pinned.
        return pinned == null ? new X509Certificate[0] : new X509Certificate[]{pinned};
    }
}

/*
 * Builds a TLS socket factory whose server checks go through a CertificateTrustManager seeded with
 * one X.509 certificate parsed from text passed to the constructor. The constructor parses the
 * text, then initializes the SSLContext, and callers take the finished factory from
 * getSocketFactory.
 */
package com.didi.loc.business.ssl;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * 证书工厂
 */
class CertificateSslFactory {

    private final SSLSocketFactory socketFactory;
    private final CertificateTrustManager trustManager;

    public CertificateSslFactory(String publicKey) throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        //生成证书对象
        this.trustManager = new CertificateTrustManager(parseCertificate(publicKey));
        //生成使用该证书校验的SSLSocketFactory
        final SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered, and null randomness leaves the
        // platform's default source in use.
        sslContext.init(null, new TrustManager[]{trustManager}, null);
        socketFactory = sslContext.getSocketFactory();
    }

    /**
     * @param certificate 证书内容
     * @return 解析出的证书，为空或解析失败时返回null
     */
    private static X509Certificate parseCertificate(String certificate) {
        // Blank or null text yields null rather than an exception, and that null is what the trust
        // manager receives.
        if (certificate == null || certificate.trim().isEmpty()) {
            return null;
        }
        final InputStream inputStream = new ByteArrayInputStream(certificate.getBytes());
        try {
            final CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            return (X509Certificate) certificateFactory.generateCertificate(inputStream);
        } catch (Exception e) {
            // Any parse failure is logged and swallowed here, so the constructor still goes on to
            // build the socket factory.
            e.printStackTrace();
            return null;
        } finally {
            try {
                inputStream.close();
            } catch (Throwable ignored) {

            }
        }
    }

    public SSLSocketFactory getSocketFactory() {
        return socketFactory;
    }

}

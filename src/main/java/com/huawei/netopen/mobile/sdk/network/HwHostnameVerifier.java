/*
 * Checks a TLS peer's host name in order: the registered trusted hosts first, then the first
 * certificate's subject alternative names. A missing argument, an empty chain or a parsing error
 * ends in false.
 */
package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

/**
 * Accepts a host that the server certificate names (subject alternative names, "*." wildcards
 * for one label), or a host that RestUtil.addTrustedUrl registered.
 */
public class HwHostnameVerifier implements HostnameVerifier {
    private static final String TAG = HwHostnameVerifier.class.getName();

    @Override
    public boolean verify(String hostname, SSLSession session) {
        if (hostname == null || session == null) {
            return false;
        }
        if (RestUtil.isTrustedHost(hostname)) {
            return true;
        }
        try {
            Certificate[] certs = session.getPeerCertificates();
            // Only the leaf certificate, certs[0], is checked; an empty chain or a non-X.509 leaf
            // is refused.
            if (certs.length == 0 || !(certs[0] instanceof X509Certificate)) {
                return false;
            }
            Collection<List<?>> names = ((X509Certificate) certs[0]).getSubjectAlternativeNames();
            if (names == null) {
                return false;
            }
            // Both sides are lower-cased with a fixed locale, so the match ignores case whatever
            // the device language is.
            String host = hostname.toLowerCase(Locale.ENGLISH);
            for (List<?> entry : names) {
                // Each entry is a [type, value] list; entries whose value is not a String are
                // passed over.
                if (entry.size() < 2 || !(entry.get(1) instanceof String)) {
                    continue;
                }
                if (matches(host, ((String) entry.get(1)).toLowerCase(Locale.ENGLISH))) {
                    return true;
                }
            }
        } catch (SSLPeerUnverifiedException | CertificateParsingException e) {
            Logger.error(TAG, "verify host failed", e);
        }
        return false;
    }

    /**
     * With the pattern *.home.lan, the host dev.home.lan matches because the text after its first
     * dot is .home.lan. The hosts a.dev.home.lan and home.lan do not match, since the wildcard
     * covers exactly one leading label. The check dot > 0 also rejects a host with no dot or one
     * that starts with a dot.
     */
    private static boolean matches(String host, String pattern) {
        if (pattern.startsWith("*.")) {
            int dot = host.indexOf('.');
            return dot > 0 && host.substring(dot).equals(pattern.substring(1));
        }
        return host.equals(pattern);
    }
}

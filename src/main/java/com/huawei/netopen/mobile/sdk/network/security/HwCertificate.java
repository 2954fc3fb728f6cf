/*
 * Holds a certificate chain together with name fields taken from the issuer of its first
 * certificate and the server address from the SDK init cache. The constructor does all the
 * parsing; afterwards the class only stores and returns values. The chain array is copied on the
 * way in and out.
 */
package com.huawei.netopen.mobile.sdk.network.security;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;

import java.io.Serializable;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

public class HwCertificate implements Serializable {
    private Certificate[] certs = null;

    private String countryName;

    private String organizationName;

    private String stateOrProvinceName;

    private String organizationalUnitName;

    private String commonName;

    private String emailAddress;

    private String serverIp;

    public HwCertificate(Certificate[] cers) {
        certs = cers.clone();
        if (certs != null) {
            // Only the first certificate is read, and its issuer, not its subject, supplies the
            // name fields.
            X509Certificate cer = (X509Certificate) certs[0];
            String dString = cer.getIssuerDN().toString().trim();
            // For an issuer such as "CN=Example CA, O=Example, C=US" the map gets CN, O and C;
            // segments without an equals sign are skipped.
            String[] ds = dString.split(",");
            Map<String, String> map = new HashMap<String, String>();
            for (String d : ds) {
                String[] item = d.split("=");
                if (item.length > 1) {
                    // Keys and values are trimmed, and a repeated key keeps its last value, so
                    // with two OU parts the second one is stored.
                    map.put(item[0].trim(), item[1].trim());
                }
            }
            // Attributes absent from the issuer leave their field null.
            countryName = map.get("C");
            organizationalUnitName = map.get("OU");
            organizationName = map.get("O");
            stateOrProvinceName = map.get("ST");
            commonName = map.get("CN");
            emailAddress = map.get("EMAILADDRESS");
            // The server address is read from the init cache at construction time, not from the
            // certificate.
            serverIp = MobileSDKInitalCache.getInstance().getServer();
        }
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getStateOrProvinceName() {
        return stateOrProvinceName;
    }

    public void setStateOrProvinceName(String stateOrProvinceName) {
        this.stateOrProvinceName = stateOrProvinceName;
    }

    public String getOrganizationalUnitName() {
        return organizationalUnitName;
    }

    public void setOrganizationalUnitName(String organizationalUnitName) {
        this.organizationalUnitName = organizationalUnitName;
    }

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    /**
     * Getter and setter copy the array so callers cannot swap entries held here, while the
     * Certificate objects themselves are shared.
     */
    public Certificate[] getCerts() {
        return certs.clone();
    }

    public void setCerts(Certificate[] certs) {
        this.certs = certs.clone();
    }
}

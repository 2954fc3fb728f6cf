/*
 * Wraps another SSL socket factory so every socket it creates is limited to TLSv1.2, while
 * cipher-suite queries pass straight through. Each createSocket overload asks the delegate for a
 * socket and passes it through applyProtocols before returning it.
 */
package com.huawei.netopen.mobile.sdk.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class CustomSslSocketFactory extends SSLSocketFactory {
    private static final String[] enabledProtocols = new String[]{"TLSv1.2"};

    private final SSLSocketFactory delegate;

    public CustomSslSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return applyProtocols(delegate.createSocket(s, host, port, autoClose));
    }

    /**
     * Sockets that are not SSLSocket instances are returned untouched. For SSL sockets the enabled
     * protocol list is replaced rather than extended, so a server offering only older TLS versions
     * cannot complete a handshake.
     */
    private static Socket applyProtocols(Socket s) {
        if (s instanceof SSLSocket) {
            ((SSLSocket) s).setEnabledProtocols(enabledProtocols);
        }
        return s;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return applyProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException,
            UnknownHostException {
        return applyProtocols(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return applyProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        return applyProtocols(delegate.createSocket(address, port, localAddress, localPort));
    }
}

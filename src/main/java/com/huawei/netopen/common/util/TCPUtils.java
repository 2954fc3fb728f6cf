/*
 * Sends one length-prefixed request over a plain or TLS TCP socket and returns the length-prefixed
 * reply decoded as UTF-8. A static initializer builds one shared TLSv1.2 context at class load.
 * initSSL draws unconnected sockets from that context, and sendNearRequest configures a socket,
 * connects it, writes the frame and reads the reply. Request and reply both use a 4-byte
 * big-endian length header followed by the body. Most failures are logged and yield an empty
 * string, while TLS errors yield "911".
 */
package com.huawei.netopen.common.util;

import com.huawei.netopen.mobile.sdk.network.SSLCertificateManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.X509TrustManager;

public final class TCPUtils {
    private static final String LOG_TAG = TCPUtils.class.getName();

    private static X509TrustManager trustManager;

    private static SSLContext sslContext;

    static {
        // Runs once at class load, so every socket initSSL creates shares this context and its
        // single trust manager.
        try {
            sslContext = SSLContext.getInstance("TLSv1.2");
            trustManager = SSLCertificateManager.getNearTrustManager();
            sslContext.init(null, new X509TrustManager[] {trustManager}, new SecureRandom());
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            Logger.error(LOG_TAG, "NoSuchAlgorithmException|KeyManagementException", e);
        }
    }

    private TCPUtils() {
    }

    /**
     * <p>
     * Title: sendNearRequest
     * 用socket与服务端传输信息，发送信息时数据格式是首4 byte放数据部分的数据流的长度，后面是数据
     * 服务端返回的数据格式，是在数据流的首4 byte放数据部分的数据流的长度，后面是数据
     * </p>
     *
     * @param sendHost 服务端地址
     * @param sendPort 服务端端口
     * @param data 发送的数据
     * @param isUseSSL 是否使用SSL
     * @return 服务端返回的数据，SSL异常时为"911"
     */
    public static String sendNearRequest(String sendHost, int sendPort, String data, boolean isUseSSL) {
        long cuTime = System.currentTimeMillis();
        String respData = "";
        // Try-with-resources skips closing a null resource, so a null from initSSL reaches the
        // check below instead of failing on close.
        try (Socket socket = isUseSSL ? initSSL() : new Socket()) {
            // isUseSSL: SSL, else: plain socket
            if (socket == null) {
                Logger.error(LOG_TAG, "SSLSocket socket is null");
                return respData;
            }
            socket.setTcpNoDelay(true);
            socket.setReuseAddress(true);
            // A reply that stalls for 20 s raises SocketTimeoutException, which is an IOException,
            // so the method logs it and returns an empty string.
            socket.setSoTimeout(20000);
            socket.setSoLinger(true, 5);
            socket.setSendBufferSize(1024);
            socket.setReceiveBufferSize(1024);
            socket.setKeepAlive(true);
            // 用4byte来标记数据包长度
            int len = data.getBytes("UTF-8").length;
            byte[] head = new byte[4];
            head[3] = (byte)(len & 0xff);
            head[2] = (byte)(len >> 8 & 0xff);
            head[1] = (byte)(len >> 16 & 0xff);
            head[0] = (byte)(len >>> 24);
            SocketAddress remoteAddress = new InetSocketAddress(sendHost, sendPort);
            // Connect waits at most 3 s, and the header is built before the connection exists.
            socket.connect(remoteAddress, 3000);
            byte[] body = data.getBytes("UTF-8");
            byte[] sendData = new byte[4 + body.length];
            System.arraycopy(head, 0, sendData, 0, 4);
            System.arraycopy(body, 0, sendData, 4, body.length);
            // 请求数据
            Logger.info(LOG_TAG, "START=====================socket.getOutputStream()");
            try (OutputStream out = socket.getOutputStream(); InputStream in = socket.getInputStream()) {
                Logger.info(LOG_TAG, "END=====================socket.getOutputStream()");
                out.write(sendData);
                Logger.info(LOG_TAG, "END=====================out.write(data)");
                // 接收服务端返回的数据包
                int byteread;
                byte[] prchead = new byte[4];
                // 读服务器返回的包的长度的数据
                Logger.info(LOG_TAG, "START=====================in.read(headPacket, 0, 4)");
                int headPos = 0;
                byteread = 0;
                // Partial reads are accumulated until all 4 header bytes arrive. The loop stops
                // early only when read returns -1.
                while (headPos < 4 && (byteread = in.read(prchead, headPos, 4 - headPos)) != -1) {
                    headPos += byteread;
                }
                Logger.info(LOG_TAG, "END=====================in.read(headPacket, 0, 4)");
                // byteread stays -1 only if the stream ended before the header was complete. A
                // complete header leaves it positive.
                if (byteread == -1) {
                    return respData;
                }
                // Decodes the header in the same big-endian order used when sending, so {0, 0, 1,
                // 0x2C} gives 300. If the top bit is set, the result is negative and the body loop
                // is skipped.
                int pkglen = ((prchead[0] & 0xff) << 24) + ((prchead[1] & 0xff) << 16) + ((prchead[2] & 0xff) << 8)
                        + (prchead[3] & 0xff);
                ByteArrayOutputStream respPacket = new ByteArrayOutputStream();
                // 读服务器返回的包主体的数据
                int pos = 0;
                byte[] buf = new byte[1024];
                int rst = 0;
                int retry_times = 0;
                while (pos < pkglen) {
                    // Each read asks for at most the remaining frame bytes, so nothing past this
                    // reply is consumed.
                    rst = in.read(buf, 0, Math.min(buf.length, pkglen - pos));
                    // When read returns -1, the loop sleeps 100 ms and tries again. On the 51st
                    // such attempt, about 5 s in total, it stops and keeps whatever was collected.
                    if (rst == -1) {
                        Thread.sleep(100);
                        retry_times += 1;
                        if (retry_times > 50) {
                            Logger.error(LOG_TAG, "inputStream is incomplete");
                            break;
                        }
                    } else {
                        respPacket.write(buf, 0, rst);
                        pos += rst;
                        if (retry_times > 50) {
                            Logger.error(LOG_TAG, "inputStream is incomplete");
                            break;
                        }
                    }
                }
                // May decode a partial body if the loop above gave up early.
                respData = new String(respPacket.toByteArray(), "UTF-8");
                Logger.info(LOG_TAG, "respData " + respData);
            }
        } catch (SSLException e) {
            Logger.error(LOG_TAG, "SSLException", e);
            respData = "911";
        } catch (SocketException e) {
            Logger.error(LOG_TAG, "SocketException", e);
        } catch (UnsupportedEncodingException e) {
            Logger.error(LOG_TAG, "UnsupportedEncodingException", e);
        } catch (IllegalArgumentException e) {
            Logger.error(LOG_TAG, "IllegalArgumentException", e);
        } catch (IOException e) {
            Logger.error(LOG_TAG, "", e);
        } catch (InterruptedException e) {
            Logger.error(LOG_TAG, "InterruptedException", e);
        }
        // Runs only on paths that reach the end, so the early returns skip the timing log.
        Logger.error(LOG_TAG, "COST_TIME::::::::::::::" + (System.currentTimeMillis() - cuTime));
        return respData;
    }

    /**
     * Returns an unconnected socket from the shared context, which the caller must connect.
     * Returns null if socket creation throws an IOException.
     */
    public static Socket initSSL() {
        Socket socket = null;
        try {
            socket = sslContext.getSocketFactory().createSocket();
        } catch (UnknownHostException e) {
            Logger.error(LOG_TAG, "UnknownHostException", e);
        } catch (IOException e) {
            Logger.error(LOG_TAG, "IOException", e);
        }
        return socket;
    }
}

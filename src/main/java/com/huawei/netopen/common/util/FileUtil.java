/*
 * Provides static helpers for local file handling and HTTP file transfer: resolving plugin,
 * download, camera and save directories, deleting files or whole trees, reading streams into byte
 * arrays, and checking free disk space. Downloads and multipart uploads run on the ThreadUtils
 * executor and report their outcome only through the supplied Callback, never by return value or
 * thrown exception. Both transfers set up HTTPS with SSLCertificateManager's context when one
 * exists and a HwHostnameVerifier, and send token and clientId headers taken from
 * BaseSharedPreferences or the caller's map. One multipart boundary is generated when the class
 * loads and is shared by every upload.
 */
package com.huawei.netopen.common.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.entity.UploadFile;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.CustomSslSocketFactory;
import com.huawei.netopen.mobile.sdk.network.HwHostnameVerifier;
import com.huawei.netopen.mobile.sdk.network.SSLCertificateManager;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * netopen mobile sdk 重要工具类，文件工具类
 *
 */
public final class FileUtil {
    /**
     * Written after the kilobyte count in the download success log, giving text such as
     * "fileSize:4k cost:2s".
     */
    private static final String BYTES_F_K = "k cost:";

    /**
     * Joins logTag with a numeric suffix to form some log tags, e.g. logTag + "--" + "892".
     */
    private static final String LOGBETWEEN = "--";

    private static final String logTag = FileUtil.class.getName();

    /**
     * Error code strings handed to ActionException by upLoadFile; this one is reported when the
     * upload throws SocketTimeoutException.
     */
    private static final String TMPDOWNLOADEXCEPTIONCODE = "-2";

    /**
     * Reported by upLoadFile for a non-200 response or any IOException not caught more
     * specifically.
     */
    private static final String TMPUPLOADFILECODE = "-3";

    /**
     * Reported when the upload path contains "..", the file does not exist, or opening it throws
     * FileNotFoundException.
     */
    private static final String TMPUPLOADFIEXCEPTIONCODE = "-5";

    /**
     * Reported by upLoadFile when the server answers 200 with an empty body.
     */
    private static final String TMPCAMERACREATEDIRCODE = "-6";

    // 锁
    private static final Object lock = new Object();

    /**
     * Chosen once per class load, so every upload in the process uses the same value; it appears
     * in both the Content-Type header and each part delimiter, and the two must match for the body
     * to parse.
     */
    private static String boundary = UUID.randomUUID().toString();

    /**
     * Placed before the boundary on each delimiter line, and also after it on the closing
     * delimiter "--boundary--".
     */
    private static String boundaryPrefix = "--";

    /**
     * CRLF is the line terminator the multipart format needs between part headers, the blank
     * separator line and the parts.
     */
    private static String lineEnd = "\r\n";

    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private FileUtil() {
    }

    /**
     * close io流
     *
     * @param closeable
     *            流
     */
    public static void closeIoStream(Closeable closeable) {
        // Swallows and logs the IOException so that a finally block can close several streams in a
        // row without one failure skipping the rest; a null argument is ignored.
        try {
            if (null != closeable) {
                closeable.close();
            }
        } catch (IOException e) {
            Logger.error(logTag, "close fail.");
        }

    }

    /**
     * 获取smartHome插件下载默认路径
     *
     * @return  smartHome插件下载默认路径
     */
    public static String getDownloadPluginCachePath() {
        // Example: with pluginDir stored as "/data/app", the result is
        // "/data/app/plugins/smartHome/cache".
        return buildPluginCachePath("smartHome");
    }

    /**
     * 获取common插件下载默认路径
     *
     * @return common插件下载默认路径
     */
    public static String getDownloadAppCachePath() {
        return buildPluginCachePath("common");
    }

    /**
     * Prefixes the stored "pluginDir" preference to plugins/<dir>/cache, so the result is only
     * meaningful once that preference has been written.
     */
    private static String buildPluginCachePath(String dir) {
        return BaseSharedPreferences.getString("pluginDir") + File.separator + "plugins"
                + File.separator + dir + File.separator + "cache";
    }

    /**
     * 获取smartHome插件下载默认子路径
     *
     * @return 获取smartHome插件下载默认子路径
     */
    public static String getDownloadPluginSubPath() {
        return buildPluginSubPath("smartHome");
    }

    /**
     * 获取common插件下载默认子路径
     *
     * @return common插件下载默认子路径
     */
    public static String getDownloadAppSubPath() {
        return buildPluginSubPath("common");
    }

    /**
     * Same layout as buildPluginCachePath without the root, e.g. "plugins/common/cache" where the
     * separator is '/'.
     */
    private static String buildPluginSubPath(String dir) {
        return "plugins" + File.separator + dir + File.separator + "cache";
    }

    /**
     * 删除文件
     *
     * @param src 文件路径
     * @return 成功or失败 true or false
     */
    public static boolean deleteFile(String src) {
        // An empty path returns false, a path that does not exist counts as already deleted and
        // returns true, and otherwise the result is File.delete, which returns false for a
        // non-empty directory.
        if (StringUtils.isEmpty(src)) {
            Logger.debug(logTag + LOGBETWEEN + "892", "src is null");
            return false;
        }

        File file = new File(src);
        if (!file.exists()) {
            return true;
        }

        return file.delete();
    }

    /**
     * 删除文件目录
     *
     * @param file 文件
     */
    public static void deleteFile(File file) {
        // Deletes recursively, children first; plain files go directly to deleteSingleFile, and
        // failures are only logged, never returned.
        if (file == null || !file.exists()) {
            return;
        }

        if (!file.isDirectory()) {
            deleteSingleFile(file);
            return;
        }

        // A directory with no entries, or one whose listing fails and yields null, is deleted
        // directly.
        File[] subFiles = file.listFiles();
        if (subFiles == null || subFiles.length == 0) {
            deleteSingleFile(file);
            return;
        }

        for (File subFile : subFiles) {
            deleteFile(subFile);
        }
        // The directory is listed again after the recursion so it is removed only when every child
        // is gone; if any child survived, the directory is left in place without a separate log
        // entry.
        String[] subFilesName = file.list();
        if (subFilesName == null || subFilesName.length == 0) {
            deleteSingleFile(file);
        }
    }

    /**
     * File.delete reports failure only through its return value, so the kind and name are logged
     * here for diagnosis.
     */
    private static void deleteSingleFile(File file) {
        if (!file.delete()) {
            Logger.error(logTag, (file.isDirectory() ? "Directory " : "File ") + file.getName() + " file.delete()=false");
        }
    }

    /**
     * 下载文件
     *
     * @param src       源文件url
     * @param tmpFile   下载到本地地址
     * @param taskTimeout
     *            超时时间，单位：ms
     * @param callback  回调方法
     */
    public static void downLoadFile(final String src, final String tmpFile, final int taskTimeout,
                                    final Callback<Boolean> callback) {
        // Server mode: the URL is not redirected to the xconnect address, and no extra headers are
        // sent.
        downLoadFile(src, false, tmpFile, taskTimeout, callback, null);
    }

    /**
     * 下载文件
     *
     * @param src
     *            源文件url
     * @param isXconnect
     *            若为true 访问xconnect ， 若为false 访问server
     * @param tmpFile
     *            下载到本地地址
     * @param taskTimeout
     *            超时时间，单位：ms
     * @param callback
     *            回调方法
     */
    public static void downLoadFile(final String src, final boolean isXconnect, final String tmpFile,
                                    final int taskTimeout, final Callback<Boolean> callback, final Map<String, String> headersMap) {
        // Returns at once; the work runs on the ThreadUtils executor. The callback gets
        // handle(true) only for a 200 response that writes at least one byte,
        // exception(ActionException carrying the status code) for any other status, and
        // handle(false) for an empty URL, zero bytes written or a caught exception.
        Logger.info(logTag, "downLoadFile tmpFile " + tmpFile);
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                if (StringUtils.isEmpty(src)) {
                    Logger.debug(logTag, "Download url is null.");
                    if (null != callback) {
                        callback.handle(false);
                    }
                    return;
                }
                String finalUrlStr = src;
                if (finalUrlStr.contains("https://:")) {
                    int netAddressStart = finalUrlStr.indexOf("//") + 2;
                    String[] split = finalUrlStr.split(":");
                    String ipport = "";
                    if (split.length >= 3) {
                        ipport = split[2];
                        ipport = ipport.substring(0, ipport.indexOf("/"));
                    } else {
                        // With fewer than three colon-separated parts, the configured port is the
                        // text searched for, and the guard below skips the rewrite when the
                        // computed end does not lie after the host start.
                        ipport = ipport + MobileSDKInitalCache.getInstance().getPort() + "";
                    }
                    int netAddressEnd = finalUrlStr.indexOf(ipport) + ipport.length();
                    if (netAddressStart != -1 && netAddressEnd != -1 && netAddressEnd > netAddressStart) {
                        String oldNetAddress = finalUrlStr.substring(netAddressStart, netAddressEnd);
                        String newNetAddress = MobileSDKInitalCache.getInstance().getServer() + ":"
                                + MobileSDKInitalCache.getInstance().getPort();
                        String xConnectNetAddress = MobileSDKInitalCache.getInstance().getXconnectServer() + ":"
                                + MobileSDKInitalCache.getInstance().getXconnectPort();
                        // isXconnect selects the xconnect address pair; otherwise the ordinary
                        // server address pair from MobileSDKInitalCache is used.
                        finalUrlStr = finalUrlStr.replace(oldNetAddress, isXconnect ? xConnectNetAddress : newNetAddress);
                    }

                }
                HttpURLConnection conn = null;
                InputStream is = null;
                FileOutputStream fos = null;
                long totalTimeInMillis = 0;
                try {
                    URL url = new URL(finalUrlStr);
                    // Taken before the connection opens, so the elapsed time in the success log
                    // covers connecting as well as transfer.
                    totalTimeInMillis = System.currentTimeMillis();
                    if (url.getProtocol().toLowerCase(Locale.US).equals("https")) {
                        // The connection is wrapped by FirebasePerfUrlConnection.instrument; the
                        // custom socket factory is installed only when SSLCertificateManager
                        // supplies a context, while the hostname verifier is always set for HTTPS.
                        conn = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                        SSLContext sslContext = SSLCertificateManager.getSslContext();
                        if (sslContext != null) {
                            CustomSslSocketFactory sslSocketFactory = new CustomSslSocketFactory(sslContext.getSocketFactory());
                            ((HttpsURLConnection) conn).setSSLSocketFactory(sslSocketFactory);
                        }
                        ((HttpsURLConnection) conn).setHostnameVerifier(new HwHostnameVerifier());
                    } else {
                        conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    }
                    // The same value is used for connecting and for each blocking read, so it
                    // limits stalls rather than the total download time.
                    conn.setConnectTimeout(taskTimeout);
                    conn.setReadTimeout(taskTimeout);
                    conn.setRequestProperty("Connection", "Keep-Alive");
                    // Xconnect requests use the "xc_" credentials plus the caller's headers;
                    // server requests use the plain token and clientId and ignore headersMap.
                    if (isXconnect) {
                        conn.setRequestProperty("token", BaseSharedPreferences.getString("xc_token"));
                        conn.setRequestProperty("clientId", BaseSharedPreferences.getString("xc_clientId"));
                        if (headersMap != null) {
                            for (Iterator<Map.Entry<String, String>> it = headersMap.entrySet().iterator(); it.hasNext();) {
                                Map.Entry<String, String> entry = it.next();
                                // A "Method" entry in any letter case with a non-empty value sets
                                // the HTTP verb rather than being sent as a header, and is removed
                                // from the caller's map through the iterator; an unsupported verb
                                // throws ProtocolException, which is caught below.
                                if (entry.getKey().equalsIgnoreCase("Method") && StringUtils.isNotEmpty(entry.getValue())) {
                                    conn.setRequestMethod(entry.getValue());
                                    it.remove();
                                } else {
                                    conn.setRequestProperty(entry.getKey(), entry.getValue());
                                }
                            }
                        }
                    } else {
                        conn.setRequestProperty("token", BaseSharedPreferences.getString("token"));
                        conn.setRequestProperty("clientId", BaseSharedPreferences.getString("clientId"));
                    }
                    conn.connect();
                    int responseCode = conn.getResponseCode();

                    if (HttpURLConnection.HTTP_OK == responseCode) {
                        File saveFile = new File(tmpFile);
                        // Directory and file creation failures are only logged; if the file still
                        // cannot be opened, the FileNotFoundException below leaves fileSize at 0.
                        if (StringUtils.isEmpty(saveFile.getParent())) {
                            Logger.error(logTag, "create new directory failed");
                        } else {
                            File fileDir = new File(saveFile.getParent());

                            if (!fileDir.exists() && !fileDir.mkdirs()) {
                                Logger.error(logTag, "create new directory failed");
                            }
                        }

                        if (!saveFile.exists() && !saveFile.createNewFile()) {
                            Logger.error(logTag, "create new file failed");
                        }
                        // 8 KB copy buffer; fileSize counts the bytes actually written and decides
                        // which result the callback gets.
                        byte[] b = new byte[8192];
                        long fileSize = 0;
                        // FileNotFoundException from opening the output file is handled here, so
                        // it still ends in handle(false) via fileSize 0; other read or write
                        // IOExceptions close the streams and then reach the outer catch.
                        try {
                            fos = new FileOutputStream(saveFile);
                            is = conn.getInputStream();
                            int n;
                            while ((n = is.read(b)) != -1) {
                                fileSize += n;
                                fos.write(b, 0, n);
                            }
                        } catch (FileNotFoundException e) {
                            Logger.error(logTag, "Save file to dest path failed.");
                        } finally {
                            closeIoStream(is);
                            closeIoStream(fos);
                        }
                        if (null != callback) {
                            // Example: a 200 response with an empty body writes 0 bytes and yields
                            // handle(false).
                            if (fileSize > 0) {
                                callback.handle(true);
                            } else {
                                callback.handle(false);
                            }
                        }
                        // Integer division: 5000 bytes logs as "4k", and 2500 ms logs as "2s".
                        Logger.info(logTag, " fileSize:" + fileSize / 1024 + BYTES_F_K
                                + (System.currentTimeMillis() - totalTimeInMillis) / 1000 + "s File:" + tmpFile);
                    } else {
                        Logger.info(logTag, "responseCode = " + responseCode);
                        if (null != callback) {
                            callback.exception(new ActionException(String.valueOf(responseCode), "downLoadFileError"));
                        }
                    }
                    // Returning here means the handle(false) below runs only after one of the
                    // catch blocks, so the callback is never called twice.
                    return;
                } catch (MalformedURLException e) {
                    Logger.error(logTag, "MalformedURLException: " + e.getMessage());
                } catch (ProtocolException e) {
                    Logger.error(logTag, "ProtocolException: " + e.getMessage());
                } catch (IOException e) {
                    Logger.error(logTag, "IOException: " + e, e);
                } finally {
                    if (null != conn) {
                        // Runs on both the normal return and the exception paths, releasing the
                        // connection before the callback below.
                        conn.disconnect();
                    }
                }
                if (null != callback) {
                    // Reached only when an exception was caught above.
                    callback.handle(false);
                    Logger.info(logTag, "faileTime = " + Util.getTime());
                }
            }
        });
    }

    /**
     * 创建下载的文件名
     *
     * @param context   android上下文
     * @param ontFilePath  ONT上的文件名
     * @param af        文件保存路径
     * @return 下载文件的完整路径
     */
    public static String createDownloadFileName(Context context, String ontFilePath, String af) {
        // Builds the full local path for a file named on the ONT: keeps only its last path
        // segment, picks a name that does not collide inside af, and joins directory and name.
        // Null or empty input, and a path ending in a separator (a directory), return null.
        String ontFileName = ontFilePath;
        if (ontFileName == null || ontFileName.isEmpty()) {
            Logger.warn(logTag + LOGBETWEEN + "331", "ontFileName is null");
            return null;
        }

        if (ontFileName.endsWith(File.separator)) {
            return null;
        }

        // Example: "/usr/data/log.txt" becomes "log.txt"; a name with no separator is kept as is.
        int index = ontFileName.lastIndexOf(File.separatorChar);
        if (index >= 0) {
            ontFileName = ontFileName.substring(index + 1);
        }

        // Passing isContain false means a collision produces a timestamped name rather than
        // reusing an existing one.
        String localFileName = getDownloadFileName(false, "", ontFileName, af);
        String saveFilePath = af;

        if (StringUtils.isEmpty(localFileName)) {
            // Fallback to the app download directory, created on demand; if creation fails the
            // directory part becomes empty.
            saveFilePath = getDownloadPath(context);
            File userInfoFile = new File(saveFilePath);
            Logger.debug(logTag + LOGBETWEEN + "347", "path=" + saveFilePath + " is or not a directory = "
                    + userInfoFile.isDirectory());
            if (!userInfoFile.exists() && !userInfoFile.mkdirs()) {
                Logger.debug(logTag + LOGBETWEEN + "354", "Create directory failed!!!!!!!!");
                saveFilePath = "";
            }
        } else {
            // When af already ends with the file name, that name is stripped so it is not appended
            // twice, e.g. af "/sdcard/dl/log.txt" with name "log.txt" gives "/sdcard/dl".
            if (af.endsWith(File.separator + localFileName)) {
                saveFilePath = af.substring(0, af.lastIndexOf(localFileName) - 1);
            }
        }

        if (saveFilePath.endsWith(File.pathSeparator)) {
            localFileName = saveFilePath + localFileName;
        }

        // Avoids a doubled separator: "/sdcard/dl/" and "log.txt" give "/sdcard/dl/log.txt".
        if (saveFilePath.endsWith(File.separator) && !localFileName.startsWith(File.separator)) {
            return saveFilePath + localFileName;
        }

        // Example: "/sdcard/dl" and "log.txt" give "/sdcard/dl/log.txt".
        return saveFilePath + File.separator + localFileName;
    }

    /**
     * 获取下载文件名
     *
     * @param isContain
     *            是否已存在文件
     * @param localFileName
     *            本地文件名
     * @param fileName
     *            文件名
     * @param fileSavePath
     *            文件保存路劲
     * @return 下载文件名
     */
    public static String getDownloadFileName(boolean isContain, String localFileName, final String fileName,
                                             String fileSavePath) {
        // Collisions are found by prefix, so for fileName "log.txt" an existing "log.txt.bak"
        // counts too; a missing or unreadable directory makes listFiles return null, which is
        // treated as no collision and returns fileName unchanged.
        File saveFile = new File(fileSavePath);
        File[] fileList = saveFile.listFiles(new FileFilter() {
                                                 @Override
                                                 public boolean accept(File f) {
                                                     return (f.isFile() && f.getName().startsWith(fileName));
                                                 }
                                             }
        );
        String name;
        if (fileList == null || fileList.length == 0) {
            name = fileName;
        } else {
            if (isContain) {
                name = localFileName;
            } else {
                // Util.getTime() is inserted before the last dot: "log.txt" becomes
                // "log-<time>.txt", and a name without a dot such as "readme" becomes
                // "readme-<time>".
                int dotIndex = fileName.lastIndexOf(".");
                if (dotIndex < 0) {
                    dotIndex = fileName.length();
                }
                String sufName = fileName.substring(0, dotIndex);
                String time = Util.getTime();
                String deliverType = fileName.substring(dotIndex);
                name = sufName + "-" + time + deliverType;
            }
        }
        return name;
    }

    /**
     * 获取下载路径
     *
     * @param context
     *            context
     * @return 下载路径
     */
    public static String getDownloadPath(Context context) {
        // Ends with a separator, so callers can append a file name directly.
        return getAppSavePath(context) + "download" + File.separator;
    }

    /**
     * 获取应用保存路劲
     *
     * @param context   context
     * @return  保存路径
     */
    public static String getAppSavePath(Context context) {
        // The root is the external storage directory when it is mounted, otherwise the app's
        // internal files directory; "linkhome/" is appended to whichever was resolved.
        String dirName = "linkhome" + File.separator;
        String strDefPath = null;
        try {
            strDefPath = context.getFilesDir().getCanonicalPath();
        } catch (IOException e1) {
            Logger.error(logTag, "getExternalStorageDirectory error", e1);
        }

        // Checked after the internal path is read, so a mounted external storage always takes
        // precedence.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                strDefPath = Environment.getExternalStorageDirectory().getCanonicalPath();
            } catch (IOException e) {
                Logger.error(logTag, "getExternalStorageDirectory error", e);
            }
        }

        // When no root could be resolved, the result is the relative path "linkhome/".
        String strAppSavePath = dirName;
        if (strDefPath != null) {
            if (strDefPath.endsWith(File.separator)) {
                strAppSavePath = strDefPath + dirName;
            } else {
                strAppSavePath = strDefPath + File.separator + dirName;
            }
        }
        return strAppSavePath;
    }

    /**
     * 读取文件
     *
     * @param f
     *            一个文件
     * @return 文件字节数组
     */
    public static byte[] readData(File f) {
        // Any failure yields an empty array rather than null, so callers cannot tell an empty file
        // from a read error.
        byte[] buf = {};
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(f);
            buf = readData(fis);
        } catch (IOException e) {
            Logger.error(logTag, "Failed to read data from file ", e);
        } finally {
            closeIoStream(fis);
        }
        return buf;
    }

    /**
     * 输入流转byte[]
     *
     * @param input
     *            输入流
     * @return 文件字节数组
     * @throws IOException
     *             IOException
     */
    public static byte[] readData(InputStream input) throws IOException {
        // Reads to end of stream in 2 KB chunks and keeps the whole content in memory; the stream
        // is not closed here, so the caller still owns it.
        byte buf[] = new byte[2048];
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        int rn;
        while ((rn = input.read(buf, 0, buf.length)) != -1) {
            bout.write(buf, 0, rn);
        }
        return bout.toByteArray();
    }

    /**
     * 获取摄像头文件路劲
     *
     * @param context   context
     * @param subDirName  子目录名
     * @param af        根路径
     * @return  文件路劲
     */
    public static String getCameraPath(Context context, String subDirName, String af) {
        // Example: af "/sdcard" with subDirName "cam1" gives "/sdcard/linkhome/camera/cam1"; the
        // directory tree is created if missing, but a failed mkdirs is only logged and the path is
        // returned anyway.
        String path = af;
        // With no af and no mounted external storage, path becomes "/linkhome/camera/" + subDirName
        // under the file system root.
        if (StringUtils.isEmpty(af)) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                try {
                    path = Environment.getExternalStorageDirectory().getCanonicalPath();
                } catch (IOException e) {
                    Logger.error(logTag, "getExternalStorageDirectory error", e);
                    path = "";
                }
            } else {
                path = "";
            }
        }

        if (path.endsWith(File.separator)) {
            path = path + "linkhome" + File.separator + "camera" + File.separator + subDirName;
        } else {
            path = path + File.separator + "linkhome" + File.separator + "camera" + File.separator + subDirName;
        }

        File userInfoFile = new File(path);
        if (!userInfoFile.exists()) {
            boolean isMake = userInfoFile.mkdirs();
            Logger.debug(logTag, "dir.mkdirs()=" + isMake);
        }
        return path;
    }

    /**
     * 上传文件
     *
     * @param url 上传地址
     * @param uploadFile 上传文件信息
     * @param timeout 上传超时时间
     * @param callback 回调方法
     */
    public static void upLoadFile(final String url, final UploadFile uploadFile, final int timeout,
                                  final Callback<String> callback) {
        // No header map, so no token or clientId headers and no extra form fields are sent.
        upLoadFile(url, uploadFile, timeout, callback, null);
    }

    /**
     * 上传文件
     *
     * @param url
     *            上传地址
     * @param uploadFile
     *            上传文件信息
     * @param timeout
     *            上传超时时间
     * @param callback
     *            回调方法
     * @param headersMap
     *            http头
     */
    public static void upLoadFile(final String url, final UploadFile uploadFile, final int timeout,
                                  final Callback<String> callback, final Map<String, String> headersMap) {
        // 同步上传
        synchronized (lock) {
            // The lock is held only while the task is handed to ThreadUtils; the transfer itself
            // runs afterwards on the executor thread.
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    DataOutputStream ds = null;
                    InputStream is = null;
                    FileInputStream fis = null;
                    HttpURLConnection conn = null;
                    String responseData = "";
                    // Exactly one callback call is made: exception for a failed validation or a
                    // recorded actionException, otherwise handle(responseData). The callback is
                    // invoked without null checks, so it must not be null.
                    ActionException actionException = null;
                    try {
                        URL httpUrl = new URL(url);
                        if (httpUrl.getProtocol().toLowerCase(Locale.ENGLISH).equals("https")) {
                            conn = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(httpUrl.openConnection());
                            SSLContext sslContext = SSLCertificateManager.getSslContext();
                            if (sslContext != null) {
                                CustomSslSocketFactory sslSocketFactory = new CustomSslSocketFactory(sslContext
                                    .getSocketFactory());
                                ((HttpsURLConnection) conn).setSSLSocketFactory(sslSocketFactory);
                            }
                            ((HttpsURLConnection) conn).setHostnameVerifier(new HwHostnameVerifier());
                        } else {
                            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(httpUrl.openConnection());
                        }

                        // Validation order: path with "..", missing file, size over the limit,
                        // then the extension checks. The connection object exists already, but no
                        // request is sent before getOutputStream.
                        if (uploadFile.getFilePath().contains("..")) {
                            callback.exception(new ActionException(TMPUPLOADFIEXCEPTIONCODE));
                            return;
                        }

                        File file = new File(uploadFile.getFilePath());
                        if (!file.exists()) {
                            callback.exception(new ActionException(TMPUPLOADFIEXCEPTIONCODE));
                            return;
                        }

                        // Equal sizes pass; only a file strictly larger than getFileSize() is
                        // rejected with "144".
                        if (file.length() > uploadFile.getFileSize()) {
                            callback.exception(new ActionException("144"));
                            return;
                        }

                        String fileName = file.getName();

                        int postion = fileName.lastIndexOf(".");
                        // Rejects names with no dot or a dot as the last character, e.g. "README"
                        // or "archive.".
                        if (postion < 0 || postion >= fileName.length() - 1) {
                            callback.exception(new ActionException("145"));
                            return;
                        }

                        // Example: "clip.MP4" gives "mp4"; the suffix is lowercased before lookup,
                        // so the allowed list must hold lowercase entries to match.
                        String suffix = fileName.substring(postion + 1).toLowerCase(Locale.ENGLISH);
                        if (!uploadFile.getFileSuffixList().contains(suffix)) {
                            callback.exception(new ActionException("145"));
                            return;
                        }

                        // 设置每次传输的流大小
                        int TOTAL_SIZE = 1024;
                        // 设置超时时间
                        conn.setConnectTimeout(timeout);
                        // Connect and per-read timeouts both use the caller's timeout value.
                        conn.setReadTimeout(timeout);
                        // 使用输入流
                        conn.setDoInput(true);
                        // 使用输出流
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Connection", "Keep-Alive");
                        // The headers are set only for a non-empty map; a missing key sends an
                        // empty value instead of omitting the header.
                        if (headersMap != null && !headersMap.isEmpty()) {
                            conn.setRequestProperty("token", headersMap.containsKey("token") ? headersMap.get("token")
                                : "");
                            conn.setRequestProperty("clientId",
                                headersMap.containsKey("clientId") ? headersMap.get("clientId") : "");
                        }
                        conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
                        conn.setRequestMethod("POST");

                        // The body is one delimiter line, a file part with the file name, an
                        // octet-stream content type and a blank line, then the file bytes, a CRLF,
                        // one form field per map entry, and the closing delimiter.
                        StringBuffer sb = new StringBuffer();
                        sb.append(boundaryPrefix).append(boundary).append(lineEnd)
                            .append("Content-Disposition: form-data; name=\"file\"; filename=\""
                                + new File(uploadFile.getFilePath()).getName() + "\"")
                            .append(lineEnd).append("Content-Type: application/octet-stream; charset=utf-8" + lineEnd)
                            .append(lineEnd);
                        // Opening the output stream starts the request, so every header and the
                        // method must already be set.
                        ds = new DataOutputStream(conn.getOutputStream());
                        ds.write(sb.toString().getBytes("utf-8"));

                        int read;

                        byte[] buffer = new byte[TOTAL_SIZE];
                        // 创建文件输入流
                        fis = new FileInputStream(uploadFile.getFilePath());
                        while ((read = fis.read(buffer)) != -1) {
                            ds.write(buffer, 0, read);
                        }
                        // Terminates the file part before the next delimiter line.
                        ds.write(lineEnd.getBytes("utf-8"));
                        if (headersMap != null && !headersMap.isEmpty()) {
                            StringBuilder headerBuilder = new StringBuilder();
                            // Each map entry, token and clientId included, is also sent as a form
                            // field whose value is followed by CRLF.
                            for (Map.Entry<String, String> entry : headersMap.entrySet()) {
                                headerBuilder.append(boundaryPrefix + boundary + lineEnd);
                                headerBuilder.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\""
                                    + lineEnd);
                                headerBuilder.append(lineEnd);
                                headerBuilder.append(entry.getValue() + lineEnd);
                            }
                            ds.write(headerBuilder.toString().getBytes("utf-8"));
                        }
                        // The closing delimiter "--boundary--" tells the server that no parts
                        // follow.
                        ds.write((boundaryPrefix + boundary + boundaryPrefix + lineEnd).getBytes("utf-8"));

                        ds.flush();

                        // A 200 response is read whole as UTF-8 with the platform line separator
                        // removed; an empty body is treated as an error instead of a result.
                        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            is = conn.getInputStream();
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            byte[] buf = new byte[TOTAL_SIZE];
                            while ((read = is.read(buf)) != -1) {
                                bos.write(buf, 0, read);
                            }
                            closeIoStream(is);
                            closeIoStream(bos);
                            responseData = new String(bos.toByteArray(), "utf-8");
                            if (!StringUtils.isEmpty(responseData)) {
                                responseData = responseData.replace(System.lineSeparator(), "");
                            } else {
                                actionException = new ActionException(TMPCAMERACREATEDIRCODE);
                            }
                        } else {
                            Logger.error(logTag, "responseCode = " + conn.getResponseCode());
                            actionException = new ActionException(TMPUPLOADFILECODE);
                        }
                    } catch (FileNotFoundException e) {
                        Logger.error(logTag, "", e);
                        actionException = new ActionException(TMPUPLOADFIEXCEPTIONCODE);
                    } catch (SocketTimeoutException e2) {
                        Logger.error(logTag, "", e2);
                        actionException = new ActionException(TMPDOWNLOADEXCEPTIONCODE);
                    } catch (IOException e1) {
                        Logger.error(logTag, "", e1);
                        actionException = new ActionException(TMPUPLOADFILECODE);
                    } finally {
                        // Also runs after an early validation return, so the connection is
                        // disconnected on every path.
                        closeIoStream(fis);
                        closeIoStream(ds);
                        closeIoStream(is);
                        if (null != conn) {
                            conn.disconnect();
                        }
                    }
                    if (null != actionException) {
                        callback.exception(actionException);
                    } else {
                        callback.handle(responseData);
                    }
                }
            });
        }
    }

    /**
     * 获取基础路径
     *
     * @return 基础路径
     */
    public static String getBaseDIR() {
        // The system root directory is the default and is replaced by the external storage root
        // when that is mounted; the result always ends with a separator.
        String path = null;
        try {
            path = Environment.getRootDirectory().getCanonicalPath();
        } catch (IOException e) {
            Logger.error(logTag, "getRootDirectory error", e);
        }
        String status = Environment.getExternalStorageState();
        if (android.os.Environment.MEDIA_MOUNTED.equals(status)) {
            try {
                path = Environment.getExternalStorageDirectory().getCanonicalPath();
            } catch (IOException e) {
                Logger.error(logTag, "getBaseDIR IOException", e);
            }
        }
        return path + File.separator;
    }

    /**
     * 系统磁盘空间是否足够
     *
     * @param ctx
     *            context
     * @param f
     *            待检测的文件路径
     * @return 是or否
     */
    public static boolean isInsufficientDiskSpace(Context ctx, File f) {
        // A stored threshold of 0 falls back to 100 MB, i.e. 104857600 bytes; reaching the
        // threshold exactly already counts as insufficient.
        long securitySize = BaseSharedPreferences.getLong("securitySize");
        if (securitySize == 0) {
            securitySize = 100L * 1024 * 1024;
        }
        return getAvailableMemory(ctx, f) <= securitySize;
    }

    /**
     * 获取可用空间
     *
     * @param ctx   context
     * @param outputFile    文件所在路径
     * @return  可用空间，单位：字节
     */
    public static long getAvailableMemory(Context ctx, File outputFile) {
        // Both factors are long, so the product does not overflow int; e.g. 25600 available blocks
        // of 4096 bytes give 104857600, which equals the default threshold and makes
        // isInsufficientDiskSpace return true.
        StatFs stat = new StatFs(outputFile.getPath());
        long blocksize = stat.getBlockSize();
        long availableblocks = stat.getAvailableBlocks();
        long result = availableblocks * blocksize;
        return result;
    }

    /**
     * has文件
     *
     * @param dir   文件路径
     * @return  is or not
     */
    public static boolean hasFiles(File dir) {
        // Returns false for null, for a non-directory, and for a listing that fails and yields
        // null; any entry, including a subdirectory, makes it true.
        if (dir == null) {
            return false;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return false;
        }
        return files.length > 0;
    }

    /**
     * 获取保存路径
     *
     * @return  保存路径
     */
    public static String getAppSavePath() {
        // Uses the SDK context's external cache directory; when it resolves, the result is that
        // directory with a trailing separator and dirName is not appended, otherwise the result is
        // the relative path "linkhome/".
        String dirName = "linkhome" + File.separator;
        String defaultRootPath = null;
        try {
            File cacheDir = MobileSDKInitalCache.getInstance().getCtx().getApplicationContext().getExternalCacheDir();
            if (cacheDir != null) {
                defaultRootPath = cacheDir.getCanonicalPath();
            }
        } catch (IOException e) {
            Logger.error(logTag, "defaultRootPathException");
        }
        String strAppSavePath = dirName;
        if (defaultRootPath != null) {
            if (defaultRootPath.endsWith(File.separator)) {
                strAppSavePath = defaultRootPath;
            } else {
                strAppSavePath = defaultRootPath + File.separator;
            }
        }
        return strAppSavePath;
    }
}

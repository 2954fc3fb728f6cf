/*
 * Static helpers used across the SDK for random IDs, hex and MAC text, date strings, safe number
 * parsing, media-type checks by file suffix, device and app identifiers, Java object serialization
 * to text, and version comparison. Each method works alone and keeps no state between calls.
 * hexDecode reverses hexEncode, and string2SerializeObject reverses serializeObject2String. Some
 * methods read flags or an ID from BaseSharedPreferences, and getSdkVersion needs
 * MobileSDKInitalCache to already hold a Context. Most failures are logged and turned into a
 * fallback value such as "", -1, 0, null or the current time instead of being thrown.
 */
package com.huawei.netopen.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Util {
    /**
     * Tag passed to every Logger call here, so log lines from these helpers share one source name.
     */
    private static final String logTag = Util.class.getCanonicalName();

    /**
     * The private constructor stops instances, since every member is static.
     */
    private Util() {

    }

    /**
     * 字节数组转字符串
     *
     * @param bts
     * @return
     */
    public static String byte2String(byte[] bts) {
        // A null array gives "" rather than an exception, so callers can pass response bodies
        // straight through.
        if (bts == null) {
            return "";
        }
        return new String(bts, Charset.forName("UTF-8"));
    }

    /**
     * 生成随机ID
     * @return
     */
    public static int createID() {
        SecureRandom rand = new SecureRandom();
        // nextDouble() is in [0, 1), so the result is a whole number from 0 to 99,999,999; for
        // example, 0.123456789 becomes 12345678.
        return (int) Math.floor(rand.nextDouble() * 100000000);
    }

    /**
     * 生成随机序列号
     * @return
     */
    public static String createSequenceID() {
        StringBuffer sb = new StringBuffer();
        // Builds 8 characters, each a value from 0 to 15 written as one uppercase hex digit, so a
        // result looks like "3FA09C1E".
        for (int i = 0; i < 8; i++) {
            SecureRandom rand = new SecureRandom();
            int ret = (int) Math.floor(rand.nextFloat() * 16);
            String string = String.valueOf(ret);
            // Values 10 to 15 are mapped to the letters A to F; smaller values keep their decimal
            // digit from String.valueOf.
            if (ret > 9) {
                switch (ret) {
                    case 10:
                        string = "A";
                        break;
                    case 11:
                        string = "B";
                        break;
                    case 12:
                        string = "C";
                        break;
                    case 13:
                        string = "D";
                        break;
                    case 14:
                        string = "E";
                        break;
                    case 15:
                        string = "F";
                        break;
                    default:
                        string = "0";
                        break;
                }
            }
            sb.append(string);
        }
        return sb.toString();
    }

    /**
     * 是否移动ONT
     * @return
     */
    public static boolean isMobileOnt() {
        // Only the stored string "1" counts as true, so a missing or empty preference reads as
        // false.
        return "1".equals(BaseSharedPreferences.getString("IsMobileOnt"));
    }

    /**
     * 是否支持SSL 认证
     * @return
     */
    public static boolean isOntSupportSSL() {
        // Same "1" rule as isMobileOnt, applied to a different stored key.
        return "1".equals(BaseSharedPreferences.getString("OntSupportSSL"));
    }

    /**
     * 获取当前时间
     */
    public static String getTime() {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return simpleDateFormat.format(new Date());
    }

    /**
     * 格式化时间
     */
    @SuppressLint("SimpleDateFormat")
    public static String getTime(Date date) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * 字符串转日期格式
     * @param time
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static Date getTime(String time) {

        // The pattern must match getTime() and getTime(Date), so a string they produced parses
        // back to the same second.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            Logger.error(logTag, "getTime error");
            // An unparseable string falls back to the current time, so callers cannot tell a bad
            // input from "now".
            date = new Date();
        }
        return date;
    }

    /**
     * 字符转int
     * @param str
     * @return
     */
    public static int stringToInt(String str) {
        if (StringUtils.isEmpty(str)) {
            // -1 marks empty or non-numeric input, so a real "-1" cannot be told apart from a
            // failure.
            return -1;
        }
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * 字符转long
     * @param str
     * @return
     */
    public static long stringToLong(String str) {
        if (StringUtils.isEmpty(str)) {
            // 0 is the fallback here, unlike stringToInt, which uses -1.
            return 0;
        }
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 获取安装包里resource目录绝对路径
     * @param path
     * @return
     */
    public static String getResourcePath(String path) {
        // Walks up the path one segment per pass and returns the first "<path>/resource/" that
        // exists under an existing parent directory. For "/a/b/c", it first checks
        // "/a/b/c/resource/" when "/a/b" is a directory, then "/a/b/resource/", and so on. It
        // returns "" once no '/' is left.
        do {
            // NFKC folds compatibility forms such as full-width characters to their plain
            // equivalents before the '/' search.
            String normalizedPath = Normalizer.normalize(path, Normalizer.Form.NFKC);

            if (StringUtils.isEmpty(normalizedPath) || normalizedPath.lastIndexOf("/") < 0) {
                return "";
            }
            String parentPath = normalizedPath.substring(0, normalizedPath.lastIndexOf("/"));
            File connfDir = new File(parentPath);
            if (connfDir.isDirectory()) {
                String resourcePath = normalizedPath + File.separator + "resource" + File.separator;
                File resourceDir = new File(resourcePath);
                if (resourceDir.exists()) {
                    return resourcePath;
                }
            }
            // Each pass shortens the path by its last segment, which ensures the loop reaches the
            // "" exit.
            path = parentPath;
        }
        while (true);
    }

    /**
     * 十六进制再解码
     * @param s
     * @return
     */
    public static String hexDecode(String s) {
        // Uppercasing lets the single uppercase alphabet below handle lowercase input as well; for
        // example, "c3a9" gives the bytes C3 A9, which decode as UTF-8 to "é".
        String retStr = s.toUpperCase(Locale.US);
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream(retStr.length() / 2);
        for (int i = 0; i < retStr.length(); i += 2) {
            // Each pair of characters becomes one byte: the first digit is shifted into the high 4
            // bits, and the second fills the low 4 bits.
            byteOut.write("0123456789ABCDEF".indexOf(retStr.charAt(i)) << 4
                    | "0123456789ABCDEF".indexOf(retStr.charAt(i + 1)));
        }
        return Util.byte2String(byteOut.toByteArray());
    }

    /**
     * 格式化mac地址
     * @param mac
     * @return
     */
    public static String formatMac(String mac) {
        if (mac == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer("");
        int i = 0;
        // Input is the MAC digits, optionally followed by "/" and a label. For example,
        // "001122334455/eth0" becomes "eth0 00:11:22:33:44:55".
        String[] strMac = mac.split("/");
        String macDigits = strMac[0];
        // Integer division by 2 drops an odd trailing digit. Each pair is followed by ':', and the
        // final ':' is removed at the end.
        for (i = 0; i < macDigits.length() / 2; i++) {
            sb.append(macDigits.substring(i * 2, i * 2 + 2)).append(':');
        }
        if (mac.split("/").length > 1) {
            // The label is put in front, followed by a space, so it leads the colon-separated
            // digits.
            sb.insert(0, " ").insert(0, mac.split("/")[1]);
        }
        // Removes the trailing ':' left by the loop; empty input gives "".
        return sb.length() == 0 ? "" : sb.substring(0, sb.length() - 1);
    }

    /**
     * 十六进制再编码
     * @param s
     * @return
     */
    public static String hexEncode(String s) {
        if (s == null) {
            return null;
        }
        byte[] bytes = null;
        try {
            // Encoding goes through UTF-8, so a non-ASCII character takes several pairs; for
            // example, "é" becomes "C3A9" and "A" becomes "41".
            bytes = s.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.debug(logTag, "", e);
        }

        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // The high 4 bits are taken first, so each byte gives two uppercase hex digits in
            // big-endian order, which hexDecode reads back in the same order.
            sb.append("0123456789ABCDEF".charAt((bytes[i] & 0xf0) >> 4));
            sb.append("0123456789ABCDEF".charAt((bytes[i] & 0x0f) >> 0));
        }
        return sb.toString();
    }

    /**
     * 生成唯一标识ID
     *
     * @param context
     * @return
     */
    public static String getDeviceUniqueId(Context context) {
        String androidId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            return "";
        }
        try {
            // A name-based UUID from ANDROID_ID gives the same value on every call for the same
            // device and app signing key. If UTF-8 is unavailable, the raw ANDROID_ID is returned
            // instead.
            androidId = UUID.nameUUIDFromBytes(androidId.getBytes("utf8")).toString();

        } catch (UnsupportedEncodingException e) {
            Logger.warn(logTag, e);
        }
        return androidId;
    }

    public static String getDeviceUUID() {
        // Prefers the stored ID. Otherwise a fresh random UUID is returned on each call and is not
        // saved here, so repeated calls can differ.
        String deviceUUID = BaseSharedPreferences.getString("telIMEI");
        if (!StringUtils.isEmpty(deviceUUID)) {
            return deviceUUID;
        } else {
            return UUID.randomUUID().toString();
        }
    }

    /**
     * 获取APP版本名
     *
     * @return
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A missing PackageManager or package name ends as "" instead of null.
        if (info == null) {
            return "";
        }
        return info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                return null;
            }
            return pm.getPackageInfo(context.getPackageName(), 16384);

        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(logTag, "", e);
            return null;
        }
    }

    /**
     * 获取物理地址
     *
     * @return
     */
    public static String getPhoneMac() {
        String strMacAddr = "";

        try {
            InetAddress ip = InetAddress.getByName(getLocalIpAddress());//获取ip地址
            if (ip != null) {
                NetworkInterface ni = NetworkInterface.getByInetAddress(ip);
                if (ni != null) {
                    byte[] b = ni.getHardwareAddress();
                    if (b != null) {
                        StringBuffer buffer = new StringBuffer(b.length);

                        for (byte bit : b) {
                            // Masking with 0xFF avoids sign-extended values such as "ffffff8a"; a
                            // one-digit result gets a leading '0', so each byte is always two
                            // lowercase hex digits with no separators.
                            String str = Integer.toHexString(bit & 0xFF);
                            if (str.length() == 1) {
                                buffer.append('0').append(str);
                            } else {
                                buffer.append(str);
                            }
                        }
                        strMacAddr = String.valueOf(buffer);

                    }
                }
            }
        } catch (SocketException | UnknownHostException e) {
            Logger.error(logTag, "", e);
        }

        return strMacAddr;
    }

    private static String getLocalIpAddress() {
        try {
            if (null == NetworkInterface.getNetworkInterfaces()) {
                return "0.0.0.0";
            }
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress inetAddress : Collections.list(intf.getInetAddresses())) {
                    // Returns the first match in interface enumeration order, so on a device with
                    // both Wi-Fi and mobile data, the result depends on that order.
                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            Logger.error(logTag, "", e);
        }
        return "0.0.0.0";
    }

    /**
     * 判断是否是ip
     */
    public static boolean isIp(String ipStr) {
        Pattern pt = Pattern.compile(
                "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}");
        Matcher mt = pt.matcher(ipStr);
        return mt.matches();
    }

    /**
     * 判断是否是域名
     */
    public static boolean isDomainName(String domainStr) {
        // Requires at least one "label." group before the last segment, so "example.com" matches
        // and "localhost" does not. The last segment may also contain '/' and '~'.
        String domain = "^(([A-Za-z0-9-~]+)\\.)+([A-Za-z0-9-~\\/])+$";
        Pattern pt = Pattern.compile(domain);
        Matcher mt = pt.matcher(domainStr);
        return mt.matches();
    }

    /**
     * 字符串中是否含有图片后缀
     */
    public static boolean ifContainsPic(String name) {
        boolean tag = false;
        String picSuffix[] = new String[]{".png", ".jpg", ".bmp", ".gif", ".jpeg"};
        for (String suffix : picSuffix) {
            // The name is lowercased first, so suffix checks ignore case, for example "PHOTO.JPG".
            if (name.toLowerCase(Locale.US).endsWith(suffix)) {
                tag = true;
                break;
            }
        }
        return tag;
    }

    /**
     * 字符串中是否是视频格式文件
     */
    public static boolean isVideo(String name) {
        boolean tag = false;
        String[] videoSuffix = new String[]{".mp4", ".3gp", ".rmvb", ".rm", ".mkv", ".avi", ".mpeg", ".wmv", "flv"};
        for (String suffix : videoSuffix) {
            // The first suffix that matches ends the loop.
            if (name.toLowerCase(Locale.US).endsWith(suffix)) {
                tag = true;
                break;
            }
        }
        return tag;
    }

    /**
     * 判断是否是音频格式文件
     */
    public static boolean isMusic(String name) {
        boolean tag = false;
        String[] musicSuffix = new String[]{".mp3", ".wma", ".wav"};
        for (String suffix : musicSuffix) {
            // Same case-insensitive suffix check as ifContainsPic, using audio extensions.
            if (name.toLowerCase(Locale.US).endsWith(suffix)) {
                tag = true;
                break;
            }
        }
        return tag;
    }

    /**
     * 序列化对象转字符串
     */
    public static String serializeObject2String(Object object) {
        String serStr = "";
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(object);
            // ISO-8859-1 maps each byte 0-255 to exactly one character, so the serialized bytes
            // survive the round trip through a String without loss.
            serStr = byteArrayOutputStream.toString("ISO-8859-1");
            objectOutputStream.close();
            byteArrayOutputStream.close();
        } catch (UnsupportedEncodingException e) {
            Logger.error(logTag, "UnsupportedEncodingException", e);
        } catch (IOException e) {
            Logger.error(logTag, "IOException", e);
        }
        return serStr;
    }

    /**
     * 字符串转序列化对象
     */
    public static Object string2SerializeObject(String str) {
        try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
                str.getBytes("ISO-8859-1")); ObjectInputStream objectInputStream = new ObjectInputStream(
                byteArrayInputStream)) {
            return objectInputStream.readObject();
        } catch (UnsupportedEncodingException e) {
            Logger.error(logTag, "UnsupportedEncodingException", e);
            return null;
        } catch (IOException e) {
            Logger.error(logTag, "IOException", e);
            return null;
        } catch (ClassNotFoundException e) {
            Logger.error(logTag, "ClassNotFoundException", e);
            return null;
        }
    }

    /**
     * 获取SDK版本号
     * @return
     */
    public static String getSdkVersion() {
        String sdkVersion = "";
        // The SDK cache must already hold a Context, because the "sdkConfig" asset is opened
        // through it.
        try (InputStream sdkConfigInputStream = MobileSDKInitalCache.getInstance().getCtx().getAssets().open(
                "sdkConfig")) {
            Properties sdkConfigProp = new Properties();
            sdkConfigProp.load(sdkConfigInputStream);
            // Gives null if the asset has no such key, and "" only if reading the asset fails.
            sdkVersion = sdkConfigProp.getProperty("sdkVersion");
        } catch (IOException e) {
            Logger.error(logTag, "IOException", e);
        }
        return sdkVersion;
    }

    /**
     * 对比版本判断是否是新版本
     * @param oldVersion
     * @param newVersion
     * @return 是否需要更新版本
     */
    public static boolean isVersionUpdate(String oldVersion, String newVersion) {
        // Identical strings end early, before any parsing; each part must be a decimal integer, or
        // parseInt throws NumberFormatException to the caller.
        if (oldVersion.equals(newVersion)) {
            return false;
        }
        // Parts are compared numerically from left to right, and the first difference decides. So
        // "1.2.10" to "1.3" is an update, and "1.10" to "1.9" is not. A missing part counts as 0.
        String[] oldVersions = oldVersion.split("\\.");
        String[] newVersions = newVersion.split("\\.");
        int oldV, newV;
        for (int i = 0; i < Math.max(oldVersions.length, newVersions.length); i++) {
            oldV = i < oldVersions.length ? Integer.parseInt(oldVersions[i]) : 0;
            newV = i < newVersions.length ? Integer.parseInt(newVersions[i]) : 0;
            if (oldV > newV) {
                return false;
            } else if (oldV < newV) {
                return true;
            }
        }
        // If every part is equal, it is not an update, e.g. "1.2" to "1.2.0". "1.2" to "1.2.1" is.
        return false;
    }

}

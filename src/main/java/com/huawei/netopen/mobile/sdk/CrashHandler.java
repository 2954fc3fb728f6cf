/*
 * Installs itself as the process-wide handler for uncaught exceptions and, on a crash, writes a
 * report to a file and then ends the process. init must run first: it stores the Context used for
 * package info and folder lookup, and it saves the handler that was installed before.
 * uncaughtException fills the shared deviceInfo map, saveCrashLog writes that map plus the stack
 * traces to a timestamped file, and deleteOldCrashFiles then keeps the ten newest files. Both the
 * writer and the pruner build the target folder through getLogFolderPath, so they work on the same
 * directory.
 */
package com.huawei.netopen.mobile.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;

import com.huawei.netopen.common.util.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 错误信息处理控制类 CrashHandler类<br>
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * 日志Tag
     */
    public static final String TAG = CrashHandler.class.getName();

    /**
     * Single shared instance, created once when the class loads and handed out by getInstance.
     */
    private static final CrashHandler instance;

    static {
        instance = new CrashHandler();
    }

    /**
     * Filled by uncaughtException and read by saveCrashLog; as a HashMap, its keys appear in the
     * report in no fixed order.
     */
    private Map<String, String> deviceInfo = new HashMap<String, String>();

    /**
     * Set by init; every crash-time step that needs package info or the files directory reads it.
     */
    private Context context;

    /**
     * Handler that was installed before init replaced it; it is only handed the crash when ex is
     * null.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {}

    /**
     * 获取单例
     *
     * @return 单例
     */
    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * 初始化应用的错误捕获<br>
     * 
     * @param context 上下文<br>
     */
    public void init(Context context) {
        // Call once at startup; a crash before this runs never reaches this handler.
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Collects app version and device details, writes the crash file, prunes old files and kills
     * the process; only a null ex goes to the saved handler instead.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        boolean handleStatus = false;
        if (null == ex) {
            handleStatus = false;
        } else {
            Logger.error(TAG, ex.toString());
            try {
                PackageManager pm = context.getPackageManager();
                if (null != pm) {
                    // The flag only widens what is loaded; only the version fields are read from
                    // the result.
                    PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                    if (null != pi) {
                        // Concatenating with "" turns a null versionName into the text "null"
                        // instead of failing.
                        String versionName = pi.versionName + "";
                        String versionCode = pi.versionCode + "";
                        deviceInfo.put("versionName", versionName);
                        deviceInfo.put("versionCode", versionCode);

                        // Device fields are stored only when package info was found, so a failed
                        // lookup leaves only what an earlier crash stored, if anything.
                        deviceInfo.put("deviceModel", Build.MODEL);
                        deviceInfo.put("SDKVersion", String.valueOf(Build.VERSION.SDK_INT));
                        deviceInfo.put("AndroidVersion", Build.VERSION.RELEASE);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Logger.error(TAG, "an error occured when collect package info", e);
            }
            // The report is written before pruning so the new file is counted against the limit of
            // ten.
            saveCrashLog(ex);
            {
                deleteOldCrashFiles();
                // 退出程序
                Process.killProcess(Process.myPid());
                System.exit(0);
            }
            handleStatus = true;
        }
        // Only a null ex leaves handleStatus false; the crash is then forwarded to the saved
        // handler.
        if (!handleStatus && null != defaultHandler) {
            defaultHandler.uncaughtException(thread, ex);
            Logger.debug(TAG, "THE END");
        } else {
            try {
                // Pauses one second before the process is killed.
                TimeUnit.MILLISECONDS.sleep(1000);
            } catch (InterruptedException e) {
                Logger.error(TAG, "error : ", e);
            }
            // 退出程序
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
    }

    /**
     * 删除老的文件 void<br>
     */
    private void deleteOldCrashFiles() {
        Logger.debug(TAG, "start delete file");
        // Uses the same folder that saveCrashLog writes to, so pruning and writing stay in step.
        final String CRASH_LOG_PATH = getLogFolderPath();
        File file = new File(CRASH_LOG_PATH);

        if (!file.exists()) {
            Logger.debug(TAG, "crash floder is no exist");
            return;
        }

        File[] files = file.listFiles();
        // listFiles returns null when the path is not a readable directory; nothing is pruned
        // then.
        if (null == files) {
            return;
        }
        int size = files.length;
        final int MAX_LOG_FILE_SIZE = 10;

        // Up to ten files are kept as they are; pruning starts at eleven.
        if (size <= MAX_LOG_FILE_SIZE) {
            Logger.debug(TAG, "log file size is less then " + MAX_LOG_FILE_SIZE + ", cuttren size = " + size);
            return;
        }

        Map<Long, String> map = new HashMap<Long, String>();
        long[] lastCreateTime = new long[size];

        for (int i = 0; i < size; i++) {
            File crashFile = files[i];
            long lastModified = crashFile.lastModified();
            map.put(lastModified, crashFile.getPath());
            lastCreateTime[i] = lastModified;
        }

        Arrays.sort(lastCreateTime);
        // Sorts oldest first by modification time, so the front of the array holds the files to
        // remove.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                long x = a.lastModified();
                long y = b.lastModified();
                return x < y ? -1 : (x == y ? 0 : 1);
            }
        });

        // For example, 13 files give 13 - 10 = 3, so the three oldest files are deleted.
        int deletecount = size - MAX_LOG_FILE_SIZE;
        Logger.debug(TAG, "delete crash file size = " + deletecount);
        for (int i = 0; i < deletecount; i++) {
            String filePath = files[i].getPath();
            File delFile = new File(filePath);
            // A failed delete is only logged; the loop goes on with the next file.
            if (delFile.exists() && !delFile.delete()) {
                Logger.debug(TAG, "file delete fail, path =" + filePath);
            }
        }
    }

    /**
     * 保存日志文件<br>
     * 
     * @param ex 异常
     * @return 文件名，失败时为null
     */
    private String saveCrashLog(Throwable ex) {
        // Report layout: one key=value line per deviceInfo entry, each ending in CRLF, followed by
        // the stack trace text.
        StringBuffer sb = new StringBuffer();

        for (Map.Entry<String, String> item : deviceInfo.entrySet()) {
            sb.append(item.getKey() + "=" + item.getValue() + "\r\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // The full trace of ex goes to the logger; the file gets device info plus the trace of ex
        // and of each cause in the chain.
        Logger.error(TAG, "", ex);
        Throwable cause = ex;
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }

        printWriter.close();
        String result = writer.toString();
        sb.append(result);

        Logger.info(TAG, sb.toString());
        FileOutputStream fos = null;
        try {
            long timestamp = System.currentTimeMillis();
            // The name holds a readable second-level time plus the raw milliseconds, so two
            // crashes in the same second still get different files.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            String dateStr = formatter.format(new Date());
            String fileName = "linkhome-" + dateStr + "-" + timestamp + ".log";
            String logFolderPath = getLogFolderPath();
            File logFolder = new File(logFolderPath);
            // When the folder is missing and cannot be created, no file is written and null is
            // returned.
            if (!logFolder.exists() && !logFolder.mkdirs()) {
                Logger.debug(TAG, "Create directory failed!!!!!!!!");
                return null;
            }

            // Plain string concatenation works because getLogFolderPath always ends the path with
            // a separator.
            fos = new FileOutputStream(logFolderPath + fileName);
            fos.write(sb.toString().getBytes("UTF-8"));
            fos.flush();
            fos.close();
            // The file name is returned on success; every failure path falls through to return
            // null.
            return fileName;
        } catch (FileNotFoundException e) {
            Logger.error(TAG, "not found the file.", e);
        } catch (IOException e) {
            Logger.error(TAG, "an error occured while writing file...", e);
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Logger.error(TAG, "", e);
                }
            }
        }
        return null;
    }

    /**
     * 获取错误文件路径 <br>
     * 
     * @return 日志目录路径
     */
    private String getLogFolderPath() {
        // Builds "<base>/linkhome/crash/". The base is the app's private files directory, or the
        // external storage root when that storage is mounted.
        String logFolder = "linkhome" + File.separator + "crash" + File.separator;
        String filesDir = null;
        try {
            filesDir = this.context.getFilesDir().getCanonicalPath();
        } catch (IOException e) {
            Logger.error(TAG, "getLogFolderPath IOException", e);
        }

        // When external storage is mounted, its root replaces the internal directory, so crash
        // files go there instead.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) // 判断是否插入了SD卡
        {
            try {
                filesDir = Environment.getExternalStorageDirectory().getCanonicalPath();
            } catch (IOException e) {
                Logger.error(TAG, "getExternalStorageDirectory error", e);
            }
        }

        // If both lookups fail, filesDir stays null and the relative "linkhome/crash/" is returned
        // unchanged.
        if (null != filesDir) {
            if (filesDir.endsWith(File.separator)) {
                logFolder = filesDir + logFolder;
            } else {
                logFolder = filesDir + File.separator + logFolder;
            }
        }
        return logFolder;
    }
}

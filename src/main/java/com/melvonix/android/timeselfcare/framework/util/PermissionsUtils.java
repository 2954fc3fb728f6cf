package com.melvonix.android.timeselfcare.framework.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Runtime permissions for an activity or a fragment (both are View.OnCreateContextMenuListener);
 * each permission has its own request code, so a result is matched to the permission it asked for.
 */
public class PermissionsUtils {

    public enum Permission {
        CAMERA(Manifest.permission.CAMERA, 1001),
        READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE, 1002),
        WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1003);

        public final String name;
        public final int requestCode;

        Permission(String name, int requestCode) {
            this.name = name;
            this.requestCode = requestCode;
        }
    }

    public enum PermissionStatus {
        ALLOW, DENY, NEVER_ASK_AGAIN
    }

    public static boolean isPermissionGranted(View.OnCreateContextMenuListener host, Permission permission) {
        return ContextCompat.checkSelfPermission(contextOf(host), permission.name) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(View.OnCreateContextMenuListener host, Permission permission) {
        if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(new String[]{permission.name}, permission.requestCode);
        } else {
            ActivityCompat.requestPermissions((Activity) host, new String[]{permission.name}, permission.requestCode);
        }
    }

    /**
     * The answer to the request for permission: DENY also when the result is for another request;
     * NEVER_ASK_AGAIN when it was refused and the system will no longer ask.
     */
    public static PermissionStatus isRequestGranted(int requestCode, String[] permissions, int[] grantResults,
                                                    View.OnCreateContextMenuListener host, Permission permission) {
        if (requestCode != permission.requestCode) return PermissionStatus.DENY;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (!permissions[i].equals(permission.name)) continue;
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) return PermissionStatus.ALLOW;
            boolean rationale = host instanceof Fragment
                    ? ((Fragment) host).shouldShowRequestPermissionRationale(permission.name)
                    : ActivityCompat.shouldShowRequestPermissionRationale((Activity) host, permission.name);
            return rationale ? PermissionStatus.DENY : PermissionStatus.NEVER_ASK_AGAIN;
        }
        return PermissionStatus.DENY;
    }

    private static Context contextOf(View.OnCreateContextMenuListener host) {
        return host instanceof Fragment ? ((Fragment) host).requireContext() : (Context) host;
    }
}

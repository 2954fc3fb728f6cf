package com.melvonix.android.timeselfcare.framework.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

/**
 * Intents for handing work to other apps. The methods that return null (not the dial intent) do so
 * when no installed app can take the intent.
 */
public class IntentUtils {

    /** Opens url in another app; with a title, through a chooser of that title. */
    public static Intent getThirdPartySharingIntent(Context context, String url, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) == null) return null;
        return title == null ? intent : Intent.createChooser(intent, title);
    }

    /** Never null: with no phone app, the system's chooser, which tells the user so. */
    public static Intent getDialIntent(Context context, String phoneNo) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo));
        return intent.resolveActivity(context.getPackageManager()) == null ? Intent.createChooser(intent, null) : intent;
    }

    public static Intent getEmailIntent(Context context, String emailAddress, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emailAddress));
        if (subject != null) intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (body != null) intent.putExtra(Intent.EXTRA_TEXT, body);
        return intent.resolveActivity(context.getPackageManager()) == null ? null : intent;
    }

    /** Shares the file behind a content uri, readable by the receiving app. */
    public static Intent getFileUriSharingIntent(Context context, Uri fileUri, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(context.getContentResolver().getType(fileUri));
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return Intent.createChooser(intent, title);
    }

    /**
     * Shares text straight to the installed app whose package or activity name contains appName
     * ("facebook", "twitter.composer", "com.whatsapp", "mail").
     */
    public static Intent getShareIntent(Context context, String appName, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo app : apps) {
            String name = app.activityInfo.packageName + "/" + app.activityInfo.name;
            if (name.toLowerCase().contains(appName.toLowerCase())) {
                intent.setClassName(app.activityInfo.packageName, app.activityInfo.name);
                return intent;
            }
        }
        return null;
    }

    public static Intent getApplicationSettingsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** A new file in the shared images cache folder (xml/file_paths) for the camera to write. */
    public static File createCameraOutputFile(Context context, Bitmap.CompressFormat format) {
        File folder = new File(context.getCacheDir(), "images");
        folder.mkdirs();
        String extension = format == Bitmap.CompressFormat.PNG ? ".png"
                : format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        return new File(folder, "camera_" + System.currentTimeMillis() + extension);
    }

    /** Asks the camera to write its picture to outputFile, through the app's file provider. */
    public static Intent getCameraIntent(Context context, File outputFile) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", outputFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}

package com.melvonix.android.timeselfcare

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import stubs.nce.NceStubServer
import java.io.File
import java.nio.file.Paths

/**
 * The host example behind the README's start command (`mvn test -Pstart`): it does what the
 * Android system does for the app and no more. It starts the stand-in servers, lets Robolectric
 * create TimeSelfCareApplication from the manifest, starts the manifest's launcher activity, then
 * starts each activity that the app asks for, printing each one, and saves a PNG of the last screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {

    @Test
    fun start() {
        BackendServer.start()
        NceStubServer(Paths.get("stubs/server/data")).start()
        val app = RuntimeEnvironment.getApplication()
        // The device id that the system gives every phone, and Robolectric's device lacks.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "3f8a2b6c91d4e705")
        // The content providers that the manifest declares, which Android creates for the app and
        // Robolectric leaves to its host (androidx.startup's initialises WorkManager).
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
                println("activity started: ${activity.javaClass.name}")
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })

        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen: Activity? = null
        var steps = 0
        while (intent != null && steps++ < 10) {
            val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
                ?.let { android.content.ComponentName(it.packageName, it.name) }
            if (component == null) {
                println("intent for another app: $intent")
                break
            }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.className) as Class<Activity>
            screen = Robolectric.buildActivity(type, intent).setup().get()
            intent = waitForNextActivity(app)
        }
        screen?.let { save(it.window.decorView, File("target/screen.png")) }
    }

    /** Runs the main looper until the app starts another activity, for up to 15 seconds. */
    private fun waitForNextActivity(app: Application): android.content.Intent? {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    private fun save(view: View, file: File) {
        if (view.width == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1080, 1920)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen saved: ${file.path}")
    }
}

/*
 * Adapts Glide to the Freshchat SDK's image loader interface, so the SDK's image requests are
 * served by Glide using each request's uri. load and loadInto display into an ImageView, get
 * returns a Bitmap by waiting on the request, and fetch only fills Glide's caches. Each method
 * catches exceptions and logs them instead of throwing; loadInto also reports them through the SDK
 * callback.
 */
package com.melvonix.android.timeselfcare.livechat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.freshchat.consumer.sdk.FreshchatCallback
import com.freshchat.consumer.sdk.FreshchatImageLoader
import com.freshchat.consumer.sdk.FreshchatImageLoaderRequest

class ImageLoader(
    val context: Context,
) : FreshchatImageLoader {
    companion object {
        private val TAG = "ImageLoader"
    }

    override fun load(
        req: FreshchatImageLoaderRequest,
        iv: ImageView,
    ) {
        try {
            AppLog.d(TAG, "load: glide load ${req}.uri")
            Glide.with(iv.context).load(req.uri).into(iv)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.e(TAG, "load: Exception-cause[${e.cause}] msg[${e.message}]")
        }
    }

    override fun get(req: FreshchatImageLoaderRequest): Bitmap? {
        try {
            AppLog.d(TAG, "get: glide load ${req.uri}")
            val bitmap =
                Glide.with(context).asBitmap().load(req.uri).submit().get()
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.e(TAG, "get: Exception-cause[${e.cause}] msg[${e.message}]")
            return null
        }
    }

    override fun loadInto(
        req: FreshchatImageLoaderRequest,
        iv: ImageView,
        callback: FreshchatCallback,
    ) {
        try {
            AppLog.d(TAG, "loadInto: called start")
            // into() only queues an asynchronous load, so the target reports success or failure
            // once the load completes.
            callback.onStarted()
            Glide.with(context).load(req.uri).into(
                object : DrawableImageViewTarget(iv) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // super runs first so the drawable is already set on the view before the
                        // SDK is told of success.
                        super.onResourceReady(resource, transition)
                        callback.onSuccess()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        callback.onError(Exception("loadInto: load failed ${req.uri}"))
                    }
                },
            )
            AppLog.d(TAG, "loadInto: done")
        } catch (e: Exception) {
            AppLog.e(TAG, "loadInto: Exception:${e.message}")
            AppLog.ex(TAG, e)
            // This catch only sees errors raised while setting up the request, since load failures
            // arrive later through onLoadFailed; both paths end in callback.onError.
            callback.onError(e)
        }
    }

    override fun fetch(req: FreshchatImageLoaderRequest) {
        try {
            AppLog.d(TAG, "fetch: glide load ${req.uri}")
            // preload() loads into Glide's caches without a target, so a later load of the same
            // uri can be served from cache.
            Glide.with(context).load(req.uri).preload()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.e(TAG, "fetch: Exception-cause[${e.cause}] msg[${e.message}]")
        }
    }
}

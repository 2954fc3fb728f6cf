/*
 * Lazily builds the Volley image loader on the first call and returns that same instance
 * afterwards, with an LRU cache measured in kilobytes behind Volley's ImageCache interface.
 */
package com.melvonix.android.timeselfcare.framework.volley;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The one Volley image loader of the app, with its own request queue and an in-memory cache of
 * decoded images sized to an eighth of the heap.
 */
public class Images {
    private static ImageLoader imageLoader;

    public static synchronized ImageLoader getImageLoader(Context context) {
        if (imageLoader == null) {
            // The application context keeps the queue from holding the caller's activity; later
            // calls ignore their context.
            RequestQueue queue = Volley.newRequestQueue(context.getApplicationContext());
            // This is the heap limit in KB divided by 8: a 256 MB limit gives 262144 / 8 = 32768
            // KB.
            int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
            final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(cacheSize) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    // Returns kilobytes, the same unit as the limit.
                    return value.getByteCount() / 1024;
                }
            };
            imageLoader = new ImageLoader(queue, new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return imageLoader;
    }
}

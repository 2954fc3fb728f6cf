// Stand-in for com.freshchat.consumer.sdk.FreshchatImageLoader (Freshchat live-chat SDK, not
// served): the image loader that the app hands to the SDK.
package com.freshchat.consumer.sdk;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface FreshchatImageLoader {
    void load(FreshchatImageLoaderRequest request, ImageView imageView);

    Bitmap get(FreshchatImageLoaderRequest request);

    void loadInto(FreshchatImageLoaderRequest request, ImageView imageView, FreshchatCallback callback);

    void fetch(FreshchatImageLoaderRequest request);
}

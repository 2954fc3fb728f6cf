// Stand-in for com.freshchat.consumer.sdk.FreshchatImageLoaderRequest (Freshchat live-chat SDK,
// not served): one image to load.
package com.freshchat.consumer.sdk;

import android.net.Uri;

public class FreshchatImageLoaderRequest {
    private final Uri uri;

    public FreshchatImageLoaderRequest(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}

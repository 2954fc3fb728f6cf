// Stand-in for com.google.android.gms.maps.MapView (Google Maps SDK, not available here): an
// empty frame where the map would be drawn.
package com.google.android.gms.maps;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public MapView(Context context) {
        super(context);
    }
}

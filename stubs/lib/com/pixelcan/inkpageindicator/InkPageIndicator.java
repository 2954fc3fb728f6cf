package com.pixelcan.inkpageindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the page indicator view of the com.pixelcan inkpageindicator library, which no
 * registry serves. The app only declares it in a layout and a binding, so it is a plain view.
 */
public class InkPageIndicator extends View {

    public InkPageIndicator(Context context) {
        super(context);
    }

    public InkPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

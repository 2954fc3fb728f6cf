package com.melvonix.android.timeselfcare.framework.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.google.android.gms.maps.MapView;

/**
 * A map view that keeps its parent (or the given view parent) from intercepting
 * touch events while the map is being touched, so the map can be panned
 * inside a scrolling container.
 */
public class NestedScrollMapView extends MapView {

    private ViewParent mViewParent;

    public NestedScrollMapView(Context context) {
        super(context);
    }

    public void setViewParent(final ViewParent viewParent) {
        this.mViewParent = viewParent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // On touch down, the parent is told not to intercept, or the view set through
        // setViewParent is told instead. A scrolling container then leaves map drags alone. Touch
        // up allows interception again.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mViewParent == null) {
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    mViewParent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mViewParent == null) {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    mViewParent.requestDisallowInterceptTouchEvent(false);
                }
                break;
        }

        // MapView still decides the return value, so the map keeps handling the event.
        return super.onInterceptTouchEvent(motionEvent);
    }
}

/*
 * Holds the display settings for a media pager, built by chaining setters that each return this.
 * It carries the scale type, auto-scroll flag and interval, gallery style, starting index, banner
 * titles and colors, indicator placement and color, and the video and image click listeners. The
 * pager side reads these back through the getters.
 */
package com.melvonix.android.timeselfcare.framework.ui.media;

import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class MediaPagerConfig {

    public enum PagerIndicatorPosition {
        TOP,
        BOTTOM
    }

    private List<String> mTitles = new ArrayList<>();
    private List<String> mSubtitles = new ArrayList<>();
    /**
     * Default scale type when none is set.
     */
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.CENTER_CROP;
    /**
     * Color resource ids; they stay 0 until set through setBannerDetails or
     * setPagerIndicatorColor.
     */
    private int mBackgroundColorRes;
    private int mIndicatorColorRes;
    private boolean mIsAutoScroll = false;
    private boolean mIsPhotoGallery = false;
    private int mSelectedIndex = 0;
    /**
     * Default interval of 3500 ms between automatic page changes.
     */
    private int mAutoScrollIntervalInMillis = 3500;

    private PagerIndicatorPosition mIndicatorPosition = PagerIndicatorPosition.TOP;
    private NetworkVideoFragment.OnVideoListener mOnVideoListener;
    private NetworkImageFragment.OnMediaContentListener mMediaContentListener;

    public MediaPagerConfig() {
    }

    public MediaPagerConfig setSelectedIndex(int selectedIndex) {
        mSelectedIndex = selectedIndex;
        return this;
    }

    public MediaPagerConfig setScaleType(ImageView.ScaleType scaleType) {
        mScaleType = scaleType;
        return this;
    }

    public MediaPagerConfig setAutoScroll(boolean autoScroll) {
        mIsAutoScroll = autoScroll;
        return this;
    }

    public MediaPagerConfig setPhotoGalleryStyle(boolean photoGallery) {
        mIsPhotoGallery = photoGallery;
        return this;
    }

    /**
     * The lists are stored as given, not copied, so later changes to them by the caller show
     * through the getters.
     */
    public MediaPagerConfig setBannerDetails(List<String> titles, List<String> subtitles,
                                             int backgroundColorRes) {
        mTitles = titles;
        mSubtitles = subtitles;
        mBackgroundColorRes = backgroundColorRes;
        return this;
    }

    public MediaPagerConfig setPagerIndicatorPosition(PagerIndicatorPosition indicatorPosition) {
        mIndicatorPosition = indicatorPosition;
        return this;
    }

    public MediaPagerConfig setPagerIndicatorColor(int colorRes) {
        mIndicatorColorRes = colorRes;
        return this;
    }

    public MediaPagerConfig setListeners(NetworkVideoFragment.OnVideoListener videoListener, NetworkImageFragment.OnMediaContentListener mediaContentListener) {
        mOnVideoListener = videoListener;
        mMediaContentListener = mediaContentListener;
        return this;
    }

    /**
     * Writes the same field as setAutoScrollIntervalInMillis; this form returns the config so it
     * can be chained.
     */
    public MediaPagerConfig setAutoScrollInterval(int timeInms) {
        mAutoScrollIntervalInMillis = timeInms;
        return this;
    }

    public int getAutoScrollIntervalInMillis() {
        return mAutoScrollIntervalInMillis;
    }

    public void setAutoScrollIntervalInMillis(int autoScrollIntervalInMillis) {
        mAutoScrollIntervalInMillis = autoScrollIntervalInMillis;
    }

    /**
     * Empty list by default, or whatever list setBannerDetails last stored, which may be null.
     */
    public List<String> getTitles() {
        return mTitles;
    }

    public List<String> getSubtitles() {
        return mSubtitles;
    }

    public ImageView.ScaleType getScaleType() {
        return mScaleType;
    }

    public boolean isAutoScroll() {
        return mIsAutoScroll;
    }

    public boolean isPhotoGallery() {
        return mIsPhotoGallery;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public int getBackgroundColorRes() {
        return mBackgroundColorRes;
    }

    public int getIndicatorColorRes() {
        return mIndicatorColorRes;
    }

    public PagerIndicatorPosition getIndicatorPosition() {
        return mIndicatorPosition;
    }

    public NetworkVideoFragment.OnVideoListener getOnVideoListener() {
        return mOnVideoListener;
    }

    public NetworkImageFragment.OnMediaContentListener getMediaContentListener() {
        return mMediaContentListener;
    }
}

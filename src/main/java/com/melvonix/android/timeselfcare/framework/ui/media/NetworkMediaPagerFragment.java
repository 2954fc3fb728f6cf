/*
 * Shows a list of image and video contents as swipeable pages inside a dialog fragment, with a
 * page indicator and optional timed auto-scroll. newInstance stores the contents in the arguments,
 * and onCreate copies them into mMediaContents. setMediaPagerConfig copies its settings into
 * fields, which onViewCreated reads to build the adapter, place the indicator and start
 * auto-scroll, so the config must be set before the view is created. The auto-scroll Runnable, the
 * page-change listener and onResume all share mCurrentPagerIndex, and onDestroy removes the
 * Runnable from the Handler. The nested adapter builds a NetworkImageFragment or
 * NetworkVideoFragment for each position and gives fresh item ids on every content swap.
 */
package com.melvonix.android.timeselfcare.framework.ui.media;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.databinding.AafFragmentNetworkPhotoPagerBinding;
import com.melvonix.android.timeselfcare.framework.FragmentDialog;
import com.melvonix.android.timeselfcare.framework.model.MediaContent;

import java.util.ArrayList;
import java.util.List;

public class NetworkMediaPagerFragment extends FragmentDialog {

    private static final String ARG_MEDIA_CONTENTS = "mediaContents";

    private AafFragmentNetworkPhotoPagerBinding mViewBinding;

    /**
     * Filled once in onCreate from the arguments; updateContents changes only the adapter's list,
     * never this one.
     */
    private final List<MediaContent> mMediaContents = new ArrayList<>();

    private MediaPagerConfig mMediaPagerConfig;

    private ImagesPagerAdapter mImagesPagerAdapter;

    private MediaPagerConfig.PagerIndicatorPosition mPagerIndicatorPosition;

    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the fragment,
     * so the auto-scroll Runnable runs there.
     */
    private Handler mHandler;

    /**
     * The auto-scroll task; null until initializeAutoScroll runs and again after
     * cleanUpAutoScroll.
     */
    private Runnable mRunnable;

    private boolean mIsAutoScroll;

    private int mIndexToBegin;

    /**
     * Page the pager should show; written by the page-change listener and the auto-scroll
     * Runnable, and reapplied in onResume.
     */
    private int mCurrentPagerIndex;

    public NetworkMediaPagerFragment() {
        mHandler = new Handler();
        mIsAutoScroll = false;
        mCurrentPagerIndex = 0;
        mIndexToBegin = 0;
        // Default settings until setMediaPagerConfig is called. A fragment that the system
        // recreates has lost the config set before, and keeps these.
        setMediaPagerConfig(new MediaPagerConfig());
    }

    /**
     * The bound T extends MediaContent lets the list go straight into putParcelableArrayList. The
     * config is not stored in the bundle, so callers set it on the returned instance with
     * setMediaPagerConfig.
     */
    public static <T extends MediaContent> NetworkMediaPagerFragment newInstance(final ArrayList<T> mediaContents) {
        NetworkMediaPagerFragment frag = new NetworkMediaPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ARG_MEDIA_CONTENTS, mediaContents);
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * To set Media Pager Configuration as settings.
     * @param mediaPagerConfig Media Pager Configuration as settings
     */
    public void setMediaPagerConfig(final MediaPagerConfig mediaPagerConfig) {
        // Call this before the view is created. When there are contents, onViewCreated reads the
        // config and the indicator position.
        this.mMediaPagerConfig = mediaPagerConfig;
        this.mIsAutoScroll = mediaPagerConfig.isAutoScroll();
        this.mIndexToBegin = mediaPagerConfig.getSelectedIndex();
        this.mPagerIndicatorPosition = mediaPagerConfig.getIndicatorPosition();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            final ArrayList<Parcelable> parcelableArrayList = getArguments().getParcelableArrayList(ARG_MEDIA_CONTENTS);

            if (parcelableArrayList != null) {
                // The double cast through List<?> reinterprets the Parcelable list as MediaContent
                // without copying; it is unchecked and relies on newInstance having stored
                // MediaContent items.
                mMediaContents.addAll((List<MediaContent>) (List<?>) parcelableArrayList);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinding = DataBindingUtil
                .inflate(inflater, R.layout.aaf__fragment_network_photo_pager, container, false);

        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built with the child fragment manager, so the page fragments belong to this fragment and
        // not to the host.
        mImagesPagerAdapter = new ImagesPagerAdapter(getChildFragmentManager());

        mCurrentPagerIndex = mIndexToBegin;

        if (!mMediaContents.isEmpty()) {

            mImagesPagerAdapter.setContents(mMediaContents);
            mImagesPagerAdapter.setPagerConfiguration(mMediaPagerConfig);
            // The adapter must be on the pager before the indicator is bound to it and before
            // setCurrentItem, otherwise the start index has no pages to select.
            mViewBinding.photosViewPager.setAdapter(mImagesPagerAdapter);
            mViewBinding.pageIndicator.setViewPager(mViewBinding.photosViewPager);
            mViewBinding.photosViewPager.setCurrentItem(mIndexToBegin, true);

            if (mIsAutoScroll) {
                // Auto-scroll starts only here, so a pager that begins empty never auto-scrolls.
                initializeAutoScroll(mMediaPagerConfig.getAutoScrollIntervalInMillis());
            }

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);

            // TOP and BOTTOM pin the indicator to that edge with a 24-pixel margin (setMargins
            // takes raw pixels); any other position keeps the default gravity and no margin.
            switch (mPagerIndicatorPosition) {
                case TOP:
                    params.gravity = Gravity.TOP;
                    params.setMargins(0, 24, 0, 0);
                    break;
                case BOTTOM:
                    params.gravity = Gravity.BOTTOM;
                    params.setMargins(0, 0, 0, 24);
                    break;
                default:
                    break;
            }

            mViewBinding.pageIndicator.setLayoutParams(params);

            mViewBinding.photosViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the shared index on a manually swiped page, so auto-scroll continues
                    // from there and onResume returns to it.
                    mCurrentPagerIndex = position;
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } else {
            // With no contents, both views are hidden and no adapter is attached to the pager.
            mViewBinding.photosViewPager.setVisibility(View.GONE);
            mViewBinding.pageIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reselects the tracked page each time the fragment resumes; this needs mViewBinding,
        // which exists only after onCreateView.
        mViewBinding.photosViewPager.setCurrentItem(mCurrentPagerIndex, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cleanUpAutoScroll();
    }

    /**
     * Update contents for photo viewer.
     * @param medias Medias
     * @param <T> Type of medias
     */
    public <T extends MediaContent> void updateContents(final List<T> medias) {
        // Needs onViewCreated to have run first, because mImagesPagerAdapter is null until then;
        // the adapter then rebuilds every page.
        mImagesPagerAdapter.setContents(medias);
    }

    /**
     * Each run shows page mCurrentPagerIndex % count and advances the index, then reposts itself.
     * For example, with 3 pages and index 3, it shows page 3 % 3 = 0 and resets the index to 0.
     */
    private void initializeAutoScroll(final int scrollIntervalinMillis) {
        mRunnable = new Runnable() {
                @Override
                public void run() {
                    // When the adapter is empty the task does not repost, so the chain stops and
                    // does not restart if contents arrive later.
                    if (mImagesPagerAdapter.getCount() > 0) {
                        mViewBinding.photosViewPager
                                .setCurrentItem(mCurrentPagerIndex % mImagesPagerAdapter.getCount());
                        if (mCurrentPagerIndex < mImagesPagerAdapter.getCount()) {
                            mCurrentPagerIndex += 1;
                        } else {
                            mCurrentPagerIndex = 0;
                        }
                        mHandler.postDelayed(mRunnable, scrollIntervalinMillis);
                    }
                }
            };

        // The first step is posted without delay; later steps wait scrollIntervalinMillis each.
        mHandler.post(mRunnable);
    }

    private void cleanUpAutoScroll() {
        mHandler.removeCallbacks(mRunnable);

        mRunnable = null;
    }

    public static class ImagesPagerAdapter extends FragmentPagerAdapter {

        private List<MediaContent> mContents = new ArrayList<>();

        private List<String> mTitles;

        private List<String> mSubtitles;

        private ImageView.ScaleType mScaleType;

        private int mImagePadding;

        private NetworkImageFragment.OnMediaContentListener mMediaContentListener;

        private NetworkVideoFragment.OnVideoListener mVideoListener;

        private int mBackgroundColorRes;

        /**
         * Offset added to every item id so that ids change after each setContents, which makes
         * FragmentPagerAdapter create new page fragments instead of reusing ones cached under old
         * ids.
         */
        private long mIdBase;

        public ImagesPagerAdapter(FragmentManager fm) {
            super(fm);
            mTitles = new ArrayList<>();
            mSubtitles = new ArrayList<>();
            mImagePadding = 0;
        }

        public <T extends MediaContent> void setContents(final List<T> contents) {
            // For example, 3 items use ids 0 to 2; the next setContents raises the base to 3, so
            // the new items get ids 3, 4 and so on.
            mIdBase += mContents.size();
            mContents.clear();
            mContents.addAll(contents);
            notifyDataSetChanged();
        }

        public void setPagerConfiguration(final MediaPagerConfig mediaPagerConfig) {
            mTitles = mediaPagerConfig.getTitles();
            mSubtitles = mediaPagerConfig.getSubtitles();
            mScaleType = mediaPagerConfig.getScaleType();
            // Photo-gallery mode gives each image 16 padding; otherwise there is none.
            mImagePadding = mediaPagerConfig.isPhotoGallery() ? 16 : 0;
            mBackgroundColorRes = mediaPagerConfig.getBackgroundColorRes();
            mMediaContentListener = mediaPagerConfig.getMediaContentListener();
            mVideoListener = mediaPagerConfig.getOnVideoListener();
        }

        @Override
        public int getCount() {
            return mContents.size();
        }

        @Override
        public int getItemPosition(final Object object) {
            // Reporting every page as gone makes the pager drop and re-request all pages on
            // notifyDataSetChanged.
            return POSITION_NONE;
        }

        @Override
        public long getItemId(final int position) {
            return mIdBase + position;
        }

        @Override
        public Fragment getItem(final int position) {

            Fragment frag;
            NetworkImageFragment netFrag;
            NetworkVideoFragment networkVideoFragment;

            switch (mContents.get(position).getType()) {
                case IMAGE:
                    // Titles and subtitles are read by page position, so a non-empty list must
                    // have an entry for every position; with 3 contents and 2 titles, position 2
                    // throws. The background color is passed only in this branch.
                    if (mTitles.size() > 0 || mSubtitles.size() > 0) {

                        String title = "";
                        final String subtitle;

                        if (mTitles.size() > 0) {
                            title = mTitles.get(position);
                        }

                        if (mSubtitles.size() > 0) {
                            subtitle = mSubtitles.get(position);
                        } else {
                            subtitle = "";
                        }

                        netFrag = NetworkImageFragment.newInstance(mContents.get(position), mScaleType,
                                mImagePadding, title, subtitle, mBackgroundColorRes);
                    } else {
                        netFrag = NetworkImageFragment.newInstance(mContents.get(position), mScaleType, mImagePadding);
                    }

                    // Attach listener
                    netFrag.setOnMediaContentListener(mMediaContentListener);

                    // The media-content listener from the config is attached to every image page,
                    // and may be null.
                    frag = netFrag;
                    break;
                case VIDEO:
                    // Video pages get only the content URL, plus two fixed false flags.
                    networkVideoFragment = NetworkVideoFragment.Companion.newInstance(
                                mContents.get(position).getUrl(),
                                false,
                            false);

                    // Attach listener
                    networkVideoFragment.setListener(mVideoListener);

                    frag = networkVideoFragment;
                    break;
                default:
                    // Any other content type yields a null page fragment.
                    frag = null;
                    break;
            }
            return frag;
        }
    }
}

/*
 * Displays one image in a fragment, taking its media content, scale type, padding and optional
 * title, subtitle and banner color from the arguments bundle. onCreate reads that bundle into
 * fields, onCreateView inflates the binding, and onViewCreated loads a local drawable and/or a
 * network URL, applies padding in dp, and shows or hides the title banner. Clicking anywhere on
 * the view passes the media content to an optional listener.
 */
package com.melvonix.android.timeselfcare.framework.ui.media;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.databinding.AafFragmentNetworkImageBinding;
import com.melvonix.android.timeselfcare.framework.FragmentDialog;
import com.melvonix.android.timeselfcare.framework.model.MediaContent;
import com.melvonix.android.timeselfcare.framework.volley.Images;

/**
 * A fragment used for displaying an image in network image view.
 * Create a new instance of this fragment using {@link #newInstance(MediaContent, ImageView.ScaleType, int)} factory method.
 * It must contain a non-<code>null</code> {@link MediaContent} object for it to display a valid image.
 * Otherwise the image will not be displayed.
 */
public class NetworkImageFragment extends FragmentDialog {

    /**
     * Bundle keys shared by the factories and onCreate; a key must match on both sides.
     */
    private static final String ARG_MEDIA_CONTENT = "mediaContent";
    private static final String ARG_SCALE_TYPE = "scaleType";
    private static final String ARG_PADDING = "padding";
    private static final String ARG_TITLE = "title";
    private static final String ARG_SUBTITLE = "subtitle";
    private static final String ARG_BACKGROUND_COLOR_RES = "backgroundColorRes";

    private MediaContent mMediaContent;
    private ImageView.ScaleType mScaleType;
    private String mTitle;
    private String mSubtitle;
    private int mPadding;
    private int mBackgroundColorRes;
    private AafFragmentNetworkImageBinding mViewBinding;

    private OnMediaContentListener mOnMediaContentListener;

    /**
     * Omits title, subtitle and background color, so onCreate reads nulls and 0 and the title
     * banner stays hidden.
     */
    public static NetworkImageFragment newInstance(MediaContent mediaContent, ImageView.ScaleType scaleType, int padding) {
        NetworkImageFragment fragment = new NetworkImageFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_MEDIA_CONTENT, mediaContent);
        args.putSerializable(ARG_SCALE_TYPE, scaleType);
        args.putInt(ARG_PADDING, padding);
        fragment.setArguments(args);
        return fragment;
    }

    public static NetworkImageFragment newInstance(MediaContent mediaContent, ImageView.ScaleType scaleType, int padding, String title, String subtitle, int backgroundColorRes) {
        NetworkImageFragment fragment = new NetworkImageFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_MEDIA_CONTENT, mediaContent);
        args.putSerializable(ARG_SCALE_TYPE, scaleType);
        args.putInt(ARG_PADDING, padding);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_SUBTITLE, subtitle);
        args.putInt(ARG_BACKGROUND_COLOR_RES, backgroundColorRes);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android re-creates fragments through this no-argument constructor, so all state comes from
     * the arguments.
     */
    public NetworkImageFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMediaContent = getArguments().getParcelable(ARG_MEDIA_CONTENT);
            ImageView.ScaleType scaleType = (ImageView.ScaleType) getArguments().getSerializable(ARG_SCALE_TYPE);
            // A null scale type passed to a factory falls back to CENTER_CROP.
            if (scaleType != null) {
                mScaleType = scaleType;
            } else {
                mScaleType = ImageView.ScaleType.CENTER_CROP;
            }

            // Absent int keys read as 0, so padding and background color default to 0.
            mPadding = getArguments().getInt(ARG_PADDING);
            mTitle = getArguments().getString(ARG_TITLE);
            mSubtitle = getArguments().getString(ARG_SUBTITLE);
            mBackgroundColorRes = getArguments().getInt(ARG_BACKGROUND_COLOR_RES);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because onViewCreated and the click handler use the views after this
        // method returns.
        mViewBinding = DataBindingUtil.inflate(inflater, R.layout.aaf__fragment_network_image, container, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without media content the image is left empty, but padding, the banner and the click
        // listener are still set up.
        if (mMediaContent != null) {
            mViewBinding.imageView.setScaleType(mScaleType);
            // A local drawable is shown first; a non-empty URL then starts a network load through
            // the shared image loader, so both can apply.
            if (mMediaContent.getDrawableImageToDisplay() != null) {
                mViewBinding.imageView.setLocalDrawable(mMediaContent.getDrawableImageToDisplay());
            }
            if (!TextUtils.isEmpty(mMediaContent.getUrl())) {
                mViewBinding.imageView.setImageUrl(mMediaContent.getUrl(), Images.getImageLoader(getContext()));
            }
        }

        // Converts dp to pixels with rounding: 8 dp at density 2.0 gives 8 * 2.0 + 0.5 = 16.5,
        // cast to 16 px.
        final float s = getResources().getDisplayMetrics().density;
        int padding = (int) (mPadding * s + 0.5f);
        mViewBinding.imageView.setPadding(padding, padding, padding, padding);

        // The banner shows when either text is non-empty; each text view is then hidden on its own
        // if its text is empty.
        if (TextUtils.isEmpty(mTitle) && TextUtils.isEmpty(mSubtitle)) {
            mViewBinding.titleContainer.setVisibility(View.GONE);
        } else {
            mViewBinding.titleContainer.setVisibility(View.VISIBLE);
            // Reached only when a title or subtitle was passed, which happens only through the
            // six-argument factory that also supplies this color resource.
            mViewBinding.titleContainer.setBackgroundColor(ContextCompat.getColor(getContext(), mBackgroundColorRes));

            mViewBinding.titleTextView.setAllCaps(true);
            mViewBinding.titleTextView.setText(mTitle);
            mViewBinding.subtitleTextView.setText(mSubtitle);
            mViewBinding.titleTextView.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
            mViewBinding.subtitleTextView.setVisibility(TextUtils.isEmpty(mSubtitle) ? View.GONE : View.VISIBLE);
        }

        // Root clicks are ignored unless both a listener and media content are present.
        mViewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMediaContentListener != null && mMediaContent != null) {
                    mOnMediaContentListener.onMediaContentClick(mMediaContent);
                }
            }
        });
    }

    /**
     * The listener lives only in a field and not in the arguments, so it must be set again
     * whenever the system re-creates the fragment.
     */
    public void setOnMediaContentListener(OnMediaContentListener onMediaContentListener) {
        mOnMediaContentListener = onMediaContentListener;
    }

    public interface OnMediaContentListener {
        void onMediaContentClick(MediaContent mediaContent);
    }
}
